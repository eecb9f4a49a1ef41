package com.gardenor.ccgsocle.mvvm.listing.express;

import com.gardenor.local_sdk.model.object.ExpressShowtime;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.Date;

/**
 * A showtime of the express list, its start given as a time of day (e.g. "20h30").
 */
public class ExpressMovieShowtimeVM extends BaseExpressMovieShowtimeVM {

	public ExpressMovieShowtimeVM(ExpressShowtime expressShowtime, Date now) {
		super(expressShowtime, now);
	}

	@Override
	protected String getStartTextString() {
		// Only the time of day is shown, without the date, in the shared display format.
		return ModelDateUtil.INSTANCE.getSimpleDisplayTime().format(mExpressShowtime.getStartDate());
	}
}
