package com.gardenor.core.ads.interstitial.interfaces;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.gardenor.core.ads.interfaces.EasyInterstitialArgs;

/**
 * An activity that shows interstitials through an EasyInterstitialDelegate.
 */
public interface IEasyInterstitialActivity extends LifecycleOwner {

    /**
     * Same signature as Activity's method, so an activity implements it with no extra code.
     */
    Context getApplicationContext();

    /**
     * The interstitial to request, or null for none.
     */
    EasyInterstitialArgs getInterstitialArgs();

    /**
     * Whether an interstitial may cover the activity now.
     */
    boolean canLaunchInterstitial();

    /**
     * Same as Activity.finish, so an activity implements it as it stands.
     */
    void finish();
}
