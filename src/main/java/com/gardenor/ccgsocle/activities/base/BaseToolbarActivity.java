/*
 * Base for screens built by EasyCoordinatorDrawerActivityDelegate. onCreate creates the delegate
 * with this activity as its callbacks, through which it gets the content fragment, the toolbar
 * params and whether there is a drawer. After the delegate's onCreate has run, the toolbar
 * receives the status bar's inset. The up item acts as back unless the subclass has a drawer.
 */
package com.gardenor.ccgsocle.activities.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorDrawerActivityDelegate;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.coordinator.views.EasyCoordinatorLayout;

/**
 * An activity showing one content fragment under a toolbar: the subclass gives the fragment and
 * the toolbar's params, and may have a drawer.
 */
public abstract class BaseToolbarActivity extends BaseActivity implements EasyCoordinatorDrawerActivityDelegate.Callbacks {

    /**
     * Created in onCreate and null before then. Subclasses reach the drawer layout and the
     * coordinator through it.
     */
    protected EasyCoordinatorDrawerActivityDelegate mDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first, so BaseActivity turns on edge-to-edge before the delegate builds the screen.
        super.onCreate(savedInstanceState);
        mDelegate = new EasyCoordinatorDrawerActivityDelegate(this, this);
        mDelegate.onCreate(savedInstanceState);
        // Read only after the delegate's onCreate, which is where the delegate builds the screen.
        EdgeToEdgeHelper.applyStatusBarToTopBar(mDelegate.getEasyToolbar());
    }

    @Override
    public abstract Fragment getContentFragment();

    @Override
    public abstract EasyToolbarParams createToolbarParams();

    @Override
    public boolean hasDrawer() {
        return false;
    }

    /**
     * Shows the up arrow, which closes the screen.
     */
    protected void activateHomeAsUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // With a drawer the home item is left to the superclass. Without one it acts as back; the
        // login screen, for example, returns true here.
        if (item.getItemId() == android.R.id.home && !hasDrawer()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Valid only after onCreate, since mDelegate is null before then.
     */
    public EasyCoordinatorLayout getEasyCoordinatorLayout() {
        return mDelegate.getEasyCoordinatorLayout();
    }
}
