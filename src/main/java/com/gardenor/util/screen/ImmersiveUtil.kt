@file:JvmName("ImmersiveUtil")

package com.gardenor.util.screen

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat.Type.statusBars
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

/*
 * Full screen is just the fact that the status bar is hidden
 * Immersive mode will hide both status bar and navigation bar
 */

private fun Activity.getWindowInsetControllerCompat() = WindowCompat.getInsetsController(
    window,
    ActivityCompat.requireViewById<View>(this, android.R.id.content)
)

/**
 * Hides both system bars; when swipeToShowBars is true, a swipe reveals them only transiently,
 * otherwise a swipe brings them back for good.
 */
fun Activity.setImmersiveMode(swipeToShowBars: Boolean) {
    val compat = getWindowInsetControllerCompat()

    // Behavior is set before hide so the chosen reveal gesture applies as soon as the bars
    // disappear.
    compat.systemBarsBehavior = when (swipeToShowBars) {
        true -> BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        else -> BEHAVIOR_SHOW_BARS_BY_SWIPE
    }

    compat.hide(systemBars())
}

fun Activity.unsetImmersiveMode() {
    val compat = getWindowInsetControllerCompat()

    // Behavior is reset to touch before showing so a later hide does not keep the immersive swipe
    // behavior.
    compat.systemBarsBehavior = BEHAVIOR_SHOW_BARS_BY_TOUCH

    compat.show(systemBars())
}

fun Activity.setFullScreenMode() {
    // Only the status bar is hidden here; the navigation bar stays as it was.
    getWindowInsetControllerCompat().hide(statusBars())
}

fun Activity.unsetFullScreenMode() {
    getWindowInsetControllerCompat().show(statusBars())
}

/**
 * the BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE option is similar to the
 * SYSTEM_UI_FLAG_IMMERSIVE & SYSTEM_UI_FLAG_IMMERSIVE_STICKY options, but offers a better
 * experience when the system bars are hidden and the activity uses an adjustResize soft
 * input mode. When the system bars are hidden and the soft keyboard is displayed, swiping
 * the edges of the screen shows both the system bars and the soft keyboard. To hide the
 * system bars again, users can swipe again or wait for a few seconds. If the users interact
 * with the app, the system bars and the keyboard remain visible.
 *
 * Choose this option when users need to enter text in your app and do not expect the
 * IME's size to change while it is visible.
 */
fun Activity.setImmersiveFullscreenMode(swipeToShowBars: Boolean) {
    // Same as setImmersiveMode, which also hides the status bar, so both names give the same
    // result.
    setImmersiveMode(swipeToShowBars)
}

fun Activity.unsetImmersiveFullscreenMode() {
    unsetImmersiveMode()
}
