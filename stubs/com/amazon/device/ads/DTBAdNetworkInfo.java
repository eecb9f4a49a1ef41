// Stand-in for Amazon Publisher Services (APS, not served here): the ad server the bids are for.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    public DTBAdNetworkInfo(DTBAdNetwork network) {
    }
}
