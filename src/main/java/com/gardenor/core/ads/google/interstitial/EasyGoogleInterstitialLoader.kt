/*
 * Shows an already loaded interstitial ad and reports what happens to it as a flow of events.
 * Subclasses fill the ad state flow, and adLoaded mirrors whether it holds an ad. doShow sets a
 * content callback, lets subclasses add listeners, then shows the ad. When the flow closes, the
 * callback and subclass listeners are removed; onDestroy does the same cleanup and clears the ad.
 */
package com.gardenor.core.ads.google.interstitial

import android.content.Context
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.gardenor.core.ads.google.exceptions.EasyGoogleInterstitialException
import com.gardenor.core.ads.interfaces.EasyInterstitialArgs
import com.gardenor.core.ads.interstitial.loaders.EasyInterstitialLoader
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

abstract class EasyGoogleInterstitialLoader<A : EasyInterstitialArgs, I : InterstitialAd>(
    protected val context: Context,
    override val args: A,
) : EasyInterstitialLoader<A>(context) {
    protected val ad = MutableStateFlow<InterstitialAd?>(null)
    override val adLoaded = ad.map { it != null }

    override fun doShow(activity: ComponentActivity): Flow<Event>? {
        // With no ad loaded nothing is shown and null is returned.
        val iAd = ad.value ?: return null
        @Suppress("UNCHECKED_CAST")
        return callbackFlow {
            iAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    // A show failure is sent as Closed carrying the mapped exception, not as a
                    // separate error event.
                    trySend(Event.Closed(EasyGoogleInterstitialException(error)))
                }

                override fun onAdClicked() {
                    trySend(Event.Clicked)
                }

                override fun onAdShowedFullScreenContent() {
                    trySend(Event.Shown)
                }

                override fun onAdDismissedFullScreenContent() {
                    trySend(Event.Closed())
                }
            }
            addListeners(iAd as I)
            iAd.show(activity)
            // Closed events do not end the flow, so it stays open until the collector cancels it.
            awaitClose {
                iAd.fullScreenContentCallback = null
                (iAd as I).cleanupListeners()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ad.value?.let {
            it.fullScreenContentCallback = null
            @Suppress("UNCHECKED_CAST")
            (it as I).cleanupListeners()
        }
        // Clearing the ad makes adLoaded emit false and makes later doShow calls return null.
        ad.value = null
    }

    // Hook for subclasses to register extra ad listeners while the ad is shown
    @Suppress("UNUSED_PARAMETER")
    protected open fun ProducerScope<Event>.addListeners(ad: I) {
    }

    // Hook for subclasses to remove the listeners registered in addListeners
    protected open fun I.cleanupListeners() {
    }
}
