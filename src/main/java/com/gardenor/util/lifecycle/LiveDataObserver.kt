package com.gardenor.util.lifecycle

import androidx.lifecycle.Observer

/**
 * An [Observer] written as a lambda, from Kotlin or Java.
 */
fun interface LiveDataObserver<T> : Observer<T>
