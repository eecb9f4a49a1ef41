/*
 * Holds independent helpers for null-tolerant emptiness and lookup checks, typed array conversion,
 * chunking lists, and concatenating or merging lists. It also wraps collections in synchronized
 * views and builds enum sets, enum maps and mapped arrays. JvmName exposes them to Java as static
 * methods of IterUtil.
 */
@file:JvmName("IterUtil")

package com.gardenor.util.collection

import androidx.collection.SimpleArrayMap
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import kotlin.collections.indexOf as arrayIndexOf

fun <T> Iterable<T>?.isEmpty(): Boolean {
	return this == null || none()
}

fun <T> Array<T>?.isEmpty(): Boolean {
	return this == null || size == 0
}

fun IntArray?.isEmpty(): Boolean {
	return this == null || size == 0
}

fun <T> emptyIterator(): Iterator<T> {
	return Collections.emptyIterator<T>()
}

/**
 * A null array gives -1, the same as indexOf's not-found result.
 */
fun <T> Array<T>?.indexOf(obj: T): Int {
	return this?.arrayIndexOf(obj) ?: -1
}

fun <T> Array<T>?.contains(obj: T): Boolean {
	return this != null && obj in this
}

/**
 * Iterator and remove nulls.
 *
 * @param iterable iterable to read elements.
 * @param T elements type.
 */
fun <T> removeNulls(iterable: MutableIterable<T?>?) {
	// Removes through the iterator itself, so the collection changes in place without a
	// ConcurrentModificationException.
	iterable?.iterator()?.run {
		while (hasNext()) {
			if (next() == null) {
				remove()
			}
		}
	}
}

fun <T : Any> Iterable<T>?.getLast(): T? {
	return this?.lastOrNull()
}

@Suppress("UNCHECKED_CAST")
fun <S : Any, T : S> Collection<T>?.toArray(clazz: Class<S>): Array<S?>? {
	if (this == null) {
		return null
	}
	// Creates an array whose runtime component type is clazz and fills it in iteration order.
	val result = java.lang.reflect.Array.newInstance(clazz, size) as Array<S?>
	val iterator = iterator()
	for (i in indices) {
		result[i] = iterator.next()
	}
	return result
}

/**
 * Cut iterable into a set of lists of [count] elements.
 */
fun <T> Array<out T>.cut(count: Int): List<List<T>> {
	return toList().cut(count)
}

/**
 * Cut iterable into a set of lists of [count] elements.
 */
fun <T> List<T>.cut(count: Int): List<List<T>> {
	// A count of 0, or one larger than the size, returns the whole list as a single chunk. For
	// example, five elements with count 2 give [a,b], [c,d], [e].
	if (count == 0 || count > this.size) {
		return listOf(this)
	}
	val resultList = ArrayList<List<T>>()
	var partialList = ArrayList<T>()
	indices.forEach { index ->
		if (index > 0 && index % count == 0) {
			resultList.add(partialList)
			partialList = ArrayList()
		}
		partialList.add(this[index])
	}
	if (partialList.isNotEmpty()) {
		resultList.add(partialList)
	}
	return resultList
}

/**
 * Concatenate lists to give a new [List] object.
 *
 * @param lists decorators lists.
 * @param T values type.
 * @return new [List] object containing all [lists].
 */
@SafeVarargs
fun <T> concat(vararg lists: List<T>): List<T> {
	return when (lists.size) {
		0 -> emptyList()
		// A single list is returned as is, not copied, so later changes to it show through.
		1 -> lists[0]
		else -> ArrayList<T>().apply {
			lists.indices.forEach { index ->
				this.addAll(lists[index])
			}
		}
	}
}

/**
 * Merge lists to give a new [Set] object.
 *
 * @param lists decorators lists.
 * @param T values type.
 * @return new [Set] object containing all [lists].
 */
fun <T> merge(vararg lists: List<T>): Set<T> {
	return when (lists.size) {
		0 -> emptySet()
		1 -> lists[0].toSet()
		// union keeps the first list's order, then appends the second list's new elements, and
		// each duplicate appears once.
		2 -> lists[0].union(lists[1])
		else -> LinkedHashSet<T>().apply {
			lists.indices.forEach { index ->
				this.addAll(lists[index])
			}
		}
	}
}

fun <T> MutableCollection<T>.toConcurrent(): MutableCollection<T> {
	return Collections.synchronizedCollection<T>(this)
}

fun <T> MutableList<T>.toConcurrent(): MutableList<T> {
	return Collections.synchronizedList<T>(this)
}

fun <T> MutableSet<T>.toConcurrent(): MutableSet<T> {
	return Collections.synchronizedSet<T>(this)
}

fun <K, V> MutableMap<K, V>.toConcurrent(): MutableMap<K, V> {
	return Collections.synchronizedMap<K, V>(this)
}

fun <T> Array<T>.asCollection(): Collection<T> {
	return asList()
}

/**
 * Removes only the first matching entry in iteration order, then stops.
 */
inline fun <K, V> MutableMap<K, V>.removeFirst(predicate: (K, V) -> Boolean) {
	with(iterator()) {
		while (hasNext()) {
			val entry = next()
			if (predicate(entry.key, entry.value)) {
				remove()
				break
			}
		}
	}
}

inline fun IntIterator.forEach(action: (Int) -> Unit) {
	while (hasNext()) action(nextInt())
}

/**
 * Returns the previous value for key, or null if there was none.
 */
operator fun <K, V> SimpleArrayMap<K, V>.set(key: K, value: V): V? {
	return put(key, value)
}

inline fun <reified E : Enum<E>> emptyEnumSet(): EnumSet<E> {
	return EnumSet.noneOf(E::class.java)
}

inline fun <reified E : Enum<E>> enumSetOf(vararg values: E): EnumSet<E> {
	return when {
		values.isEmpty() -> EnumSet.noneOf(E::class.java)
		// A single value uses EnumSet.of, and more values are added one by one into an empty set.
		values.size == 1 -> EnumSet.of(values[0])
		else -> EnumSet.noneOf(E::class.java).apply {
			for (value in values) {
				add(value)
			}
		}
	}
}

inline fun <reified E : Enum<E>> fullEnumSet(): EnumSet<E> {
	return EnumSet.allOf(E::class.java)
}

inline fun <reified K : Enum<K>, V> enumMap(): EnumMap<K, V> {
	return EnumMap<K, V>(K::class.java)
}

inline fun <reified K : Enum<K>, V> enumMapOf(vararg pairs: Pair<K, V>): EnumMap<K, V> {
	return EnumMap<K, V>(K::class.java).apply {
		for (it in pairs) {
			this[it.first] = it.second
		}
	}
}

inline fun <K, V, reified R> Map<K, V>.mapToArray(transform: (Map.Entry<K, V>) -> R): Array<R> {
	// elementAt on the entry set walks from the start for each index, so building the array takes
	// quadratic time.
	return Array(size) { index -> transform(entries.elementAt(index)) }
}

inline fun <T, reified R> Collection<T>.mapToArray(transform: (T) -> R): Array<R> {
	return Array(size) { index -> transform(elementAt(index)) }
}

inline fun <T> Collection<T>.mapToIntArray(transform: (T) -> Number): IntArray {
	// Each result is cut to an Int by Number.toInt; for example, 2.9 becomes 2.
	return IntArray(size) { index -> transform(elementAt(index)).toInt() }
}

inline fun <T, reified R> Array<T>.mapToArray(transform: (T) -> R): Array<R> {
	return Array(size) { index -> transform(this[index]) }
}
