/*
 * Base for banner wrappers. configure() takes the server-specific args and the listener out of a
 * banner config, and load() passes those args to the subclass only once they exist, so configure
 * must run before load.
 */
package com.gardenor.core.ads.easy

import android.content.Context
import android.util.Log
import android.view.View
import com.gardenor.core.ads.interfaces.EasyBannerListener

abstract class EasyAdBannerWrapper<Args, AdView : View>(private val context: Context) {
    var args: Args? = null
    protected var listener: EasyBannerListener? = null

    abstract val adView: AdView
    abstract fun getArgs(config: EasyAdBanner.Config): Args?

    fun configure(config: EasyAdBanner.Config) {
        // Null when the config has no args for this server, which turns later load() calls into
        // logged no-ops.
        args = getArgs(config)
        listener = config.listener
    }

    fun load() {
        val args = args
        if (args == null) {
            Log.d(
                EasyAdManager.LOG_TAG,
                "EasyDfpBannerWrapper Cannot load ad when args are null, config with valid args before load the ad",
            )
            return
        }
        load(args)
    }

    protected abstract fun load(args: Args)

    open fun onDestroy() {}
    open fun close() {}
}
