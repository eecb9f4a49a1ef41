@file:JvmName("DialogUtil")

package com.gardenor.util.view

import android.app.Dialog
import android.view.Window

/**
 * Throws when the dialog has no window yet.
 */
fun Dialog.requireWindow(): Window = checkNotNull(window) { "Dialog $this has no window" }
