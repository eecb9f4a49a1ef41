// Stand-in for the Prebid Mobile SDK (not served here): an interstitial ad unit, with the smallest
// share of the screen in percent it may take.
package org.prebid.mobile;

public class InterstitialAdUnit extends AdUnit {
    /**
     * The minimum percentages are dropped here; Prebid keeps them for the interstitial's bid
     * request.
     */
    public InterstitialAdUnit(String configId, int minWidthPercent, int minHeightPercent) {
        super(configId);
    }
}
