package com.gardenor.util.coroutines

import java.util.EnumSet

/**
 * Creates a [MutableStateFlowSet] with given elements.
 *
 * To leverage performances of an [EnumSet], see [mutableStateFlowEnumSetOf].
 */
fun <T> mutableStateFlowSetOf(vararg elements: T) = MutableStateFlowSet(elements.toSet())

/**
 * Creates an [EnumSet]-backed [MutableStateFlowSet] with given elements.
 *
 * If you don't need the best performances (e.g. if you're not going to update your collection a lot),
 * please do not use this method.
 * It will likely be more complex for a developer to understand and to use, since you will have to
 * think as an [Immutable][androidx.compose.runtime.Immutable] [Set], and it's not fundamentally related
 * to an [EnumSet] or to [Enum]s.
 * You will likely be able to use a regular [mutableStateFlowSetOf], and keep a very simple mind when
 * programming all you [MutableStateFlowSet] related interactions.
 */
inline fun <reified E : Enum<E>> mutableStateFlowEnumSetOf(vararg elements: E) =
    MutableStateFlowSet(
        initValues = if (elements.isNotEmpty()) {
            // A single element goes through EnumSet.of, which needs no Class token.
            if (elements.size == 1)
                EnumSet.of(elements[0])
            else
                EnumSet.noneOf(E::class.java).apply { elements.forEach { add(it) } }
        } else {
            // EnumSet.copyOf throws on an empty plain collection, so an empty set must be built
            // from the element class.
            EnumSet.noneOf(E::class.java)
        },
        toMutableCollection = { EnumSet.copyOf(it) },
        toCollection = { EnumSet.copyOf(it) }
    )
