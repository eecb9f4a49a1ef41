/*
 * Horizontal movie item that also lists showtimes for a selected date. The static
 * setShowtimesViews rebuilds a container with one ShowtimesContainerView per schedule, giving each
 * the movie and the date. The getters expose that date and the movie's schedules and tags for
 * binding, and a tap opens the movie screen with the item's poster.
 */
package com.gardenor.ccgsocle.mvvm.listing.movie;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

import com.bratadex.model.interfaces.IAmenity;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.Date;
import java.util.List;

public class WithShowtimesHorizontalMovieVM extends HorizontalMovieVM {

	@LayoutRes public static final int LAYOUT_ID = R.layout.item_movie_showtimes;

	/**
	 * The date passed to each schedule view when showtimes are built.
	 */
	private final Date mDate;
	private final int mIndex;

	public WithShowtimesHorizontalMovieVM(IMovie movie, Date date, boolean isLastRowThird, boolean isLastRowSecond, boolean isLastRowFirst, int index) {
		super(movie, isLastRowThird, isLastRowSecond, isLastRowFirst, index);
		mDate = date;
		mIndex = index;
	}

	public static void setShowtimesViews(LinearLayout container, List<? extends ISchedule> schedules, Date date, IMovie movie) {
		// Clearing first means rebinding the same container replaces its rows instead of adding
		// more. When there are no schedules, the container stays empty.
		container.removeAllViews();
		if (!IterUtil.isEmpty(schedules)) {
			for (ISchedule schedule : schedules) {
				ShowtimesContainerView scheduleView = new ShowtimesContainerView(container.getContext());
				// Each schedule gets its own view in list order, set up with the same movie and
				// date.
				scheduleView.setData(schedule, movie, date);
				container.addView(scheduleView);
			}
		}

	}

	public Date getSelectedDate() {
		return mDate;
	}

	public List<? extends ISchedule> getSchedules() {
		return mMovie.getSchedules();
	}

	public List<? extends IAmenity> getMovieTags() {
		return mMovie.getMovieTags();
	}

	@Override
	public void onClick(View view) {
		// The poster is located by findPosterIn, from the parent class, inside the tapped view.
		BaseMovieActivity.openMe(view.getContext(), mMovie, findPosterIn(view));
	}
}
