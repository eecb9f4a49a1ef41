/*
 * Reports how many bytes can be written under a path, asking the storage service first and falling
 * back to the file's usable space.
 */
@file:JvmName("FileSystemUtil")
@file:Suppress("unused", "WeakerAccess")

package com.gardenor.util.io

import android.content.Context
import android.os.storage.StorageManager
import androidx.core.content.getSystemService
import java.io.File
import java.io.IOException

@Suppress("unused")
private const val TAG = "FileSystem"

fun Context.getUsableSpace(path: File) = try {
	getSystemService<StorageManager>()?.let { storageManager ->
		storageManager.getAllocatableBytes(storageManager.getUuidForPath(path))
	} ?: path.usableSpace
} catch (e: IOException) {
	// Lookup and permission failures both report zero space instead of propagating.
	0L
} catch (e: SecurityException) {
	0L
}
