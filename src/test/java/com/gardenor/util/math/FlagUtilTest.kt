/*
 * Checks the bit flag helpers on worked masks: add ORs 0001, 0100 and 1000 into 1101, remove of
 * 1000 leaves 0101, and toggle of 0110 gives 1011.
 */
package com.gardenor.util.math

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FlagUtilTest {

    @Test
    fun flagsAreAddedRemovedToggledAndTested() {
        val flags = add(0b0001, 0b0100, 0b1000)
        assertEquals(0b1101, flags.value)
        assertTrue(0b1100 in flags)
        assertFalse(0b0010 in flags)
        assertEquals(0b0101, remove(flags.value, 0b1000).value)
        assertEquals(0b1011, toggle(flags.value, 0b0110).value)
        // 0100 is set but 0010 is not, so any holds and all fails.
        assertTrue(any(flags.value, 0b0010, 0b0100))
        assertFalse(all(flags.value, 0b0010, 0b0100))
    }
}
