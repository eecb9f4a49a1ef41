/*
 * Hashes a string's UTF-8 bytes with Guava's MD5 and returns lowercase hex.
 */
@file:JvmName("CryptoUtil")

package com.gardenor.util.math

import com.google.common.hash.Hashing
import kotlin.text.Charsets

fun String.md5(): String {
    return Hashing.md5().hashString(this, Charsets.UTF_8).toString()
}
