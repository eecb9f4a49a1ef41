/*
 * Fills a concession family row from a ConcessionFamilyVM. The image URL goes to ivImage through a
 * center-crop adapter, and the family name goes to tvName. setViewModel and whole-object
 * notifications set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings consumes both bits
 * under the lock before writing the two views. The row has no click handling.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM;

public class ItemConcessionFamilyBindingImpl extends ItemConcessionFamilyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConcessionFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root ConstraintLayout, 1 the image and 2 the name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConcessionFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules a first pass so both views are written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; since 0x2 is inside the 0x3 mask, both
                // views are still rewritten.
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
        if (1 == variableId) {
            // Id 1 is the only variable this binding accepts; the cast throws if the object is not
            // a ConcessionFamilyVM.
            setViewModel((ConcessionFamilyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ConcessionFamilyVM ViewModel) {
        // Registers the new view model in slot 0 so its change notifications arrive through
        // onFieldChange.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty; notifications for individual properties return
        // false and are ignored.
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
            // Taking and zeroing the flags inside the lock lets a change made mid-binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelFamilyName = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves both strings null, and those nulls are what the
                // adapters below receive.
                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.getFamilyName()
                    viewModelFamilyName = viewModel.getFamilyName();
                }
        }
        // Either bit, 0x1 or 0x2, rewrites both views together; when neither is set the method
        // does nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setImageCenterCropped(this.ivImage, viewModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelFamilyName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: viewModel changed, 0x2L: full rebind
}
