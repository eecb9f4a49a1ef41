/*
 * Supplies the header text for an order: movie title, formatted start time, theatre name with its
 * visibility, a seat summary, and a fixed title string.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.content.Context
import android.view.View
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TicketHeaderVM(
    private val order: IOrder
) : TicketVM(0) {

    fun getMovieTitle(): String = order.getOrderShowtime().getOrderMovie().getTitle()
    fun getDate(): String {
        val dateInput = Date(order.getOrderShowtime().getStartDate())
        // The pattern prints the weekday, month/day, then 12-hour time. For example, a Friday, 7
        // March, at 14:05 gives "Fri 03/07 at 2:05 PM" in an English locale. Day and AM/PM names
        // follow the device locale.
        val dateFormat = SimpleDateFormat("EEE MM/dd 'at' h':'mm a", Locale.getDefault())
        return dateFormat.format(dateInput)
    }
    fun getTheatre(): String = order.getOrderShowtime().getTheater().getName()
    /**
     * An empty theatre name hides the view instead of leaving a blank gap.
     */
    fun getTheatreVisibility(): Int = if (getTheatre().isEmpty()) View.GONE else View.VISIBLE
    fun getSeats(context: Context): String {
        return if (order.getSeatsCount() != 0) {
            val seatsWithDashChairs = context.resources.getQuantityString(
                R.plurals.X_seats_colon_Y,
                order.getSeatsCount(),
                order.getSeatsCount(),
                order.getOrderShowtime().getChairs()
            )
            // Drops everything after the final "-" in the formatted text. If there is no "-", the
            // text is returned whole.
            seatsWithDashChairs.substringBeforeLast("-")
        } else {
            // Donation lines are not counted as seats
            val numberOfSeats = order.getTicketLines().filterNot { it.getItemDescription().lowercase(Locale.ROOT).contains("donation") }.sumBy { it.getQuantity() }
            context.resources.getQuantityString(
                R.plurals.X_seats,
                numberOfSeats,
                numberOfSeats
            )
        }
    }

    fun getTitle(context: Context) = context.getString(R.string.order_summary)
}
