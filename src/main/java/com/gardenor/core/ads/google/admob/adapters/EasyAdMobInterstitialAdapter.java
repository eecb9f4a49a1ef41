/*
 * Connects AdMob interstitials to the shared EasyGoogleInterstitialAdapter base. loadInterstitial
 * overrides the base hook: it starts InterstitialAd.load and forwards the result to the onAdLoaded
 * or onAdFailed callback it was given. createException turns AdError values into
 * EasyAdMobException. The onAppEvent callback is not used here.
 */
package com.gardenor.core.ads.google.admob.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException;
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs;
import com.gardenor.core.ads.google.managers.EasyGoogleInterstitialAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EasyAdMobInterstitialAdapter extends EasyGoogleInterstitialAdapter<EasyAdMobArgs, InterstitialAd, EasyAdMobException> {

    public EasyAdMobInterstitialAdapter(@NonNull Context context, @NonNull EasyAdMobArgs args) {
        // The two-argument form takes the unit id from args. The three-argument form lets another
        // unit id be used with the same request settings.
        this(context, args, args.getUnitId());
    }

    public EasyAdMobInterstitialAdapter(@NonNull Context context, @NonNull EasyAdMobArgs args, @NonNull String unitId) {
        super(context, args, unitId);
    }

    @NotNull
    @Override
    protected EasyAdMobException createException(@NotNull AdError error) {
        return new EasyAdMobException(error);
    }

    @Override
    protected void loadInterstitial(@NonNull Context context, @NonNull String adUnitId, @NonNull EasyAdMobArgs args, @NonNull Function1 onAdLoaded, @NonNull Function1 onAdFailed, @NonNull Function2 onAppEvent) {
        // Loads with the application context rather than the given one. getAdRequest builds the
        // request with the consent extras added in EasyAdMobArgs.
        InterstitialAd.load(
                context.getApplicationContext(), adUnitId, args.getAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        onAdLoaded.invoke(interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        onAdFailed.invoke(loadAdError);
                    }
                });
    }
}
