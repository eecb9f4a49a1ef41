/*
 * Adds Kotlin-style helpers to the Android sparse containers: iteration by index, any and all
 * tests, content comparison, builders from arrays, iterables, sequences and vararg pairs, and
 * sequence views. Every loop walks indexes 0 until a size read once at the start and passes
 * keyAt(i) and valueAt(i), so entries arrive in the containers' ascending key order. Each builder
 * creates one container, puts every produced key and value, and returns it, so a repeated key
 * keeps only its last value. The asSequence views hand the container itself, not a copy, to a
 * wrapper sequence.
 */
package com.gardenor.util.collection

import android.os.Build
import android.util.LongSparseArray
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray

/**
 * Calls action once per entry with its position, key and value; the size is read once, so action
 * must not add or remove entries while the loop runs.
 */
inline fun <T> SparseArray<T>.forEachIndexed(action: (index: Int, key: Int, value: T) -> Unit) {
    var i = 0
    val size = size()
    while (i < size) {
        action(i, keyAt(i), valueAt(i))
        ++i
    }
}

/**
 * Values are compared with equals, so two distinct but equal objects under the same key count as a
 * match.
 */
fun <T> SparseArray<T>.contentEquals(other: SparseArray<*>?): Boolean {
    // The platform provides its own implementation from API 31 on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Kotlin picks a member function before an extension, so on these API levels this call
        // goes to the platform method rather than back into this function.
        return this.contentEquals(other)
    }
    if (other == null) {
        return false
    }
    // Once sizes match, finding every key of this in other proves that the two key sets are
    // identical, because keys in one container are unique.
    if (size() != other.size()) {
        return false
    }
    var i = 0
    val size = size()
    while (i < size) {
        val key = keyAt(i)
        // indexOfKey is needed because get returns null both for a missing key and for a key
        // mapped to null; e.g. {3→null} against {4→null} passes the size test and get(3) gives
        // null, but indexOfKey(3) is negative, so the result is false.
        if (other.indexOfKey(key) < 0 || valueAt(i) != other.get(key)) {
            return false
        }
        ++i
    }
    return true
}

fun SparseBooleanArray.contentEquals(other: SparseBooleanArray?): Boolean {
    if (other == null) {
        return false
    }
    if (size() != other.size()) {
        return false
    }
    var i = 0
    val size = size()
    while (i < size) {
        val key = keyAt(i)
        // get returns false for a missing key, so {2→false} against {7→false} would match on
        // values alone; the negative indexOfKey(2) rejects it.
        if (other.indexOfKey(key) < 0 || valueAt(i) != other.get(key)) {
            return false
        }
        ++i
    }
    return true
}

fun SparseIntArray.contentEquals(other: SparseIntArray?): Boolean {
    if (other == null) {
        return false
    }
    if (size() != other.size()) {
        return false
    }
    var i = 0
    val size = size()
    while (i < size) {
        val key = keyAt(i)
        // get returns 0 for a missing key, so without the indexOfKey test {5→0} and {6→0} would
        // compare equal.
        if (other.indexOfKey(key) < 0 || valueAt(i) != other.get(key)) {
            return false
        }
        ++i
    }
    return true
}

/**
 * Same comparison with long keys and no platform branch; indexOfKey separates a missing key from a
 * key mapped to null.
 */
fun <T> LongSparseArray<T>.contentEquals(other: LongSparseArray<*>?): Boolean {
    if (other == null) {
        return false
    }
    if (size() != other.size()) {
        return false
    }
    var i = 0
    val size = size()
    while (i < size) {
        val key = keyAt(i)
        if (other.indexOfKey(key) < 0 || valueAt(i) != other.get(key)) {
            return false
        }
        ++i
    }
    return true
}

/**
 * Returns at the first entry for which predicate holds; an empty container gives false.
 */
inline fun <T> SparseArray<T>.any(predicate: (key: Int, value: T) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (predicate(keyAt(i), valueAt(i))) {
            return true
        }
        ++i
    }
    return false
}

/**
 * Same early exit over int values; later entries are never passed to predicate once one matches.
 */
inline fun SparseIntArray.any(predicate: (key: Int, value: Int) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (predicate(keyAt(i), valueAt(i))) {
            return true
        }
        ++i
    }
    return false
}

inline fun SparseBooleanArray.any(predicate: (key: Int, value: Boolean) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (predicate(keyAt(i), valueAt(i))) {
            return true
        }
        ++i
    }
    return false
}

inline fun SparseLongArray.any(predicate: (key: Int, value: Long) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (predicate(keyAt(i), valueAt(i))) {
            return true
        }
        ++i
    }
    return false
}

inline fun <T> LongSparseArray<T>.any(predicate: (key: Long, value: T) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (predicate(keyAt(i), valueAt(i))) {
            return true
        }
        ++i
    }
    return false
}

