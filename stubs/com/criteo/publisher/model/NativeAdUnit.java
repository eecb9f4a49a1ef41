// Stand-in for the Criteo publisher SDK (not served here): a native ad unit.
package com.criteo.publisher.model;

public final class NativeAdUnit extends AdUnit {
    public NativeAdUnit(String adUnitId) {
        super(adUnitId);
    }
}
