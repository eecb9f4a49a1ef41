/*
 * Binds a listing layout holding a recycler list, a progress bar and an error view, and accepts an
 * EmptyVM under variable id 1. The constructor maps four view slots, hands slots 1–3 to the
 * superclass and keeps slot 0 as the root frame. It then calls invalidateAll, which sets dirty bit
 * 0x2 and schedules a rebind. executeBindings only clears mDirtyFlags, so no view value is taken
 * from the view model here.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class VerticalListingBindingBindingImpl extends VerticalListingBindingBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Maps layout view IDs to indices in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // easy_list goes to slot 1 (cast to the recycler view), easy_progress_bar to slot 2 and
        // recycler_error_view to slot 3; slot 0 stays for the root.
        sViewsWithIds=new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.easy_list, 1);
        sViewsWithIds.put(R.id.easy_progress_bar, 2);
        sViewsWithIds.put(R.id.recycler_error_view, 3);
        }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VerticalListingBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root at index 0 plus the three IDs above, so every index in
        // sViewsWithIds must stay below 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
    private VerticalListingBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, the single observable slot (index 0) that onFieldChange
        // dispatches for the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.core.recycler.views.EasyRecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.gardenor.ccgsocle.views.base.ErrorView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that served only to locate the root during mapBindings.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with bit 0x2, the bit not tied to the view
                // model.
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
        // Id 1 is the view model; any other id returns false so the caller knows this layout has
        // no such variable.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM) variable);
        }
        else {
            variableSet = false;
            }

        return variableSet;
        }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel) {
        // Only stores the reference; it neither registers for change events nor sets a dirty bit.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model's observable slot.
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM ViewModel, int fieldId) {
        // A fieldId of 0 marks bit 0x1 and returns true, telling the base class the binding
        // changed; any other fieldId returns false and changes nothing.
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
            // Clears every dirty bit; no view is written in this pass.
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
