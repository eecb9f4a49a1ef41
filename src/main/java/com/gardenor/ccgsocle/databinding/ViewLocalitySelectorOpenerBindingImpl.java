/*
 * Keeps the locality selector opener views in step with a LocalitySelectorVM. setViewModel, or a
 * whole-object change on the model, sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and reads the arrow visibility, locality name, click
 * listener and clickable flag from the model. It pushes those values to the arrow, the name text
 * and the selector. mDirtyFlags is the state shared between these calls, guarded by
 * synchronized(this).
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;

public class ViewLocalitySelectorOpenerBindingImpl extends ViewLocalitySelectorOpenerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewLocalitySelectorOpenerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: the root selector at index 0, localityName at 1 and
        // arrow at 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLocalitySelectorOpenerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked: the view model, under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.arrow.setTag(null);
        this.localityName.setTag(null);
        this.selector.setTag(null);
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
        // Only variable id 1 is routed to setViewModel; any other id leaves state unchanged and
        // returns false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModel) {
        // Moves the change listener from the previous model to this one, so later notifications
        // arrive through onFieldChange with local id 0.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModel, int fieldId) {
        // Only a whole-object notification marks the model dirty; a change to a single property id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: visibility 0, which is View.VISIBLE, no
        // text, no listener and not clickable.
        int viewModelArrowVisibility = 0;
        java.lang.String viewModelLocalityName = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModel = mViewModel;
        boolean viewModelClickable = false;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the values are
        // read; after setViewModel they include 0x1 and the same branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.arrowVisibility
                    viewModelArrowVisibility = viewModel.getArrowVisibility();
                    // read viewModel.localityName
                    viewModelLocalityName = viewModel.getLocalityName();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.clickable
                    viewModelClickable = viewModel.isClickable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.arrow.setVisibility(viewModelArrowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, viewModelLocalityName);
            com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM.clickableOrNot(this.selector, viewModelClickable, viewModelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
