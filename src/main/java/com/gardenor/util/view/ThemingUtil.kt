/*
 * Recolors Android widgets such as the status bar, toolbar, drawer, tabs, search view, drawables
 * and arbitrary views from a ThemingInfo, falling back to caller-supplied default colors for any
 * field it leaves null. ThemingInfo holds four nullable color ints. They come from parsed strings,
 * resource ids or raw ints, and it can rewrite its foreground, on and off colors to reach a
 * minimum contrast against its background. The static wrappers skip a null target and forward to
 * the target's own color extension. Builder collects targets and defaults, holds the activity only
 * weakly, and hands everything to a single applyTheming call in apply().
 */
package com.gardenor.util.view

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.gardenor.util.colors.Color
import com.gardenor.util.colors.getClosestWebsafeColor
import com.gardenor.util.colors.parseColor
import kotlinx.parcelize.Parcelize
import java.lang.ref.WeakReference

object ThemingUtil {
    /**
     * Extension point for view types with no dedicated wrapper: handlesView picks the handler, and
     * applyTheming gets the same info and four defaults as the rest of this object, with activity,
     * view and info all nullable.
     */
    interface ThemingHandler {
        fun handlesView(view: View): Boolean

        fun applyTheming(
            activity: Activity?,
            view: View?,
            info: ThemingInfo?,
            defaultColorOff: Int,
            defaultColorOn: Int,
            defaultForegroundColor: Int,
            defaultBackgroundColor: Int
        )
    }

    /**
     * Matching uses Class.isInstance, so a handler built for TextView also claims every subclass
     * of it, such as EditText.
     */
    abstract class AbstractThemingHandler(private val handledClass: Class<out View>) : ThemingHandler {
        override fun handlesView(view: View) = (handledClass.isInstance(view))
    }

