/*
 * Holds the limits an image must meet and picks the single output format to encode into. The
 * constructor reads them from WorkManager Data, where each missing key falls back to a value that
 * imposes no limit, and minFormat is computed once at construction from the formats set using a
 * fixed smallest-first ranking.
 */
package com.gardenor.util.resource.internal

import android.graphics.Bitmap.CompressFormat
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.Size
import androidx.work.Data
import java.util.EnumSet

internal data class Limits(
    val maxSize: Int,
    val minSize: Size,
    val maxFileSize: Long,
    val formats: EnumSet<CompressFormat>
) {
    constructor(options: Data) : this(
        options.getInt("com.gardenor.core.util.maxSize", Int.MAX_VALUE),
        Size(
            options.getInt("com.gardenor.core.util.minWidth", 0),
            options.getInt("com.gardenor.core.util.minHeight", 0)
        ),
        options.getLong("com.gardenor.core.util.maxFileSize", Long.MAX_VALUE),
        options.getStringArray("com.gardenor.core.util.compressFormats")?.let { names ->
            EnumSet.noneOf(CompressFormat::class.java).apply {
                names.forEach {
                    // CompressFormat.valueOf throws IllegalArgumentException for any name that
                    // isn't an enum constant.
                    add(CompressFormat.valueOf(it))
                }
            }
        } ?: EnumSet.noneOf(CompressFormat::class.java)
    )

    /**
     * With several formats, WebP variants are first mapped to the one WebP entry in the ranking
     * for this SDK, then the lowest-ranked wins: on R and later {PNG, WEBP_LOSSLESS} maps to {PNG,
     * WEBP_LOSSY} and yields WEBP_LOSSY, which need not itself be in formats.
     */
    val minFormat: CompressFormat = when {
        formats.isEmpty() -> CompressFormat.JPEG
        formats.size == 1 -> formats.first()
        else -> formats.map {
            when {
                SDK_INT >= Build.VERSION_CODES.R && it.isWebP -> CompressFormat.WEBP_LOSSY
                SDK_INT < Build.VERSION_CODES.R && it.isWebP -> CompressFormat.WEBP
                else -> it
            }
        }.minByOrNull { FORMATS_BY_SIZE.indexOf(it) } ?: formats.first()
    }

    private companion object {
        private val FORMATS_BY_SIZE = if (SDK_INT >= Build.VERSION_CODES.R) {
            arrayOf(CompressFormat.JPEG, CompressFormat.WEBP_LOSSY, CompressFormat.PNG)
        } else {
            arrayOf(CompressFormat.JPEG, CompressFormat.WEBP, CompressFormat.PNG)
        }

        private val CompressFormat.isWebP: Boolean
            get() = if (SDK_INT >= Build.VERSION_CODES.R) {
                this == CompressFormat.WEBP || this == CompressFormat.WEBP_LOSSY || this == CompressFormat.WEBP_LOSSLESS
            } else {
                this == CompressFormat.WEBP
            }
    }
}
