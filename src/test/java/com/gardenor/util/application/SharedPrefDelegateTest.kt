/*
 * Checks that the Context intPref and boolPref delegates read their defaults while the key is
 * absent, write into the named preferences file, and read back what was written.
 */
package com.gardenor.util.application

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPrefDelegateTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Inner, so its delegates can use the test's context. RateState is the owner type of each
     * delegate.
     */
    private inner class RateState {
        var remaining by context.intPref<RateState>(key = "remaining", name = "rate_prefs", defaultValue = 3)
        var doNotAskAgain by context.boolPref<RateState>(key = "doNotAskAgain", name = "rate_prefs")
    }

    @Test
    fun propertiesReadTheirDefaultThenWhatWasWrittenToTheNamedFile() {
        val state = RateState()
        assertEquals(3, state.remaining)
        assertFalse(state.doNotAskAgain)

        state.remaining = 1
        state.doNotAskAgain = true

        val prefs = context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE)
        // Reading the file directly shows that the value sits under the given key in "rate_prefs".
        assertEquals(1, prefs.getInt("remaining", 0))
        // A new holder reads the stored value, so the delegate keeps no cached copy.
        assertTrue(RateState().doNotAskAgain)
    }
}
