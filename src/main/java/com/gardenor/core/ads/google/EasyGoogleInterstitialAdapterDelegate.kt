/*
 * Forwards Google interstitial events to an EasyInterstitialListener, wrapping each callback in
 * postInMainThread. It keeps no state, and a null listener just means nothing is reported. After a
 * loaded ad, the listener is asked whether it may be shown, and the ad is displayed at once or
 * dropped.
 */
package com.gardenor.core.ads.google

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.gardenor.core.ads.google.exceptions.EasyGoogleException
import com.gardenor.core.ads.interstitial.interfaces.EasyInterstitialListener
import com.gardenor.util.thread.postInMainThread

class EasyGoogleInterstitialAdapterDelegate {

    fun onAdClosed(listener: EasyInterstitialListener?) {
        postInMainThread {
            listener?.onInterstitialDismissed(3)
        }
    }

    fun onAdClicked(listener: EasyInterstitialListener?) {
        postInMainThread {
            listener?.onInterstitialClicked()
        }
    }

    fun onAdFailedToLoad(exception: EasyGoogleException, listener: EasyInterstitialListener?) {
        postInMainThread {
            // A "no fill" is not reported as a failure
            if (!exception.isNoFill) {
                listener?.onInterstitialFailed(exception)
            }
            // Called after every load failure, no-fill included, so the listener always learns
            // that no ad is coming.
            listener?.onNoInterstitialToLoad()
        }
    }

    fun onAdLoaded(
        activity: Activity?,
        interstitialAd: InterstitialAd,
        listener: EasyInterstitialListener?,
    ) {
        postInMainThread {
            // `!= true` treats a null listener like a refusal, and past this check the listener is
            // smart-cast to non-null.
            if (activity == null || listener?.canShowInterstitial() != true) {
                listener?.onNoInterstitialToLoad()
                return@postInMainThread Unit
            }
            // The ad is shown before onInterstitialLoaded fires, so the listener hears of it only
            // once display has started.
            interstitialAd.show(activity)
            listener.onInterstitialLoaded()
        }
    }

    fun onAppEventReceived(
        activity: Activity?,
        listener: EasyInterstitialListener?,
        name: String,
        info: String,
    ) {
        postInMainThread {
            // Events are dropped when the activity is gone, even with a listener present.
            if (activity != null && listener != null) {
                listener.onAppEventReceived(name, info)
            }
        }
    }

}
