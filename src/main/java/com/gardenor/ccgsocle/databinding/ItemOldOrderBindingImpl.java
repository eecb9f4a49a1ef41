/*
 * Binds one past-order list row, a RelativeLayout holding an image, a title and a subtitle, to an
 * OldOrderVM. setViewModel, or a whole-object change notice from the observed view model, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits under the
 * lock and writes the poster URL, title and subtitle into the views. mDirtyFlags is the state
 * these callers share: bit 0x1 means the view model changed and bit 0x2 means every view must be
 * refreshed.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.base.BindingAdapters;
import com.gardenor.ccgsocle.mvvm.listing.myorders.BaseOldOrderVM;

public class ItemOldOrderBindingImpl extends ItemOldOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ItemOldOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemOldOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the mapped views is the root and slots 1 to 3 go to the parent constructor;
        // the 1 is the number of observed values, which is the view model alone.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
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
        // Any other variable id leaves the binding untouched, and returning false tells the caller
        // the variable was not taken.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderVM ViewModel) {
        // Observes the new view model in slot 0, replacing any earlier one, so its change notices
        // reach onFieldChange with localFieldId 0.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderVM) object, fieldId);
        }
        return false;
    }

    /**
     * Notices for a single property return false and cause no rebind; only a whole-object notice
     * marks the row dirty.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderVM ViewModel, int fieldId) {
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
        // Copying and clearing the flags together means a change that arrives while the views are
        // being set marks the binding dirty again for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseOldOrderVM viewModel = mViewModel;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;

        // Mask 0x3 covers both bits. After setViewModel the flags are 0x1, and 0x1 & 0x3 is
        // non-zero, so all three values are read; with a null view model all three stay null and
        // are written to the views as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.posterUrl
                viewModelPosterUrl = viewModel.getPosterUrl();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setRoundedImage(this.image, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
}
