/*
 * A read-only property delegate for workers that looks a value up in inputData by the given name,
 * or by the property's name when none is given. Arrays of boxed values become primitive arrays,
 * and a missing value falls back to defaultValue.
 */
package com.gardenor.util.work

import androidx.work.ListenableWorker

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class InputDataDelegate<T>(
    private val name: String? = null,
    private val defaultValue: T,
) : ReadOnlyProperty<ListenableWorker, T> {
    override fun getValue(thisRef: ListenableWorker, property: KProperty<*>): T {
        val value = thisRef.inputData.keyValueMap[name ?: property.name]

        val outputValue: Any? = when {
            value is Array<*> -> {
                // An Integer[] stored in the map yields Int::class here and becomes an IntArray;
                // any other array type is returned as it is.
                when (value.javaClass.componentType?.kotlin) {
                    Boolean::class ->
                        (value as Array<Boolean>).toBooleanArray()
                    Int::class ->
                        (value as Array<Int>).toIntArray()
                    Long::class ->
                        (value as Array<Long>).toLongArray()
                    Float::class ->
                        (value as Array<Float>).toFloatArray()
                    Double::class ->
                        (value as Array<Double>).toDoubleArray()
                    Byte::class ->
                        (value as Array<Byte>).toByteArray()
                    else -> value
                }
            }
            else -> value
        }

        // A null value, from a missing key, yields defaultValue.
        @Suppress("UNCHECKED_CAST")
        return outputValue as? T ?: defaultValue
    }
}
