/*
 * Checks that sparse int and boolean arrays survive a round trip through Intent extras, read back
 * from the intent or from its extras Bundle. Putting null under a key makes it read back as null.
 */
package com.gardenor.util.parcel

import android.content.Intent
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentUtilTest {

    @Test
    fun sparseArraysGoThroughIntentExtrasAndBundles() {
        val seats = SparseIntArray().apply { put(12, 2); put(3, 1) }
        val chosen = SparseBooleanArray().apply { put(5, true) }
        val intent = Intent().putSparseIntArray("seats", seats).putSparseBooleanArray("chosen", chosen)

        // The arrays are compared by toString, which lists keys and values in key order.
        assertEquals(seats.toString(), intent.getSparseIntArray("seats").toString())
        // The activity reads its extras as a Bundle, with the same key pair.
        assertEquals(chosen.toString(), intent.extras!!.getSparseBooleanArray("chosen").toString())

        intent.putSparseIntArray("seats", null)
        assertNull(intent.getSparseIntArray("seats"))
    }
}
