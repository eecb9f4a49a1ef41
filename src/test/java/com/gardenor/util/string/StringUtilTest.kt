/*
 * Checks the string helpers: counting a repeated word, zero for an empty string, stripping accents
 * to plain letters, and capitalizing the first letter with null passed through.
 */
package com.gardenor.util.string

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringUtilTest {

    @Test
    fun stringsAreCountedStrippedOfAccentsAndCapitalized() {
        assertEquals(2, "séance, séance".countOccurence("séance"))
        assertEquals(0, "".countOccurence("a"))
        assertEquals("Evenement a l'affiche", "Évènement à l'affiche".deemphasize())
        assertEquals("Cinéma", "cinéma".capitalize())
        assertNull((null as String?).capitalize())
    }
}
