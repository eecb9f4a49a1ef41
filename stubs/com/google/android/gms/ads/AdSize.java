// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): an ad size.
package com.google.android.gms.ads;

public final class AdSize {
    /** Full width, height chosen by the device, as the SDK's smart banner. */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A fluid size takes its height from the creative: width -3 and height -4. */
    public boolean isFluid() {
        return width == -3 && height == -4;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
