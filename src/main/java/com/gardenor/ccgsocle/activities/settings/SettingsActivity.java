/*
 * Opens the settings screen. openMe starts this activity from any Context. The toolbar base class
 * hosts the fragment from getContentFragment under a non-collapsing toolbar titled from the
 * settings string resource. The home-as-up button is enabled once the base onCreate has run.
 */
package com.gardenor.ccgsocle.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.settings.SettingsFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class SettingsActivity extends BaseToolbarActivity {

    /**
     * Uses a plain explicit intent with no extras, so the screen needs no arguments.
     */
    public static void openMe(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return SettingsFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams toolbarParams = new EasyToolbarParams();
        toolbarParams.title = getResources().getString(R.string.settings);
        toolbarParams.isCollapsing = false;
        return toolbarParams;
    }
}
