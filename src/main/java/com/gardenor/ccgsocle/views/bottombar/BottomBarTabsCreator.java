/*
 * Builds the five bottom bar tabs, each with a type key, label, icon and background colour
 * resource. List order fixes their positions, 0 to 4, once BaseBottomBar.attach assigns them.
 * ON_DISPLAY sits at index 0, so it is the tab chosen when a requested type is not found. With
 * five entries, BaseBottomBar passes true to select and unselect because the count exceeds three.
 */
package com.gardenor.ccgsocle.views.bottombar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.R;

import java.util.ArrayList;
import java.util.List;

public class BottomBarTabsCreator {

    public static List<BottomBarTab> createTabsList(Context context) {
        List<BottomBarTab> tabs = new ArrayList<>();

        BottomBarTab cinemaTab = new BottomBarTab(context, BaseBottomBar.ON_DISPLAY);
        // The colour is passed as a resource id and resolved by BaseBottomBar with
        // ContextCompat.getColor when the tab is selected.
        cinemaTab.setData(context.getString(R.string.on_display), ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_cinema), R.color.bgBottomBar1);
        tabs.add(cinemaTab);

        BottomBarTab programTab = new BottomBarTab(context, BaseBottomBar.COMING_SOON);
        programTab.setData(context.getString(R.string.to_come), ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_agenda), R.color.bgBottomBar2);
        tabs.add(programTab);

        String myEvents = context.getString(R.string.events);
        BottomBarTab eventTab = new BottomBarTab(context, BaseBottomBar.EVENTS);
        eventTab.setData(myEvents, ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_flag), R.color.bgBottomBar3);
        tabs.add(eventTab);

        // TICKETS is added before MY_CINEMA, so it lands at position 3 and MY_CINEMA at position
        // 4.
        BottomBarTab accountTab = new BottomBarTab(context, BaseBottomBar.TICKETS);
        accountTab.setData(context.getString(R.string.my_tickets), ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_ticket), R.color.bgBottomBar4);
        tabs.add(accountTab);

        BottomBarTab myTheaterTab = new BottomBarTab(context, BaseBottomBar.MY_CINEMA);
        myTheaterTab.setData(context.getString(R.string.my_theater), ContextCompat.getDrawable(context, R.drawable.ic_bottom_bar_video), R.color.bgBottomBar5);
        tabs.add(myTheaterTab);

        return tabs;
    }
}
