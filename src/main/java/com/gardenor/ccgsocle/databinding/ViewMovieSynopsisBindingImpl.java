/*
 * Implements the synopsis binding: it maps its two views, watches the MovieSynopsisVM, and on each
 * rebind pushes the model's visibility and spanned synopsis text into the views. setViewModel and
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings takes those bits,
 * reads the model once and writes both views in a single pass.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewMovieSynopsisBindingImpl extends ViewMovieSynopsisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, because each mapped view carries a binding
        // expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMovieSynopsisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 2: index 0 is the root LinearLayout and index 1 is the synopsis text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMovieSynopsisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the view model.
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.synopsisText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x2 so the first pass writes both views.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM ViewModel) {
        // Listener slot 0 follows the new model so its notifications reach onChangeViewModel.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a change made during binding schedules another
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelSynopsisVisibility = 0;
        android.text.Spanned viewModelSynopsis = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM viewModel = mViewModel;

        // 0x3 covers a view model change (0x1) and a full refresh (0x2), so any pass with a set
        // bit rewrites both views together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the visibility stays 0 (View.VISIBLE) and the text passed on
                // is null.
                if (viewModel != null) {
                    // read viewModel.synopsisVisibility
                    viewModelSynopsisVisibility = viewModel.getSynopsisVisibility();
                    // read viewModel.synopsis
                    viewModelSynopsis = viewModel.getSynopsis();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(viewModelSynopsisVisibility);
            // The Spanned value is handed to BindingAdapters.setSpannedText, which decides how it
            // is shown.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.synopsisText, viewModelSynopsis);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