/**
 * Positions run 0 until size, so index is the entry's rank in key order, not its key.
 */
inline fun SparseBooleanArray.forEachIndexed(action: (index: Int, key: Int, value: Boolean) -> Unit) {
    var i = 0
    val size = size()
    while (i < size) {
        action(i, keyAt(i), valueAt(i))
        ++i
    }
}

inline fun SparseIntArray.forEachIndexed(action: (index: Int, key: Int, value: Int) -> Unit) {
    var i = 0
    val size = size()
    while (i < size) {
        action(i, keyAt(i), valueAt(i))
        ++i
    }
}

inline fun SparseLongArray.forEachIndexed(action: (index: Int, key: Int, value: Long) -> Unit) {
    var i = 0
    val size = size()
    while (i < size) {
        action(i, keyAt(i), valueAt(i))
        ++i
    }
}

inline fun <T> LongSparseArray<T>.forEachIndexed(action: (index: Int, key: Long, value: T) -> Unit) {
    var i = 0
    val size = size()
    while (i < size) {
        action(i, keyAt(i), valueAt(i))
        ++i
    }
}

/**
 * Returns at the first entry that fails predicate; an empty container gives true.
 */
inline fun <T> SparseArray<T>.all(predicate: (key: Int, value: T) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (!predicate(keyAt(i), valueAt(i))) {
            return false
        }
        ++i
    }
    return true
}

inline fun SparseIntArray.all(predicate: (key: Int, value: Int) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (!predicate(keyAt(i), valueAt(i))) {
            return false
        }
        ++i
    }
    return true
}

inline fun SparseBooleanArray.all(predicate: (key: Int, value: Boolean) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (!predicate(keyAt(i), valueAt(i))) {
            return false
        }
        ++i
    }
    return true
}

inline fun SparseLongArray.all(predicate: (key: Int, value: Long) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (!predicate(keyAt(i), valueAt(i))) {
            return false
        }
        ++i
    }
    return true
}

inline fun <T> LongSparseArray<T>.all(predicate: (key: Long, value: T) -> Boolean): Boolean {
    var i = 0
    val size = size()
    while (i < size) {
        if (!predicate(keyAt(i), valueAt(i))) {
            return false
        }
        ++i
    }
    return true
}

/**
 * Keys are narrowed with toInt, so a Double 7.9 becomes 7 and a Long 4294967297 becomes 1;
 * elements sharing a key leave only the last one, and capacity starts at the array length.
 */
inline fun <T, K : Number> Array<out T>.sparseAssociateBy(keySelector: (T) -> K): SparseArray<T> {
    val array = SparseArray<T>(size)
    for (element in this) {
        array.put(keySelector(element).toInt(), element)
    }
    return array
}

/**
 * Each transform result is destructured into key and value; a later pair with the same key
 * replaces the earlier value.
 */
