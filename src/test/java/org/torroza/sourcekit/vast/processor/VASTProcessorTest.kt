/*
 * Parses VAST documents written to temporary files and read through file URIs, then checks the
 * model VASTProcessor builds. The model holds one inline ad with its id, best media file,
 * impressions, start, complete and progress tracking, error URL and skip offset. A document whose
 * tags do not close must throw IllegalArgumentException.
 */
package org.torroza.sourcekit.vast.processor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.torroza.sourcekit.vast.model.TRACKING_EVENTS_TYPE
import org.torroza.sourcekit.vast.model.TrackingEventProgress
import org.torroza.sourcekit.vast.model.VASTErrors

@RunWith(RobolectricTestRunner::class)
class VASTProcessorTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each call writes a new file in the rule's folder, which JUnit deletes after the test.
     */
    private fun url(xml: String) = folder.newFile().apply { writeText(xml) }.toURI().toString()

    @Test
    fun readsAdIntoModel() {
        val model = VASTProcessor().processURL(url("""
            <VAST version="3.0"><Ad id="ad-1"><InLine>
              <Impression><![CDATA[http://ads.test/imp]]></Impression>
              <Error><![CDATA[http://ads.test/err?code=[ERRORCODE]]]></Error>
              <Creatives><Creative><Linear skipoffset="00:00:05">
                <TrackingEvents>
                  <Tracking event="start">http://ads.test/start</Tracking>
                  <Tracking event="complete">http://ads.test/complete</Tracking>
                  <Tracking event="progress" offset="25%">http://ads.test/quarter</Tracking>
                </TrackingEvents>
                <MediaFiles><MediaFile type="video/mp4" width="640">http://ads.test/ad.mp4</MediaFile></MediaFiles>
              </Linear></Creative></Creatives>
            </InLine></Ad></VAST>"""))

        assertEquals(1, model.countAd)
        // nextAd is called before the per-ad fields are read; afterwards hasNextAd is false, since
        // the document has one ad.
        model.nextAd()
        assertEquals("ad-1", model.adId)
        // The only media file listed is the one chosen.
        assertEquals("http://ads.test/ad.mp4", model.getBestMedia(RuntimeEnvironment.getApplication()).value)
        assertEquals(listOf("http://ads.test/imp"), model.impressions)
        assertEquals(listOf("http://ads.test/start"), model.getTrackingEvent(TRACKING_EVENTS_TYPE.start))
        assertEquals(listOf("http://ads.test/complete"), model.getTrackingEvent(TRACKING_EVENTS_TYPE.complete))
        val progress = model.trackingEvents.progress.single() as TrackingEventProgress
        assertEquals("25%" to "http://ads.test/quarter", progress.offset to progress.value)
        // 405 replaces the [ERRORCODE] placeholder in the ad's error URL.
        assertEquals(listOf("http://ads.test/err?code=405"), VASTErrors.format(model.errorOnAd, 405))
        // The skip offset 00:00:05 becomes 5000 ms.
        assertEquals(5000L, model.skipOffset.time)
        assertFalse(model.hasNextAd())
    }

    @Test
    fun refusesMalformedDocument() {
        assertThrows(IllegalArgumentException::class.java) {
            VASTProcessor().processURL(url("""<VAST version="3.0"><Ad><InLine></VAST>"""))
        }
    }
}
