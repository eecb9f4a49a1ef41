/*
 * Supplies the Ad Manager parts of a shared Google interstitial adapter: wrapping an AdError in
 * EasyDfpException and loading an ad. Loading first completes the request in a coroutine launched
 * on this adapter, then switches to the main dispatcher to log the request and call the SDK.
 * Results go back through the onAdLoaded and onAdFailed callbacks passed in, and app events from
 * the loaded ad go through onAppEventReceived.
 */
package com.gardenor.core.ads.google.dfp

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.admanager.AppEventListener
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.logging.AdLogging
import com.gardenor.core.ads.google.dfp.models.EasyDfpInterstitialArgs
import com.gardenor.core.ads.google.managers.EasyGoogleInterstitialAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When args is null, the unit id handed to the base class is null as well.
 */
class EasyDfpInterstitialAdapter(context: Context, args: EasyDfpInterstitialArgs?) : EasyGoogleInterstitialAdapter<EasyDfpInterstitialArgs, AdManagerInterstitialAd, EasyDfpException>(
    context,
    args,
    args?.adUnitId
) {

    override fun createException(adError: AdError): EasyDfpException {
        return EasyDfpException(adError)
    }

    override fun loadInterstitial(
        context: Context,
        unitId: String,
        args: EasyDfpInterstitialArgs,
        onAdLoaded: (AdManagerInterstitialAd) -> Unit,
        onAdFailed: (AdError) -> Unit,
        onAppEventReceived: (String, String) -> Unit

    ) {
        launch {
            val request = EasyAdRequestAdapter.completeRequest(args).build()
            // Main.immediate runs the block at once if already on the main thread, and dispatches
            // to it otherwise.
            withContext(Dispatchers.Main.immediate) {
                AdLogging.log(args, request)
                AdManagerInterstitialAd.load(context.applicationContext, unitId, request, object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                        // The listener is attached before the ad is handed on, so it is already in
                        // place once the receiver holds the ad.
                        ad.appEventListener = AppEventListener { name, value -> onAppEventReceived(name, value) }
                        onAdLoaded(ad)
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // Every load error, no fill included, is passed on as an AdError without
                        // any special case.
                        onAdFailed(error)
                    }
                })
            }
        }
    }
}
