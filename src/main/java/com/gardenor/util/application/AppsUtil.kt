/*
 * Context extensions that query the package manager about apps and intents, open apps or the Play
 * Store, pick a cache directory and classify the current launch. getAppStart compares the version
 * code stored in default shared preferences with the installed one. It caches the answer in a
 * process-level variable and writes the new version back, so only the first call per process reads
 * storage. Play Store launches try the market scheme and fall back to the web URL.
 */
@file:JvmName("AppsUtil")

package com.gardenor.util.application

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.os.EnvironmentCompat
import androidx.preference.PreferenceManager
import com.gardenor.util.compat.getApplicationInfoCompat
import com.gardenor.util.compat.getPackageInfoCompat
import com.gardenor.util.compat.queryIntentActivitiesCompat
import com.gardenor.util.io.getUsableSpace
import com.gardenor.util.math.BitSet
import com.gardenor.util.math.contains

/**
 * Default-preferences key holding the version code recorded at the last classified launch.
 */
private const val LAST_APP_VERSION = "lastAppVersion"

private const val PACKAGE_NAME_PARAM = "id"

/**
 * Install referrer parameter passed to the Play Store URL.
 */
private const val REFERRER_PARAM = "referrer"

@JvmField
val MARKET_URI: Uri = Uri.parse("market://details")

@JvmField
val MARKET_WEB_URI: Uri = Uri.parse("https://play.google.com/store/apps/details")

const val UNKNOWN = -1

const val FIRST_TIME = 0

const val FIRST_TIME_VERSION = 1

const val NORMAL = 2

/**
 * Holds the launch classification for the life of the process; UNKNOWN means it has not been
 * computed yet.
 */
private var APP_START = UNKNOWN

fun Context.isAppInstalled(packageName: String) = try {
	packageManager.getPackageInfoCompat(packageName, PackageManager.GET_ACTIVITIES)
	true
} catch (e: PackageManager.NameNotFoundException) {
	false
}

fun Context.launchApp(packageName: String) = try {
	packageManager.getLaunchIntentForPackage(packageName)?.run {
		startActivity(this)
		true
	} ?: false
} catch (exception: ActivityNotFoundException) {
	false
}

@JvmOverloads
fun Context.launchPlayStore(packageName: String, parameters: CampaignParameters? = null) = try {
	// The market URI needs a store app; on ActivityNotFoundException the same query is retried on
	// the web URL, and a failure there propagates.
	launchPlaystore(packageName, parameters, MARKET_URI)
} catch (e: ActivityNotFoundException) {
	launchPlaystore(packageName, parameters, MARKET_WEB_URI)
}

fun Context.isAppRunning(packageName: String) = isCurrentApp(packageName)

fun Context.isCurrentApp(packageName: String) = when (packageName) {
	getPackageName() -> true
	else -> false
}

fun Context.getPackageInfo() = packageManager.getPackageInfoCompat(packageName, 0)

fun Context.canBeOpened(intent: Intent?) = getOpeningActivities(intent).isNotEmpty()

fun Context.declaresPermission(permission: String) = packageManager.getPackageInfoCompat(packageName, PackageManager.GET_PERMISSIONS)
	.requestedPermissions?.any { perm -> perm == permission } == true

/**
 * Find the mounted external cache directory with the most usable space.
 * Falls back to cacheDir when none is found and legacyMode is set, otherwise returns null.
 */
fun Context.findBestCacheDir(legacyMode: Boolean = true) = ContextCompat.getExternalCacheDirs(this)
	.asSequence()
	.filterNotNull()
	.filter { file -> EnvironmentCompat.getStorageState(file) == Environment.MEDIA_MOUNTED }
	.maxByOrNull { file -> this@findBestCacheDir.getUsableSpace(file) }
	.let { dir ->
		when {
			dir == null && legacyMode -> cacheDir
			else -> dir
		}
	}

fun Context.getApplicationName(): String = getString(applicationInfo.labelRes)

fun Context.getVersionName(): String? = getPackageInfo().versionName

fun Context.getVersionCode() = getPackageInfo().versionCode

fun Context.getLongVersionCode() = getPackageInfo().longVersionCode

/**
 * Example: stored 5 and installed 6 gives FIRST_TIME_VERSION; stored 6 and installed 6 gives
 * NORMAL; no stored value on an untouched install gives FIRST_TIME.
 */
fun Context.getAppStart(): Int {
	if (APP_START == UNKNOWN) {
		with(PreferenceManager.getDefaultSharedPreferences(this)) {
			val lastVersion = getInt(LAST_APP_VERSION, UNKNOWN)
			val currentVersion = getVersionCode()

			APP_START = when {
				lastVersion == UNKNOWN && isFirstInstall() -> FIRST_TIME
				// Also reached when nothing was stored but the package was updated, since UNKNOWN
				// is -1 and below any non-negative version code.
				lastVersion < currentVersion -> FIRST_TIME_VERSION
				else -> NORMAL
			}

			// Written after classifying, so a later process on the same version sees NORMAL.
			edit().putInt(LAST_APP_VERSION, currentVersion).apply()
		}
	}

	return APP_START
}

fun Context.isFirstInstall() = try {
	with(getPackageInfo()) {
		// Equal install and update timestamps mean the package has not been updated since
		// installation.
		firstInstallTime == lastUpdateTime
	}
} catch (e: PackageManager.NameNotFoundException) {
	false
}

fun Context.isFirstLaunch() = getAppStart() == FIRST_TIME

/**
 * A null intent yields an empty list rather than null, so callers can test isNotEmpty directly.
 */
fun Context.getOpeningActivities(intent: Intent?) = if (intent != null) {
	packageManager.queryIntentActivitiesCompat(intent, PackageManager.MATCH_DEFAULT_ONLY)
} else {
	null
}.orEmpty()

fun Context.isIntentAvailable(intent: Intent?) = getOpeningActivities(intent).isNotEmpty()

fun Context.isAppDebuggable() = packageManager.getApplicationInfoCompat(packageName, 0)
	.run { BitSet(flags).contains(ApplicationInfo.FLAG_DEBUGGABLE) }

private fun Context.launchPlaystore(packageName: String, parameters: CampaignParameters?, uri: Uri) {
	val uriBuilder = uri.buildUpon().run {
		appendQueryParameter(PACKAGE_NAME_PARAM, packageName)
		if (parameters?.params != null) {
			appendQueryParameter(REFERRER_PARAM, parameters.params)
		}
		build()
	}
	startActivity(Intent(Intent.ACTION_VIEW, uriBuilder))
}
