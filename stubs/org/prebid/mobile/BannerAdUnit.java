// Stand-in for the Prebid Mobile SDK (not served here): a banner ad unit and its sizes.
package org.prebid.mobile;

public class BannerAdUnit extends AdUnit {
    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
    }

    /**
     * The size is dropped here; Prebid adds it to the sizes the unit bids for.
     */
    public void addAdditionalSize(int width, int height) {
    }
}
