/*
 * Turns one order into display strings and visibilities for the front of a ticket stub: title,
 * formatted dates, theatre, seat count, glasses, poster and barcode text. Every getter reads the
 * order given at construction. The two click handlers do anything only when the context is a
 * CurrentOrderStubActivity: one goes back, the other flips the stub to its other side.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.content.Context
import android.view.View
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderDetailsFragmentStubsVM : BaseViewModel {

    var order: IOrder


    constructor(order: IOrder) : super() {
        this.order = order
    }

    fun getMovieTitle(context: Context): String{

        return order.orderShowtime.orderMovie.title
    }

    fun getDate(): String{
        // The start date is read as epoch milliseconds after conversion to Long.
        val date = Date(order.orderShowtime.startDate.toLong())
        // The pattern gives a short weekday, month/day, the literal word "at" and a 12-hour time
        // with AM/PM marker, in the device's default locale.
        var format = "EEE MM/dd 'at' h':'mm a"
        val locale = Locale.getDefault()

        val sdf = SimpleDateFormat(format, locale)

        return sdf.format(date)
    }

    fun getContentDescription(): String {
        val date = Date(order.orderShowtime.startDate.toLong())
        // This is the spelled-out form (full weekday and month names) for accessibility, unlike
        // the abbreviated getDate.
        var format = "EEEE MMMM dd 'at' h':'mm a"
        val locale = Locale.getDefault()
        return SimpleDateFormat(format, locale).format(date)
    }

    fun getTheatre():String {
        return order.orderShowtime.theater.name
    }

    fun getTheatreVisibility () : Int {
        return if (order.orderShowtime.theater.name.isEmpty()) View.GONE else View.VISIBLE
    }

    fun getSeats(context: Context): String{
        // When a seat count is known, the plural string also carries the chair labels. Otherwise
        // the count is rebuilt by adding up ticket line quantities.
        if (order.seatsCount!=0){
            var chairs = context.resources.getQuantityString(
                R.plurals.X_seats_colon_Y, order.seatsCount,
                order.seatsCount, order.orderShowtime.chairs
            )
            // Only the text before the last hyphen is kept; if there is no hyphen, the whole
            // string is returned.
            return chairs.substringBeforeLast("-")
        }else{
            val ticketLines = order.ticketLines
            var nbTickets = 0
            // Donation lines are not counted as seats
            for (ticketLine in ticketLines) {
                // Lowercasing with Locale.ROOT keeps the "donation" match independent of the
                // device language. For example, lines of 2 tickets and 1 donation give 2 seats.
                if (!ticketLine.itemDescription.lowercase(Locale.ROOT).contains("donation")) {
                    nbTickets += ticketLine.quantity
                }
            }
            return context.resources.getQuantityString(R.plurals.X_seats, nbTickets, nbTickets)
        }
    }

    fun getGlassCount(context: Context): String {
        if (order.orderShowtime.glassesCount!=0) {
            return context.getString(R.string.glasses_colon, order.orderShowtime.glassesCount)
        }
        return ""
    }

    fun getGlassCountVisibility() : Int {
        if (order.orderShowtime.glassesCount==0)
            return View.GONE
        return View.VISIBLE
    }

    fun getHour(): String{
        return order.hourStr
    }

    open fun getMoviePoster(): String{
        if (order.orderShowtime != null && order.orderShowtime.orderMovie != null) {
            val poster = order.orderShowtime.orderMovie.poster
            return if (poster.startsWith("//")) {
                "http:$poster"
            } else {
                poster
            }
        }
        return ""
    }

    fun getBarcodeSource(): String{
        return order.barcodeUrl.uppercase(Locale.ROOT)
    }

    fun onBackPressed(context: Context) {
        // Any other context is ignored, so this does nothing outside the stub activity.
        if (context is CurrentOrderStubActivity) {
            context.onBackPressed()
        }
    }

    fun onViewDetailsClick(context: Context) {
        if (context is CurrentOrderStubActivity) {
            context.flipStub()
        }
    }

}
