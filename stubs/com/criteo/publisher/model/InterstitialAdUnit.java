// Stand-in for the Criteo publisher SDK (not served here): an interstitial ad unit.
package com.criteo.publisher.model;

public final class InterstitialAdUnit extends AdUnit {
    public InterstitialAdUnit(String adUnitId) {
        super(adUnitId);
    }
}
