/*
 * Concrete binding for item_empty_cards_holder. It places the root FrameLayout and the cards image
 * into the binding and keeps a dirty-flag word under the instance lock. Construction maps two
 * views, hands the image to the parent class, and finishes with invalidateAll, which sets flag 0x2
 * and requests a rebind. executeBindings writes nothing to the views and only clears the flags.
 * setViewModel merely stores the model, so the EmptyVM has no effect on what is shown.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public class ItemEmptyCardsHolderBindingImpl extends ItemEmptyCardsHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns the cards_img view id to slot 1 of the bindings array. mapBindings therefore
        // puts that view at index 1, and the root takes index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cards_img, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemEmptyCardsHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count of 2 matches the two slots: the root at index 0 and cards_img at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEmptyCardsHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once the root is tagged. It overwrites the all-ones starting flag value with
        // 0x2, so hasPendingBindings stays true until the first executeBindings.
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
     * Only variable id 1 is applied. Every other id returns false, and the binding is not touched.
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
     * Assigns the field without registering the model, setting a dirty bit or scheduling a rebind.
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
     * Only field id 0 marks bit 0x1 and returns true. Other ids return false and leave the flags
     * alone.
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
