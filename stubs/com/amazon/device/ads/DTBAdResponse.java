// Stand-in for Amazon Publisher Services (APS, not served here): a bid, as targeting for the ad
// server. The stand-in never gets one.
package com.amazon.device.ads;

import java.util.List;
import java.util.Map;

public abstract class DTBAdResponse {
    public abstract Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams();
}
