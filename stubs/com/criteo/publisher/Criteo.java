// Stand-in for the Criteo publisher SDK (not served here): registers the ad units and answers bid
// requests. Ad services are not rebuilt: no bid ever comes back.
package com.criteo.publisher;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.model.AdUnit;

import java.util.ArrayList;
import java.util.List;

public final class Criteo {
    private static Criteo instance;

    private final String publisherId;
    private final List<AdUnit> adUnits;

    private Criteo(String publisherId, List<AdUnit> adUnits) {
        this.publisherId = publisherId;
        this.adUnits = adUnits;
    }

    /** Throws until the SDK is initialised through its Builder. */
    public static synchronized Criteo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Criteo is not initialized");
        }
        return instance;
    }

    public List<AdUnit> getAdUnits() {
        return adUnits;
    }

    /** Answers with a null bid, later on the main thread. */
    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(null));
    }

    /** Puts the bid's targeting on the ad server request builder. */
    public void enrichAdObjectWithBid(Object adObject, Bid bid) {
        bid.enrich(adObject);
    }

    public static final class Builder {
        private final String publisherId;
        private final List<AdUnit> adUnits = new ArrayList<>();

        public Builder(Application application, String publisherId) {
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<AdUnit> units) {
            adUnits.addAll(units);
            return this;
        }

        public Criteo init() {
            synchronized (Criteo.class) {
                instance = new Criteo(publisherId, new ArrayList<>(adUnits));
                return instance;
            }
        }
    }
}
