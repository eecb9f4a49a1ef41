/*
 * Bottom navigation bar that lays out a list of tabs in equal-width slots, tracks one selected
 * position and animates the bar's background to the selected tab's colour. attach must run first:
 * it stores the tab list, adds the tabs to the container and selects either the requested type or
 * the saved position. Clicks go through selectTab, which notifies the listener, unselects the old
 * tab and selects the new one. A click gate stays closed until the tab reports its animation
 * finished.
 */
package com.gardenor.ccgsocle.views.bottombar;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.StringDef;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.animations.AnimationsUtil;
import com.gardenor.ccgsocle.views.base.CustomLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class BaseBottomBar extends CustomLayout implements View.OnClickListener, BottomBarTab.OnTabAnimationFinishListener {
    protected static final String TAG = "BottomBar";
    private static final String STATE_SELECTED_POSITION = "state_selected_position";
    /**
     * Tab type keys, matched against BottomBarTab.getType() to find tabs and starting positions.
     */
    public static final String ON_DISPLAY = "ON_DISPLAY";
    public static final String COMING_SOON = "COMING_SOON";
    public static final String EVENTS = "EVENTS";
    public static final String CONCESSION = "CONCESSION";
    public static final String MY_CINEMA = "MY_CINEMA";
    public static final String TICKETS = "TICKETS";

    private OnTabSelectedListener mOnTabSelectedListener;
    /**
     * -1 means no tab is selected yet, so the first selectTab call has nothing to unselect.
     */
    private int mCurrentPosition = -1;
    private List<BottomBarTab> mItems;
    /**
     * Set false on each accepted click and set true again by onTabAnimationFinish or by a click on
     * the already selected tab.
     */
    private boolean mCanClick = true;
    private LinearLayout itemsContainer;
    private View mBottomBarBgOverlay, mBottomBarBg;

    @StringDef({ON_DISPLAY, COMING_SOON, EVENTS, CONCESSION, MY_CINEMA, TICKETS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BottomBarTabType {
    }

    public BaseBottomBar(Context context) {
        super(context);
    }

    public BaseBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        // The three views below must exist in the inflated layout, because createItems and
        // selectTab use them without null checks.
        inflate(getContext(), R.layout.bottom_bar, this);
        setElevation(getResources().getDimension(R.dimen.bottom_bar_elevation));
        itemsContainer = findViewById(R.id.items_container);
        mBottomBarBgOverlay = findViewById(R.id.bottombar_background_overlay);
        mBottomBarBg = findViewById(R.id.bottombar_background);
    }

    /**
     * Depends on attach having set mItems, since unselectAllExceptCurrent iterates it.
     */
    public void onResume() {
        unselectAllExceptCurrent();
    }

    private void unselectAllExceptCurrent() {
        for (int i = 0; i < mItems.size(); i++) {
            if (i != mCurrentPosition) {
                mItems.get(i).unselect(false);
            }
        }
    }


    public void restoreState(Bundle state) {
        // Bundle.getInt returns 0 when the key is absent, so a bundle without this entry selects
        // the first tab.
        int selectedPosition = state.getInt(STATE_SELECTED_POSITION);
        selectTab(selectedPosition);
    }

    public void saveInstanceState(Bundle outState) {
        outState.putInt(STATE_SELECTED_POSITION, mCurrentPosition);
    }


    /**
     * mItems is assigned before createItems and getPositionForType because both read it. A saved
     * state takes precedence over selectedTabType.
     */
    public void attach(Bundle savedInstanceState, List<BottomBarTab> items, String selectedTabType) {
        mItems = items;
        createItems(items);
        int selectedPosition = getPositionForType(selectedTabType);
        if (savedInstanceState == null) {
            selectTab(selectedPosition);
        } else {
            restoreState(savedInstanceState);
        }
        onItemsAttached();
    }

    private void createItems(List<BottomBarTab> items) {
        for (int i = 0, j = items.size(); i < j; i++) {
            BottomBarTab currentItem = items.get(i);
            // Zero width with weight 1 splits the container width evenly, e.g. five tabs each get
            // a fifth.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            currentItem.setLayoutParams(params);
            // The position equals the list index, which lets getPositionForType's index be used
            // with getTabWithPosition.
            currentItem.setPosition(i);
            currentItem.setOnClickListener(this);
            currentItem.setOnTabAnimationFinishListener(this);
            itemsContainer.addView(currentItem);
        }
    }

    @Override
    public void onClick(View v) {
        // On bloque le clic jusqu'à la fin d'animation, sinon si le user est trop rapide, cela provoque un bug
        if (!mCanClick) {
            return;
        }
        mCanClick = false;
        selectTab(((BottomBarTab) v).getPosition());
    }

    private void selectTab(int position) {
        // Re-clicking the current tab starts no animation, so the gate is reopened here or clicks
        // would stay blocked.
        if (position == mCurrentPosition) {
            mCanClick = true;
            return;
        }
        if (mOnTabSelectedListener != null) {
            // The listener hears about the new position before any tab changes its look.
            mOnTabSelectedListener.onTabSelected(position);
        }
        BottomBarTab currentItem = getTabWithPosition(mCurrentPosition);
        if (mCurrentPosition != -1 && currentItem != null) {
            // The flag is true only when there are more than three tabs, as with the five from
            // BottomBarTabsCreator.
            currentItem.unselect(mItems.size() > 3);
        }
        BottomBarTab item = getTabWithPosition(position);
        if (item != null) {
            item.select(mItems.size() > 3);
            // The position is recorded only if a tab with it exists.
            mCurrentPosition = position;
            AnimationsUtil.animateBGColorChange(item, mBottomBarBg, mBottomBarBgOverlay, ContextCompat.getColor(getContext(), item.getAssociatedColor()));
        }
    }

    public BottomBarTab getTabWithPosition(int position) {
        for (BottomBarTab tab : mItems) {
            if (tab.getPosition() == position) {
                return tab;
            }
        }
        return null;
    }

    public BottomBarTab getTabWithType(@BottomBarTabType String type) {
        for (BottomBarTab tab : mItems) {
            if (tab.getType().equals(type)) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Returns a list index. An unknown or unmatched type falls back to 0, the first tab.
     */
    public int getPositionForType(String selectedTabType) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getType().equals(selectedTabType)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Hook run at the end of attach, after the initial selection, for subclasses; empty here.
     */
    protected void onItemsAttached() {

    }

    @Override
    public void onTabAnimationFinish(int position) {
        // The position is ignored: any tab's animation ending reopens clicks.
        mCanClick = true;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }


    public interface OnTabSelectedListener {
        void onTabSelected(int pos);
    }
}
