/*
 * Manages the app's launcher shortcuts and widget pin requests through ShortcutManager and
 * AppWidgetManager. addDynamicShortcuts turns a Uri into an ACTION_VIEW dynamic shortcut whose
 * numeric id comes from getNextShortcutId. It skips duplicates and evicts older dynamic shortcuts
 * to stay under the cap. Its intent carries an extra that isAppOpenedByShortcut reads back later.
 * The id counter is file-level state, seeded once from existing numeric ids. When a system service
 * is unavailable, every function does nothing or returns false.
 */
@file:JvmName("ShortcutsUtil")

package com.gardenor.util.application

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.core.content.getSystemService
import com.gardenor.util.R
import com.gardenor.util.compat.PENDING_INTENT_UPDATE_CURRENT_IMMUTABLE

fun Context.addDynamicShortcuts(uri: Uri, @DrawableRes iconRes: Int, label: String) =
        addDynamicShortcuts(uri, Icon.createWithResource(this, iconRes), label)

fun Context.addDynamicShortcuts(uri: Uri, icon: Icon, label: String?) {
    getSystemService<ShortcutManager>()?.let {
        val manifestShortcuts = it.manifestShortcuts
        val staticShortcutsCount = manifestShortcuts.size

        // Static manifest shortcuts count against the cap, so with four or more of them no dynamic
        // shortcut is ever added.
        if (staticShortcutsCount < MAX_DISPLAYED_SHORTCUTS) {
            val dynamicShortcuts = it.dynamicShortcuts

            // Duplicates are detected by the intent's data Uri. The return inside the inline
            // forEach exits the whole function, not just the loop.
            dynamicShortcuts.forEach { shortcut ->
                if (shortcut.intent?.data == uri) {
                    // Avoid duplicate
                    return
                }
            }

            val shortcutId = getNextShortcutId(this)
            // For example, with 1 static and 3 dynamic shortcuts ranked 0, 1 and 2, the total of 4
            // hits the cap. Sorting by rank and dropping the first one removes ranks 1 and 2 and
            // keeps rank 0.
            if (dynamicShortcuts.size + staticShortcutsCount >= MAX_DISPLAYED_SHORTCUTS) {
                it.removeDynamicShortcuts(dynamicShortcuts
                        .sortedBy { info -> info.rank }
                        .asSequence()
                        .drop(staticShortcutsCount)
                        .map { shortcutInfo -> shortcutInfo.id }
                        .toList())
            }

            // A null or empty label falls back to the no_title string, which is used for both the
            // short and the long label.
            val title = label?.ifEmpty { null } ?: getString(R.string.no_title)
            it.addDynamicShortcuts(listOf(ShortcutInfo.Builder(this, shortcutId.toString())
                    .setShortLabel(title)
                    .setLongLabel(title)
                    .setRank(it.getHistoricAppShortcutRank())
                    .setIcon(icon)
                    .setIntent(getDynamicShortcutIntent(uri))
                    .build()))
        }
    }
}

fun Context.enableShortcuts(shortcutIds: List<String>) {
    getSystemService<ShortcutManager>()?.enableShortcuts(shortcutIds)
}

fun Context.enableShortcut(shortcutId: String) {
    enableShortcuts(listOf(shortcutId))
}

fun Context.disableShortcuts(shortcutIds: List<String>) {
    getSystemService<ShortcutManager>()?.disableShortcuts(shortcutIds)
}

fun Context.disableShortcut(shortcutId: String) {
    disableShortcuts(listOf(shortcutId))
}

// Number of dynamic shortcuts whose id is not numeric, i.e. not added through addDynamicShortcuts
fun ShortcutManager.getHistoricAppShortcutRank(): Int {
    val dynamicShortcuts = this.dynamicShortcuts

    return dynamicShortcuts.count { sInfo -> !TextUtils.isDigitsOnly(sInfo.id) }
}

fun Context.requestPinShortcut(shortcutId: String) {
    getSystemService<ShortcutManager>()?.let {
        if (it.isRequestPinShortcutSupported) {
            val pinShortcutInfo = ShortcutInfo.Builder(this, shortcutId).build()
            val pinnedShortcutCallbackIntent = it.createShortcutResultIntent(pinShortcutInfo)
            val successCallback = PendingIntent.getBroadcast(this, /* request code */ 0, pinnedShortcutCallbackIntent, PENDING_INTENT_UPDATE_CURRENT_IMMUTABLE)

            it.requestPinShortcut(pinShortcutInfo, successCallback.intentSender)
        }
    }
}

inline fun <reified T> Context.reifiedRequestPinAddWidget() = requestPinAddWidget(T::class.java)

fun <T> Context.requestPinAddWidget(widgetClass: Class<T>): Boolean {
    getSystemService<AppWidgetManager>()?.let {
        // Returns false when the service is missing or pinning is unsupported. Otherwise it
        // returns the platform's answer to a request made with no extras and no success callback.
        return it.isRequestPinAppWidgetSupported && it.requestPinAppWidget(ComponentName(this, widgetClass), null, null)
    } ?: return false
}

/**
 * -1 marks the counter as not yet seeded from the ShortcutManager.
 */
private var id = -1
private fun getNextShortcutId(context: Context): Int {
    if (id == -1) {
        context.getSystemService<ShortcutManager>()?.let {
            // Ids that are not numbers map to -1. For ids "3", "7" and "x" the seed is 7, so this
            // call returns 8. With no numeric ids the seed stays -1, so the first id is 0.
            id = it.dynamicShortcuts.asSequence().map { shortcutInfo -> shortcutInfo.id.toIntOrNull() ?: -1 }.maxOrNull() ?: -1
        }
    }

    when {
        // At Int.MAX_VALUE, 0 is returned and the counter is left unchanged, so the increment
        // never overflows.
        id == Int.MAX_VALUE -> return 0
        else -> id++
    }
    return id
}

private const val EXTRA_FROM_APP_SHORTCUT = "android_app_shortcut"
private const val MAX_DISPLAYED_SHORTCUTS = 4

val Intent.isAppOpenedByShortcut: Boolean
    get() = getBooleanExtra(EXTRA_FROM_APP_SHORTCUT, false)

fun getDynamicShortcutIntent(uri: Uri): Intent {
    return Intent(Intent.ACTION_VIEW, uri)
            .putExtra(EXTRA_FROM_APP_SHORTCUT, true)
}
