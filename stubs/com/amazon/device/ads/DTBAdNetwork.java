// Stand-in for Amazon Publisher Services (APS, not served here): the ad server the bids are for.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER
}
