/*
 * Wraps an ExpressShowtime, which holds a movie with its showtime and schedule, for an express
 * listing item. At construction it computes once how many whole minutes remain until the start,
 * relative to a supplied "now". That number drives the countdown text, its spoken description and
 * a three-band background color. Subclasses supply the formatted start time. Taps on the cell open
 * the movie screen, and the reserve button opens a showtime dialog.
 */
package com.gardenor.ccgsocle.mvvm.listing.express;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithCastingHorizontalMovieVM;
import com.gardenor.ccgsocle.utils.DialogUtil;
import com.gardenor.ccgsocle.utils.MovieVersionUtil;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.ccgsocle.utils.datetime.DateFormatter;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.local_sdk.model.object.ExpressShowtime;

import java.util.Date;

public abstract class BaseExpressMovieShowtimeVM extends WithCastingHorizontalMovieVM {

	@LayoutRes public static final int LAYOUT_ID = R.layout.item_express_movie_showtime;
	protected final ExpressShowtime mExpressShowtime;
	/**
	 * Computed only in the constructor, so the countdown and color never change afterwards; a
	 * fresh instance with a new "now" is needed to update them.
	 */
	protected long mTimeRemainingBeforeItStartsInMinutes;
	/**
	 * Kept only so that getShowtimeDate can return it.
	 */
	private Date mNow;

	public BaseExpressMovieShowtimeVM(ExpressShowtime expressShowtime, Date now) {
		super(expressShowtime.getMovie());
		mNow = now;
		mExpressShowtime = expressShowtime;
		// The super call sets mMovie from the showtime's movie. Integer division truncates to
		// whole minutes, so 5,399,999 ms becomes 89 minutes.
		mTimeRemainingBeforeItStartsInMinutes = DateFormatter.getRemainingTimeInMsTo(mExpressShowtime.getStartDateGMT(), mNow) / (60 * 1000);
	}

	public String getRemainingTimeText(Context context) {
		return getString(context, R.string.in_X_min, mTimeRemainingBeforeItStartsInMinutes);
	}

	public String getContentDescription() {
		// Uses the talkback string variant and the view model's own getString, so no Context is
		// passed in.
		return getString(R.string.in_X_min_talkback, mTimeRemainingBeforeItStartsInMinutes);
	}

	public int getBackgroundRemainingTime(Context context) {
		return ContextCompat.getColor(context, getRemainingTimeColorRes(mTimeRemainingBeforeItStartsInMinutes));
	}

	private @ColorRes
	int getRemainingTimeColorRes(long mTimeRemainingBeforeItStartsInMinutes) {
		if (mTimeRemainingBeforeItStartsInMinutes <= 45) {
			return R.color.start_close;
		} else if (mTimeRemainingBeforeItStartsInMinutes > 45 && mTimeRemainingBeforeItStartsInMinutes <= 60) {
			return R.color.start_almost;
		} else {
			return R.color.start_far;
		}
	}

	public String getVersionText(Context context) {
		return MovieVersionUtil.createVersionTypeString(context, mExpressShowtime);
	}

	public Spanned getStartText(Context context) {
		// Returns null when there is no start date, matching getStartTextVisibility, which hides
		// the view in that case.
		if (mExpressShowtime.getStartDate() != null) {
			return ResourceUtil.getSpannedFromHtml(
					getString(context,
							R.string.showtime_at,
							ResourceUtil.getColorForHtml(context, R.color.textColorLabel), getStartTextString())
			);
		}
		else {
			return null;
		}
	}

	protected abstract String getStartTextString();

	public int getStartTextVisibility() {
		return mExpressShowtime.getStartDate() == null ? View.GONE : View.VISIBLE;
	}

	public void onCellClicked(View view) {
		// The movie_poster inside the clicked cell goes to the movie screen opener.
		ImageView posterView = (ImageView) view.findViewById(R.id.movie_poster);
		BaseMovieActivity.openMe(view.getContext(), mMovie, posterView);
	}

	public int getReservationButtonVisibility() {
		// Visible only when a showtime exists and its reservation URL is non-empty.
		if (mExpressShowtime.getShowtime() != null && !TextUtils.isEmpty(mExpressShowtime.getShowtime().getReservationUrl())) {
			return View.VISIBLE;
		}
		else {
			return View.GONE;
		}
	}

	public String getButtonLabel(Context context) {
		return context.getString(R.string.reserve);
	}

	public void onReservationButtonClicked(View view) {
		// The dialog receives the showtime, its schedule and the movie.
		DialogUtil.openShowtimeDialog(view.getContext(), mExpressShowtime.getShowtime(), mExpressShowtime.getSchedule(), mMovie);
	}

	public static void setMovieShowtimeSectionData(ShowtimesContainerView showtimeView, ISchedule schedule, Date now, IMovie movie) {
		// Static helper that forwards to ShowtimesContainerView.setData with a fixed false fourth
		// argument, unlike the three-argument call in WithShowtimesHorizontalMovieVM.
		showtimeView.setData(schedule, movie, now, false);
	}

	public ISchedule getSchedule() {
		return mExpressShowtime.getSchedule();
	}

	public Date getShowtimeDate() {
		// Returns the "now" given at construction, not the showtime's start.
		return mNow;
	}

	@Override
	public IMovie getMovie() {
		return mMovie;
	}
}
