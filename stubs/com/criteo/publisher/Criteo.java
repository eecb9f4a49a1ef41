// Stand-in for the Criteo publisher SDK (not served here): starts and answers bid requests. Ad
// services are not rebuilt: no bid ever comes back.
package com.criteo.publisher;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.model.AdUnit;

import java.util.List;

public final class Criteo {
    private static Criteo instance;

    private Criteo() {
    }

    /** Throws until the SDK is initialised through its Builder. */
    public static synchronized Criteo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Criteo is not initialized");
        }
        return instance;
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
        public Builder(Application application, String publisherId) {
        }

        /**
         * Ignored here; Criteo prefetches bids for the units given.
         */
        public Builder adUnits(List<AdUnit> units) {
            return this;
        }

        public Criteo init() {
            synchronized (Criteo.class) {
                instance = new Criteo();
                return instance;
            }
        }
    }
}
