/*
 * Wraps stream, reader, writer and file copies so they report success as a Boolean and close what
 * they copy. It also converts streams and raw resources to text and formats byte counts. The
 * nullable copy overloads return false on any null argument. Otherwise they delegate to the
 * matching safeCopyTo.
 */
@file:JvmName("IOUtil")

package com.gardenor.util.io

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.Writer
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

/**
 * Closes both streams, even on failure. Only an IOException becomes false; other exceptions
 * propagate.
 */
fun InputStream.safeCopyTo(out: OutputStream) = try {
	use { input ->
		out.use { output ->
			input.copyTo(output)
		}
	}
	true
} catch (e: IOException) {
	false
}

fun copy(inputStream: InputStream?, out: OutputStream?) = when {
	inputStream != null && out != null -> inputStream.safeCopyTo(out)
	else -> false
}

@Throws(FileNotFoundException::class)
fun InputStream.safeCopyTo(file: File) = safeCopyTo(file.outputStream())

@Throws(FileNotFoundException::class)
fun File.safeCopyTo(out: OutputStream) = inputStream().safeCopyTo(out)

fun copy(inputFile: File?, outputFile: File?) = when {
	inputFile != null && outputFile != null -> inputFile.safeCopyTo(outputFile)
	else -> false
}

fun File.safeCopyTo(dest: File): Boolean {
	try {
		// Creates the destination first, so that canWrite below can succeed for a new file.
		if (!dest.exists() && !dest.createNewFile())
			return false
	} catch (e: Exception) {
		return false
	}

	if (canRead() && dest.canWrite()) {
		val fromChannel = try {
			inputStream().channel
		} catch (e: IOException) {
			return false
		}

		return try {
			// Transfers the whole source into the destination, starting at position zero. Opening
			// the output stream truncates any existing content.
			fromChannel.use {
				dest.outputStream().channel.use { toChannel ->
					// Transfer source to destination
					toChannel.transferFrom(fromChannel, 0, fromChannel.size())
				}
			}
			true
		} catch (e: IOException) {
			false
		}
	}
	return false
}

fun copy(reader: Reader?, writer: Writer?) = when {
	reader != null && writer != null -> reader.safeCopyTo(writer)
	else -> false
}

fun Reader.safeCopyTo(out: Writer) = try {
	use { input ->
		out.use { output ->
			input.copyTo(output)
		}
	}
	true
} catch (e: IOException) {
	false
}

@JvmOverloads
fun humanReadableByteCount(bytes: Long, si: Boolean, locale: Locale = Locale.getDefault()): String {
	val unit = if (si) 1000 else 1024
	if (bytes < unit) return "$bytes B"
	// The exponent picks the unit. For example, 1536 bytes with si false gives ln(1536)/ln(1024) ≈
	// 1.06, so the exponent is 1, the prefix is "Ki" and the output is "1.5 KiB".
	val exp = (ln(bytes.toDouble()) / ln(unit.toDouble())).toInt()
	val pre = ((if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i")
	return String.format(locale, "%.1f %sB", bytes / unit.toDouble().pow(exp.toDouble()), pre)
}

fun convertStreamToString(stream: InputStream?): String? {
	return asString(stream)
}

/**
 * A null stream yields null. Otherwise the text is read with Kotlin's default UTF-8 charset, and
 * the stream is closed afterwards.
 */
fun asString(stream: InputStream?) = stream?.run {
	reader().use {
		it.readText()
	}
}

fun Resources.getRawString(@RawRes id: Int): String? = asString(openRawResource(id))

fun Context.getRawTextFile(@RawRes id: Int): String? = resources.getRawString(id)

/**
 * Close failures of any kind are swallowed.
 */
fun closeQuietly(closeable: Closeable?) {
	if (closeable != null)
		try {
			closeable.close()
		} catch (ignored: Exception) {
		}
}
