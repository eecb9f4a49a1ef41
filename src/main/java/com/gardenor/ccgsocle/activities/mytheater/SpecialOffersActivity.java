/*
 * Hosts SpecialOffersFragment under a non-collapsing toolbar with an up arrow. It takes no input:
 * the intent carries no extras, and the fragment is created without arguments.
 */
package com.gardenor.ccgsocle.activities.mytheater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.mytheater.SpecialOffersFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class SpecialOffersActivity extends BaseToolbarActivity {

    /**
     * Plain explicit intent; nothing is attached, so any context that can start activities works.
     */
    public static void openMe(Context context) {
        Intent intent = new Intent(context, SpecialOffersActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled after super.onCreate, matching the other toolbar activities here.
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return SpecialOffersFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams toolbarParams = new EasyToolbarParams();
        toolbarParams.isCollapsing = false;
        toolbarParams.title = getString(R.string.special_offers);
        return toolbarParams;
    }
}
