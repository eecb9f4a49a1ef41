/*
 * Checks the sequence views of the Android sparse array types and sparseAssociateBy. Each yields
 * its entries as typed pairs sorted by key, whatever the insertion order. A sequence being walked
 * fails fast when the array grows under it.
 */
package com.gardenor.util.collection

import android.util.LongSparseArray
import android.util.SparseIntArray
import android.util.SparseLongArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SparseArraysTest {

    @Test
    fun sparseArraysAreBuiltAndReadAsSequencesInKeyOrder() {
        // The keys are the title lengths 4, 5 and 2, so the pairs come out keyed 2, 4, 5.
        val titles = listOf("Dune", "Alien", "Up").sparseAssociateBy { it.length }
        assertEquals(
            listOf(IntObjectPair(2, "Up"), IntObjectPair(4, "Dune"), IntObjectPair(5, "Alien")),
            titles.asSequence().toList()
        )

        val seats = SparseIntArray().apply { put(7, 2); put(3, 4) }
        assertEquals(listOf(IntPair(3, 4), IntPair(7, 2)), seats.asSequence().toList())

        val durations = SparseLongArray().apply { put(7, 95L); put(3, 120L) }
        assertEquals(listOf(IntLongPair(3, 120L), IntLongPair(7, 95L)), durations.asSequence().toList())

        val ids = LongSparseArray<String>().apply { put(20L, "b"); put(10L, "a") }
        assertEquals(listOf(LongObjectPair(10L, "a"), LongObjectPair(20L, "b")), ids.asSequence().toList())
    }

    @Test(expected = ConcurrentModificationException::class)
    fun changingTheArraySizeWhileIteratingFails() {
        val array = sparseArrayOf(1 to "a", 2 to "b")
        // The first put adds key 11, so the size changes while the sequence is open, and the walk
        // is expected to throw ConcurrentModificationException.
        for ((key, _) in array.asSequence()) array.put(key + 10, "c")
    }
}
