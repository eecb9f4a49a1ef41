/*
 * Implements the most-waited-movies item binding with a single observable slot for the
 * MostWaitedMoviesVM. Each pass reads the view model's movie list and hands it, with the movieList
 * view, to the static MostWaitedMoviesVM.setMostWaitedMovies adapter. setViewModel and a
 * whole-object notification set bit 0x1, invalidateAll sets 0x2, and executeBindings does the same
 * work for either bit. There is no included layout, so invalidation and pending checks concern
 * this binding alone.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMostWaitedMoviesBindingImpl extends ItemMostWaitedMoviesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // list of changed values that must be marshalled onto a bitset local variable
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The binding component (or null).
     * @param root View to be bound.
     */
    public ItemMostWaitedMoviesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root LinearLayout and index 1 is the movieList
        // container.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMostWaitedMoviesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which updateRegistration uses for the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.listing.tocome.MostWaitedHorizontalListingContainerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movieList.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L flags with 0x2 and schedules the first pass.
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
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM ViewModel) {
        // Moves the change listener to the new view model, so its notifications come back through
        // onFieldChange as slot 0.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object notification, sets 0x1. A notification for a single
        // property returns false and is ignored.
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
            // Copied and cleared under the lock, so a change that arrives during the pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelMostWaitedMovies = null;
        com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM viewModel = mViewModel;

        // With a null view model the list stays null, and the adapter below is still called with
        // that null list.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mostWaitedMovies
                    viewModelMostWaitedMovies = viewModel.getMostWaitedMovies();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM.setMostWaitedMovies(this.movieList, viewModelMostWaitedMovies);
        }
    }
}
