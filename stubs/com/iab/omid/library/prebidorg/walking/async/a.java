// Stand-in for the part of the Open Measurement library bundled in the Prebid SDK (not served
// here) that the tree's async JSON tasks extend: a task over one JSON state.
package com.iab.omid.library.prebidorg.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a extends b {
    /** Nodes to leave out of the state. */
    protected final HashSet c;
    /** The JSON the task reports. */
    protected final JSONObject d;
    /** When the state was taken. */
    protected final long e;

    public a(b_2 jsonData, HashSet exclusionSet, JSONObject json, long timestamp) {
        super(jsonData);
        c = new HashSet(exclusionSet);
        d = json;
        e = timestamp;
    }
}
