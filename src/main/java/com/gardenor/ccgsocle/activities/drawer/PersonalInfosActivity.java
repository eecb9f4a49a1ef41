/*
 * Screen hosting PersonalInfosFragment, opened with a plain startActivity so it returns no result.
 * It supplies the content fragment and a non-collapsing toolbar titled personal_infos, the same
 * title as the modify screen.
 */
package com.gardenor.ccgsocle.activities.drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.drawer.PersonalInfosFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class PersonalInfosActivity extends BaseToolbarActivity {

    public static void openMe(Context context) {
        context.startActivity(new Intent(context, PersonalInfosActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called only after super.onCreate has returned, as in the other toolbar screens here.
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return PersonalInfosFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams e = new EasyToolbarParams();
        e.title = getResources().getString(R.string.personal_infos);
        e.isCollapsing = false;
        return e;
    }
}
