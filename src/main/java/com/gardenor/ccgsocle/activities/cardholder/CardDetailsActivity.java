/*
 * Shows one fidelity card, under a non-collapsing toolbar with an up arrow. openMe puts the card
 * into the intent as an extra, onCreate reads it back, and the content fragment is built from it.
 */
package com.gardenor.ccgsocle.activities.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.cardholder.CardDetailsFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * A fidelity card of the card holder.
 */
public class CardDetailsActivity extends BaseToolbarActivity {

    private static final String CARD = "card";

    private ICard mCard;

    public static void openMe(Context context, ICard card) {
        Intent intent = new Intent(context, CardDetailsActivity.class);
        intent.putExtra(CARD, card);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so mCard is already set whenever the base activity's setup
        // calls getContentFragment. It is null if the intent has no card.
        mCard = getIntent().getParcelableExtra(CARD);
        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        // Each call builds a new fragment from the card read in onCreate.
        return CardDetailsFragment.getInstance(mCard);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.fidelity_card);
        params.isCollapsing = false;
        return params;
    }
}
