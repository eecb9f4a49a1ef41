package com.gardenor.util.lifecycle

/**
 * True only for a Boolean false: the results that report no change.
 */
internal fun Any?.isFalseBool() = this == false
