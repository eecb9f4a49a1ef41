/*
 * Colors common Android UI parts (status bar, drawer, toolbar, tabs, search field, drawables and
 * registered custom views) from an optional ThemingInfo. Each per-widget extension uses the info's
 * color where one is given and the passed default otherwise. Activity.applyTheming forwards to the
 * internal applyTheming, which visits every non-null widget in a fixed order and picks each view's
 * info from a SparseArray keyed by view id before the shared info. Custom views are themed by
 * handlers that must already be registered in themingHandlers.
 */
package com.gardenor.util.view

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.annotation.SuppressLint
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.gardenor.util.colors.Color
import com.gardenor.util.compat.setColorFilter as setColorFilterCompat
import com.gardenor.util.primitives.getField
import com.gardenor.util.view.ThemingUtil.ThemingHandler
import com.gardenor.util.view.ThemingUtil.ThemingInfo

/**
 * Shared registry consulted by applyTheming for custom views; mutableSetOf keeps insertion order,
 * so the earliest-added handler that accepts a view is the one used.
 */
internal val themingHandlers: MutableSet<ThemingHandler> = mutableSetOf()

private const val MIN_CONTRAST_DEFAULT = 3F
private const val MIN_CONTRAST_OFF = 2F

/**
 * Passed to multiplyColor by both colorStatusBar and DrawerLayout.color, so the two status bar
 * paths derive the same color from one background.
 */
private const val MATERIAL_DARKER_FACTOR = 0.81

/**
 * Uses only the foreground color: SRC_IN tints every ImageView while keeping its alpha shape. The
 * text field gets the full color for text and links, alpha-adjusted variants (0.1 highlight, 0.66
 * hint), and the same tint on its parent's background drawable.
 */
@Throws(IllegalAccessException::class)
fun SearchView.color(info: ThemingInfo?, defaultColor: Int) {
    val color = Color(info?.foregroundColor ?: defaultColor)

    findViews(ImageView::class.java).forEach {
        it.setColorFilter(color.value, PorterDuff.Mode.SRC_IN)
    }
    findViews(SearchView.SearchAutoComplete::class.java).forEach {
        it.setTextColor(color.value)
        it.setHighlightColor(color.adjustAlpha(0.1f).value)
        it.setLinkTextColor(color.value)
        (it.parent as? View)?.background?.also { underline ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                underline.colorFilter = BlendModeColorFilter(color.value, BlendMode.SRC_IN)
            }
            else {
                underline.setColorFilter(color.value, PorterDuff.Mode.SRC_IN)
            }
        }
        it.setHintTextColor(color.adjustAlpha(0.66f).value)
        it.resetCursorColor()
    }
}

/**
 * Declares IllegalAccessException because the pre-Q branch writes a private field by reflection;
 * if getField returns null, nothing changes.
 */
@Throws(IllegalAccessException::class)
fun TextView.resetCursorColor() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        textCursorDrawable = null
    }
    else {
        // Older versions have no public API, so the private cursor resource field is cleared
        getField(TextView::class.java, "mCursorDrawableRes")?.set(this, 0)
    }
}

/**
 * Null entries in views are skipped; each remaining view gets the background itself, and every
 * TextView found under it gets the foreground color and a cursor reset.
 */
@Throws(IllegalAccessException::class)
fun colorViews(
    info: ThemingInfo?,
    defaultBackgroundColor: Int,
    defaultForegroundColor: Int,
    vararg views: View?
) {
    val backgroundColor = info?.backgroundColor ?: defaultBackgroundColor
    val foregroundColor = info?.foregroundColor ?: defaultForegroundColor
    views.forEach { originalView ->
        originalView?.setBackgroundColor(backgroundColor)
        originalView?.let { view ->
            view.findViews(TextView::class.java)?.forEach { textView ->
                textView.setTextColor(foregroundColor)
                textView.resetCursorColor()
            }
        }
    }
}

/**
 * The flag is needed for statusBarColor to take effect; the bar is derived from the background
 * color, not the foreground.
 */
