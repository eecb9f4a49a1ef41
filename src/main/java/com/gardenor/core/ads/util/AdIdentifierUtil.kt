@file:JvmName("AdIdentifierUtil")

package com.gardenor.core.ads.util

import android.content.Context
import androidx.ads.identifier.AdvertisingIdClient
import androidx.ads.identifier.AdvertisingIdNotAvailableException
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.withContext

private const val TAG = "AdIdentifier"

/**
 * Every failure of the Jetpack lookup, not just an unavailable ID, falls back to the Google Play
 * lookup; errors from that fallback are passed on to the caller.
 */
suspend fun getAdvertisingIdInfo(context: Context): AdvertisingIdInfo = try {
    // get the AdvertisingIdInfo from Jetpack Advertising ID lib
    getJetpackAdInfo(context)
} catch (exception: AdvertisingIdNotAvailableException) {
    // if a device has deactivated Jetpack Advertising ID lib, we'll still want to fallback to Google ID lib.
    getGoogleAdInfo(context)
} catch (e: Exception) {
    getGoogleAdInfo(context)
}

/**
 * Returns the advertising id info as a [ListenableFuture].
 */
@JvmOverloads
fun Context.getAdvertisingIdInfoTask(scope: CoroutineScope = GlobalScope): ListenableFuture<AdvertisingIdInfo> = scope.async {
    // By default this runs in GlobalScope, so it is not cancelled with any screen; pass a scope to
    // bind it to a lifecycle.
    getAdvertisingIdInfo(this@getAdvertisingIdInfoTask)
}.asListenableFuture()

/**
 * Returns the advertising info using the Jetpack Advertising ID library
 *
 * @return the AdvertisingIdInfo
 */
private suspend fun getJetpackAdInfo(context: Context): AdvertisingIdInfo = withContext(Dispatchers.IO) {
    // The blocking future is awaited on the IO dispatcher; a null result counts as no advertising
    // info.
    val jetpackAdvertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context).await() ?: throw EasyNoAdvertisingInfoIdAvailable()

    val advertisingId = jetpackAdvertisingIdInfo.id
    val isLit = jetpackAdvertisingIdInfo.isLimitAdTrackingEnabled

    AdvertisingIdInfo(advertisingId, isLit)
}

/**
 * Returns the advertising info using Google Play lib
 *
 * @return the AdvertisingIdInfo
 */
private suspend fun getGoogleAdInfo(context: Context): AdvertisingIdInfo = withContext(Dispatchers.IO) {
    val adInfo = try {
        com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context)
    } catch (e: Exception) {
        // Any Play services error is wrapped in the library's own exception, so callers catch a
        // single type.
        throw EasyNoAdvertisingInfoIdAvailable(e)
    }

    // A null id is treated as unavailable instead of being stored in AdvertisingIdInfo.
    val advertisingId = adInfo.id ?: throw EasyNoAdvertisingInfoIdAvailable()

    AdvertisingIdInfo(advertisingId, adInfo.isLimitAdTrackingEnabled)
}
