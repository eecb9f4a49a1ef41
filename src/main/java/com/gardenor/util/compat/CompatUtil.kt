/*
 * Wraps Android APIs whose signatures changed between releases, choosing at run time between the
 * newer call and the older, deprecated one by comparing Build.VERSION.SDK_INT with a version code.
 * Many wrappers come in pairs: an inline reified overload either passes T::class.java to a
 * Class-taking overload or repeats its logic with T. On older releases these wrappers read untyped
 * data and then check or cast it to the requested class themselves. The functions share no state
 * beyond the elevation property name and need no call order. The file annotation makes Java see
 * them as static methods of CompatUtil.
 */
@file:JvmName("CompatUtil")

package com.gardenor.util.compat

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.StatFs
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.SparseArray
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.ParcelCompat

import com.gardenor.util.R

import java.io.File
import java.io.Serializable
import java.util.ArrayList

/**
 * Immutable PendingIntent flag combined with FLAG_UPDATE_CURRENT, so an existing matching
 * PendingIntent is kept and its extras are replaced by the new Intent's.
 */
const val PENDING_INTENT_UPDATE_CURRENT_IMMUTABLE =
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

/**
 * From Tiramisu the typed platform getter filters by class. Earlier, the untyped getter is used
 * and the whole array is rejected if any value fails the reified check. Null is not an instance of
 * the non-null T, so a null entry also rejects it; e.g. {0: A, 1: null} with T = A returns null.
 */
inline fun <reified T : Parcelable> Bundle.getSparseParcelableArrayCompat(key: String?): SparseArray<T?>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSparseParcelableArray(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSparseParcelableArray<T>(key)?.also { array ->
            for (index in 0 until array.size()) {
                // The return is non-local: it leaves this inline function from inside the inline
                // also block, so the caller gets null rather than a partly checked array.
                if (array.valueAt(index) !is T) return null
            }
        }
    }
}

/**
 * Works like the reified overload, but the element test is clazz.isInstance, which is false for
 * null, so a null value also makes the result null.
 */
fun <T : Parcelable> Bundle.getSparseParcelableArrayCompat(
    key: String?,
    clazz: Class<T>
): SparseArray<T?>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSparseParcelableArray(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getSparseParcelableArray<T>(key)?.also { array ->
            for (index in 0 until array.size()) {
                if (!clazz.isInstance(array.valueAt(index))) return null
            }
        }
    }
}

/**
 * From R the context's own display is used (null when the context has none: the platform throws
 * for it); before that an Activity's window manager is preferred, then the system WindowManager
 * service, so the result is null only when neither is available.
 */
@get:JvmName("getDisplay")
inline val Context.displayCompat: Display?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            display
        } catch (e: UnsupportedOperationException) {
            null
        }
    } else {
        (this as? Activity)
            ?.let { @Suppress("DEPRECATION") it.windowManager.defaultDisplay }
            ?: ContextCompat.getSystemService(this, WindowManager::class.java)?.let {
                @Suppress("DEPRECATION") it.defaultDisplay
            }
    }

/**
 * This has the same signature as the SpannableStringBuilder member, and a member always wins over
 * an extension, so the body calls the platform method rather than itself.
 */
inline fun SpannableStringBuilder.append(text: CharSequence, what: Any, flags: Int) =
    append(text, what, flags)

/**
 * For the same reason the body resolves to TextView's own setTextAppearance(int) member, so it
 * does not recurse.
 */
inline fun TextView.setTextAppearance(resourceId: Int) = setTextAppearance(resourceId)

/**
 * A null path gives 0. The product is the space available to the app (available block count times
 * block size); e.g. 1000 available blocks of 4096 bytes give 4096000.
 */
fun getAvailableSpace(path: File?): Long {
    return if (path == null) 0
    else StatFs(path.absolutePath).run { availableBlocksLong * blockSizeLong }
}

/**
 * Always calls the two-argument overload with flags 0, with no version check.
 */
@Suppress("DEPRECATION")
inline fun fromHtml(input: String?): Spanned = Html.fromHtml(input, 0)

