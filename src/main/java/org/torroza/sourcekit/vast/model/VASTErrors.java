/*
 * Builds a new list in which every "[ERRORCODE]" in each URL becomes the code, e.g. 402 turns
 * "e=[ERRORCODE]" into "e=402".
 */
package org.torroza.sourcekit.vast.model;

import java.util.ArrayList;
import java.util.List;

public abstract class VASTErrors {

    public static List<String> format(List<String> original, int errorCode) {
        List<String> copy = new ArrayList<String>();
        for (String url : original) {
            copy.add(url.replace("[ERRORCODE]", "" + errorCode));
        }
        return copy;
    }

}
