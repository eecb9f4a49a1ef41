/*
 * Describes one app by name, package name, icon resource and optional tracked URL, and answers
 * install, running and launch requests by passing its package name to Context extensions.
 */
package com.gardenor.util.application

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat

data class GardenorApp @JvmOverloads constructor(
        var name: String,
        var packageName: String,
        var iconResId: Int,
        var trackedUrl: String? = null
) {
    /**
     * An icon id of 0 stands for no icon, so null is returned instead of asking the resources for
     * id 0.
     */
    fun getIcon(context: Context): Drawable? =
            if (iconResId == 0) null else ContextCompat.getDrawable(context, iconResId)

    fun isInstalled(context: Context) = context.isAppInstalled(packageName)

    fun isRunning(context: Context) = context.isCurrentApp(packageName)

    fun launch(context: Context) = context.launchApp(packageName)

    @JvmOverloads
    fun launchPlaystore(context: Context, parameters: CampaignParameters? = null) =
            context.launchPlayStore(packageName, parameters)

    // Opens the tracked URL when one is set, otherwise falls back to the Play Store page
    @JvmOverloads
    fun launchTrackedPlaystore(context: Context, parameters: CampaignParameters? = null) =
            trackedUrl?.takeUnless(String::isBlank)
                    ?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                    ?: launchPlaystore(context, parameters)
}
