package com.gardenor.ccgsocle.views.showtime

import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.ISchedule
import com.bratadex.model.interfaces.IShowtime

/**
 * A showtime of a movie's schedule, booked through the reservation dialog.
 */
class ShowtimeViewVM(
        showtime: IShowtime,
        schedule: ISchedule,
        movie: IMovie) : BaseShowtimeViewVM(showtime, schedule, movie)
