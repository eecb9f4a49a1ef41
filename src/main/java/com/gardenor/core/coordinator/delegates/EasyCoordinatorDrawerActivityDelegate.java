/*
 * Sets up an activity's screen in onCreate from a fixed layout. It keeps the drawer, coordinator
 * layout and navigation view it finds there for the getters, which return null until onCreate has
 * run. The Callbacks give the toolbar params, whether the drawer may open, and the first content
 * fragment, which is found again later by its tag.
 */
package com.gardenor.core.coordinator.delegates;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.gardenor.core.coordinator.R;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.coordinator.views.EasyCoordinatorLayout;
import com.gardenor.core.navigation.views.EasyNavigationView;

/**
 * Builds an activity's screen: a drawer around a coordinator layout whose app bar holds the
 * toolbar (set as the activity's action bar) above the content fragment. The drawer opens only for
 * activities that have one.
 */
public class EasyCoordinatorDrawerActivityDelegate {

    /**
     * Tag under which the content fragment is both added and looked up.
     */
    public static final String CONTENT_FRAGMENT_TAG = "EASY_CONTENT_FRAGMENT_TAG";

    public interface Callbacks {
        Fragment getContentFragment();

        EasyToolbarParams createToolbarParams();

        boolean hasDrawer();
    }

    private final AppCompatActivity mActivity;
    private final Callbacks mCallbacks;
    private DrawerLayout mDrawerLayout;
    private EasyCoordinatorLayout mEasyCoordinatorLayout;
    private EasyNavigationView mEasyNavigationView;

    public EasyCoordinatorDrawerActivityDelegate(AppCompatActivity activity, Callbacks callbacks) {
        mActivity = activity;
        mCallbacks = callbacks;
    }

    /**
     * The content fragment is added on a first creation only; after a recreation the fragment
     * manager gives it back.
     */
    public void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before the views are looked up in it.
        mActivity.setContentView(R.layout.easy_coordinator_drawer_activity);
        mDrawerLayout = mActivity.findViewById(R.id.easy_drawer_layout);
        mEasyCoordinatorLayout = mActivity.findViewById(R.id.easy_coordinator_layout);
        mEasyNavigationView = mActivity.findViewById(R.id.easy_navigation_view);

        // The toolbar is read only after the params are applied, and it becomes the action bar
        // only if the layout has one.
        mEasyCoordinatorLayout.applyToolbarParams(mCallbacks.createToolbarParams());
        if (mEasyCoordinatorLayout.getEasyToolbar() != null) {
            mActivity.setSupportActionBar(mEasyCoordinatorLayout.getEasyToolbar());
        }
        if (!mCallbacks.hasDrawer()) {
            // Locked closed, the drawer stays shut and the user cannot open it.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        if (savedInstanceState == null) {
            Fragment fragment = mCallbacks.getContentFragment();
            if (fragment != null) {
                // commitNow adds the fragment at once, so getCreatedContentFragment finds it as
                // soon as onCreate returns; a null fragment leaves the content empty.
                mActivity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.easy_coordinator_content, fragment, CONTENT_FRAGMENT_TAG)
                        .commitNow();
            }
        }
    }

    public Fragment getCreatedContentFragment() {
        // Null if no content fragment was given.
        return mActivity.getSupportFragmentManager().findFragmentByTag(CONTENT_FRAGMENT_TAG);
    }

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    public EasyCoordinatorLayout getEasyCoordinatorLayout() {
        return mEasyCoordinatorLayout;
    }

    public EasyNavigationView getEasyNavigationView() {
        return mEasyNavigationView;
    }

    public Toolbar getEasyToolbar() {
        return mEasyCoordinatorLayout.getEasyToolbar();
    }
}
