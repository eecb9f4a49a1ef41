/*
 * Sparse arrays are written to a Parcel as a size prefix followed by interleaved key/value pairs,
 * and read back in the same order. Null is written as -1. A read must happen at the same parcel
 * position as its matching write, using the same array type. LongSparseArray values go through
 * writeValue/readValue, which resolves them with the given class's loader.
 */
@file:JvmName("ParcelUtil")

package com.gardenor.util.parcel

import android.os.Parcel
import android.util.LongSparseArray
import android.util.SparseIntArray
import android.util.SparseLongArray

/**
 * Writes a [SparseIntArray] to this [Parcel].
 */
fun Parcel.writeSparseIntArray(array: SparseIntArray?) {
    if (array == null) {
        // -1 marks null so the reader returns null instead of an empty array, while a size of 0
        // stays a distinct empty case.
        writeInt(-1)
        return
    }

    val size = array.size()
    writeInt(size)

    // Pairs go out in index order, which is ascending key order, so {3→7, 9→1} becomes 2, 3, 7, 9,
    // 1.
    for (i in 0 until size) {
        writeInt(array.keyAt(i))
        writeInt(array.valueAt(i))
    }
}

/**
 * Writes a [SparseLongArray] to this [Parcel].
 */
fun Parcel.writeSparseLongArray(array: SparseLongArray?) {
    if (array == null) {
        writeInt(-1)
        return
    }

    val size = array.size()
    writeInt(size)

    for (i in 0 until size) {
        writeInt(array.keyAt(i))
        writeLong(array.valueAt(i))
    }
}

/**
 * Writes a [LongSparseArray] to this [Parcel].
 */
fun Parcel.writeLongSparseArray(array: LongSparseArray<*>?) {
    if (array == null) {
        writeInt(-1)
        return
    }

    val size = array.size()
    writeInt(size)

    for (i in 0 until size) {
        writeLong(array.keyAt(i))
        // writeValue prefixes each value with a type tag, which lets readValue rebuild it, null
        // included.
        writeValue(array.valueAt(i))
    }
}

/**
 * Reads a [SparseIntArray] with [Parcel].
 */
fun Parcel.readSparseIntArray(): SparseIntArray? {
    val size = readInt()

    return when {
        size < 0 -> null
        size == 0 -> SparseIntArray(0)
        else -> {
            val array = SparseIntArray(size)
            repeat(size) {
                val key = readInt()
                // Key is read before value to mirror the writer; swapping them would misread every
                // later int.
                val value = readInt()
                array.put(key, value)
            }
            array
        }
    }
}

/**
 * Reads a [SparseLongArray] with [Parcel].
 */
fun Parcel.readSparseLongArray(): SparseLongArray? {
    val size = readInt()

    return when {
        size < 0 -> null
        size == 0 -> SparseLongArray(0)
        else -> {
            val array = SparseLongArray(size)
            repeat(size) {
                val key = readInt()
                // readLong matches writeLong in writeSparseLongArray; mixing widths would shift
                // all following reads.
                val value = readLong()
                array.put(key, value)
            }
            array
        }
    }
}

/**
 * Reads a [LongSparseArray] with [Parcel].
 */
inline fun <reified T> Parcel.readLongSparseArrayReified(): LongSparseArray<T?>? =
    readLongSparseArray(T::class.java)

/**
 * Reads a [LongSparseArray] with [Parcel].
 */
fun <T> Parcel.readLongSparseArray(clazz: Class<T>): LongSparseArray<T?>? {
    val size = readInt()

    return when {
        size < 0 -> null
        size == 0 -> LongSparseArray(0)
        else -> {
            val array = LongSparseArray<T?>(size)
            repeat(size) {
                val key = readLong()
                // The cast is unchecked, so a value of another type fails only where the caller
                // uses it as T.
                @Suppress("UNCHECKED_CAST")
                val value = readValue(clazz.classLoader) as T?
                array.put(key, value)
            }
            array
        }
    }
}
