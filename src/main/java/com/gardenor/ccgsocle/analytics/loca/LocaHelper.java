/*
 * Builds the booking_summary event and adds each parameter only when its source objects are
 * non-null. The event is then sent with tag.
 */
package com.gardenor.ccgsocle.analytics.loca;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITicket;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.firebase.FAEventBuilder;

/**
 * Firebase Analytics events of the booking.
 */
public class LocaHelper {

    /**
     * The summary of a booking just paid: movie, theater, seats and price.
     */
    public static void sendEventBookingSummary(IOrder order, ITicket ticket) {
        FAEventBuilder event = TagManager.fa().event("booking_summary");
        // With no order or no showtime, movie and theater are left out, but the event is still
        // sent.
        if (order != null && order.getOrderShowtime() != null) {
            if (order.getOrderShowtime().getOrderMovie() != null) {
                event.getParams().putString("movie", order.getOrderShowtime().getOrderMovie().getTitle());
            }
            if (order.getOrderShowtime().getTheater() != null) {
                event.getParams().putString("theater", order.getOrderShowtime().getTheater().getName());
            }
        }
        // Seats and price come only from the ticket, so without one the event has neither.
        if (ticket != null) {
            event.getParams().putInt("seats", ticket.getSeatsCount());
            event.getParams().putFloat("price", ticket.getPrice());
        }
        // Sent even when no parameter could be filled.
        event.tag();
    }
}
