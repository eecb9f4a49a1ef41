/*
 * Screen hosting CardsHolderFragment. openMe starts it, while getOpenIntent hands callers the same
 * intent so they can start or stack it themselves. It supplies the content fragment and a
 * non-collapsing toolbar titled from my_cards.
 */
package com.gardenor.ccgsocle.activities.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.drawer.CardsHolderFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class CardsHolderActivity extends BaseToolbarActivity {

    public static void openMe(Context c) {
        c.startActivity(getOpenIntent(c));
    }

    /**
     * Builds an explicit intent with no extras; openMe uses it, and other callers may add flags
     * before starting it.
     */
    public static Intent getOpenIntent(Context c) {
        return new Intent(c, CardsHolderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return CardsHolderFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams e = new EasyToolbarParams();
        e.title = getResources().getString(R.string.my_cards);
        e.isCollapsing = false;
        return e;
    }
}
