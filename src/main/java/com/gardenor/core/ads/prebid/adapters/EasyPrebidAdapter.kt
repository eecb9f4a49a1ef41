/*
 * Turns ad request arguments into Prebid ad units and lets them attach bid data to an Ad Manager
 * request builder before it is sent. toAdUnit picks a unit by argument type, building banner units
 * from the filtered size list. The suspending completeRequest works on the main thread and, while
 * SDK startup is still pending, registers a listener with PrebidInitializer. The callback variant
 * fetches at once. Both paths hand back the same builder, with or without bids.
 */
package com.gardenor.core.ads.prebid.adapters

import android.annotation.SuppressLint
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.gardenor.core.ads.google.dfp.adapters.EasyAdRequestAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpInterstitialArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs
import com.gardenor.core.ads.prebid.PrebidInitializer
import com.gardenor.util.thread.postInMainThread
import com.gardenor.util.thread.mainHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import org.prebid.mobile.AdUnit
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.InterstitialAdUnit
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

@SuppressLint("VisibleForTests")
open class EasyPrebidAdapter @JvmOverloads constructor(
	val serverConfigurationId: String,
	private val handlesOmid: Boolean = false
) : EasyAdRequestAdapter {

	private companion object {
		const val TAG = "EasyPrebidAdapter"
	}

	/**
	 * Native arguments use their banner sizes. Any other argument type yields null, which makes
	 * both completeRequest methods return the builder untouched.
	 */
	protected open fun toAdUnit(args: EasyDfpArgs): AdUnit? {
		return when (args) {
			is EasyDfpBannerArgs -> toBannerAdUnit(args.adSizes.toTypedArray())
			is EasyDfpNativeArgs -> toBannerAdUnit(args.bannerAdSizes)
			is EasyDfpInterstitialArgs -> InterstitialAdUnit(
				serverConfigurationId,
				60,
				60
			).apply {
				if (handlesOmid) getParameters()
			}
			else -> null
		}
	}

	protected open fun toBannerAdUnit(sizes: Array<AdSize>): BannerAdUnit? {
		// Sizes with a negative width or height are dropped. The first remaining size becomes the
		// primary size and the rest are added in order, e.g. [300x250, 320x50] gives a 300x250
		// unit with 320x50 as an additional size; if none remain, no unit is built.
		val adSizes = sizes.filter { it.width >= 0 && it.height >= 0 }
		if (adSizes.isEmpty()) {
			return null
		}
		val bannerAdUnit = BannerAdUnit(
			serverConfigurationId,
			adSizes[0].width,
			adSizes[0].height
		)
		for (i in 1 until adSizes.size) {
			bannerAdUnit.addAdditionalSize(adSizes[i].width, adSizes[i].height)
		}
		if (handlesOmid) {
			bannerAdUnit.parameters
		}
		return bannerAdUnit
	}

	override suspend fun completeRequest(builder: AdManagerAdRequest.Builder, args: EasyDfpArgs): AdManagerAdRequest.Builder {
		val adUnit = toAdUnit(args) ?: return builder
		try {
			withContext(Dispatchers.Main.immediate) {
				suspendCancellableCoroutine<AdManagerAdRequest.Builder> { cont ->
					cont.invokeOnCancellation { cancel() }
					// Three cases: the SDK is not initialized but the initializer has finished, so
					// no bids; startup is still pending, so wait for the listener; the SDK is
					// initialized, so fetch now.
					if (!PrebidMobile.isSdkInitialized() && PrebidInitializer.sdkInitialisationDone) {
						// Initialization failed or never runs: the builder goes without bids.
						cont.resume(builder)
					} else if (!PrebidMobile.isSdkInitialized()) {
						PrebidInitializer.sdkInitialisationListener.add(object : SdkInitializationListener {
							override fun onInitializationComplete(status: InitializationStatus) {
								if (status == InitializationStatus.SUCCEEDED) {
									mainHandler.post { // Needs to run on the main thread
										// The fetchDemand completion resumes with the same builder
										// whatever the bid result.
										adUnit.fetchDemand(builder) { cont.resume(builder) }
									}
								} else {
									cont.resume(builder)
								}
							}
						})
					} else {
						adUnit.fetchDemand(builder) { cont.resume(builder) }
					}
				}
			}
		} catch (e: Exception) {
		}
		// Reached after resume or after any exception, which is caught and ignored, so the caller
		// gets the builder back on every path.
		return builder
	}

	fun completeRequest(adRequestBuilder: AdManagerAdRequest.Builder, args: EasyDfpArgs, onCompleted: (AdManagerAdRequest.Builder) -> Unit) {
		val adUnit = toAdUnit(args)
		if (adUnit == null) {
			onCompleted(adRequestBuilder)
		} else {
			// The fetch runs on the main thread. If fetchDemand throws, onCompleted is still
			// invoked so the caller is not left waiting.
			postInMainThread {
				try {
					adUnit.fetchDemand(adRequestBuilder) {
						onCompleted(adRequestBuilder)
					}
				} catch (e: Exception) {
					onCompleted(adRequestBuilder)
				}
			}
		}
	}

}
