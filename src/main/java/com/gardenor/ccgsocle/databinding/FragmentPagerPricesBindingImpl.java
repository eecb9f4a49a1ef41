/*
 * Binds a layout with a price button, a spacer and a special-offers button to a BasePagerPricesVM.
 * The constructor maps the four views from the inflated root, creates two click callbacks and
 * marks everything dirty. executeBindings then pushes the view model's three visibilities and the
 * special-offer text onto the views. mDirtyFlags holds the pending work: bit 0x1 means the view
 * model or one of its observed fields changed, and bit 0x2 means a full refresh, which is also the
 * only case that attaches the click listeners. Clicks come back through _internalCallbackOnClick,
 * which routes them by source id to whatever view model is current.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;

public class FragmentPagerPricesBindingImpl extends FragmentPagerPricesBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Space mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Callback with source id 2, which _internalCallbackOnClick routes to onSpecialOffersClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentPagerPricesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots with no includes and no id map; the casts in the private constructor
        // give their order: 0 root LinearLayout, 1 price button, 2 Space, 3 special-offers button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPagerPricesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used as slot 0 by setViewModel's
        // updateRegistration.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[1]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view carried in the layout, so it doesn't linger once the view has
        // been mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.pricesButton.setTag(null);
        this.specialOffers.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first executeBindings pass attaches them as
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit; executeBindings
                // tests 0x3 for view values and 0x2 for listeners, so 0x2 alone refreshes
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since it holds no included child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false to tell the caller that this
        // layout has no such variable.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM ViewModel) {
        // Moves the observer in slot 0 onto the new model, so its property changes arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM ViewModel, int fieldId) {
        // Only fieldId 0 sets dirty bit 0x1 and asks for a rebind; any other field id returns
        // false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when viewModel is null: 0 equals View.VISIBLE, so a null model
        // shows all three views and sets null text.
        int viewModelPricingButtonVisibility = 0;
        int viewModelSpaceBetweenButtonsVisibility = 0;
        java.lang.String viewModelSpecialOfferButtonText = null;
        int viewModelSpecialOffersButtonVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM viewModel = mViewModel;

        // 0x3 matches either the view-model bit or the full-refresh bit; after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pricingButtonVisibility
                    viewModelPricingButtonVisibility = viewModel.getPricingButtonVisibility();
                    // read viewModel.spaceBetweenButtonsVisibility
                    viewModelSpaceBetweenButtonsVisibility = viewModel.getSpaceBetweenButtonsVisibility();
                    // read viewModel.specialOffersButtonVisibility
                    viewModelSpecialOffersButtonVisibility = viewModel.getSpecialOffersButtonVisibility();
                    // read viewModel.getSpecialOfferButtonText(getRoot().getContext())
                    viewModelSpecialOfferButtonText = viewModel.getSpecialOfferButtonText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(viewModelSpaceBetweenButtonsVisibility);
            this.pricesButton.setVisibility(viewModelPricingButtonVisibility);
            this.specialOffers.setText(viewModelSpecialOfferButtonText);
            this.specialOffers.setVisibility(viewModelSpecialOffersButtonVisibility);
        }
        // Listeners don't depend on the view model, so a setViewModel call (bit 0x1 only) leaves
        // them in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.pricesButton.setOnClickListener(mCallback12);
            this.specialOffers.setOnClickListener(mCallback13);
        }
    }
    /**
     * Reads mViewModel at click time, so a click reaches the model that is current then; with no
     * model set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPriceButtonClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSpecialOffersClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
