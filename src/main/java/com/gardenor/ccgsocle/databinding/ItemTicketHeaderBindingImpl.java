/*
 * Binds a TicketHeaderVM to a LinearLayout header of five text views. setViewModel observes the
 * view model in slot 0 and sets bit 0x1 of mDirtyFlags, invalidateAll sets 0x2, and a whole-object
 * change notice sets 0x1; each path requests a rebind. executeBindings clears the bits under the
 * lock and reads six values from the view model, two of them built with the root view's Context.
 * It then writes five texts plus the theater view's visibility, and attaches no listeners.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTicketHeaderBindingImpl extends ItemTicketHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTicketHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 mapped views arrive as 0 the root layout, 1 movie title, 2 date, 3 theater, 4
        // number of places and 5 summary title, and the constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTicketHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.summaryTitle.setTag(null);
        this.theater.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are written even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because executeBindings refreshes everything when
                // either bit of 0x3 is set.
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
        // Only id 1 is handled. Another type fails the cast with ClassCastException, null clears
        // the view model, and other ids return false.
        boolean variableSet = true;
            // 1 is the id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM ViewModel) {
        // Observation switches to the new view model, or stops when it is null, before the field
        // is replaced.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view model dirty; a notice for one specific property returns false
     * and triggers no rebind.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM ViewModel, int fieldId) {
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
        // Copying and zeroing the flags under one lock lets changes made during this pass queue
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTheatre = null;
        java.lang.String viewModelMovieTitle = null;
        com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDate = null;
        // With a null view model the theater view gets visibility 0 (VISIBLE) and all five texts
        // are set to null.
        int viewModelTheatreVisibility = 0;
        java.lang.String viewModelSeats = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // getTitle and getSeats are given the root view's Context each time the header is
                // rebound.
                if (viewModel != null) {
                    // read viewModel.theatre
                    viewModelTheatre = viewModel.getTheatre();
                    // read viewModel.movieTitle
                    viewModelMovieTitle = viewModel.getMovieTitle();
                    // read viewModel.getTitle(getRoot().getContext())
                    viewModelTitle = viewModel.getTitle(getRoot().getContext());
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getSeats(getRoot().getContext())
                    viewModelSeats = viewModel.getSeats(getRoot().getContext());
                    // read viewModel.getTheatreVisibility()
                    viewModelTheatreVisibility = viewModel.getTheatreVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelMovieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeats);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheatre);
            // The theater text and visibility are written in the same pass, so both come from the
            // same view model.
            this.theater.setVisibility(viewModelTheatreVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
