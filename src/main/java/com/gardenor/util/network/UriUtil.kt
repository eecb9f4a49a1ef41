@file:JvmName("UriUtil")

package com.gardenor.util.network

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.net.toUri

private const val TAG = "UriUtil"
private val PUBLIC_DL_URI = "content://downloads/public_downloads".toUri()
private const val DATA_COLUMN = MediaStore.MediaColumns.DATA
private const val ID_SELECTION = "${MediaStore.MediaColumns._ID}=?"

fun getFilePath(context: Context, uri: Uri): String? {
    return uri.toFilePath(context)
}

/**
 * Gets the file path of the given Uri.
 */
fun Uri.toFilePath(context: Context): String? {
    if (DocumentsContract.isDocumentUri(context, this)) {
        when {
            isExternalStorageDocument() -> {
                val docId = DocumentsContract.getDocumentId(this)
                val split = docId.split(':')
                val type = split[0]
                if ("primary" == type) {
                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }
            }
            isDownloadsDocument() ->
                try {
                    val docId = DocumentsContract.getDocumentId(this)
                    val contentUri = ContentUris.withAppendedId(PUBLIC_DL_URI, docId.toLong())

                    return getDataColumn(context, contentUri)
                } catch (e: NumberFormatException) {
                    return null
                }
            isMediaDocument() -> {
                val docId = DocumentsContract.getDocumentId(this)
                val split = docId.split(':')
                val type = split[0]

                val contentUri = when (type) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> return null
                }

                return getDataColumn(context, contentUri, ID_SELECTION, arrayOf(split[1]))
            }
        }
    } else {
        when {
            "content".equals(scheme, true) -> return getDataColumn(context, this)
            "file".equals(scheme, true) -> return path
        }
    }

    return null
}

/**
 * Get the value of the data column for this Uri. This is useful for
 * MediaStore Uris, and other file-based ContentProviders.
 *
 * @param context       The context.
 * @param uri           The Uri to query.
 * @param selection     (Optional) Filter used in the query.
 * @param selectionArgs (Optional) Selection arguments used in the query.
 * @return The value of the _data column, which is typically a file path.
 */
private fun getDataColumn(context: Context, uri: Uri, selection: String? = null, selectionArgs: Array<String>? = null): String? {
    try {
        context.contentResolver.query(uri, arrayOf(DATA_COLUMN), selection, selectionArgs, null)?.use { cursor ->
            val index = cursor.getColumnIndexOrThrow(DATA_COLUMN)
            if (cursor.moveToFirst() && !cursor.isNull(index)) {
                return cursor.getString(index)
            }
        }
    } catch (e: IllegalArgumentException) {
        return null
    } catch (e: SecurityException) {
        return null
    }

    return null
}

/**
 * @return Whether the Uri authority is ExternalStorageProvider.
 */
fun Uri.isExternalStorageDocument() = "com.android.externalstorage.documents" == authority

/**
 * @return Whether the Uri authority is DownloadsProvider.
 */
fun Uri.isDownloadsDocument() = "com.android.providers.downloads.documents" == authority

/**
 * @return Whether the Uri authority is MediaProvider.
 */
fun Uri.isMediaDocument() = "com.android.providers.media.documents" == authority
