package com.gardenor.ccgsocle.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bratadex.model.LightMovie
import com.gardenor.ccgsocle.services.MovieReleaseService
import com.gardenor.ccgsocle.services.MovieStartingReminderService
import com.gardenor.local_sdk.model.`object`.Order
import com.google.gson.Gson

/**
 * Receives the alarms set for a movie release and for a booked showtime, and hands each one to
 * the service that posts its notification.
 */
class NotificationSenderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Each alarm's JSON extra is turned back into its object for the service. Any other action
        // is ignored and no service is started.
        val service = when (intent.action) {
            "movie_release_action" -> Intent(context, MovieReleaseService::class.java)
                .putExtra("movie", Gson().fromJson(intent.getStringExtra("movie"), LightMovie::class.java))
            "showtime_reminder_action" -> Intent(context, MovieStartingReminderService::class.java)
                .putExtra("order", Gson().fromJson(intent.getStringExtra("order"), Order::class.java))
            else -> return
        }
        // The alarm's data URI goes on unchanged to the service.
        service.data = intent.data
        context.startService(service)
    }
}
