package com.gardenor.core.splash.interfaces;

import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity;

/**
 * A splash activity driven by an EasySplashActivityDelegate: it runs its start-up steps, reporting
 * each to the delegate, and goes on once they and the interstitial are done.
 */
public interface IEasySplashActivity extends IEasyInterstitialActivity {

    /**
     * The number of steps the splash waits for.
     */
    int getNbSplashSteps();

    /**
     * Leaves the splash, telling whether its steps were cut short or failed.
     */
    void goToNext(boolean interrupted, boolean fatalError);
}
