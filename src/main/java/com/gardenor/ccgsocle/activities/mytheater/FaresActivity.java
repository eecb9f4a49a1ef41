/*
 * Shows FaresFragment for one theater. openMe passes the theater through intent extras, and
 * onCreate reads it back before super.onCreate so getContentFragment can hand it to the fragment.
 */
package com.gardenor.ccgsocle.activities.mytheater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.mytheater.FaresFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class FaresActivity extends BaseToolbarActivity {

    private ITheater mTheater;

    public static void openMe(Context context, ITheater theater) {
        Intent intent = new Intent(context, FaresActivity.class);
        new BundleManager().attachTheater(theater).into(intent);

        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BundleManager bundleManager = new BundleManager().from(this);
        // Read before super.onCreate so the theater is set if the base class builds the content
        // fragment during creation.
        mTheater = bundleManager.extractTheater();

        super.onCreate(savedInstanceState);

        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return FaresFragment.getInstance(mTheater);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams toolbarParams = new EasyToolbarParams();
        toolbarParams.title = getResources().getString(R.string.fares);
        // Fixed, non-collapsing toolbar titled with the fares string.
        toolbarParams.isCollapsing = false;
        return toolbarParams;
    }
}
