// Stand-in for the Criteo publisher SDK (not served here): a banner ad unit of one size.
package com.criteo.publisher.model;

public final class BannerAdUnit extends AdUnit {
    private final AdSize size;

    public BannerAdUnit(String adUnitId, AdSize size) {
        super(adUnitId);
        this.size = size;
    }

    @Override
    public String toString() {
        return "BannerAdUnit(" + getAdUnitId() + ", " + size + ")";
    }
}
