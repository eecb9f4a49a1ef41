package com.iab.omid.library.prebidorg.walking.async;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Task that always reports the current JSON.
 */
public class e extends com.iab.omid.library.prebidorg.walking.async.a {
    /**
     * Constructor.
     * @param jsonData JSON data holder.
     * @param exclusionSet A set of nodes to ignore
     * @param json The JSON to report
     * @param timestamp A timestamp
     */
    public e(b.b_2 jsonData, HashSet exclusionSet,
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
        // Always serialises the JSON, even if unchanged, so listeners are notified with a non-null
        // string on every run.
        return d.toString();
    }

    @Override
    protected void a(String result) {
        // Runs before the listener is notified, so the listener sees the task only after this
        // step.
        b(result);
        super.a(result);
    }

    @Override
    protected void onPostExecute(Object o) {
        a((String) o);
    }
}
