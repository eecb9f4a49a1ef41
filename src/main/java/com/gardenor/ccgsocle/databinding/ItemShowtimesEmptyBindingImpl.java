/*
 * Binds an EmptyVM to the item_showtimes_empty layout, which is a FrameLayout root with one
 * FontTextView that shows the model's message. Setting the model, or a property change reported by
 * the observed model, sets a dirty bit and requests a rebind. executeBindings later takes a
 * snapshot of the bits, clears them under the instance lock and pushes the message into the text
 * view. Two bits are in use: 0x1 for the model and 0x2 for a full refresh, which invalidateAll
 * sets.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM;

public class ItemShowtimesEmptyBindingImpl extends ItemShowtimesEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView1;

    public ItemShowtimesEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected from the tree: the root at index 0 and the text view at index 1,
        // which match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShowtimesEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, number 0, for observing the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardenor.util.view.font.FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the text is set once even before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the initial all-ones value with the
                // refresh bit alone.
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
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setViewModel((EmptyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmptyVM ViewModel) {
        // Moves the property listener from the old model to the new one under slot 0, so a model
        // that is no longer shown stops triggering rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EmptyVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EmptyVM ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; a change reported under any other id returns
        // false and causes no rebind.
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
            // Reading and clearing together under the lock means that a bit set by another thread
            // after this point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.empty.EmptyVM viewModel = mViewModel;
        java.lang.String viewModelMessageViewMGetMessageMboundView1Java = null;
        android.content.Context viewModelMessageGetContext = null;

        // Mask 0x3 matches either bit, so a new model and a full refresh take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model the message stays null, so the text view is cleared; getMessage
            // receives the root view's context.
            if (viewModel != null) {
                viewModelMessageGetContext = getRoot().getContext();
                viewModelMessageViewMGetMessageMboundView1Java = viewModel.getMessage(viewModelMessageGetContext);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, right after construction the flags are 0x2; 0x2 & 0x3 is nonzero, so
            // the text view receives the message or null.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMessageViewMGetMessageMboundView1Java);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
