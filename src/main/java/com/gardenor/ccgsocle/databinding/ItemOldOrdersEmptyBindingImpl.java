/*
 * Fills the empty-list row: a FrameLayout whose single FontTextView shows the label an EmptyVM
 * builds from the root view's context. setViewModel and whole-object change notices set bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings clears both under the lock and re-reads the
 * label whenever either was set.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemOldOrdersEmptyBindingImpl extends ItemOldOrdersEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The base class exposes no views, so this field is the only reference to the label view.
     */
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView1;

    private long mDirtyFlags = -1L;

    public ItemOldOrdersEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped views: slot 0 is the root FrameLayout and slot 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOldOrdersEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardenor.util.view.font.FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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

    @Override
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

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel) {
        // Observes the new EmptyVM in slot 0, so whole-object change notices reach
        // onChangeViewModel and schedule a new pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
     * Property-specific notices are ignored; only fieldId 0 marks the label dirty.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel, int fieldId) {
        // 0 means the whole object changed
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
        // Taking and clearing the flags together means a notice that arrives during the pass
        // starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM viewModel = mViewModel;
        java.lang.String viewModelLabel = null;

        // Any set bit triggers the read, for example 0x2 from the constructor's invalidateAll.
        // getLabel needs a Context, which is taken from the root view. With no view model the
        // label stays null and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabel);
        }
    }
}
