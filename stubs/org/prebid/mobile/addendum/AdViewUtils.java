// Stand-in for the Prebid Mobile SDK (not served here): finds the size of a Prebid creative shown
// in an ad view. The stand-in never gives a Prebid creative, so none is found.
package org.prebid.mobile.addendum;

import android.view.View;

public final class AdViewUtils {
    public interface PbFindSizeListener {
        void success(int width, int height);

        void failure(PbFindSizeError error);
    }

    private AdViewUtils() {
    }

    public static void findPrebidCreativeSize(View adView, PbFindSizeListener listener) {
        listener.failure(new PbFindSizeError(adView == null ? "No ad view." : "No Prebid creative in the ad view."));
    }
}
