/*
 * Checks that a FontTextView built with the underlined attribute wraps the text it is given in an
 * underline span. Turning the property off removes the span but keeps the text.
 */
package com.gardenor.util.view.font

import android.content.Context
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.test.core.app.ApplicationProvider
import com.gardenor.util.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontTextViewTest {

    /**
     * Counts UnderlineSpan instances over the whole text; text that is not Spanned counts as zero.
     */
    private fun underlines(view: FontTextView) =
        (view.text as? Spanned)?.getSpans(0, view.text.length, UnderlineSpan::class.java)?.size ?: 0

    @Test
    fun underlinedAttributeUnderlinesTheTextUntilTurnedOff() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.underlined, "true").build()
        val view = FontTextView(ApplicationProvider.getApplicationContext<Context>(), attrs)

        view.text = "Mes billets"
        assertEquals(1, underlines(view))

        view.underlined = false
        assertEquals(0, underlines(view))
        assertEquals("Mes billets", view.text.toString())
    }
}
