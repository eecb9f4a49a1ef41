/*
 * Loads a Google interstitial for the shared interstitial base adapter and leaves the SDK request
 * itself to subclasses through loadInterstitial. doLoadInterstitial checks the args and unit id,
 * then passes three callbacks. On load, the ad gets a full-screen callback and is handed to the
 * delegate. On error, the AdError is wrapped by createException. App events are forwarded to the
 * delegate. The adapter is also its own coroutine scope, which onDestroy cancels.
 */
package com.gardenor.core.ads.google.managers

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.gardenor.core.ads.google.EasyGoogleInterstitialAdapterDelegate
import com.gardenor.core.ads.google.exceptions.EasyGoogleException
import com.gardenor.core.ads.google.exceptions.EasyGoogleInterstitialException
import com.gardenor.core.ads.interfaces.EasyInterstitialArgs
import com.gardenor.core.ads.interstitial.adapters.EasyInterstitialBaseAdapter
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener
import com.gardenor.util.context.toActivity
import com.gardenor.util.memory.weakRef
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base adapter class that handle Google Ad Interstitial creation and loading.
 */
abstract class EasyGoogleInterstitialAdapter<A : EasyInterstitialArgs, I : InterstitialAd, out E : EasyGoogleException>(context: Context, protected val args: A?, protected val unitId: String?) : EasyInterstitialBaseAdapter(context), CoroutineScope {

    private val delegate = EasyGoogleInterstitialAdapterDelegate()
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings; work runs on
     * the Default dispatcher.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    override fun doLoadInterstitial(context: Context, listener: EasyInterstitialListener) {
        // If either value is missing, no request is made and the listener is told right away that
        // there is nothing to load.
        if (args == null || unitId == null) {
            listener.onNoInterstitialToLoad()
        } else {
            var activity by weakRef(toActivity(context))
            loadInterstitial(context, unitId, args, { ad ->
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    // A failure to show goes to the same onAdFailedToLoad path as a load failure,
                    // but it is wrapped in EasyGoogleInterstitialException rather than the
                    // subclass's createException type.
                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        delegate.onAdFailedToLoad(EasyGoogleInterstitialException(error), listener)
                        // Detaching the callback after a show failure or a dismissal stops this
                        // object from getting any later full-screen events for the ad.
                        ad.fullScreenContentCallback = null
                    }

                    override fun onAdDismissedFullScreenContent() {
                        delegate.onAdClosed(listener)
                        ad.fullScreenContentCallback = null
                    }

                    override fun onAdClicked() {
                        delegate.onAdClicked(listener)
                    }
                }
                // The full-screen callback is attached before the ad reaches the delegate, so
                // events raised once it is shown are caught.
                delegate.onAdLoaded(activity, ad, listener)
            }, { error ->
                delegate.onAdFailedToLoad(createException(error), listener)
            }, { name, info ->
                delegate.onAppEventReceived(activity, listener, name, info)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope's job cancels every coroutine still running in this adapter; the
        // base class is torn down first.
        cancel()
    }

    protected abstract fun createException(error: AdError): E

    /**
     * Implementations make the request for unitId with args and report back only through these
     * callbacks.
     */
    protected abstract fun loadInterstitial(context: Context, unitId: String, args: A, onLoaded: (I) -> Unit, onError: (AdError) -> Unit, onAppEvent: (name: String, info: String) -> Unit)
}
