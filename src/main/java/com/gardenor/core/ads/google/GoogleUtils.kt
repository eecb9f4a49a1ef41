/*
 * Extension helpers for Google banner views. cleanup detaches a view step by step, with destroy
 * called last after the view is out of its parent.
 */
@file:JvmName("GoogleUtils")

package com.gardenor.core.ads.google

import android.os.Build
import android.view.ViewGroup
import androidx.core.view.descendants
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView

fun BaseAdView.hasUnitId(): Boolean {
    return adUnitId != null
}

fun BaseAdView.cleanup() {
    adListener = EmptyAdListener
    if (this is AdManagerAdView) {
        appEventListener = null
    }
    // contentCaptureSession exists only from API 29, hence the version guard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        contentCaptureSession = null
        descendants.forEach { view ->
            view.contentCaptureSession = null
        }
    }
    (parent as? ViewGroup)?.removeView(this)
    destroy()
}
