/*
 * Extends the saved-order screen with a prompt to add the showtime to the device calendar. After
 * the base layout update, an alert asks the user to save the date. Confirming passes the movie,
 * the showtime and the current secondary locality to CalendarUtil, and cancelling just closes the
 * alert.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import androidx.appcompat.app.AlertDialog

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.utils.datetime.CalendarUtil

class OrderSavedFragment : BaseOrderSavedFragment() {

    override fun updateLayout(showQrCodeId: Int) {
        super.updateLayout(showQrCodeId)
        // The alert is built and shown on every call to updateLayout, so each call opens a new
        // one.
        AlertDialog.Builder(context!!, R.style.DialogStyle)
            .setTitle(R.string.save_the_date)
            .setPositiveButton(R.string.ok) { _, _ ->
                val currentSecondaryLocality = LocalityManager.get().currentSecondaryLocality
                // currentSecondaryLocality!! throws if no secondary locality is set when the user
                // confirms.
                CalendarUtil.addShowtimeToCalendar(
                    context!!, mMovie, mShowtime,
                    currentSecondaryLocality!!, true, true
                )
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
