/*
 * Shows a background-return interstitial when the app comes back to the foreground. A one-shot
 * static ignore flag, an interstitial already in progress, a missing adapter, an activity that
 * refuses, or a too-recent last interstitial each block it, and then the listener is told there is
 * nothing to load. Clicking an interstitial arms the flag so the return that follows skips one.
 */
package com.gardenor.core.ads.interstitial.delegates;

import android.app.Activity;

import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity;
import com.gardenor.core.ads.interstitial.managers.EasyInterstitialManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class EasyBackgroundInterstitialDelegate extends EasyInterstitialDelegate {

    /**
     * Static, so every delegate instance shares it; atomic, so the read-and-clear below cannot
     * lose a set made on another thread.
     */
    private static AtomicBoolean sIgnoreNext = new AtomicBoolean(false);

    public EasyBackgroundInterstitialDelegate(IEasyInterstitialActivity activity) {
        super(activity);
    }

    @Override
    public void onAppEventReceived(String name, String data) {
    }

    public static void ignoreNextInterstitial() {
        sIgnoreNext.set(true);
    }

    @Override
    public void onBecameForeground(Activity activity, long totalTimeInBackground) {
        // Milliseconds since the last interstitial recorded by the manager, e.g. now 100000 minus
        // last 40000 gives 60000, compared below with the adapter's ignore timeout.
        final long lastInterTimestamp = System.currentTimeMillis() - EasyInterstitialManager.getInstance(activity).getLastInterTimestamp();
        // getAndSet(false) runs first in the chain, so a pending ignore is consumed on this return
        // whatever the other checks say, and it skips exactly one.
        if (!sIgnoreNext.getAndSet(false)
             && !mInterInProgress // One interstitial at a time.
             && mInterstitialAdapter != null // If the interstitial is used.
             && activity instanceof IEasyInterstitialActivity // Ensure the activity implements IEasyInterstitialActivity.
             && ((IEasyInterstitialActivity) activity).canLaunchInterstitial() // Ensure the activity allows inter.
             && lastInterTimestamp  > mInterstitialAdapter.getIgnoreTimeout()) { // Ensure the app doesn't show a new instertitial too soon.
            mInterstitialAdapter.loadInterstitial(activity, this);
        } else {
            onNoInterstitialToLoad();
        }
    }

    @Override
    public void onInterstitialClicked() {
        // Sets the flag before the base handling so the foreground return after a click does not
        // load another interstitial.
        ignoreNextInterstitial();
        super.onInterstitialClicked();
    }

}
