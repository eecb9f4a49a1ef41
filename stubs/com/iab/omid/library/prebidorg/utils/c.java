// Stand-in for the part of the Open Measurement library bundled in the Prebid SDK (not served
// here) that the tree's async JSON tasks use: JSON helpers.
package com.iab.omid.library.prebidorg.utils;

import org.json.JSONObject;

public final class c {
    private c() {
    }

    /** Whether two JSON states are equal; a null state equals only another null one. */
    public static boolean h(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}
