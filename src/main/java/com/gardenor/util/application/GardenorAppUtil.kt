/*
 * Builds GardenorApp objects from resources: R.array.all_apps lists one nested typed array per
 * app, and each nested array holds that app's fields. packageNames keeps the package names in
 * all_apps order, so a lookup finds an app's index and reads only that entry. Each TypedArray
 * obtained here is recycled once its values are read.
 */
@file:JvmName("GardenorAppUtil")

package com.gardenor.util.application

import android.annotation.SuppressLint
import android.content.Context
import com.gardenor.util.R
import com.gardenor.util.collection.ContextInitializedValue

// Package name of each app listed in R.array.all_apps, in the same order
@SuppressLint("ResourceType")
private val packageNames = ContextInitializedValue {
    val res = it.resources
    val typedArray = res.obtainTypedArray(R.array.all_apps)

    (0 until typedArray.length()).map {
        res.obtainTypedArray(typedArray.getResourceId(it, 0)).run {
            getString(1).also {
                recycle()
            }
        }
    }.also {
        typedArray.recycle()
    }
}

// Each app array holds: name, package name, icon and an optional tracked URL
@SuppressLint("ResourceType")
private fun createGardenorApp(context: Context, arrayResId: Int) =
        if (arrayResId == 0) null
        else {
            val res = context.resources
            res.obtainTypedArray(arrayResId).run {
                // A missing name or package name throws IllegalArgumentException, while a missing
                // icon gives 0, which getIcon treats as no icon.
                GardenorApp(
                        getString(0) ?: throw IllegalArgumentException("No string for provided index"),
                        getString(1) ?: throw IllegalArgumentException("No string for provided index"),
                        getResourceId(2, 0),
                        if (length() < 4) null else getString(3)
                ).also {
                    recycle()
                }
            }
        }

fun Context.getGardenorApp(packageName: String) =
        packageNames.get(this).indexOf(packageName).takeIf { it >= 0 }?.let {
            val res = resources
            res.obtainTypedArray(R.array.all_apps).run {
                createGardenorApp(this@getGardenorApp, getResourceId(it, 0)).also {
                    recycle()
                }
            }
        }

fun Context.getGardenorApps(): List<GardenorApp> {
    val res = resources
    return res.obtainTypedArray(R.array.all_apps).run {
        (0 until length()).mapNotNull {
            // An entry with resource id 0 makes createGardenorApp return null, and mapNotNull
            // drops it, so the list can be shorter than all_apps.
            createGardenorApp(this@getGardenorApps, getResourceId(it, 0))
        }.also {
            recycle()
        }
    }
}
