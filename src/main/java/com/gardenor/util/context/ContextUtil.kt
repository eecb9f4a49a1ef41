/*
 * Walks a Context's ContextWrapper chain to find the enclosing activity of a requested type. It
 * also lists the packages whose activities resolve SMS or mail send intents. The three unwrap
 * functions share one recursion: return the context if it has the wanted type, otherwise recurse
 * into baseContext. They stop with null on null input, on a non-wrapper context, or on a wrapper
 * whose base is itself.
 */
@file:JvmName("ContextUtil")

package com.gardenor.util.context

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import com.gardenor.util.application.getOpeningActivities

fun toActivity(context: Context?): Activity? {
    if (context == null) return null
    return when (context) {
        is Activity -> context
        is ContextWrapper -> {
            // This check stops endless recursion on a wrapper that reports itself as its own base.
            // For example, a theme wrapper around an Activity resolves in one step.
            if (context.baseContext != context) {
                toActivity(context.baseContext)
            } else null
        }
        else -> null
    }
}

fun toAppCompatActivity(context: Context?): AppCompatActivity? {
    if (context == null) return null
    return when (context) {
        is AppCompatActivity -> context
        is ContextWrapper -> {
            if (context.baseContext != context) {
                toAppCompatActivity(context.baseContext)
            } else null
        }
        else -> null
    }
}

fun toComponentActivity(context: Context?): ComponentActivity? {
    if (context == null) return null
    return when (context) {
        is ComponentActivity -> context
        is ContextWrapper -> {
            if (context.baseContext != context) {
                toComponentActivity(context.baseContext)
            } else null
        }
        else -> null
    }
}

/**
 * Because this delegates to toAppCompatActivity, a plain Activity that is not an AppCompatActivity
 * yields null.
 */
@Deprecated("Use toAppCompatActivity instead", replaceWith = ReplaceWith("toAppCompatActivity(context)"))
fun scanForActivity(context: Context?): AppCompatActivity? =
    toAppCompatActivity(context)

/**
 * Each resolved entry becomes its activity's package name. map does not remove duplicates, so a
 * package that matches through several activities appears more than once.
 */
fun Context.getSmsPackages(): List<String> =
    getOpeningActivities(
        Intent(Intent.ACTION_SENDTO)
            .setData(Uri.parse("sms:"))
    ).map { it.activityInfo.packageName }

/**
 * Uses a full mailto URI with an encoded recipient plus subject and body parameters, rather than a
 * bare scheme.
 */
fun Context.getMailPackages(): List<String> =
    getOpeningActivities(
        Intent(Intent.ACTION_SENDTO)
            .setData(Uri.parse("mailto:" +
                    Uri.encode("test@example.com") +
                    "?subject=test&body=test"))
    ).map { it.activityInfo.packageName }