fun Window.colorStatusBar(info: ThemingInfo?, defaultColor: Int) {
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = (info?.backgroundColor ?: defaultColor)
        .let(::Color)
        .multiplyColor(MATERIAL_DARKER_FACTOR).value
}

fun DrawerLayout.color(info: ThemingInfo?, defaultColor: Int) {
    setStatusBarBackgroundColor(
        (info?.backgroundColor ?: defaultColor)
            .let(::Color)
            .multiplyColor(MATERIAL_DARKER_FACTOR).value
    )
}

/**
 * Does nothing when the toolbar has no navigation icon.
 */
fun Toolbar.colorNavigationIcon(info: ThemingInfo?, defaultColor: Int) {
    navigationIcon?.also {
        val color = info?.foregroundColor ?: defaultColor
        it.setColorFilterCompat(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * RestrictedApi is suppressed for ActionMenuItemView and itemData. Background and navigation icon
 * are set at once, while text and menu coloring is posted to the view's queue, so only views
 * present when the runnable runs are reached.
 */
@SuppressLint("RestrictedApi")
fun Toolbar.color(
    info: ThemingInfo?,
    defaultBackgroundColor: Int,
    defaultForegroundColor: Int,
    vararg intactMenuIds: Int
) {
    val foregroundColor = info?.foregroundColor ?: defaultForegroundColor
    val backgroundColor = info?.backgroundColor ?: defaultBackgroundColor
    setBackgroundColor(backgroundColor)
    colorNavigationIcon(info, defaultForegroundColor)
    post {
        findViews(TextView::class.java).forEach { textView ->
            textView.setTextColor(foregroundColor)
        }
        findViews(ActionMenuView::class.java).forEach { actionMenuView ->
            actionMenuView.findViews(ActionMenuItemView::class.java).forEach { actionMenuItemView ->
                val menuItemImpl = actionMenuItemView.itemData
                // Items listed in intactMenuIds keep their icons; with intactMenuIds = [5], an
                // item with id 5 is skipped and all others are tinted.
                if (menuItemImpl.itemId !in intactMenuIds) {
                    // mutate() keeps the filter off other users of the same drawable resource
                    // before the icon is set back on the item view.
                    menuItemImpl.icon?.mutate()?.let { drawable ->
                        drawable.setColorFilterCompat(foregroundColor, PorterDuff.Mode.SRC_IN)
                        actionMenuItemView.setIcon(drawable)
                    }
                }
            }
            // Other ImageViews inside the menu view are tinted with no intactMenuIds check.
            actionMenuView.findViews(ImageView::class.java).forEach { imageView ->
                imageView.colorFilter = PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}

fun ActionBarDrawerToggle.color(info: ThemingInfo?, defaultColor: Int) {
    drawerArrowDrawable.color = info?.foregroundColor ?: defaultColor
}

/**
 * Each drawable is loaded and filtered but neither stored nor returned here; ids that resolve to
 * null are skipped.
 */
fun Context.colorDrawables(info: ThemingInfo?, defaultColor: Int, vararg drawableIds: Int) {
    val color = info?.foregroundColor ?: defaultColor
    for (resourceId in drawableIds) {
        ContextCompat.getDrawable(this, resourceId)?.also { drawable ->
            drawable.setColorFilterCompat(color, PorterDuff.Mode.SRC_IN)
        }
    }
}

/**
 * colorOff colors unselected tab text; colorOn colors selected text and the indicator.
 */
fun TabLayout.color(info: ThemingInfo?, defaultColorOff: Int, defaultColorOn: Int, defaultBackgroundColor: Int) {
    setBackgroundColor(info?.backgroundColor ?: defaultBackgroundColor)
    setTabTextColors(info?.colorOff ?: defaultColorOff, info?.colorOn ?: defaultColorOn)
    setSelectedTabIndicatorColor(info?.colorOn ?: defaultColorOn)
}


/**
 * An entry for the view's id replaces defaultInfo as a whole rather than being merged field by
 * field, so a missing value in it falls back to the default color, not to defaultInfo.
 */
private fun getThemingInfo(
    view: View,
    defaultInfo: ThemingInfo?,
    specificTheming: SparseArray<ThemingInfo>
): ThemingInfo? {
    return specificTheming[view.id] ?: defaultInfo
}

/**
 * The status bar is colored only when applyStatusBar is set and a window exists. The drawer toggle
 * and drawables use the shared info directly, since they are looked up by no view id.
 */
@Throws(IllegalAccessException::class)
internal fun applyTheming(
    activity: Activity?,
    window: Window?,
    info: ThemingInfo?,
    colorOff: Int,
    colorOn: Int,
    foregroundColor: Int,
    backgroundColor: Int,
    applyStatusBar: Boolean,
    drawerLayout: DrawerLayout?,
    toolbar: Toolbar?,
    intactMenuIds: IntArray,
    drawerToggle: ActionBarDrawerToggle?,
    tabLayout: TabLayout?,
    searchView: SearchView?,
    drawableResourceIds: IntArray,
    specificTheming: SparseArray<ThemingInfo>,
    customViews: List<View>
) {
    if (applyStatusBar) {
        window?.also {
            it.colorStatusBar(info, backgroundColor)
        }
    }
    drawerLayout?.also {
        it.color(getThemingInfo(it, info, specificTheming), backgroundColor)
    }
    toolbar?.also {
        it.color(getThemingInfo(it, info, specificTheming), backgroundColor, foregroundColor, *intactMenuIds)
    }
    drawerToggle?.also {
        it.color(info, foregroundColor)
    }
    tabLayout?.also {
        it.color(getThemingInfo(it, info, specificTheming), colorOff, colorOn, backgroundColor)
    }
    searchView?.also {
        it.color(getThemingInfo(it, info, specificTheming), foregroundColor)
    }
    // Drawables and custom views are themed only when an activity is given; a custom view that no
    // handler accepts is left unchanged.
    activity?.also {
        it.colorDrawables(info, foregroundColor, *drawableResourceIds)
        customViews.forEach { view ->
            themingHandlers.find { it.handlesView(view) }?.applyTheming(
                activity = it,
                view = view,
                info = getThemingInfo(view, info, specificTheming),
                defaultColorOff = colorOff,
                defaultColorOn = colorOn,
                defaultForegroundColor = foregroundColor,
                defaultBackgroundColor = backgroundColor
            )
        }
    }
}

/**
 * Public entry that supplies the activity's own window; foregroundColor defaults to colorOn, and
 * the status bar is left alone unless applyStatusBar is true.
 */
@Throws(IllegalAccessException::class)
fun Activity.applyTheming(
    info: ThemingInfo?,
    colorOff: Int,
    colorOn: Int,
    foregroundColor: Int = colorOn,
    backgroundColor: Int,
    applyStatusBar: Boolean = false,
    drawerLayout: DrawerLayout? = null,
    toolbar: Toolbar? = null,
    intactMenuIds: IntArray = intArrayOf(),
    drawerToggle: ActionBarDrawerToggle? = null,
    tabLayout: TabLayout? = null,
    searchView: SearchView? = null,
    drawableIds: IntArray = intArrayOf(),
    specificTheming: SparseArray<ThemingInfo> = SparseArray(),
    customViews: List<View> = emptyList()
) {
    applyTheming(
        activity = this,
        window = window,
        info = info,
        colorOff = colorOff,
        colorOn = colorOn,
        foregroundColor = foregroundColor,
        backgroundColor = backgroundColor,
        applyStatusBar = applyStatusBar,
        drawerLayout = drawerLayout,
        toolbar = toolbar,
        intactMenuIds = intactMenuIds,
        drawerToggle = drawerToggle,
        tabLayout = tabLayout,
        searchView = searchView,
        drawableResourceIds = drawableIds,
        specificTheming = specificTheming,
        customViews = customViews
    )
}
