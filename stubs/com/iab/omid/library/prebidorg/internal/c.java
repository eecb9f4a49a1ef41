// Stand-in for the part of the Open Measurement library bundled in the Prebid SDK (not served
// here) that the tree's async JSON tasks read: the registry of measurement sessions. No session
// is ever started here.
package com.iab.omid.library.prebidorg.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class c {
    private static final c a = new c();

    private final ArrayList<Object> b = new ArrayList<>();

    private c() {
    }

    public static c c() {
        return a;
    }

    /** The sessions now registered. */
    public Collection<Object> b() {
        return Collections.unmodifiableCollection(b);
    }
}
