@file:JvmName("ScreenUtil")

package com.gardenor.util.screen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.DisplayMetrics.DENSITY_280
import android.util.DisplayMetrics.DENSITY_360
import android.util.DisplayMetrics.DENSITY_400
import android.util.DisplayMetrics.DENSITY_420
import android.util.DisplayMetrics.DENSITY_560
import android.util.DisplayMetrics.DENSITY_HIGH
import android.util.DisplayMetrics.DENSITY_LOW
import android.util.DisplayMetrics.DENSITY_MEDIUM
import android.util.DisplayMetrics.DENSITY_TV
import android.util.DisplayMetrics.DENSITY_XHIGH
import android.util.DisplayMetrics.DENSITY_XXHIGH
import android.util.DisplayMetrics.DENSITY_XXXHIGH
import android.util.TypedValue
import com.gardenor.util.R
import com.gardenor.util.compat.displayCompat
import com.gardenor.util.resource.getAndroidViewDimen
import kotlin.math.max
import kotlin.math.min

/**
 * Reads the platform's own dimension by name; the result depends on what ResourcesUtil returns
 * when the resource is absent.
 */
fun Context.getNavBarHeight() = getAndroidViewDimen("navigation_bar_height")

fun Context.getStatusBarHeight() = getAndroidViewDimen("status_bar_height")

fun Context.getToolbarHeight() = TypedValue()
    .run {
        // The true flag resolves references, so data holds the final dimension rather than a
        // reference id.
        this@getToolbarHeight.theme.resolveAttribute(R.attr.actionBarSize, this, true)
        // data is a packed complex dimension, converted to pixels with the current display
        // metrics.
        TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics)
    }

fun Context.getScreenSize(): Point {
    // Stays 0x0 when no display is available, so width, height, smallest and biggest all return 0.
    return Point().also { point ->
        this@getScreenSize.displayCompat?.getRealSize(point)
    }
}

fun Context.getScreenWidth(): Int =
    getScreenSize().x

fun Context.getScreenHeight(): Int =
    getScreenSize().y

/**
 * Reads the visible frame top, which is 0 before the window is laid out or while the status bar is
 * hidden.
 */
fun Activity.getStatusBarHeightWhenRendered(): Int {
    return Rect().let {
        window.decorView.getWindowVisibleDisplayFrame(it)
        it.top
    }
}

fun Context.getScreenOrientation(): Int =
    resources.configuration.orientation

fun Context.isLandscape(): Boolean =
    getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE

fun Context.isPortrait(): Boolean =
    getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT

/**
 * DisplayMetrics.density the logical density of the display. This is a scaling factor for the Density Independent
 * Pixel unit, where one DIP is one pixel on an approximately 160 dpi screen (for example a 240x400 pixel, 1.5" x
 * 2.5" screen), providing the baseline of the system's display. Thus on a 160dpi screen this density value will be 1;
 * on a 120 dpi screen it would be .75; etc.
 */
fun Context.getDensity(): Float =
    resources.displayMetrics.density

/**
 * Several bucket densities fold into one type, e.g. 280 dpi counts as XHDPI and 420 dpi as XXHDPI;
 * any other dpi gives DEFAULT.
 */
fun Context.getDensityType(): Int =
    when (resources.displayMetrics.densityDpi) {
        DENSITY_LOW -> LDPI
        DENSITY_MEDIUM -> MDPI
        DENSITY_HIGH -> HDPI
        DENSITY_TV -> TV

        DENSITY_280, DENSITY_XHIGH -> XHDPI
        DENSITY_360, DENSITY_400, DENSITY_420, DENSITY_XXHIGH -> XXHDPI
        DENSITY_560, DENSITY_XXXHIGH -> XXXHDPI

        else -> DEFAULT
    }

/**
 * Real size includes system bars; min picks the short side whatever the orientation, e.g.
 * 1080x2340 gives 1080.
 */
fun Context.getSmallestWidth(): Int {
    val size = getScreenSize()
    return min(size.x, size.y)
}

fun Context.getBiggestWidth(): Int {
    val size = getScreenSize()
    return max(size.x, size.y)
}

const val LDPI = 0
const val MDPI = 1
const val HDPI = 2
const val XHDPI = 3
const val XXHDPI = 4
const val XXXHDPI = 5
const val TV = 6
const val DEFAULT = 7
