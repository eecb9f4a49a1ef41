/*
 * Binds a fidelity card row to a FidelityCardVM: the root FrameLayout gets a click listener and a
 * long-click listener, and an included view_personal_info row gets a PersonalInfoVM derived from
 * the card model. Dirty bits: 0x1 means the derived PersonalInfoVM changed, 0x2 means the card
 * model was set or changed, and 0x4 means a full refresh. Each executeBindings call asks the card
 * model for its PersonalInfoVM again and observes it as field 0. A change inside that child model
 * therefore marks this row dirty and makes it pass the child model on again.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFidelityCardBindingImpl extends ItemFidelityCardBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: slot 0 is the root FrameLayout and slot 1 receives the included
        // view_personal_info binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"view_personal_info"},
                new int[]{1},
                new int[]{com.gardenor.ccgsocle.R.layout.view_personal_info});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    /**
     * As the names stand, mboundView0 is the included binding from slot 1 and mboundView01 is the
     * root FrameLayout from slot 0.
     */
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewPersonalInfoBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ItemFidelityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFidelityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the derived PersonalInfoVM and id 1 is the
        // FidelityCardVM.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (com.gardenor.ccgsocle.databinding.ViewPersonalInfoBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit 4 passes the 0x7, 0x4 and 0x6 checks, so every value is reread
            // and both listeners are set.
            mDirtyFlags = 4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM ViewModel) {
        // The card model is observed as local field 1, matching the 0x2 bit set below.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGetPersonalInfoVMContext((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM) object, fieldId);
            case 1:
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGetPersonalInfoVMContext(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM ViewModelGetPersonalInfoVMContext, int fieldId) {
        // Only an all-properties notification (field id 0) from the child model marks the row
        // dirty, setting bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM viewModelGetPersonalInfoVMContext = null;
        android.view.View.OnLongClickListener viewModelLongClickListener = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM ViewModel = mViewModel;

        // Any bit rereads the personal info model. For example, when only 0x1 is set,
        // getPersonalInfoVM is called again and passed to the include, but the long-click listener
        // is not reread because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.getPersonalInfoVM(getRoot().getContext())
                    viewModelGetPersonalInfoVMContext = ViewModel.getPersonalInfoVM(getRoot().getContext());
                }
                // Re-registers field 0 on every pass, so a model that now returns a different
                // PersonalInfoVM, or null, stops the old one from being observed.
                updateRegistration(0, viewModelGetPersonalInfoVMContext);


                // The long-click listener depends only on the card model, so only bits 0x2 and 0x4
                // reread it.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.longClickListener
                            viewModelLongClickListener = ViewModel.getLongClickListener();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setViewModel(viewModelGetPersonalInfoVMContext);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is attached only on a full refresh; it reads mViewModel at click
            // time.
            this.mboundView01.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A custom adapter sets the long-click listener; with no card model the listener
            // passed is null.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setOnLongClickListener(this.mboundView01, viewModelLongClickListener);
        }
        // Runs the included personal info row's pending bindings in this pass, after it has
        // received its model.
        executeBindingsOn(mboundView0);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // getRoot().getContext()
                    android.content.Context viewModelOnClickGetRootGetContext = null;

                    // getRoot().getContext()
                    viewModelOnClickGetRootGetContext = getRoot().getContext();

                    // The model's onClick receives the root view's context, not the clicked view.
                    ViewModel.onClick(viewModelOnClickGetRootGetContext);
                }
                break;
            }
        }
    }

}
