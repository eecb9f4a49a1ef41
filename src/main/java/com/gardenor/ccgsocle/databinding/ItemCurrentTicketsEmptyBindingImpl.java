/*
 * Attaches an EmptyVM view model to a layout whose only tracked view is the root FrameLayout, so
 * the model never writes any view content. The constructor maps that one view and clears its tag.
 * It then calls invalidateAll, which replaces the all-ones starting value of mDirtyFlags with 0x2
 * and asks for a rebind. executeBindings does nothing but clear the flags. The flag word is read
 * and written only while holding the instance lock.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCurrentTicketsEmptyBindingImpl extends ItemCurrentTicketsEmptyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemCurrentTicketsEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs with a view count of 1 and with no include or id tables, so the
        // returned array holds only the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCurrentTicketsEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the count of observable local fields. onFieldChange handles only
        // field 0, the view model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns false,
     * which tells the caller the variable does not belong to this layout.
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
     * Only stores the reference. It registers no change callback, sets no dirty bit and requests
     * no rebind.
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
     * Field id 0 sets dirty bit 0x1 and reports the change as handled. Any other field id is
     * ignored and returns false.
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
