// Stand-in for Amazon Publisher Services (APS, not served here): a bid request. Ad services are not
// rebuilt: every request answers no bid.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    private boolean hasSlot;

    /** A null size stands for a slot with no valid size. */
    public void setSizes(DTBAdSize... sizes) {
        hasSlot = false;
        for (DTBAdSize size : sizes) {
            hasSlot |= size != null;
        }
    }

    /**
     * Always fails here; APS sends out a real bid request.
     */
    public void loadAd(DTBAdCallback callback) {
        AdError error = new AdError(hasSlot ? "No bid." : "No slot to bid on.");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(error));
    }
}
