package com.gardenor.core.transition.delegates

import android.app.Activity
import com.gardenor.core.transition.helpers.EasyTransitionHelper

/**
 * Shared element part of an EasyTransitionActivity: an activity started with a transition waits for
 * its shared views (EasyTransitionHelper starts the transition once they are laid out).
 */
open class EasyTransitionActivityDelegate {

    open fun beforeOnCreate(activity: Activity) {
        // Only an activity started with a shared element transition waits; others draw at once.
        if (EasyTransitionHelper.hasPendingTransitionAnimation(activity)) {
            // Asked before onCreate, so the window does not play the transition before the shared
            // views are laid out. EasyTransitionHelper starts it later.
            activity.postponeEnterTransition()
        }
    }

    /**
     * The transition has run: the activity recreated from its saved state does not wait for it.
     */
    open fun onSaveInstanceState(activity: Activity) {
        EasyTransitionHelper.removePendingTransitionAnimation(activity)
    }
}
