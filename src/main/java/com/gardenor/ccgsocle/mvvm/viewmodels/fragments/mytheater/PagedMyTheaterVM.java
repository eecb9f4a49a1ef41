/*
 * Paged variant of the theater view model. A two-page pager holds the prices and magazine
 * fragments. The view model supplies the adapter, the tab titles and the listeners that keep the
 * tab bar and the pager in step. Static binding adapters attach these to the views from layout
 * attributes, and the content swaps with a progress bar depending on whether a theater is set.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.content.Context;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratadex.model.interfaces.ITheater;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.mytheater.IceFragment;
import com.gardenor.ccgsocle.fragments.mytheater.PricesFragment;

import java.util.ArrayList;
import java.util.List;

public class PagedMyTheaterVM extends BaseMyTheaterVM {
    /**
     * Created once in the constructor and returned unchanged by getPagerAdapter, so the pager
     * keeps the same adapter across rebinds.
     */
    private TheaterPagerAdapter mPagerAdapter;

    public PagedMyTheaterVM(ITheater theater,
                            CommonBlockMyTheaterVM.OnAlertActivatedListener onAlertActivatedListener,
                            FragmentManager fragmentManager, boolean isTablet) {
        super(theater, onAlertActivatedListener, isTablet);
        mPagerAdapter = new TheaterPagerAdapter(fragmentManager, theater);
    }

    /**
     * Title order must match the adapter's positions: index 0 is prices, matching PRICE_POSITION,
     * and index 1 is the magazine page.
     */
    public List<String> getTabsName(Context context) {
        List<String> tabs = new ArrayList<>();

        tabs.add(getString(context, R.string.prices));
        tabs.add(getString(context, R.string.the_magazine));

        return tabs;
    }

    public FragmentPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    /**
     * Selecting a tab moves the pager to that page; the page listener below covers the other
     * direction, so swiping also updates the selected tab.
     */
    public TabLayout.OnTabSelectedListener getOnTabSelectedListener(ViewPager viewPager) {
        return new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener(TabLayout tabLayout) {
        return new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
    }

    public int getContentVisibility() {
        return mTheater == null ? View.GONE : View.VISIBLE;
    }

    /**
     * Exact inverse of getContentVisibility: the progress bar shows while no theater is set.
     */
    public int getProgressBarVisibility() {
        return mTheater == null ? View.VISIBLE : View.GONE;
    }

    @BindingAdapter("addOnTabSelectedListener")
    public static void addTabSelectedListener(TabLayout tabLayout,
                                              TabLayout.OnTabSelectedListener onTabSelectedListener) {
        // Adds the listener rather than replacing one, on each binding call.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }


    @BindingAdapter("addOnPageChangeListener")
    public static void addPageChangeListener(ViewPager viewPager,
                                             ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @BindingAdapter("pager_adapter")
    public static void setPagerAdapter(ViewPager viewPager, FragmentPagerAdapter pagerAdapter) {
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Clears the existing tabs first so that rebinding the titles does not append duplicates.
     */
    @BindingAdapter("tabs_name")
    public static void addTabs(TabLayout viewPager, List<String> titles) {
        viewPager.removeAllTabs();
        for (String title : titles) {
            viewPager.addTab(viewPager.newTab().setText(title));
        }
    }

    /**
     * Position 0 yields the prices fragment for the theater, and every other position yields the
     * magazine fragment.
     */
    protected class TheaterPagerAdapter extends FragmentPagerAdapter {
        public static final int PRICE_POSITION = 0;

        private final ITheater mCCGTheater;

        public TheaterPagerAdapter(FragmentManager fragmentManager,
                                   ITheater ccgTheater) {
            super(fragmentManager);
            mCCGTheater = ccgTheater;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == PRICE_POSITION) {
                return PricesFragment.getInstance(mCCGTheater);
            } else {
                return IceFragment.getInstance();
            }
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two tab titles.
            return 2;
        }
    }

}