inline fun <T, V> Array<out T>.sparseAssociate(transform: (T) -> IntObjectPair<V>): SparseArray<V> {
    val array = SparseArray<V>(size)
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

/**
 * The JvmName gives this overload its own JVM method name, which Java callers use instead of
 * sparseAssociate.
 */
@JvmName("sparseAssociate_2")
inline fun <T> Array<out T>.sparseAssociate(transform: (T) -> IntPair): SparseIntArray {
    val array = SparseIntArray(size)
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

@JvmName("sparseAssociate_3")
inline fun <T> Array<out T>.sparseAssociate(transform: (T) -> IntBooleanPair): SparseBooleanArray {
    val array = SparseBooleanArray(size)
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

@JvmName("sparseAssociate_4")
inline fun <T> Array<out T>.sparseAssociate(transform: (T) -> IntLongPair): SparseLongArray {
    val array = SparseLongArray(size)
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

/**
 * An Iterable has no size here, so the container starts at its default capacity and grows as put
 * adds keys.
 */
inline fun <T, K : Number> Iterable<T>.sparseAssociateBy(keySelector: (T) -> K): SparseArray<T> {
    val array = SparseArray<T>()
    for (element in this) {
        array.put(keySelector(element).toInt(), element)
    }
    return array
}

inline fun <T> Iterable<T>.sparseAssociate(transform: (T) -> IntPair): SparseIntArray {
    val array = SparseIntArray()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

@JvmName("sparseAssociate_5")
inline fun <T> Iterable<T>.sparseAssociate(transform: (T) -> IntBooleanPair): SparseBooleanArray {
    val array = SparseBooleanArray()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

@JvmName("sparseAssociate_6")
inline fun <T> Iterable<T>.sparseAssociate(transform: (T) -> IntLongPair): SparseLongArray {
    val array = SparseLongArray()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

/**
 * The sequence is consumed in one full pass, so an infinite sequence never returns.
 */
inline fun <T, K : Number> Sequence<T>.sparseAssociateBy(keySelector: (T) -> K): SparseArray<T> {
    val array = SparseArray<T>()
    for (element in this) {
        array.put(keySelector(element).toInt(), element)
    }
    return array
}

inline fun <T> Sequence<T>.sparseAssociate(transform: (T) -> IntPair): SparseIntArray {
    val array = SparseIntArray()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

@JvmName("sparseAssociate_7")
inline fun <T> Sequence<T>.sparseAssociate(transform: (T) -> IntBooleanPair): SparseBooleanArray {
    val array = SparseBooleanArray()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

@JvmName("sparseAssociate_8")
inline fun <T> Sequence<T>.sparseAssociate(transform: (T) -> IntLongPair): SparseLongArray {
    val array = SparseLongArray()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

/**
 * toLong keeps any Int or Long key unchanged, while a Double key loses its fraction, e.g. 2.5
 * becomes 2.
 */
inline fun <T, K : Number> Array<out T>.longSparseAssociateBy(keySelector: (T) -> K): LongSparseArray<T> {
    val array = LongSparseArray<T>(size)
    for (element in this) {
        array.put(keySelector(element).toLong(), element)
    }
    return array
}

inline fun <T, V> Array<out T>.longSparseAssociate(transform: (T) -> LongObjectPair<V>): LongSparseArray<V> {
    val array = LongSparseArray<V>(size)
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

inline fun <T, K : Number> Iterable<T>.longSparseAssociateBy(keySelector: (T) -> K): LongSparseArray<T> {
    val array = LongSparseArray<T>()
    for (element in this) {
        array.put(keySelector(element).toLong(), element)
    }
    return array
}

inline fun <T, V> Iterable<T>.longSparseAssociate(transform: (T) -> LongObjectPair<V>): LongSparseArray<V> {
    val array = LongSparseArray<V>()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

inline fun <T, K : Number> Sequence<T>.longSparseAssociateBy(keySelector: (T) -> K): LongSparseArray<T> {
    val array = LongSparseArray<T>()
    for (element in this) {
        array.put(keySelector(element).toLong(), element)
    }
    return array
}

inline fun <T, V> Sequence<T>.longSparseAssociate(transform: (T) -> LongObjectPair<V>): LongSparseArray<V> {
    val array = LongSparseArray<V>()
    for (element in this) {
        val (key, value) = transform(element)
        array.put(key, value)
    }
    return array
}

/**
 * The wrapper reads this container itself, so its contents are those at iteration time.
 */
fun <T> SparseArray<T>.asSequence(): Sequence<IntObjectPair<T>> = SparseArraySequence(this)

fun SparseIntArray.asSequence(): Sequence<IntPair> = SparseIntArraySequence(this)

fun SparseBooleanArray.asSequence(): Sequence<IntBooleanPair> = SparseBooleanArraySequence(this)

fun SparseLongArray.asSequence(): Sequence<IntLongPair> = SparseLongArraySequence(this)

fun <T> LongSparseArray<T>.asSequence(): Sequence<LongObjectPair<T>> = LongSparseArraySequence(this)

/**
 * Pairs are put in argument order, so sparseArrayOf(1 to "a", 1 to "b") holds only 1→"b".
 */
fun <T> sparseArrayOf(vararg pairs: Pair<Int, T>) = SparseArray<T>(pairs.size).apply {
    pairs.forEach { (key, value) ->
        put(key, value)
    }
}

/**
 * With Int keys and Int values this more specific overload wins over the generic one, e.g.
 * sparseArrayOf(1 to 2) yields a SparseIntArray.
 */
@JvmName("sparseArrayOf_2")
fun sparseArrayOf(vararg pairs: Pair<Int, Int>) = SparseIntArray(pairs.size).apply {
    pairs.forEach { (key, value) ->
        put(key, value)
    }
}

@JvmName("sparseArrayOf_3")
fun sparseArrayOf(vararg pairs: Pair<Int, Long>) = SparseLongArray(pairs.size).apply {
    pairs.forEach { (key, value) ->
        put(key, value)
    }
}

/**
 * Long keys select this overload, e.g. sparseArrayOf(1L to "a") yields a LongSparseArray.
 */
@JvmName("sparseArrayOf_4")
fun <T> sparseArrayOf(vararg pairs: Pair<Long, T>) = LongSparseArray<T>(pairs.size).apply {
    pairs.forEach { (key, value) ->
        put(key, value)
    }
}

fun SparseLongArray.contentEquals(other: SparseLongArray?): Boolean {
    if (other == null) {
        return false
    }
    if (size() != other.size()) {
        return false
    }
    var i = 0
    val size = size()
    while (i < size) {
        val key = keyAt(i)
        // get returns 0 for a missing key, so indexOfKey has to confirm that the key exists before
        // values are compared.
        if (other.indexOfKey(key) < 0 || valueAt(i) != other.get(key)) {
            return false
        }
        ++i
    }
    return true
}
