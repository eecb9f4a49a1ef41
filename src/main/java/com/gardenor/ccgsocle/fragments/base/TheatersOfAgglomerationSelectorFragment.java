/*
 * Base for selectors that pick a theater inside the current locality. On view creation it shows
 * LocalityManager's current secondary locality. The selector is clickable only when the current
 * locality is an agglomeration. A pick returned to onActivityResult updates both the selector and
 * LocalityManager, then calls onUpdateLocality.
 */
package com.gardenor.ccgsocle.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.data.LocalityManager;

public abstract class TheatersOfAgglomerationSelectorFragment extends BaseSelectorFragment {
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateSelector(LocalityManager.get().getCurrentSecondaryLocality());
    }

    @Override
    protected boolean isSelectorClickable() {
        return LocalityManager.get().getCurrentLocality() instanceof IAgglomeration;
    }

    @Override
    protected int getLocalityListingType() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the current locality is itself a theater, result handling is left entirely to the
        // base class.
        if (LocalityManager.get().getCurrentLocality() instanceof ITheater) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 0 && data != null && data.getStringExtra("locality") != null) {
            ILocality locality = LocalityManager.get().getLocalityWithCode(data.getStringExtra("locality"), data.getStringExtra("type"));
            updateSelector(locality);
            // The cast requires the code and type to resolve to an ITheater; any other locality
            // type would throw here.
            LocalityManager.get().updateCurrentSecondaryLocality((ITheater) locality);
            onUpdateLocality();
        }
    }
}
