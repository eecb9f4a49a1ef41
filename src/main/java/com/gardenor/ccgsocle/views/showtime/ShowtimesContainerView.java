/*
 * Shows one schedule's showtimes for a movie as a wrapping row of ShowTimeView chips, under a
 * title for the schedule's version and an amenities strip. init inflates the layout and keeps the
 * FlexboxLayout. setData then stores the schedule, movie and date, fills the amenities and title,
 * and asks getNewItemView for one chip per showtime. getNewItemView reads mSchedule and mMovie, so
 * those fields must be set before any chip is built.
 */
package com.gardenor.ccgsocle.views.showtime;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.google.android.flexbox.FlexboxLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.CustomLayout;
import com.gardenor.ccgsocle.views.base.amenities.AmenitiesContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Container of {@link ShowTimeView}.
 *
 * This view gets an {@link ISchedule} and displays all its showtimes in a FlexboxLayout.
 */
public class ShowtimesContainerView extends CustomLayout {

    private int HARD_VF_AMENITY         = 0;
    private int HARD_VOST_AMENITY       = 1;

    private IMovie mMovie;
    private ISchedule mSchedule;
    private FlexboxLayout mContainerOfShowtimeViews;
    private Date          mShowtimeDate;

    public ShowtimesContainerView(Context context) {
        super(context);
    }

    public ShowtimesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowtimesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShowtimesContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // Inflates straight into this view, so the children found below are this layout's own
        // descendants.
        inflate(getContext(), R.layout.view_showtimes_container, this);

        // Kept in a field because setData adds chips here; it must run before setData, or the
        // container is still null.
        mContainerOfShowtimeViews = (FlexboxLayout) findViewById(R.id.container_of_showtimes_views);
    }

    public void setData(ISchedule schedule, IMovie movie, Date showtimeDate) {
        setData(schedule, movie, showtimeDate, true);
    }

    public void setData(ISchedule schedule, IMovie movie, Date showtimeDate, boolean generateViews) {
        // A null schedule or one with no showtimes returns without changing anything, so the view
        // keeps whatever it showed before.
        if (schedule != null && !IterUtil.isEmpty(schedule.getShowtimeByDates())) {
            mShowtimeDate = showtimeDate;
            mSchedule = schedule;
            mMovie = movie;
            AmenitiesContainerView amenitiesView = findViewById(R.id.amenities_container);
            // Amenities come only from the first showtime and stand for the whole schedule.
            amenitiesView.setData(mSchedule.getShowtimeByDates().get(0).getAmenities());

            // When false, only the title and amenities are refreshed. New chips are added after
            // any chips already in the container.
            if(generateViews) {
                // Iterates over a copy of the showtime list, not over the list the schedule
                // returns.
                for (IShowtime showtime : new ArrayList<>(mSchedule.getShowtimeByDates())) {
                    mContainerOfShowtimeViews.addView(getNewItemView(showtime));
                }
            }

            // TextUtils.isEmpty is true for null as well as "", so both hide the title.
            if(!TextUtils.isEmpty(schedule.getVersion())) {
                TextView containerTitle = findViewById(R.id.container_title);
                // Only the exact value "VO" is replaced by the localized string; any other version
                // is shown as given.
                if(mSchedule.getVersion().equals("VO")) {
                    containerTitle.setText(getResources().getText(R.string.vo));
                } else {
                    containerTitle.setText(mSchedule.getVersion());
                }
                containerTitle.setVisibility(VISIBLE);
            } else {
                TextView containerTitle = findViewById(R.id.container_title);
                containerTitle.setVisibility(GONE);
            }
        }
    }

    /**
     * Protected so a subclass can supply a different chip; each chip gets a view model built from
     * the showtime plus the current schedule and movie.
     */
    protected View getNewItemView(IShowtime showtime) {
        ShowTimeView showTimeView = new ShowTimeView(getContext());
        showTimeView.setViewModel(new ShowtimeViewVM(showtime, mSchedule, mMovie));

        // -2 is WRAP_CONTENT for both width and height, so each chip takes its natural size and
        // the flexbox wraps it onto the next line when needed.
        ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);                               // layout_width, layout_height
        // The margin goes only on the right and bottom, which spaces chips apart both along a row
        // and between wrapped rows.
        params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.margin_between_showtime_views), getResources().getDimensionPixelSize(R.dimen.margin_between_showtime_views));
        showTimeView.setLayoutParams(params);

        return showTimeView;
    }
}
