/*
 * Wraps several interstitial adapters built from mediation args and tries them in list order as a
 * waterfall. Each adapter that reports nothing to load hands off to the next, and when the list
 * runs out the outer listener hears onNoInterstitialToLoad. Results from the adapter that answers
 * are relayed to the outer listener on the main thread; clicks and dismissals pass only after that
 * adapter has loaded. Destroying this adapter destroys every wrapped one.
 */
package com.gardenor.core.ads.mediation.adapters;

import android.content.Context;

import com.gardenor.core.ads.interfaces.EasyInterstitialArgs;
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;
import com.gardenor.util.thread.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class EasyMediationInterstitialAdapter extends EasyInterstitialBaseAdapter {

    protected List<EasyInterstitialBaseAdapter> mAdapters = new ArrayList<>();

    private static final String TAG = "MediationAdapter";

    public EasyMediationInterstitialAdapter(Context context, EasyMediationArgs args) {
        super(context);
        // Null entries are skipped, so adapter indexes need not match the arg indexes.
        for (EasyInterstitialArgs interstitalArg : args.interstitalArgs()) {
            if (interstitalArg != null) {
                mAdapters.add(interstitalArg.createInterstitialAdapter(context));
            }
        }
    }

    /**
     * Returns the live list itself; changes made through it alter the waterfall order.
     */
    public List<EasyInterstitialBaseAdapter> getAdapters() {
        return mAdapters;
    }

    @Override
    public void doLoadInterstitial(Context context, EasyInterstitialListener listener) {
        // The waterfall always starts at index 0.
        loadInterstitials(context, 0, listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (EasyInterstitialBaseAdapter adapter : mAdapters) {
            adapter.onDestroy();
        }
    }

    /**
     * iterator is the index of the adapter to try; an empty list ends at once with
     * onNoInterstitialToLoad. E.g. with three adapters where the first two have nothing, calls run
     * with 0, 1 and 2, and the third adapter's result reaches the listener; if it also has
     * nothing, the call with 3 ends the chain.
     */
    protected void loadInterstitials(Context context, int iterator, EasyInterstitialListener listener) {
        if (iterator >= mAdapters.size()) {
            ThreadUtil.postInMainThread(listener::onNoInterstitialToLoad);
        } else {
            final EasyInterstitialBaseAdapter adapter = mAdapters.get(iterator);

            adapter.loadInterstitial(context, new EasyInterstitialListener() {

                // Each attempt gets its own listener, so this flag belongs to one adapter only.
                private boolean mLoaded;

                @Override
                public void onInterstitialLoaded() {
                    mLoaded = true;
                    ThreadUtil.postInMainThread(listener::onInterstitialLoaded);
                }

                @Override
                public void onInterstitialFailed(Exception e) {
                    // A failure is forwarded as is; it does not move on to the next adapter.
                    ThreadUtil.postInMainThread(() -> listener.onInterstitialFailed(e));
                }

                @Override
                public void onNoInterstitialToLoad() {
                    // Not posted: the next adapter starts on whichever thread delivered this
                    // callback.
                    loadInterstitials(context, iterator + 1, listener);
                }

                @Override
                public void onAppEventReceived(String name, String data) {
                    ThreadUtil.postInMainThread(() -> {
                        if (listener != null) {
                            listener.onAppEventReceived(name, data);
                        }
                    });
                }

                @Override
                public void onInterstitialClicked() {
                    // Clicks and dismissals from an adapter that never reported a load are
                    // dropped.
                    if (mLoaded) {
                        ThreadUtil.postInMainThread(listener::onInterstitialClicked);
                    }
                }

                @Override
                public void onInterstitialDismissed(int responseCode) {
                    if (mLoaded) {
                        ThreadUtil.postInMainThread(() -> listener.onInterstitialDismissed(responseCode));
                    }
                }

                @Override
                public Boolean canShowInterstitial() {
                    // Answered synchronously by the outer listener on the calling thread, not
                    // posted.
                    return listener.canShowInterstitial();
                }
            });
        }
    }
}
