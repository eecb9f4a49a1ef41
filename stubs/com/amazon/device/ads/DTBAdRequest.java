// Stand-in for Amazon Publisher Services (APS, not served here): a bid request. Ad services are not
// rebuilt: every request answers no fill.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    /** Null sizes, for slots with no valid size, are left out. */
    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        for (DTBAdSize size : Arrays.asList(sizes)) {
            if (size != null) {
                this.sizes.add(size);
            }
        }
    }

    public List<DTBAdSize> getSizes() {
        return sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        String message = sizes.isEmpty() ? "No slot to bid on." : "No bid.";
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, message)));
    }
}
