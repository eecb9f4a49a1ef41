/*
 * Adapts Google Ad Manager interstitials to the shared EasyGoogleInterstitialAdapter flow.
 * loadInterstitial lets EasyAdRequestAdapter.completeRequest supply an AdManagerAdRequest.Builder,
 * then builds and logs the request and loads it with the application context. A loaded ad gets its
 * app event listener wired to onAppEvent before onAdLoaded runs, and load errors go to onAdFailed.
 * createException wraps AdError values as EasyDfpException.
 */
package com.gardenor.core.ads.google.dfp.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException;
import com.gardenor.core.ads.google.dfp.logging.AdLogging;
import com.gardenor.core.ads.google.dfp.models.EasyDfpInterstitialArgs;
import com.gardenor.core.ads.google.managers.EasyGoogleInterstitialAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EasyDfpInterstitialAdapter extends EasyGoogleInterstitialAdapter<EasyDfpInterstitialArgs, AdManagerInterstitialAd, EasyDfpException> {

    public EasyDfpInterstitialAdapter(@NonNull Context context, @NonNull EasyDfpInterstitialArgs args, @NonNull String adUnitId) {
        super(context, args, adUnitId);
    }

    public EasyDfpInterstitialAdapter(@NonNull Context context, @NonNull EasyDfpInterstitialArgs args) {
        // Takes the unit id from args. The three-argument constructor allows another id with the
        // same args.
        this(context, args, args.getAdUnitId());
    }

    @NotNull
    @Override
    protected EasyDfpException createException(@NotNull AdError error) {
        return new EasyDfpException(error);
    }

    @Override
    protected void loadInterstitial(@NonNull Context context, @NonNull String adUnitId, @NonNull EasyDfpInterstitialArgs args, @NonNull Function1 onAdLoaded, @NonNull Function1 onAdFailed, @NonNull Function2 onAppEvent) {
        EasyAdRequestAdapter.completeRequest(this, args, adRequestBuilder -> {
            AdManagerAdRequest adRequest = adRequestBuilder.build();
            // Logging happens after build, so the log shows the exact request object that is then
            // loaded.
            AdLogging.log(args, adRequest);
            AdManagerInterstitialAd.load(context.getApplicationContext(), adUnitId, adRequest, new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                    // The listener is attached before the ad is handed on, so app events reach
                    // onAppEvent from the moment the caller receives the ad.
                    interstitialAd.setAppEventListener(onAppEvent::invoke);
                    onAdLoaded.invoke(interstitialAd);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    onAdFailed.invoke(loadAdError);
                }
            });
        });
    }
}
