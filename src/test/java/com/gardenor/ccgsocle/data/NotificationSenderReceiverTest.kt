/*
 * Tests NotificationSenderReceiver with the two alarms it handles: a movie release and a showtime
 * reminder. alarm() plays the chain Android would run: the receiver's onReceive starts a service,
 * the test builds that service from the started intent, starts its command, and waits until a
 * notification is posted. Each test then checks the single notification's channel, its text and
 * the intent its tap would send.
 */
package com.gardenor.ccgsocle.data

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.bratadex.model.LightMovie
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.activities.home.SplashActivity
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.base.BaseApiBuilder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The alarms of a movie release and of a booked showtime: the receiver hands each to its service,
 * which runs as Android runs an IntentService (on its worker thread) and posts on its channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class NotificationSenderReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Taken from the application's NotificationManager when the instance is built, it lists the
     * notifications posted since then.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        SdkStandIn.start(app)
        // Granted before each alarm so the service is allowed to post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** The alarm goes off: the receiver starts the service, which then handles its intent. */
    private fun alarm(alarm: Intent) {
        NotificationSenderReceiver().onReceive(app, alarm)
        // The receiver only starts a service, and the started intent names its class, so the test
        // never names it.
        val started = shadowOf(app).nextStartedService
        // forName returns an untyped class, hence the unchecked cast that buildService needs.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<Service>
        // startCommand with flags 0 and start id 1 delivers the intent as a first start would.
        Robolectric.buildService(type, started).create().startCommand(0, 1)
        // The service works off the main thread, so the test polls until a notification is posted.
        SdkStandIn.waitFor { notifications.allNotifications.isNotEmpty() }
    }

    @Test
    fun aReleasedMovieIsAnnouncedAndOpensThroughTheSplash() {
        val poster = System.getProperty(BaseApiBuilder.API_URL_PROPERTY) + "www.cinema.example/images/poster-301004.png"
        val link = Uri.parse("leregent://open/movie?acCode=301004&theaters=P0810")
        alarm(Intent("movie_release_action").setData(link)
            .putExtra("movie", Gson().toJson(LightMovie(301004, "Le Phare", "The Lighthouse", poster))))

        // single() fails if the alarm posted no notification or more than one.
        val notification = notifications.allNotifications.single()
        assertEquals("notification_channel_release", notification.channelId)
        // The expected text is the LightMovie's third constructor argument.
        assertEquals("The Lighthouse", notification.extras.getString("android.text"))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        // The deep link passes through unchanged, so the splash screen opens the same link.
        assertEquals(link, open.data)
    }

    @Test
    fun aShowtimeReminderOpensTheTicketsTab() {
        // Only the order id and its showtime's movie are given, and the movie's title must become
        // the notification's title.
        val order = """{"id":"42","showtime":{"id":"7","movie":{"id":"301004","title":"Le Phare"}}}"""
        alarm(Intent("showtime_reminder_action").putExtra("order", order))

        val notification = notifications.allNotifications.single()
        assertEquals("notification_channel_bookings", notification.channelId)
        assertEquals("Le Phare", notification.extras.getString("android.title"))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainHomeActivity::class.java.name, open.component!!.className)
        // A tap on the notification must open the home screen on its tickets tab.
        assertEquals("TICKETS", open.getStringExtra("tab_type"))
    }
}
