/*
 * Loads one AdMob interstitial by suspending the caller until the SDK's load callback fires, then
 * stores the outcome in the inherited ad value. A loaded ad is stored, a no-fill response stores
 * null, and any other load error is thrown from doLoad as EasyAdMobException.
 */
package com.gardenor.core.ads.google.admob.loaders

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.gardenor.core.ads.google.admob.exceptions.EasyAdMobException
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs
import com.gardenor.core.ads.google.interstitial.EasyGoogleInterstitialLoader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class EasyAdMobInterstitialLoader(context: Context, args: EasyAdMobArgs) : EasyGoogleInterstitialLoader<EasyAdMobArgs, InterstitialAd>(context, args) {
    override suspend fun doLoad() {
        // suspendCoroutine must be resumed exactly once, and each callback branch resumes once, so
        // ad.value is assigned only after the SDK has reported a result.
        ad.value = suspendCoroutine { cont ->
            InterstitialAd.load(context, args.unitId, args.adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    cont.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // No fill is not a failure: it simply yields no ad
                    when (error.code) {
                        AdRequest.ERROR_CODE_NO_FILL -> cont.resume(null)
                        else -> cont.resumeWithException(EasyAdMobException(error))
                    }
                }
            })
        }
    }
}
