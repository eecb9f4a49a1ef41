/*
 * Holds helpers that delete, size and relate files, and that hand files to other apps through a
 * FileProvider. getShareUri asks FileProvider for a Uri directly. If the file lies outside its
 * configured paths, getShareUri copies the file into the directory from getShareDir and asks
 * again, using the authority built by getFileProviderAuthority.
 */
@file:JvmName("FileUtil")
@file:Suppress("unused", "WeakerAccess")

package com.gardenor.util.io

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import java.io.File
import java.io.IOException

private const val SHARE_DIR_NAME = "share"
const val FILE_PROVIDER_AUTH_SUFFIX = ".fileprovider"

@JvmOverloads
fun File.deleteRecursively(includeTopLevel: Boolean = true) {
	if (exists()) {
		// Bottom-up order empties each directory before deleting it. When includeTopLevel is
		// false, only the contents go.
		walkBottomUp().forEach {
			if (it != this || includeTopLevel)
				it.delete()
		}
	}
}

fun File.computeSize() = walk().filter { it.isFile }.sumByLong { it.length() }

private inline fun <T> Sequence<T>.sumByLong(selector: (T) -> Long): Long {
	var sum = 0L
	for (element in this)
		sum += selector(element)
	return sum
}

fun File.isParent(file: File): Boolean {
	// Walks up from the argument's parent, so a file is never its own parent. A receiver that is
	// not an existing directory always yields false.
	if (isDirectory) {
		var parent: File? = file.parentFile
		while (parent != null) {
			if (parent == this)
				return true
			parent = parent.parentFile
		}
	}
	return false
}

fun Context.getShareDir(): File? {
	// Prefer the external files directory when it is mounted
	var dir: File? = getExternalFilesDir(null)

	// Falls back to internal storage when external storage is missing, absent or not mounted.
	if (dir?.exists() != true || EnvironmentCompat.getStorageState(dir) != Environment.MEDIA_MOUNTED)
		dir = filesDir

	val shareDir = File(dir, SHARE_DIR_NAME)
	// Returns null only when the directory is absent and cannot be created.
	if (!shareDir.exists() && !shareDir.mkdirs())
		return null
	return shareDir
}

fun Context.getFileProviderAuthority() = "${packageName}$FILE_PROVIDER_AUTH_SUFFIX"

@WorkerThread
@JvmOverloads
@Throws(IOException::class)
fun Context.getShareUri(toShare: File, canCopyToShareDir: Boolean = true): Uri? {
	// FileProvider rejects files outside its configured paths; fall back to a copy in the share directory
	try {
		return FileProvider.getUriForFile(this, getFileProviderAuthority(), toShare)
	} catch (e: IllegalArgumentException) {
		// Without a share directory, the result is null even when copying is not allowed.
		val shareDir = getShareDir() ?: return null
		if (canCopyToShareDir) {
			val targetFile = File(shareDir, toShare.name)
			// A file with the same name from an earlier share is replaced.
			toShare.copyTo(targetFile, overwrite = true)
			return FileProvider.getUriForFile(this, getFileProviderAuthority(), targetFile)
		}
	}

	return null
}
