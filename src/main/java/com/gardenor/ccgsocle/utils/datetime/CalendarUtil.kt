/*
 * Builds a calendar insert intent for one showtime and starts it, so the system opens an event
 * editor. The event starts at the showtime, ends after the movie's runtime and uses the theatre's
 * address as its location.
 */
package com.gardenor.ccgsocle.utils.datetime

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import java.util.Date

object CalendarUtil {
    fun addShowtimeToCalendar(context: Context, movie: IMovie, showtime: IShowtime, theatre: ITheater, extendByThirtyMinutes: Boolean = false, omitArea: Boolean = false) {
        val startDate = showtime.showtimeDateInGMT
        // runtimeInSec is in seconds and is scaled to milliseconds, e.g. a 7200 s film starting at
        // t ends at t + 7,200,000 ms.
        val endDate = Date(startDate.time + movie.runtimeInSec * 1000)
        val startDateInMillis = startDate.time
        val endDateInMillis = endDate.time
        val intent = Intent(Intent.ACTION_INSERT).setData(Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
                .putExtra(Events.TITLE, movie.title)
                .putExtra(Events.EVENT_LOCATION, if (omitArea) theatre.address + ", " + theatre.postalCode + " " + theatre.city else theatre.address + ", " + theatre.city + ", " + theatre.area + " " + theatre.postalCode)
        // Optionally pads the end by 30 minutes (1,800,000 ms).
        if (extendByThirtyMinutes) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.time + 30 * 60 * 1000)
        } else {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.time)
        }


        context.startActivity(intent)
    }
}
