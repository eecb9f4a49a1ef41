package com.iab.omid.library.prebidorg.walking.async;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Task that stores and reports the JSON only when it differs from the stored one.
 */
public class f extends com.iab.omid.library.prebidorg.walking.async.a {
    /**
     * Constructor.
     * @param jsonData JSON data holder.
     * @param exclusionSet A set of nodes to ignore
     * @param json The JSON to report
     * @param timestamp A timestamp
     */
    public f(b.b_2 jsonData, HashSet exclusionSet,
             JSONObject json, long timestamp) {
        super(jsonData, exclusionSet, json, timestamp);
    }

    private void b(String s) {
        com.iab.omid.library.prebidorg.internal.c registry = com.iab.omid.library.prebidorg.internal.c.c();
        if (registry != null) {
            Iterator iterator = registry.b().iterator();
            if (iterator.hasNext()) {
                iterator.next();
                // Any registered session is unexpected at this point
                throw null;
            }
        }
    }

    @Override
    protected String doInBackground(Object[] params) {
        // Equal to the stored JSON: return null, leave the holder untouched, and report no change.
        if (com.iab.omid.library.prebidorg.utils.c.h(d, b.a())) {
            return null;
        }
        // Store the new JSON before returning, so the next task compares against it.
        b.a(d);
        return d.toString();
    }

    @Override
    protected void a(String result) {
        // A null result means no change, so this step is skipped. The listener below is still
        // notified.
        if (!TextUtils.isEmpty(result)) {
            b(result);
        }
        super.a(result);
    }

    @Override
    protected void onPostExecute(Object o) {
        a((String) o);
    }
}
