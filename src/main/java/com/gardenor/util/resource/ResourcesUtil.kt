@file:JvmName("ResourcesUtil")

package com.gardenor.util.resource

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import com.gardenor.util.primitives.getField

private const val TAG = "ResourceUtil"

fun Context.getResourceName(resId: Int): String {
    return resources.getResourceEntryName(resId)
}

fun getResourceId(resourceClass: Class<*>, name: String): Int {
    try {
        val idField = getField(resourceClass, name)
        // A null field from ReflectionUtil is reported as Resources.ID_NULL. getInt(null) reads a
        // static field, as generated R fields are.
        return if (idField != null) idField.getInt(null) else Resources.ID_NULL
    } catch (e: IllegalAccessException) {
        // Inaccessible field: treated as a missing resource
    }
    // Reached only when the field could not be read.
    return Resources.ID_NULL
}

/**
 * Retrieve the value of a dimension provided by the Android platform.
 *
 * @receiver the Context whose resources are queried.
 * @param identifier the name of the Android dimension resource.
 *
 * @return The dimension value in pixels, or 0 if the dimension doesn't exist.
 */
@SuppressLint("DiscouragedApi")
fun Context.getAndroidViewDimen(identifier: String): Int {
    // The lookup is by name in the "android" package, so only platform dimensions are found, never
    // the app's own.
    val resourceId =
        resources.getIdentifier(identifier, "dimen", "android")
    return if (resourceId == Resources.ID_NULL) 0 else resources.getDimensionPixelSize(resourceId)
}

/**
 * The array is recycled after the block returns, so the block must not keep the TypedArray or hand
 * it out.
 */
fun <R> Resources.useTypedArray(resId: Int, block: TypedArray.() -> R): R {
    val array = obtainTypedArray(resId)
    return array.block().also { array.recycle() }
}

fun Context.getResourceUri(resId: Int): Uri {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(resources.getResourcePackageName(resId))
        .appendPath(resources.getResourceTypeName(resId))
        .appendPath(resources.getResourceEntryName(resId))
        .build()
}

fun TypedArray.requireString(index: Int): String =
    requireNotNull(getString(index)) { "No string for provided index" }

/**
 * Returns the raw data of the resolved value, with references followed because resolveRefs is
 * true.
 */
fun Context.getColorFromAttribute(@AttrRes attr: Int): Int {
    return TypedValue()
        .also { theme.resolveAttribute(attr, it, true) }.data
}
