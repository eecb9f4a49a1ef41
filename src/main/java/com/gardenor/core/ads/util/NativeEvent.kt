/*
 * Lists what a native ad load can report; every case besides Load uses Nothing, so the covariant
 * out T lets it pass as any NativeEvent<T>.
 */
package com.gardenor.core.ads.util

import android.view.View

sealed interface NativeEvent<out T> {
    data class Load<out T>(val ad: T) : NativeEvent<T>

    data class Error(val adType: String, val error: Throwable?) : NativeEvent<Nothing>

    object Click : NativeEvent<Nothing>

    object Closed : NativeEvent<Nothing>

    object NoNative : NativeEvent<Nothing>

    data class BannerLoad(val banner: View) : NativeEvent<Nothing>

    data class Event(val name: String, val info: String) : NativeEvent<Nothing>
}
