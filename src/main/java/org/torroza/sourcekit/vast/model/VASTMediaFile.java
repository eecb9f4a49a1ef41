package org.torroza.sourcekit.vast.model;

import org.torroza.sourcekit.util.XmlTools;
import org.w3c.dom.Element;

/**
 * A MediaFile of a linear ad: its URL and the type and size the ad server gives for it.
 */
public class VASTMediaFile {

    private final String value;
    private final String type;
    private final int width;

    public VASTMediaFile(Element mediaFile) {
        value = XmlTools.getElementValue(mediaFile);
        // An absent type attribute reads as "", not null.
        type = mediaFile.getAttribute("type");
        int parsedWidth;
        try {
            // A missing or non-numeric width becomes 0. In getBestMedia() it is then ranked by its
            // distance from the screen width like any other file.
            parsedWidth = Integer.parseInt(mediaFile.getAttribute("width"));
        } catch (NumberFormatException e) {
            parsedWidth = 0;
        }
        width = parsedWidth;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }
}
