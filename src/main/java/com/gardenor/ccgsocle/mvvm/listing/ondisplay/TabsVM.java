/*
 * Holds the inputs for a date tab strip and rebuilds the TabLayout from them through the static
 * setTabs. A rebuild runs only when dates exist and the update flag is set. It clears the existing
 * tabs, attaches the selection listener and adds one tab per date, with a short label, the date
 * object as tag and a full-text content description. It then selects the tab for the initial date,
 * if one is given, and scrolls back to the start. The instance getters expose the constructor
 * values so a layout can pass them to setTabs.
 */
package com.gardenor.ccgsocle.mvvm.listing.ondisplay;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.util.Date;
import java.util.List;

public class TabsVM extends BaseViewModel {

    public static final int LAYOUT_ID = R.layout.item_tabs;

    private final TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    private final List<IShowtimeAvailableDate> mDates;

    private Date mInitialDate = null;
    /**
     * When false, setTabs leaves the existing tabs untouched.
     */
    private final boolean mShouldUpdateView;

    public TabsVM(List<IShowtimeAvailableDate> dates, TabLayout.OnTabSelectedListener onTabSelectedListener, boolean shouldUpdateView) {
        mDates = dates;
        mOnTabSelectedListener = onTabSelectedListener;
        mShouldUpdateView = shouldUpdateView;
    }

    public TabsVM(List<IShowtimeAvailableDate> dates, TabLayout.OnTabSelectedListener onTabSelectedListener, boolean shouldUpdateView, Date initialDate) {
        mDates = dates;
        mOnTabSelectedListener = onTabSelectedListener;
        mShouldUpdateView = shouldUpdateView;
        mInitialDate = initialDate;
    }

    public static void setTabs(TabLayout tabLayout, List<IShowtimeAvailableDate> dates, TabLayout.OnTabSelectedListener onTabSelectedListener, boolean shouldUpdateView, Date initialDate) {
        // If dates are null or updating is off, the call does nothing, so the previous tabs and
        // listeners remain.
        if (dates != null && shouldUpdateView) {
            tabLayout.removeAllTabs();
            // The listener is attached before tabs are added, so it is already registered when the
            // first added tab becomes selected and when the initial date's tab is selected below.
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
            setTabsName(tabLayout, dates);
            if (initialDate != null) {
                // An initial date that matches no tab falls back to position 0, the first tab.
                TabLayout.Tab tabDate = tabLayout.getTabAt(getTabPositionWithDate(dates, initialDate));
                if (tabDate != null) {
                    tabDate.select();
                }
            }
            tabLayout.setScrollX(0);
        }
    }

    private static int getTabPositionWithDate(List<IShowtimeAvailableDate> dates, Date date) {
        for (int i = 0; i < dates.size(); i++) {
            // Date.equals compares exact milliseconds, so a start date that differs only by its
            // time of day does not match.
            if (dates.get(i).getStartDate().equals(date)) {
                return i;
            }
        }
        return 0;
    }

    private static void setTabsName(TabLayout tabLayout, List<IShowtimeAvailableDate> dates) {

        if (!IterUtil.isEmpty(dates)) {
            for (IShowtimeAvailableDate availableDate : dates) {
                TabLayout.Tab tabDate = tabLayout.newTab();
                String tabFormattedDate = ModelDateUtil.INSTANCE.getTabDatesFormat().format(availableDate.getStartDate());
                tabDate.setText(tabFormattedDate);
                // Each tab carries its IShowtimeAvailableDate as its tag, which gives the
                // selection listener access to the chosen date.
                tabDate.setTag(availableDate);
                // The spoken description uses the full date text instead of the short tab label.
                tabDate.setContentDescription(ModelDateUtil.INSTANCE.getDateFullTextDisplayFormat().format(availableDate.getStartDate()));

                tabLayout.addTab(tabDate);
            }
        }
    }

    public TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        return mOnTabSelectedListener;
    }

    public List<IShowtimeAvailableDate> getDates() {
        return mDates;
    }

    public boolean shouldUpdateView() {
        return mShouldUpdateView;
    }

    public Date getInitialDate() {
        return mInitialDate;
    }

    /**
     * The context is used only to resolve the primary color, so every tab strip gets the same
     * background.
     */
    public int getBackgroundColor(Context context) {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }
}