    /**
     * A null field means the caller's default applies. The fields are mutable and adjustContrast
     * rewrites them in place, so every holder of a shared instance sees the change.
     */
    @Parcelize
    data class ThemingInfo(
        var colorOff: Int? = null,
        var colorOn: Int? = null,
        var foregroundColor: Int? = null,
        var backgroundColor: Int? = null
    ) : Parcelable {
        companion object {
            /**
             * Maps an unparseable string to null instead of letting parseColor's
             * IllegalArgumentException escape, so one bad input empties only its own field.
             */
            private fun toSafeColor(s: String) = try {
                parseColor(s)
            } catch (ignore: IllegalArgumentException) {
                null
            }

            /**
             * Three-string form: the third argument is the background, and the foreground copies
             * the colorOn string.
             */
            @JvmStatic
            fun parse(colorOff: String? = null, colorOn: String? = null, backgroundColor: String? = null) =
                parse(colorOff, colorOn, colorOn, backgroundColor)

            /**
             * Each string is parsed independently, and a null or invalid string gives a null
             * field. If foregroundColor is omitted it defaults to the colorOn string, so both
             * fields end up with the same parsed value.
             */
            @JvmStatic
            fun parse(
                colorOff: String? = null,
                colorOn: String? = null,
                foregroundColor: String? = colorOn,
                backgroundColor: String? = null
            ) = ThemingInfo(
                colorOff?.let(::toSafeColor)?.value,
                colorOn?.let(::toSafeColor)?.value,
                foregroundColor?.let(::toSafeColor)?.value,
                backgroundColor?.let(::toSafeColor)?.value
            )
        }

        /**
         * Raw-int counterpart of the three-string parse: the foreground mirrors colorOn.
         */
        constructor(colorOff: Int? = null, colorOn: Int? = null, backgroundColor: Int? = null) : this(
            colorOff,
            colorOn,
            colorOn,
            backgroundColor
        )

        /**
         * Resolves the given color resource ids with the [context].
         */
        constructor(
            context: Context,
            colorOffId: Int? = null,
            colorOnId: Int? = null,
            foregroundId: Int? = null,
            backgroundId: Int? = null
        ) : this(
            colorOffId?.let { ContextCompat.getColor(context, it) },
            colorOnId?.let { ContextCompat.getColor(context, it) },
            foregroundId?.let { ContextCompat.getColor(context, it) },
            backgroundId?.let { ContextCompat.getColor(context, it) }
        )

        /**
         * Resource-id counterpart: the foreground resolves the same id as colorOn. An id that is
         * not a color resource makes ContextCompat.getColor throw.
         */
        constructor(context: Context, colorOffId: Int? = null, colorOnId: Int? = null, backgroundId: Int? = null) : this(
            context,
            colorOffId,
            colorOnId,
            colorOnId,
            backgroundId
        )

        /**
         * Returns false when there is no background. adjustContrast then still calls
         * toClosestContrastedColor, but every candidate there yields null without a background, so
         * the color comes back unchanged. ColorUtils.calculateContrast throws if the background is
         * not opaque.
         */
        private fun isContrastedEnough(color: Int, minRatio: Float) =
            backgroundColor?.let {
                val contrast = ColorUtils.calculateContrast(color, it)
                contrast >= minRatio
            } ?: false

        /**
         * Tries candidates in order: the nearest websafe color, then white, then black, each
         * paired with the lowest alpha that still meets minRatio. The first success wins, and if
         * none succeeds the input comes back as is. For example, against a black background the
         * websafe match of a near-black gray fails, and white succeeds.
         */
        private fun toClosestContrastedColor(colorInt: Int, minRatio: Float) =
            toContrastedColor(getClosestWebsafeColor(colorInt).value, minRatio)?.value
                ?: toContrastedColor(Color(android.graphics.Color.WHITE).value, minRatio)?.value
                ?: toContrastedColor(Color(android.graphics.Color.BLACK).value, minRatio)?.value
                ?: colorInt

        /**
         * calculateMinimumAlpha returns -1 when even full opacity cannot reach minRatio. That case
         * and a missing background both give null, so the caller moves on to its next candidate.
         */
        private fun toContrastedColor(color: Int, minRatio: Float): Color? {
            return backgroundColor?.let { backgroundColor ->
                ColorUtils
                    .calculateMinimumAlpha(color, backgroundColor, minRatio)
                    .takeUnless { it == -1 }
                    ?.let { alpha -> Color(color, alpha) }
            }
        }

        /**
         * Wraps the raw color int into a [Color] and returns its value.
         */
        private fun Int.asColor() = Color(this).value

        /**
         * Returns whether adjusting the contrast changes any color. When [asDryRun] is false, the adjustment is
         * applied to this instance; otherwise only a copy is adjusted.
         */
        fun checkContrast(asDryRun: Boolean) = if (!asDryRun) {
            // Takes the snapshot before adjusting this instance. The data-class equals compares
            // all four Int fields, so any rewritten color makes the result true.
            copy().let { original ->
                adjustContrast()
                this != original
            }
        } else {
            // The dry run adjusts only the copy, leaving this instance untouched.
            copy().adjustContrast() != this
        }

        /**
         * The three colors are checked independently and the instance itself is returned for
         * chaining. An unset color gives null from the let, and null == false is false, so unset
         * colors are skipped.
         */
        fun adjustContrast(): ThemingInfo = apply {
            when {
                // if a background is defined, ensure that the main color is contrasted enough with the background
                foregroundColor?.let { isContrastedEnough(it.asColor(), 3f) } == false -> {
                    foregroundColor = foregroundColor?.let { toClosestContrastedColor(it.asColor(), 3f) }
                }
            }
            when {
                // same for the 'on' color
                colorOn?.let { isContrastedEnough(it.asColor(), 3f) } == false -> {
                    colorOn = colorOn?.let { toClosestContrastedColor(it.asColor(), 3f) }
                }
            }
            when {
                // the 'off' color only needs a lower contrast ratio
                colorOff?.let { isContrastedEnough(it.asColor(), 2f) } == false -> {
                    // With the threshold at 2, an off color with contrast 2.5 is kept, while the
                    // same value as the on color would be replaced.
                    colorOff = colorOff?.let { toClosestContrastedColor(it.asColor(), 2f) }
                }
            }
        }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun colorViews(
        info: ThemingInfo?,
        defaultBackgroundColor: Int,
        defaultForegroundColor: Int,
        vararg views: View?
    ) {
        // Each info field overrides its default separately. An info with only a background set
        // still gives text the defaultForegroundColor.
        val backgroundColor = info?.backgroundColor ?: defaultBackgroundColor
        val foregroundColor = info?.foregroundColor ?: defaultForegroundColor
        // Null entries in the vararg are skipped by the safe calls.
        views.forEach { view ->
            view?.setBackgroundColor(backgroundColor)
            view?.findViews(TextView::class.java)?.forEach {
                // Each TextView returned by findViews gets the foreground color first and then has
                // its cursor color reset.
                it.setTextColor(foregroundColor)
                it.resetCursorColor()
            }
        }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun colorSearchWidget(
        view: SearchView?,
        info: ThemingInfo?,
        defaultColor: Int
    ) {
        // Like the other wrappers below, a null target makes this a no-op, and info is passed on
        // unchanged even when null.
        view?.color(info, defaultColor)
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun resetCursorColor(textView: TextView) = textView.resetCursorColor()

    @JvmStatic
    fun colorStatusBar(
        window: Window?,
        info: ThemingInfo?,
        defaultColor: Int
    ) {
        window?.colorStatusBar(info, defaultColor)
    }

    @JvmStatic
    fun colorDrawerLayout(
        layout: DrawerLayout?,
        info: ThemingInfo?,
        defaultColor: Int
    ) {
        layout?.color(info, defaultColor)
    }

    @JvmStatic
    fun colorNavigationIcon(
        toolbar: Toolbar?,
        info: ThemingInfo?,
        defaultColor: Int
    ) {
        toolbar?.colorNavigationIcon(info, defaultColor)
    }

    @JvmStatic
    fun colorToolbar(
        toolbar: Toolbar?,
        info: ThemingInfo?,
        defaultColorOff: Int,
        defaultColorOn: Int,
        vararg intactMenuIds: Int
    ) {
        // The spread operator forwards the menu ids to the extension as given.
        toolbar?.color(info, defaultColorOff, defaultColorOn, *intactMenuIds)
    }

    @JvmStatic
    fun colorDrawerToggle(
        toggle: ActionBarDrawerToggle?,
        info: ThemingInfo?,
        defaultColor: Int
    ) {
        toggle?.color(info, defaultColor)
    }

    @JvmStatic
    fun colorDrawables(
        context: Context,
        info: ThemingInfo?,
        defaultColor: Int,
        vararg drawableIds: Int
    ) {
        // The context is non-null here, so unlike the other wrappers there is no null check.
        context.colorDrawables(info, defaultColor, *drawableIds)
    }

    @JvmStatic
    fun colorTabLayout(
        layout: TabLayout?,
        info: ThemingInfo?,
        defaultColorOff: Int,
        defaultColorOn: Int,
        defaultBackgroundColor: Int
    ) {
        layout?.color(info, defaultColorOff, defaultColorOn, defaultBackgroundColor)
    }

    @JvmStatic
    fun registerThemingHandler(themingHandler: ThemingHandler) {
        // The handler is stored on the singleton, so it outlives any single Builder.
        themingHandlers += themingHandler
    }

    /**
     * Setters store a target and return the builder, and nothing is colored until apply(). A
     * repeated setter replaces the earlier target, except drawable ids and custom views, which
     * accumulate.
     */
    open class Builder(protected val themingInfo: ThemingInfo?) {
        /**
         * Only the first activity given to any setter is kept, and later ones are ignored by the
         * null checks. If it is collected before apply(), the activity and window passed on are
         * null.
         */
        protected var activityRef: WeakReference<Activity>? = null

        protected var window: Window? = null
        protected var toolbar: Toolbar? = null
        protected var intactMenuIds: IntArray? = null
        protected var drawerToggle: ActionBarDrawerToggle? = null
        protected var drawerLayout: DrawerLayout? = null
        protected var searchView: SearchView? = null
        protected var tabLayout: TabLayout? = null
        /**
         * A set, so repeated ids collapse into one entry.
         */
        protected val drawableIds: MutableSet<Int> = mutableSetOf()
        protected var colorStatusBar: Boolean = false
        /**
         * Keyed by view id. A later put for the same id replaces the earlier info, and a null info
         * can be stored.
         */
        protected val specificThemingInfo = SparseArray<ThemingInfo>()
        protected val customViews = mutableListOf<View>()

        /**
         * Until defaultColors runs, every default is 0, which as an ARGB int is fully transparent.
         */
        protected var defaultBackgroundColor: Int = 0
        protected var defaultForegroundColor: Int = 0
        protected var defaultColorOff: Int = 0
        protected var defaultColorOn: Int = 0

        fun defaultColors(
            defaultColorOff: Int,
            defaultColorOn: Int,
            defaultForegroundColor: Int,
            defaultBackgroundColor: Int
        ) = apply {
            this.defaultColorOff = defaultColorOff
            this.defaultColorOn = defaultColorOn
            this.defaultForegroundColor = defaultForegroundColor
            this.defaultBackgroundColor = defaultBackgroundColor
        }

        /**
         * The foreground default reuses defaultColorOn.
         */
        fun defaultColors(
            defaultColorOff: Int,
            defaultColorOn: Int,
            defaultBackgroundColor: Int
        ) = defaultColors(defaultColorOff, defaultColorOn, defaultColorOn, defaultBackgroundColor)

        /**
         * Resolves the four resource ids against the activity and records the activity if none is
         * kept yet.
         */
        fun defaultColors(
            activity: Activity,
            defaultColorOffId: Int,
            defaultColorOnId: Int,
            defaultForegroundId: Int,
            defaultBackgroundId: Int
        ): Builder {
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            return defaultColors(
                ContextCompat.getColor(activity, defaultColorOffId),
                ContextCompat.getColor(activity, defaultColorOnId),
                ContextCompat.getColor(activity, defaultForegroundId),
                ContextCompat.getColor(activity, defaultBackgroundId)
            )
        }

        fun colorStatusBar(activity: Activity) = apply {
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            window = activity.window
            colorStatusBar = true
        }

        fun colorDrawerLayout(drawerLayout: DrawerLayout?) = apply {
            this.drawerLayout = drawerLayout
        }

        fun colorToolbar(toolbar: Toolbar?, vararg intactMenuIds: Int) = apply {
            this.toolbar = toolbar
            // The vararg arrives as an IntArray and replaces any ids from an earlier call.
            this.intactMenuIds = intactMenuIds
        }

        fun colorToggle(drawerToggle: ActionBarDrawerToggle?) = apply {
            this.drawerToggle = drawerToggle
        }

        fun colorTabLayout(tabLayout: TabLayout?) = apply {
            this.tabLayout = tabLayout
        }

        fun colorSearchView(searchView: SearchView?) = apply {
            this.searchView = searchView
        }

        fun colorDrawables(activity: Activity, vararg drawableIds: Int) = apply {
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            // Ids from repeated calls are merged rather than replaced.
            this.drawableIds += drawableIds.toSet()
        }

        fun addSpecificThemingInfo(viewId: Int, info: ThemingInfo?) = apply {
            specificThemingInfo.put(viewId, info)
        }

        fun colorCustomView(activity: Activity, view: View) = apply {
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            // The list keeps duplicates, so adding the same view twice lists it twice.
            customViews += view
        }

        @Throws(IllegalAccessException::class)
        fun apply() {
            val activity = activityRef?.get()
            // Reads the weak reference again, so the window is null whenever the activity has been
            // collected.
            val window = activityRef?.get()?.window
            applyTheming(
                activity,
                window,
                themingInfo,
                defaultColorOff,
                defaultColorOn,
                defaultForegroundColor,
                defaultBackgroundColor,
                colorStatusBar,
                drawerLayout,
                toolbar,
                intactMenuIds ?: intArrayOf(),
                drawerToggle,
                tabLayout,
                searchView,
                drawableIds.toIntArray(),
                specificThemingInfo,
                customViews
            )
        }
    }
}
