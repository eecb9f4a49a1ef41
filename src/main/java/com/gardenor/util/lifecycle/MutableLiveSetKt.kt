package com.gardenor.util.lifecycle

import java.util.EnumSet

/**
 * Returns a new mutable live set with entries having the specified *initial entries*.
 */
fun <T> mutableLiveSetOf(vararg elements: T): MutableLiveSet<T> = with(elements.toSet()) {
    MutableLiveSet(this)
}

/**
 * Returns a new mutable live set with entries having the specified *initial entries*.
 */
inline fun <reified E: Enum<E>> mutableLiveEnumSetOf(vararg elements: E)
    : MutableLiveSet<E> = when {
    // EnumSet.copyOf on an empty plain collection throws, so the empty case goes through noneOf
    // with the reified class.
    elements.isNotEmpty() -> if (elements.size == 1) {
        EnumSet.of(elements[0])
    } else {
        val set = EnumSet.noneOf(E::class.java)
        elements.forEach { set.add(it) }
        set
    }
    else -> EnumSet.noneOf(E::class.java)
}.let { MutableLiveSet(it, { EnumSet.copyOf(it) }, { EnumSet.copyOf(it) }) }
