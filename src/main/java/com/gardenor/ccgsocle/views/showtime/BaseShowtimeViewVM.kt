/*
 * Holds a showtime, its schedule and its movie for a clickable showtime entry. onClick opens the
 * showtime dialog only when isShowtimeEnabled is true, and subclasses may override that check. The
 * default check needs a GMT date that is in the future and isBookable equal to 1.
 */
package com.gardenor.ccgsocle.views.showtime

import android.view.View

import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.AdjustUtil
import com.gardenor.ccgsocle.utils.DialogUtil
import com.gardenor.ccgsocle.utils.datetime.TimeUtils

abstract class BaseShowtimeViewVM(
        val showtime: IShowtime,
        val schedule: ISchedule,
        val movie: IMovie) : BaseViewModel() {

    open fun isShowtimeEnabled():Boolean {
        val showtimeDate = showtime.getShowtimeDateInGMT()
        return (showtimeDate != null && TimeUtils.isInFuture(showtimeDate) && showtime.isBookable == 1)
    }

    fun onClick(view: View) {
        if (isShowtimeEnabled()) handleClick(view)
    }

    /**
     * This method does no enabled check of its own. Calling it directly opens the dialog even for
     * past or unbookable showtimes.
     */
    fun handleClick(view: View) {
        DialogUtil.openShowtimeDialog(
                view.context,
                showtime,
                schedule,
                movie)

        // Records a tracking event through AdjustUtil after the dialog opens.
        AdjustUtil.trackAdjustEvent("xz1gjv")
    }

    fun getLabel(): String {
        return showtime.label
    }
}
