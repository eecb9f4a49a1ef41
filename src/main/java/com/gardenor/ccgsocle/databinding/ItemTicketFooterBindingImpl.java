/*
 * Binds a TicketFooterVM to a RelativeLayout footer, writing its payment total and payment details
 * strings into two text views. setViewModel observes the view model in slot 0 and sets bit 0x1 of
 * mDirtyFlags, invalidateAll sets 0x2, and a whole-object change notice sets 0x1. executeBindings
 * clears the bits under the lock and, when either bit was set, reads both strings and writes them.
 * No click handling is wired, so bit 0x2 matters only through the combined 0x3 test.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class ItemTicketFooterBindingImpl extends ItemTicketFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.payment_total_label, 3);
        sViewsWithIds.put(R.id.payment_details_title, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemTicketFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTicketFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 the root layout, 1 the total, 2 the details, 3 the total label and 4 the
        // details title.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentDetails.setTag(null);
        this.paymentTotal.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes both texts even before a view model is set,
        // leaving them null.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted. A non-TicketFooterVM value throws ClassCastException, null clears
        // the view model, and other ids return false.
        boolean variableSet = true;
            // 1 is the id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM ViewModel) {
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view model dirty; a single-property notice returns false and
     * changes nothing on screen.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM ViewModel, int fieldId) {
        // 0 means that any property of the view model changed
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
        // Taking and zeroing the flags together lets updates made during this pass set new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentTotal = null;
        java.lang.String viewModelPaymentDetails = null;
        com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM viewModel = mViewModel;

        // Example: flags of 0x1 after setViewModel give 0x1 & 0x3 = 0x1, so both strings are read
        // again; with a null view model both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.paymentTotal
                    viewModelPaymentTotal = viewModel.getPaymentTotal();
                    // read viewModel.paymentDetails
                    viewModelPaymentDetails = viewModel.getPaymentDetails();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentDetails, viewModelPaymentDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTotal, viewModelPaymentTotal);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
