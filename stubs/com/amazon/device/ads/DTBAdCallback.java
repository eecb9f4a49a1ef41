// Stand-in for Amazon Publisher Services (APS, not served here): the answer to a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
