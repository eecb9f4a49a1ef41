/*
 * Builds an audience measurement request: the base class collects the tagger's common parameters,
 * then up to four level values are added under keys c, p, l3 and l4, skipping null or empty ones.
 */
package fr.evdevio.mesure.library.android.request;

import fr.evdevio.mesure.library.android.tagger.impl.AudienceTagImpl;

import java.util.HashMap;
import java.util.Locale;

public class AudienceRequest extends BaseRequest {
    public AudienceRequest(AudienceTagImpl t, String l1, String l2, String l3, String l4) {
        // Never renews the session and is marked offline, so the base buildUrl uses the configured
        // host and adds no ts.
        super(t, false, true);
        addLevels(l1, l2, l3, l4);
    }

    private void addLevels(String l1, String l2, String l3, String l4) {
        HashMap params = getParams();
        putParam("c", l1, params);
        putParam("p", l2, params);
        putParam("l3", l3, params);
        putParam("l4", l4, params);
    }

    public boolean isStreaming() {
        return false;
    }

    public String toString() {
        HashMap params = getParams();
        return String.format(Locale.getDefault(),
                "AudienceRequest Serial( %s ) Levels( %s / %s / %s / %s )",
                new Object[]{getSerial(), params.get("c"), params.get("p"), params.get("l3"), params.get("l4")});
    }
}
