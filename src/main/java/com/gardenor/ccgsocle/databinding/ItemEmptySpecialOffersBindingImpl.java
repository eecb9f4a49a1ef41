/*
 * Attaches an EmptyVM model to the special-offers placeholder layout, whose only tracked view is
 * the root FrameLayout. The constructor maps that view, clears its tag and calls invalidateAll.
 * invalidateAll swaps the all-ones starting flags for 0x2 and requests a rebind, after which
 * executeBindings just resets the flags to zero. The model reference is stored, but nothing reads
 * it to update views.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEmptySpecialOffersBindingImpl extends ItemEmptySpecialOffersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemEmptySpecialOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A view count of 1, with no include or id tables, leaves the array holding only the root,
        // at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEmptySpecialOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once the root is tagged. It replaces the all-ones initial value of mDirtyFlags with
        // 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to setViewModel. Any other id returns false, so the caller can see the
     * variable was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only. No observer is registered and no rebind is requested.
     */
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM) object, fieldId);
        }
        return false;
    }
    /**
     * A change to field id 0 sets bit 0x1 and returns true. Other field ids return false.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
