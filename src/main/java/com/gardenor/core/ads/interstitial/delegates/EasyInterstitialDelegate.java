package com.gardenor.core.ads.interstitial.delegates;

import android.content.Context;
import android.os.Bundle;

import com.gardenor.core.ads.interfaces.EasyInterstitialArgs;
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter;
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener;
import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity;
import com.gardenor.core.state.EasyApplicationStateListener;
import com.gardenor.core.state.EasyApplicationStateManager;

import java.lang.ref.WeakReference;

/**
 * Shows the interstitials of an activity: built with the activity, it creates the adapter of the
 * activity's interstitial args in onCreate and follows the app's returns to the foreground.
 */
public abstract class EasyInterstitialDelegate implements EasyInterstitialListener, EasyApplicationStateListener {

    /**
     * Weak, so the delegate, which registers itself with EasyApplicationStateManager, does not
     * keep its activity reachable.
     */
    protected final WeakReference<IEasyInterstitialActivity> mActivity;
    protected EasyInterstitialBaseAdapter mInterstitialAdapter;
    /**
     * True from a shown interstitial until it is dismissed.
     */
    protected boolean mInterInProgress;

    public EasyInterstitialDelegate(IEasyInterstitialActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        IEasyInterstitialActivity activity = mActivity.get();
        // A gone activity or null args leaves mInterstitialAdapter unset.
        EasyInterstitialArgs args = activity == null ? null : activity.getInterstitialArgs();
        if (args != null) {
            mInterstitialAdapter = args.createInterstitialAdapter(context);
        }
        // Registers even when no adapter was made, so state callbacks still arrive.
        EasyApplicationStateManager.get(context).addStateListener(this);
    }

    @Override
    public void onInterstitialLoaded() {
        // The flag is raised here on load, not on display. Only onNoInterstitialToLoad and
        // onInterstitialDismissed clear it.
        mInterInProgress = true;
    }

    @Override
    public void onInterstitialFailed(Exception exception) {
    }

    @Override
    public void onNoInterstitialToLoad() {
        mInterInProgress = false;
    }

    @Override
    public void onAppEventReceived(String name, String info) {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialDismissed(int why) {
        mInterInProgress = false;
    }

    /**
     * Only while the activity is there and lets an interstitial cover it.
     */
    @Override
    public Boolean canShowInterstitial() {
        IEasyInterstitialActivity activity = mActivity.get();
        return activity != null && activity.canLaunchInterstitial();
    }

    @Override
    public void onBecameBackground() {
    }
}
