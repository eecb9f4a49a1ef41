/*
 * Vertical express showtimes listing whose upcoming window ends a fixed 90 minutes after the
 * current time.
 */
package com.gardenor.ccgsocle.views.listing.express

import android.content.Context
import android.util.AttributeSet
import java.util.Calendar
import java.util.Date

class ExpressShowtimesVerticalListingContainerView : BaseExpressShowtimesVerticalListingContainerView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet)

    override fun getLatestUpcomingDate(): Date {
            val calendar = Calendar.getInstance()
            calendar.time = Date(System.currentTimeMillis())
            // For example, at 18:00 the latest upcoming date is 19:30. The calendar only wraps the
            // current time and makes no adjustment.
            return Date(calendar.timeInMillis + NUMBER_OF_UPCOMING_MINUTES * 60 * 1000)
        }

    companion object {
        private val NUMBER_OF_UPCOMING_MINUTES = 90
    }
}
