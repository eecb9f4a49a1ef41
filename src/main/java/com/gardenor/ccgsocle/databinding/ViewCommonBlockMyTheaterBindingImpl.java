/*
 * Connects a CommonBlockMyTheaterVM to the theater info block. It pushes texts, visibilities, an
 * alert listener and an initial alert state into the views, and routes clicks on the phone text,
 * route button and contact button back to the view model. Changes arrive through setViewModel or
 * through whole-object notifications from the observed view model, and both set dirty bit 0x1 and
 * lead to a rebind. executeBindings then reads every value from the current view model and applies
 * it. Click listeners are attached only when bit 0x2, set by invalidateAll, is present.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

/**
 * Implementing Listener lets the click listeners built with this call back into
 * _internalCallbackOnClick.
 */
public class ViewCommonBlockMyTheaterBindingImpl extends ViewCommonBlockMyTheaterBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds=new android.util.SparseIntArray();
        // Only ll_cinema_attributes needs an ID mapping (slot 8); mapBindings fills slots 0–7 from
        // the layout's other bound views.
        sViewsWithIds.put(R.id.ll_cinema_attributes, 8);
        }
    // views
    @NonNull
    private final android.widget.Space mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 (id 1) goes on the phone text, mCallback21 (id 2) on the route button and
     * mCallback22 (id 3) on the contact button; each number matches a case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;

    public ViewCommonBlockMyTheaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indices 0–8; slot 4 holds the Space that the superclass does not take and this
        // class keeps itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }
    private ViewCommonBlockMyTheaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 7 alert button, 5 contact, 3 route, 0 commonPart, 8 cinema attributes, 6
        // technical details, 1 address, 2 phone; the 1 is the single local field, the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.AutoAlertButton) bindings[7]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[5]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        // Clears the tags that only served to locate these views during mapBindings.
        this.alertButton.setTag(null);
        this.buttonContact.setTag(null);
        this.buttonRoute.setTag(null);
        this.commonPart.setTag(null);
        // The Space is kept here because executeBindings drives its visibility.
        this.mboundView4 = (android.widget.Space) bindings[4];
        this.mboundView4.setTag(null);
        this.technicDetails.setTag(null);
        this.theaterAddress.setTag(null);
        this.theaterPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll so that the first executeBindings, which
        // sees bit 0x2, attaches non-null listeners.
        mCallback20 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, yet executeBindings tests flags against 0x3, so this both
                // refreshes the view-model values and reattaches the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the view model, the same id passed to notifyPropertyChanged in setViewModel.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM) variable);
        }
        else {
            variableSet = false;
            }

        return variableSet;
        }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM ViewModel) {
        // Observes the new view model in local slot 0 in place of any earlier one, so its change
        // events reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With only 0x1 set, (0x1 & 0x3) is nonzero so values are reapplied, but (0x1 & 0x2)
            // is zero so the listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the viewModel property (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration made, by setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM ViewModel, int fieldId) {
        // fieldId 0 reports a change to the whole view model and marks bit 0x1; changes to a
        // single property return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneContact = null;
        java.lang.String viewModelAddressText = null;
        // These defaults are what reach the views when the view model is null: null texts,
        // visibility 0 (View.VISIBLE), a null alert listener and an initial alert status of false.
        int viewModelSpaceBetweenLocationAndContactButtonsVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM viewModel = mViewModel;
        com.gardenor.ccgsocle.views.base.AlertButton.OnClickListener viewModelGetAlertClickListener = null;
        java.lang.String viewModelTechnicDetailsText = null;
        int viewModelRouteButtonVisibility = 0;
        boolean viewModelGetAlertInitialStatus = false;
        int viewModelPhoneVisibility = 0;
        int viewModelContactButtonVisibility = 0;
        int viewModelAddressVisibility = 0;
        int viewModelTechnicDetailsVisibility = 0;
        java.lang.String viewModelContentDescription = null;

        // Either bit, 0x1 from a view-model change or 0x2 from invalidateAll, makes the values be
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the getters are skipped and the defaults above are
                // applied, showing every view with empty text.
                if (viewModel != null) {
                    // read viewModel.getAlertClickListener(getRoot().getContext())
                    viewModelGetAlertClickListener = viewModel.getAlertClickListener(getRoot().getContext());
                    // read viewModel.phoneContact
                    viewModelPhoneContact = viewModel.getPhoneContact();
                    // read viewModel.getAddressText(getRoot().getContext())
                    viewModelAddressText = viewModel.getAddressText(getRoot().getContext());
                    // read viewModel.getSpaceBetweenLocationAndContactButtonsVisibility()
                    viewModelSpaceBetweenLocationAndContactButtonsVisibility = viewModel.getSpaceBetweenLocationAndContactButtonsVisibility();
                    // read viewModel.getTechnicDetailsText(getRoot().getContext())
                    viewModelTechnicDetailsText = viewModel.getTechnicDetailsText(getRoot().getContext());
                    // read viewModel.getRouteButtonVisibility()
                    viewModelRouteButtonVisibility = viewModel.getRouteButtonVisibility();
                    // read viewModel.getPhoneVisibility()
                    viewModelPhoneVisibility = viewModel.getPhoneVisibility();
                    // read viewModel.getContactButtonVisibility()
                    viewModelContactButtonVisibility = viewModel.getContactButtonVisibility();
                    // read viewModel.getAddressVisibility()
                    viewModelAddressVisibility = viewModel.getAddressVisibility();
                    // read viewModel.getContentDescription(getRoot().getContext())
                    viewModelContentDescription = viewModel.getContentDescription(getRoot().getContext());
                    // read viewModel.getTechnicDetailsVisibility()
                    viewModelTechnicDetailsVisibility = viewModel.getTechnicDetailsVisibility();
                    // read viewModel.getAlertInitialStatus(getRoot().getContext())
                    viewModelGetAlertInitialStatus = viewModel.getAlertInitialStatus(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the alert button its listener, which may be null, through a static binding
            // adapter.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.onAlertButtonClick(this.alertButton, viewModelGetAlertClickListener);
            com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BaseMyTheaterVM.setInitialAlertStatus(this.alertButton, viewModelGetAlertInitialStatus);
            this.buttonContact.setVisibility(viewModelContactButtonVisibility);
            this.buttonRoute.setVisibility(viewModelRouteButtonVisibility);
            this.mboundView4.setVisibility(viewModelSpaceBetweenLocationAndContactButtonsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.technicDetails, viewModelTechnicDetailsText);
            this.technicDetails.setVisibility(viewModelTechnicDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theaterAddress, viewModelAddressText);
            this.theaterAddress.setVisibility(viewModelAddressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theaterPhone, viewModelPhoneContact);
            this.theaterPhone.setVisibility(viewModelPhoneVisibility);
            // The content description is applied only when getBuildSdkInt reports at least 4.
            if (getBuildSdkInt() >= 4) {
                this.theaterAddress.setContentDescription(viewModelContentDescription);
            }
        }
        // Listeners are attached only on the invalidateAll path; each click reads mViewModel at
        // that moment, so a new view model takes effect without reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonContact.setOnClickListener(mCallback22);
            this.buttonRoute.setOnClickListener(mCallback21);
            this.theaterPhone.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 phone, 2 route, 3 contact.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM viewModel = mViewModel;

                // The view model is read at click time; if it is null, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRouteClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Passes the root's context rather than the clicked view, unlike the route and
                    // contact cases.
                    viewModel.dialPhoneNumber(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onContactClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
