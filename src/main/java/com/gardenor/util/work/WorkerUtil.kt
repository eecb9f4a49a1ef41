package com.gardenor.util.work

import androidx.work.ListenableWorker

import kotlin.properties.ReadOnlyProperty

/**
 * Function to access properties readonly inside an implementation of [ListenableWorker]
 */
fun <T> inputData(name: String? = null, defaultValue: T): ReadOnlyProperty<ListenableWorker, T> = InputDataDelegate(name, defaultValue)