/**
 * An expression when with no else branch must cover every PorterDuff.Mode constant, so the
 * eighteen cases map each mode to the BlendMode of the same name, with ADD as the one exception.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun PorterDuff.Mode.toBlendMode() = when (this) {
    PorterDuff.Mode.CLEAR -> BlendMode.CLEAR
    PorterDuff.Mode.SRC -> BlendMode.SRC
    PorterDuff.Mode.DST -> BlendMode.DST
    PorterDuff.Mode.SRC_OVER -> BlendMode.SRC_OVER
    PorterDuff.Mode.DST_OVER -> BlendMode.DST_OVER
    PorterDuff.Mode.SRC_IN -> BlendMode.SRC_IN
    PorterDuff.Mode.DST_IN -> BlendMode.DST_IN
    PorterDuff.Mode.SRC_OUT -> BlendMode.SRC_OUT
    PorterDuff.Mode.DST_OUT -> BlendMode.DST_OUT
    PorterDuff.Mode.SRC_ATOP -> BlendMode.SRC_ATOP
    PorterDuff.Mode.DST_ATOP -> BlendMode.DST_ATOP
    PorterDuff.Mode.XOR -> BlendMode.XOR
    PorterDuff.Mode.DARKEN -> BlendMode.DARKEN
    PorterDuff.Mode.LIGHTEN -> BlendMode.LIGHTEN
    PorterDuff.Mode.MULTIPLY -> BlendMode.MULTIPLY
    PorterDuff.Mode.SCREEN -> BlendMode.SCREEN
    // ADD has no BlendMode of that name; its counterpart is PLUS.
    PorterDuff.Mode.ADD -> BlendMode.PLUS
    PorterDuff.Mode.OVERLAY -> BlendMode.OVERLAY
}

/**
 * From Q the filter is a BlendModeColorFilter built with the converted mode. The else branch
 * resolves to Drawable's own deprecated setColorFilter(int, Mode) member, which takes precedence
 * over this extension, so it does not recurse.
 */
@Suppress("DEPRECATION")
fun Drawable.setColorFilter(DEPRECATED_color: Int, mode: PorterDuff.Mode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(DEPRECATED_color, mode.toBlendMode())
    } else setColorFilter(DEPRECATED_color, mode)
}

/**
 * Before R there is a single WEBP format, so the lossy argument has an effect only from R on.
 */
fun getWebPFormat(lossy: Boolean): Bitmap.CompressFormat {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (lossy) Bitmap.CompressFormat.WEBP_LOSSY
        else Bitmap.CompressFormat.WEBP_LOSSLESS
    } else {
        @Suppress("DEPRECATION")
        Bitmap.CompressFormat.WEBP
    }
}

/**
 * Installs a StateListAnimator that animates the view's elevation. Entries are tried in the order
 * they were added and the first matching state set wins, so order matters. Enabled, liftable and
 * not lifted animates to 0; the minus sign means the state must be absent. Any other enabled state
 * animates to elevation. The empty set matches everything else, such as a disabled view, and drops
 * to 0 with no animation. For an enabled, liftable, lifted view, the first entry fails on
 * state_lifted and the second applies elevation. Swapping the first two entries would give
 * unlifted views elevation as well.
 */
@SuppressLint("PrivateResource")
fun View.setTargetElevation(elevation: Float) {
    stateListAnimator = StateListAnimator().apply {
        // A single duration, read from an integer resource in milliseconds and widened to Long, is
        // shared by both animated entries.
        val duration = resources.getInteger(R.integer.app_bar_elevation_anim_duration).toLong()
        addState(
            intArrayOf(android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted),
            ObjectAnimator.ofFloat(this@setTargetElevation, ELEVATION_PARAM, 0f)
                .setDuration(duration)
        )
        addState(
            intArrayOf(android.R.attr.state_enabled),
            ObjectAnimator.ofFloat(this@setTargetElevation, ELEVATION_PARAM, elevation)
                .setDuration(duration)
        )
        addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(this@setTargetElevation, ELEVATION_PARAM, 0f).setDuration(0)
        )
    }
}

/**
 * Property name handed to ObjectAnimator, which drives it through the view's elevation setter.
 */
private const val ELEVATION_PARAM = "elevation"

/**
 * From Q the platform reader is used, otherwise ParcelCompat; pair it with writeBooleanCompat at
 * the same position in the parcel.
 */
fun Parcel.readBooleanCompat() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) readBoolean()
    else ParcelCompat.readBoolean(this)

fun Parcel.writeBooleanCompat(value: Boolean) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    writeBoolean(value) else ParcelCompat.writeBoolean(this, value)

/**
 * Only supplies T::class.java to the Class-taking overload below.
 */
inline fun <reified T : Parcelable> Parcel.readParcelableCompat(loader: ClassLoader? = null)
        = readParcelableCompat(loader, T::class.java)

/**
 * Before Tiramisu the deprecated reader gets only the loader, and its result is returned as T
 * without a class check in this function.
 */
