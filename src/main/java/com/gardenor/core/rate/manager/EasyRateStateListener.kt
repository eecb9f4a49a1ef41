package com.gardenor.core.rate.manager

import android.app.Activity
import com.gardenor.core.state.EasyApplicationStateListener

/**
 * Without the count-based logic, the rating is asked when the app comes back to the foreground on
 * an activity the helper does not ignore.
 */
internal class EasyRateStateListener(
    private val helper: EasyRateHelper,
    private val manager: EasyRateManager,
) : EasyApplicationStateListener {

    override fun onBecameForeground(activity: Activity, backgroundDurationMs: Long) {
        // The count-based logic prompts elsewhere; this path runs only without it.
        if (!helper.shouldUseCountBasedLogic() && !helper.ignoreActivity(activity)) {
            manager.launchIfNeeded()
        }
    }

    /**
     * Going to the background never prompts.
     */
    override fun onBecameBackground() {}
}
