/*
 * Reports whether the app seems to run on an emulator by matching Build fields against fixed
 * fingerprint, model, manufacturer, product and hardware strings, re-reading them on every access.
 */
@file:JvmName("DeviceUtil")

package com.gardenor.util.application

import android.os.Build

/**
 * Because && binds tighter than ||, the brand and device test counts only when both start with
 * "generic".
 */
val isEmulator: Boolean
    get() = (Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
            || EMULATOR_PRODUCTS.contains(Build.PRODUCT)
            || Build.HARDWARE.contains("ranchu")
            || Build.HARDWARE.contains("goldfish"))

private val EMULATOR_PRODUCTS = arrayOf("sdk", "google_sdk", "vbox86p", "vbox86tp")