fun <T : Parcelable> Parcel.readParcelableCompat(loader: ClassLoader? = null, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readParcelable(loader, clazz)
    else @Suppress("DEPRECATION") readParcelable(loader)

/**
 * Before Tiramisu the untyped array is copied into a new Array<T>, whose runtime element type is
 * the reified T, by casting each element. An element that is not a T makes the cast throw instead
 * of giving null.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> Parcel.readParcelableArrayCompat(
    loader: ClassLoader? = null
) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readParcelableArray(
    loader,
    T::class.java
) else @Suppress("DEPRECATION") readParcelableArray(loader)?.let { array ->
    Array(size = array.size) { array[it] as T }
}

/**
 * Without a reified T, java.lang.reflect.Array.newInstance creates an array whose runtime
 * component type is clazz. The cast to T is unchecked, so an element of another class is caught
 * only when it is stored, where the array store check throws ArrayStoreException.
 */
fun <T : Parcelable> Parcel.readParcelableArrayCompat(
    loader: ClassLoader? = null,
    clazz: Class<T>
): Array<T>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readParcelableArray(
    loader,
    clazz
) else @Suppress("DEPRECATION") readParcelableArray(loader)?.let { array ->
    @Suppress("UNCHECKED_CAST")
    (java.lang.reflect.Array.newInstance(clazz, array.size) as Array<T>)
        .apply { for (index in array.indices) set(index, array[index] as T) }
}

inline fun <reified T : Parcelable> Parcel.readParcelableCreatorCompat(
    loader: ClassLoader? = null
) = readParcelableCreatorCompat(loader, T::class.java)

fun <T : Parcelable> Parcel.readParcelableCreatorCompat(
    loader: ClassLoader? = null,
    clazz: Class<T>
) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readParcelableCreator(loader, clazz)
else @Suppress("DEPRECATION") readParcelableCreator(loader)?.let {
    // Generics are erased, so this cast to Parcelable.Creator<T> checks nothing about T.
    @Suppress("UNCHECKED_CAST")
    it as Parcelable.Creator<T>
}

inline fun <reified T : Parcelable> Parcel.readParcelableList(loader: ClassLoader? = null)
        = readParcelableList(loader, T::class.java)

/**
 * Both branches pass a new empty ArrayList, which the platform method fills and returns; from
 * Tiramisu the three-argument call adds the class filter. The inner calls take a List first, so
 * they resolve to the Parcel members and not to this extension.
 */
fun <T : Parcelable> Parcel.readParcelableList(loader: ClassLoader? = null, clazz: Class<T>) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readParcelableList(
        ArrayList<T>(),
        loader,
        clazz
    ) else readParcelableList(ArrayList<T>(), loader)

/**
 * Before Tiramisu the loader argument goes unused because readSerializable() takes none, and a
 * value of another type becomes null through as?.
 */
inline fun <reified T : Serializable> Parcel.readSerializableCompat(loader: ClassLoader? = null) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readSerializable(loader, T::class.java)
    else (@Suppress("DEPRECATION") readSerializable() as? T)

/**
 * The old branch keeps the value only when clazz.isInstance accepts it, so a null or other-class
 * value gives null.
 */
fun <T : Serializable> Parcel.readSerializableCompat(
    loader: ClassLoader? = null,
    clazz: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) readSerializable(loader, clazz)
else @Suppress("DEPRECATION") (readSerializable() as? Any?)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String?): T? =
    getParcelableCompat(key, T::class.java)

/**
 * Before Tiramisu the deprecated getter's value is returned as T with no class check here. NewApi
 * is suppressed because the typed call sits behind the SDK check.
 */
@Suppress("NewApi", "DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else getParcelable(key)

/**
 * Before Tiramisu the array is rebuilt element by element. The non-local returns make the whole
 * result null as soon as one element is null or not a T. For example, with T = A, [A, null] and
 * [A, B] both give null, while [A, A] gives a new Array<A>.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableArrayCompat(key: String?): Array<T?>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArray(
        key,
        T::class.java
    ) else @Suppress("DEPRECATION") getParcelableArray(key)?.let { array ->
        Array(size = array.size) { index -> (array[index] ?: return null) as? T ?: return null }
    }

/**
 * Unlike the reified overload, a wrong element does not give null. The unchecked cast passes, and
 * storing into the clazz-typed array throws ArrayStoreException. The loop runs over the new
 * array's indices, which match the source's size.
 */
fun <T : Parcelable> Bundle.getParcelableArrayCompat(key: String?, clazz: Class<T>): Array<T?>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArray(key, clazz)
    else @Suppress("DEPRECATION") getParcelableArray(key)?.let { array ->
        @Suppress("UNCHECKED_CAST")
        (java.lang.reflect.Array.newInstance(clazz, array.size) as Array<T?>)
            .apply { for (index in indices) set(index, array[index] as T) }
    }

inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(key: String?): ArrayList<T>? =
    getParcelableArrayListCompat(key, T::class.java)

fun <T : Parcelable> Bundle.getParcelableArrayListCompat(
    key: String?,
    clazz: Class<T>
): ArrayList<T>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelableArrayList(key, clazz)
} else {
    // Before Tiramisu the list is returned only if it holds no null; element classes are not
    // checked on this branch.
    @Suppress("DEPRECATION")
    getParcelableArrayList<T>(key)?.also {
        if (!it.isEmpty()) {
            // The elvis return leaves the whole function, so one null element gives null instead
            // of the list.
            for (i in it) i ?: return null
        }
    }
}

