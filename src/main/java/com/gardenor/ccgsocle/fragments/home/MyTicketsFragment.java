/*
 * Shows two tabs, current reservations and past reservations, over a ViewPager whose pages come
 * from a child-fragment adapter. onCreateView inflates the layout, adds the tabs and attaches the
 * adapter. It then wires a listener in each direction: choosing a tab moves the pager, and swiping
 * the pager selects the matching tab. The order of the tabs must match the adapter positions.
 */
package com.gardenor.ccgsocle.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.mytickets.CurrentOrdersFragment;
import com.gardenor.ccgsocle.fragments.mytickets.OldTicketsFragment;

public class MyTicketsFragment extends BaseFragment {

    private ViewPager pager;
    private TabLayout tabLayout;
    private TicketsPagerAdapter mPagerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_tickets, container, false);

        TabLayout tabLayout = root.findViewById(R.id.tabs);
        this.tabLayout = tabLayout;
        // Tab 0 is current and tab 1 is old, matching CURRENT_POSITION and the fallback branch in
        // getItem.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.current_reservations)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.old_reservations)));

        pager = root.findViewById(R.id.pager);
        // Uses the child fragment manager so the page fragments are owned by this fragment rather
        // than by the activity.
        mPagerAdapter = new TicketsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mPagerAdapter);

        // Together with the page-change listener below, this keeps the tabs and pager in sync both
        // ways.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));

        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        return root;
    }

    protected class TicketsPagerAdapter extends FragmentPagerAdapter {

        static final int CURRENT_POSITION = 0;

        TicketsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives current orders; every other position, here only 1, falls through to
            // the old tickets fragment.
            switch (position) {
                case CURRENT_POSITION:
                    return CurrentOrdersFragment.getInstance();
            }
            return OldTicketsFragment.Companion.getInstance();
        }

        @Override
        public int getCount() {
            // Must equal the number of tabs added in onCreateView, or the tabs and pages drift
            // apart.
            return 2;
        }
    }

    public static MyTicketsFragment getInstance() {
        MyTicketsFragment fragment = new MyTicketsFragment();
        return fragment;
    }
}
