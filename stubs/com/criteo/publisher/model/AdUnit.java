// Stand-in for the Criteo publisher SDK (not served here): an ad unit Criteo bids on.
package com.criteo.publisher.model;

public abstract class AdUnit {
    private final String adUnitId;

    protected AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + adUnitId + ")";
    }
}
