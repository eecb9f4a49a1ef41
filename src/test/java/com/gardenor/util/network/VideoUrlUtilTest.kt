/*
 * Checks the video link helpers. A YouTube watch link gives its v parameter and ignores the
 * others, and a youtu.be link gives its path. A Dailymotion video link gives its path part before
 * the underscore, and another host gives no id.
 */
package com.gardenor.util.network

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoUrlUtilTest {

    @Test
    fun youtubeAndDailymotionLinksGiveTheirVideoId() {
        val youtube = Uri.parse("https://www.youtube.com/watch?v=abc123&t=5")
        assertTrue(youtube.isYoutubeLink())
        assertEquals("abc123", youtube.getYoutubeId())
        assertEquals("abc123", Uri.parse("https://youtu.be/abc123").getYoutubeId())

        val dailymotion = Uri.parse("https://www.dailymotion.com/video/x7tgad_some-title")
        assertTrue(dailymotion.isDailymotionLink())
        assertFalse(dailymotion.isYoutubeLink())
        assertEquals("x7tgad", dailymotion.getDailymotionId())
        // This is the same v parameter, but the host is not YouTube, so there is no id.
        assertNull(Uri.parse("https://example.com/watch?v=abc").getYoutubeId())
    }
}
