package com.gardenor.ccgsocle.activities.drawer;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.drawer.ModifyPersonalInfosFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Editing screen for personal infos, launched only for a result.
 */
public class ModifyPersonalInfosActivity extends BaseToolbarActivity {

    /**
     * Key under which the result data is expected to travel back to the caller.
     */
    public static final String EXTRA_DATA_KEY = "user";
    public static final int REQUEST_CODE = 456;

    /**
     * Unlike the sibling screens, onCreate is not overridden here, so activateHomeAsUp is never
     * called by this class.
     */
    public static void openMeForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ModifyPersonalInfosActivity.class), REQUEST_CODE);
    }

    @Override
    public Fragment getContentFragment() {
        return ModifyPersonalInfosFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams e = new EasyToolbarParams();
        e.title = getResources().getString(R.string.personal_infos);
        e.isCollapsing = false;
        return e;
    }
}
