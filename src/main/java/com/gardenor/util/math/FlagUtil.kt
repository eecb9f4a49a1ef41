@file:JvmName("FlagUtil")

package com.gardenor.util.math

/*
 * Utility to easily combine bit flags
 */

/**
 * @return true if `flags` contains `flag`
 */
fun contains(flags: Int, flag: Int): Boolean {
    return (flags and flag) == flag
}

/**
 * @return true if `value` contains any of `flags`
 */
fun any(value: Int, vararg flags: Int): Boolean {
    return flags.any { flag -> contains(value, flag) }
}

/**
 * @return true if `value` contains all of `flags`
 */
fun all(value: Int, vararg flags: Int): Boolean {
    return flags.all { flag -> contains(value, flag) }
}

/**
 * @return `value` with `flags` added
 */
fun add(value: Int, vararg flags: Int): BitSet {
    return BitSet(flags.fold(value) { acc, nextFlag -> acc or nextFlag })
}

/**
 * @return `value` with `flags` removed
 */
fun remove(value: Int, vararg flags: Int): BitSet {
    return BitSet(flags.fold(value) { acc, nextFlag -> acc and nextFlag.inv() })
}

/**
 * @return `value` with `flags` toggled
 */
fun toggle(value: Int, vararg flags: Int): BitSet {
    return BitSet(flags.fold(value) { acc, nextFlag -> acc xor nextFlag })
}
