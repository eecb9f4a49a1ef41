/*
 * Presents a past order in a list. The title comes from the movie of the order's showtime, and the
 * subtitle is the order's preformatted start date string. The content description formats the
 * showtime's start instant as a spoken-style date. The poster URL gains a scheme when it lacks
 * one.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OldTicketsVM

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class BaseOldOrderVM(private val globalVM: OldTicketsVM?, private val order: IOrder) : BaseViewModel() {

    fun getTitle(): String? {
        // Returns null when either the showtime or its movie is absent.
        return if(order.orderShowtime != null && order.orderShowtime.orderMovie != null) order.orderShowtime.orderMovie.title else null
    }
    
    fun getSubtitle(): String {
        return order.startDateStr
    }
    fun getContentDescription(): String {
        // Like getTitle, this allows for an absent orderShowtime.
        val showtime = order.orderShowtime ?: return ""
        // The Date constructor treats startDate as milliseconds since the epoch.
        val date = Date(showtime.startDate)
        // The weekday and month names follow the device's default locale.
        val df = SimpleDateFormat("EEEE MMMM dd 'at' h':'mm a", Locale.getDefault());
        return df.format(date)
    }

    open fun getPosterUrl(): String? {
        if(order.orderShowtime != null && order.orderShowtime!!.orderMovie != null) {
            val poster = order.orderShowtime!!.orderMovie!!.poster
            // A scheme-relative value beginning with "//" is prefixed with "http:", while full
            // URLs pass through unchanged.
            if(poster.startsWith("//"))
                return "http:${poster}"
            return poster
        }

        return null
    }

}
