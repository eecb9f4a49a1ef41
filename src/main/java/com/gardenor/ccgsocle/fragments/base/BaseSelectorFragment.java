package com.gardenor.ccgsocle.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratadex.model.interfaces.ILocality;
import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;

/**
 * A screen of the current locality, headed by the locality selector: picking another locality in
 * LocalitySelectorActivity makes it the current one and updates the screen.
 */
public abstract class BaseSelectorFragment extends BaseFragment {

    /**
     * Set by initBinding; null before it runs.
     */
    protected ViewDataBinding mDataBinding;

    protected abstract int getLayoutId();

    protected abstract BaseSelectorFragmentVM getViewModel();

    /**
     * LocalitySelectorActivity.AGGLOMERATIONS_AND_UNIQUE_THEATERS or THEATERS_OF_AGGLOMERATION.
     */
    protected abstract int getLocalityListingType();

    protected abstract boolean hasSelector();

    protected abstract void onUpdateLocality();

    /**
     * Runs just before the current locality changes.
     */
    protected void performBeforeUpdateLocality() {
    }

    protected boolean isSelectorClickable() {
        return true;
    }

    /**
     * Inflates the layout bound to the view model, with the selector showing the current locality.
     */
    protected ViewDataBinding initBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller places the returned view itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The layout must declare a viewModel variable. Otherwise setVariable returns false and
        // the view model stays unbound.
        mDataBinding.setVariable(BR.viewModel, getViewModel());
        // With no current locality the selector view model stays unset.
        updateSelector(LocalityManager.get().getCurrentLocality());
        return mDataBinding;
    }

    protected void updateSelector(ILocality locality) {
        BaseSelectorFragmentVM viewModel = getViewModel();
        // Without a view model or a locality nothing happens, and the selector keeps its previous
        // state.
        if (viewModel != null && locality != null) {
            viewModel.setLocalitySelectorViewModel(new LocalitySelectorVM(locality, isSelectorClickable(), this, getLocalityListingType()));
        }
    }

    /**
     * LocalitySelectorActivity answers with the code and the type of the locality picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a result with no data, and data with no locality code are ignored.
        if (requestCode == LocalitySelectorActivity.REQUEST_CODE && data != null && data.getStringExtra(LocalitySelectorActivity.LOCALITY) != null) {
            // The code and the type together find the locality. A code with no match gives null,
            // and nothing changes.
            ILocality locality = LocalityManager.get().getLocalityWithCode(
                    data.getStringExtra(LocalitySelectorActivity.LOCALITY), data.getStringExtra(LocalitySelectorActivity.TYPE));
            if (locality != null) {
                // Order matters: the hook still sees the old current locality, then the new one is
                // stored, then the selector shows it, and onUpdateLocality runs last with both in
                // place.
                performBeforeUpdateLocality();
                LocalityManager.get().updateCurrentLocality(locality);
                updateSelector(locality);
                onUpdateLocality();
            }
        }
    }
}
