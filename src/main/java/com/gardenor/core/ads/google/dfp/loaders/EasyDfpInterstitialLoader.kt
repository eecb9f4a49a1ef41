/*
 * Loads an Ad Manager interstitial as a suspend call and publishes the result into the inherited
 * `ad` state. First it builds the request from `args` and logs it. Then it turns the SDK's
 * one-shot load callback into a resume of the coroutine. A no-fill result stores null, and any
 * other failure throws. The two listener methods form a pair: `addListeners` forwards app events
 * from the loaded ad into the producer channel, and `cleanupListeners` detaches that forwarding
 * again.
 */
package com.gardenor.core.ads.google.dfp.loaders

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.admanager.AppEventListener
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.exceptions.EasyDfpException
import com.gardenor.core.ads.google.dfp.logging.AdLogging
import com.gardenor.core.ads.google.dfp.models.EasyDfpInterstitialArgs
import com.gardenor.core.ads.google.interstitial.EasyGoogleInterstitialLoader
import com.gardenor.core.ads.interstitial.loaders.EasyInterstitialLoader

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.channels.ProducerScope

class EasyDfpInterstitialLoader(
        context: Context,
        args: EasyDfpInterstitialArgs
) : EasyGoogleInterstitialLoader<EasyDfpInterstitialArgs, AdManagerInterstitialAd>(context, args) {

    override suspend fun doLoad() {
        // The adapter completes the builder with settings from `args` before `build()`, so the
        // logged request is the same one that is loaded.
        val request = EasyAdRequestAdapter.completeRequest(args).build()
        AdLogging.log(args, request)
        // Suspends until a callback resumes the continuation; resuming it a second time would
        // throw IllegalStateException.
        val ad = suspendCoroutine<AdManagerInterstitialAd?> { cont ->
            AdManagerInterstitialAd.load(context, args.adUnitId, request, object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    cont.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Only the no-fill code is treated as a normal empty result. Every other error
                    // code propagates out of `doLoad` as `EasyDfpException`.
                    if (error.code == AdRequest.ERROR_CODE_NO_FILL) {
                        // On no_fill, return null (no error thrown).
                        cont.resume(null)
                    } else {
                        cont.resumeWithException(EasyDfpException(error))
                    }
                }
            })
        }
        // On no fill this writes null, so observers see an empty state rather than an exception.
        super.ad.value = ad
    }

    override fun ProducerScope<EasyInterstitialLoader.Event>.addListeners(ad: AdManagerInterstitialAd) {
        // `trySend` never suspends inside the SDK callback. If the channel is closed or full, the
        // event is dropped and the result is ignored.
        ad.appEventListener = AppEventListener { name, info ->
            trySend(EasyInterstitialLoader.Event.AppEvent(name, info))
        }
    }

    override fun AdManagerInterstitialAd.cleanupListeners() {
        // Detaches the listener set in `addListeners`, so the ad stops referencing the producer
        // scope.
        appEventListener = null
    }

}
