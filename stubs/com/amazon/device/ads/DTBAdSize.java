// Stand-in for Amazon Publisher Services (APS, not served here): the size of a bid slot.
package com.amazon.device.ads;

public class DTBAdSize {
    /**
     * The arguments are ignored here; APS keeps them on the size.
     */
    public DTBAdSize(int width, int height, String slotUUID) {
    }

    /** A full screen slot, which has no size of its own. */
    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) {
            super(0, 0, slotUUID);
        }
    }
}
