package com.gardenor.util.math

/**
 * Bit flags held in one Int, as built by [add], [remove] and [toggle].
 */
@JvmInline
value class BitSet(val value: Int)

/**
 * @return true if this set contains `flag`
 */
operator fun BitSet.contains(flag: Int) = contains(value, flag)
