/*
 * Checks that one Google Analytics event built through TagManager's fluent builder reaches three
 * places: the analytics logging callback as a one-line summary, the GoogleAnalytics logcat tag,
 * and the HitLog server as JSON. HitLog is started before TagManager is pointed at it. It is
 * stopped in finally, so a failing assertion still releases it.
 */
package com.gardenor.analytics

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import standin.hitlog.HitLog

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class TagManagerTest {

    @Test
    fun gaEventReachesTrackerAndHitLog() {
        // The port HitLog listens on is read back from hitLog.address for the debug host below.
        val hitLog = HitLog.start(0)
        try {
            val analyticsLog = mutableListOf<String>()
            TagManager.init(RuntimeEnvironment.getApplication(), debug = true)
            TagManager.setDebugServerHost("http://127.0.0.1:${hitLog.address.port}")
            TagManager.setAnalyticsLogging { analyticsLog += it }
            TagManager.addGATrackerId("UA-TEST-1")

            TagManager.ga().event("Account", "Connect").label("My_Mail_Connect").customDimens(3, "Paris").tag()

            // The summary joins type, category, action and label with spaces and appends each
            // custom dimension as {index:value}. Here that is dimension 3 with Paris.
            assertEquals(listOf("event Account Connect My_Mail_Connect{3:Paris}"), analyticsLog)
            // single fails if no logged message mentions category=Account, and also if more than
            // one does. So the event must be logged exactly once.
            val sent = ShadowLog.getLogsForTag("GoogleAnalytics").map { it.msg }.single { "category=Account" in it }
            assertTrue(sent, "category=Account" in sent && "dimension3=Paris" in sent)

            // Hits reach HitLog after the call returns, so the log is polled every 50 ms for up to
            // 10 seconds. If nothing arrives, single() below fails.
            val end = System.currentTimeMillis() + 10_000
            var hits = JsonArray(emptyList())
            while (hits.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                hits = Json.parseToJsonElement(HitLog.hits()).jsonArray
            }
            val hit = hits.single().jsonObject
            assertEquals("GA", hit["type"]!!.jsonPrimitive.content)
            val message = hit["message"] as JsonObject
            assertEquals(
                listOf("event", "Account", "Connect", "My_Mail_Connect"),
                listOf("type", "category", "action", "label").map { message[it]!!.jsonPrimitive.content }
            )
            // The one custom dimension arrives as an object whose index and value are both
            // compared as strings.
            val dimension = message["customDim"]!!.jsonArray.single().jsonObject
            assertEquals("3" to "Paris", dimension["index"]!!.jsonPrimitive.content to dimension["value"]!!.jsonPrimitive.content)
        } finally {
            hitLog.stop(1)
        }
    }
}
