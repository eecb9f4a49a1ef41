/*
 * Drives a showtime section. The section shows only when there are available dates, and a tab
 * model is built from those dates. For a selected date, the movie's schedules become views
 * appended to the schedules_container layout inside the section view. updateShowtimes only
 * appends, so callers reset the container with clearShowtimes before filling it for another date.
 * Theater title rows and the schedule sort both require the current locality to be an
 * IAgglomeration; in that case schedules are grouped under one title per theater.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.comparators.ScheduleComparator;
import com.gardenor.ccgsocle.views.base.TitleView;
import com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MovieShowtimeSectionVM extends BaseViewModel {

    /**
     * Dates that feed the tabs; when this list is empty the whole section is hidden.
     */
    private final List<IShowtimeAvailableDate> mAvailableDates;
    private final TabLayout.OnTabSelectedListener mOnTabSelectedListener;
    private View mShowtimeSectionView;
    private Date mInitialDate;

    public MovieShowtimeSectionVM(View showtimeSectionView,
                                  final List<IShowtimeAvailableDate> availableDates,
                                  TabLayout.OnTabSelectedListener onTabSelectedListener,
                                  Date initialDate) {
        mAvailableDates = availableDates;
        mOnTabSelectedListener = onTabSelectedListener;
        mShowtimeSectionView = showtimeSectionView;
        mInitialDate = initialDate;
    }

    public int getShowtimeSectionVisibility() {
        if (IterUtil.isEmpty(mAvailableDates)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * Removes every child of the schedules container, titles and showtime rows alike, so the next
     * updateShowtimes starts from an empty list.
     */
    public void clearShowtimes() {
        LinearLayout scheduleContainer = mShowtimeSectionView.findViewById(R.id.schedules_container);
        scheduleContainer.removeAllViews();
    }

    public void updateShowtimes(IMovie movie, IShowtimeAvailableDate showtimeAvailableDate) {
        final LinearLayout scheduleContainer = mShowtimeSectionView.findViewById(R.id.schedules_container);

        // With no schedules nothing is added, and any rows already present stay.
        if (!IterUtil.isEmpty(movie.getSchedules())) {
            List<ISchedule> schedules = (List<ISchedule>) movie.getSchedules();
            // The sort runs only in the agglomeration case, the same case in which titles are
            // shown; otherwise schedules keep their given order.
            boolean isAggregated = LocalityManager.get().getCurrentLocality() instanceof IAgglomeration;
            if (isAggregated) {
                Collections.sort(schedules, new ScheduleComparator());
            }
            // A title is emitted at index 0 and whenever the theater code differs from the
            // previous schedule's, so each run of equal codes gets one title. Example: codes A, A,
            // B give title A, row, row, title B, row. Codes are compared only with the neighbour,
            // so a theater whose schedules are not adjacent gets a second title.
            for (int i = 0; i < schedules.size(); i++) {
                ISchedule scheduleModel = schedules.get(i);
                if (i == 0) {
                    addTitleToContainer(scheduleContainer, scheduleModel.getTheater());
                    addShowtimesContainerViewToContainer(scheduleContainer, movie, scheduleModel, showtimeAvailableDate);
                } else {
                    String currentScheduleCode = scheduleModel.getTheater().getCode();
                    String previousScheduleCode = schedules.get(i - 1).getTheater().getCode();
                    if (currentScheduleCode.equals(previousScheduleCode)) {
                        addShowtimesContainerViewToContainer(scheduleContainer, movie, scheduleModel, showtimeAvailableDate);
                    } else {
                        addTitleToContainer(scheduleContainer, scheduleModel.getTheater());
                        addShowtimesContainerViewToContainer(scheduleContainer, movie, scheduleModel, showtimeAvailableDate);
                    }
                }
            }
        }
    }

    public TabsVM getTabsVM() {
        return new TabsVM(mAvailableDates, mOnTabSelectedListener, true, mInitialDate);
    }


    /**
     * Adds a theater name row only in an agglomeration locality; elsewhere schedules appear
     * without titles.
     */
    private void addTitleToContainer(LinearLayout scheduleContainer, ILiteTheater theaterModel) {
        if (LocalityManager.get().getCurrentLocality() instanceof IAgglomeration) {
            scheduleContainer.addView(createTheaterTitleView(scheduleContainer.getContext(), theaterModel));
        }
    }

    /**
     * Builds one showtime row padded by common_padding_side on the left and right, with no
     * vertical padding. It hands the row the schedule, the movie and the start date of the
     * selected available date.
     */
    private void addShowtimesContainerViewToContainer(LinearLayout scheduleContainer, IMovie movieModel, ISchedule scheduleModel, IShowtimeAvailableDate showtimeAvailableDate) {
        Context context = scheduleContainer.getContext();
        ShowtimesContainerView showtimesContainerView = new ShowtimesContainerView(context);
        showtimesContainerView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.common_padding_side),
                0,
                context.getResources().getDimensionPixelSize(R.dimen.common_padding_side),
                0);
        showtimesContainerView.setData(scheduleModel, movieModel, showtimeAvailableDate.getStartDate());
        scheduleContainer.addView(showtimesContainerView);
    }

    private View createTheaterTitleView(Context context, ILiteTheater theaterModel) {
        TitleView titleView = new TitleView(context);
        titleView.setData(theaterModel.getName());
        return titleView;
    }
}
