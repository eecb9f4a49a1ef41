/*
 * Checks that SimpleCache and enumCache run their factory once per key that yields a value, while
 * a null result is computed again on each read. One list records every factory call in order.
 */
package com.gardenor.util.collection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CachesTest {

    private enum class Day { MONDAY, TUESDAY }

    @Test
    fun valuesAreCreatedOnceAndNullsAreNotKept() {
        val created = mutableListOf<String>()
        val cache = SimpleCache { key: String -> created += key; key.length.takeIf { it > 0 } }
        assertEquals(4, cache["Dune"])
        assertEquals(4, cache["Dune"])
        // An empty key has length 0, which takeIf turns into null.
        assertNull(cache[""])
        assertNull(cache[""])
        assertEquals(listOf("Dune", "", ""), created)

        val days = enumCache(synchronized = true) { day: Day -> created += day.name; day.ordinal }
        assertEquals(1, days[Day.TUESDAY])
        assertEquals(1, days[Day.TUESDAY])
        assertEquals(listOf("Dune", "", "", "TUESDAY"), created)
    }
}
