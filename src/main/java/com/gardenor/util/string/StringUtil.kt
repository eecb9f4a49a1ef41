/*
 * String helpers for counting a substring, stripping accents, capitalizing the first character and
 * looking up a character in nullable text.
 */
@file:JvmName("StringUtil")

package com.gardenor.util.string

import android.annotation.SuppressLint
import java.text.Normalizer
import java.util.Locale

private val DIACRITIC_PATTERN = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * Counts non-overlapping matches by how much replace shrinks the string: "banana" with "an"
 * shrinks from 6 to 2, so (6 - 2) / 2 = 2.
 */
fun String.countOccurence(other: String): Int = if (isEmpty() || other.isEmpty()) 0 else (length - replace(
    other, "").length) / other.length

// Trick to remove diacritics
fun String.deemphasize(): String = DIACRITIC_PATTERN.replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")

/**
 * Only a lowercase first character is title-cased; null and empty input come back unchanged.
 */
@SuppressLint("DefaultLocale")
fun String?.capitalize() = if (this?.isNotEmpty() == true) this[0].let { firstChar ->
    (if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault())
        else firstChar.toString()) + substring(1)
} else this

fun CharSequence?.contains(char: Char) = this?.contains(char, ignoreCase = false) ?: false