/**
 * A value of another type becomes null through as? on the old branch.
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String?) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, T::class.java)
    else @Suppress("DEPRECATION") getSerializable(key) as? T

/**
 * The old branch accepts the value only when clazz.isInstance does, so null and other classes both
 * give null.
 */
@Suppress("NewApi", "DEPRECATION")
fun <T : Serializable> Bundle.getSerializableCompat(key: String?, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, clazz)
    else getSerializable(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(name: String?): T? =
    getParcelableExtraCompat(name, T::class.java)

/**
 * As with the Bundle version, the pre-Tiramisu extra is returned as T with no class check in this
 * function.
 */
@Suppress("NewApi", "DEPRECATION")
fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String?, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(name, clazz)
    else getParcelableExtra(name)

/**
 * Uses the same rebuild as the Bundle array getter: one null or non-T element makes the whole
 * result null, e.g. [A, null] with T = A.
 */
inline fun <reified T : Parcelable> Intent.getParcelableArrayExtraCompat(name: String?): Array<T?>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayExtra(
        name,
        T::class.java
    ) else @Suppress("DEPRECATION") getParcelableArrayExtra(name)?.let { array ->
        Array(size = array.size) { index -> (array[index] ?: return null) as? T ?: return null }
    }

/**
 * Mirrors the Bundle Class overload: a wrong element throws ArrayStoreException when stored into
 * the clazz-typed array rather than giving null.
 */
fun <T : Parcelable> Intent.getParcelableArrayExtraCompat(name: String?, clazz: Class<T>): Array<T?>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayExtra(name, clazz)
    else @Suppress("DEPRECATION") getParcelableArrayExtra(name)?.let { array ->
        @Suppress("UNCHECKED_CAST")
        (java.lang.reflect.Array.newInstance(clazz, array.size) as Array<T?>)
            .apply { for (index in indices) set(index, array[index] as T) }
    }

/**
 * Before Tiramisu each element is tested, and a null or non-T element makes the non-local return
 * give null for the whole list. A list that passes is the same object the deprecated getter
 * returned, since also returns its receiver.
 */
inline fun <reified T : Parcelable> Intent.getParcelableArrayListExtraCompat(name: String?): ArrayList<T?>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra<T?>(name)?.also {
            if (!it.isEmpty()) {
                for (i in it) ((i ?: return null) as? T ?: return null)
            }
        }
    }

@Suppress("NewApi", "DEPRECATION")
fun <T : Parcelable> Intent.getParcelableArrayListExtraCompat(
    name: String?,
    clazz: Class<T>
): ArrayList<T?>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(
        name,
        clazz
    ) else getParcelableArrayListExtra<T>(name)?.also {
        // isInstance is false for null, so a null element rejects the list just as an element of
        // another class does.
        if (!it.isEmpty()) for (i in it) if (!clazz.isInstance(i)) return null
    }

inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String?) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(name, T::class.java)
    else @Suppress("DEPRECATION") getSerializableExtra(name) as? T

/**
 * Before Tiramisu the value is kept only if clazz accepts it; otherwise the result is null.
 */
fun <T : Serializable> Intent.getSerializableExtraCompat(name: String?, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(name, clazz)
    else @Suppress("DEPRECATION") (getSerializableExtra(name) as? Any?)?.let {
        if (clazz.isInstance(it)) clazz.cast(it) else null
    }

/**
 * From Tiramisu the Int flags are widened to Long and wrapped in PackageInfoFlags; older releases
 * take the Int directly. An unknown package makes either branch throw
 * PackageManager.NameNotFoundException.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else @Suppress("DEPRECATION") getPackageInfo(packageName, flags)

/**
 * Uses the same flag wrapping with ResolveInfoFlags; the result lists the resolved activities and
 * is empty when none match.
 */
fun PackageManager.queryIntentActivitiesCompat(intent: Intent, flags: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else @Suppress("DEPRECATION") queryIntentActivities(intent, flags)

/**
 * Uses the same split with ApplicationInfoFlags; an unknown package throws NameNotFoundException.
 */
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else @Suppress("DEPRECATION") getApplicationInfo(packageName, flags)

/**
 * Uses the same split with ComponentInfoFlags. A component that cannot be found throws
 * NameNotFoundException, which is what keeps the declared ServiceInfo return non-null.
 */
fun PackageManager.getServiceInfoCompat(componentName: ComponentName, flags: Int): ServiceInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getServiceInfo(componentName, PackageManager.ComponentInfoFlags.of(flags.toLong()))
    } else @Suppress("DEPRECATION") getServiceInfo(componentName, flags)
