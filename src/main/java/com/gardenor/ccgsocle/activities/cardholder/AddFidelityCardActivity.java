/*
 * Screen for adding a fidelity card. It can be opened as a plain activity or for a result that
 * goes back to a fragment. It fills the BaseToolbarActivity hooks with an AddFidelityCardFragment
 * as content and a non-collapsing toolbar titled from add_subscribe_card.
 */
package com.gardenor.ccgsocle.activities.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.cardholder.AddFidelityCardFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class AddFidelityCardActivity extends BaseToolbarActivity {

    public static final int REQUEST_CODE = 456;

    public static void openMe(Context activity) {
        activity.startActivity(new Intent(activity, AddFidelityCardActivity.class));
    }

    /**
     * Launches through the fragment rather than the context, so the result arrives in that
     * fragment's onActivityResult with REQUEST_CODE; the context is only used to build the intent.
     */
    public static void openMeForResult(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(context, AddFidelityCardActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return AddFidelityCardFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams e = new EasyToolbarParams();
        e.title = getResources().getString(R.string.add_subscribe_card);
        e.isCollapsing = false;
        return e;
    }
}
