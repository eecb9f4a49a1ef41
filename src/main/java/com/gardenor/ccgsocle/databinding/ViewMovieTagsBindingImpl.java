/*
 * Implements the movie tags binding: it maps four views, watches the MovieTagsVM, and on each
 * rebind loads the ban and warning images, sets the warning label and applies the visibilities.
 * setViewModel and onFieldChange mark mDirtyFlags and request a rebind. executeBindings reads the
 * model's five values in one place and writes all six view properties together. One warning
 * visibility value drives both the warning label and the warning icon.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewMovieTagsBindingImpl extends ViewMovieTagsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewMovieTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root ConstraintLayout, 1 the ban icon, 2 the warning icon and 3 the
        // warning label; the label and icon order here differs from the field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMovieTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags the layout used to find each bound view.
        this.banMovieTags.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWarningMovieTag.setTag(null);
        this.warningMovieTags.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit 0x2 so the first pass writes every view.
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
            // Any set bit counts as pending, including the initial all-ones value before
            // invalidateAll runs.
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
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM ViewModel) {
        // Listener slot 0 moves to the new model, so its change events mark bit 0x1.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM ViewModel, int fieldId) {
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
            // Swapped out under the lock, so a change that lands mid-pass sets new bits and
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM viewModel = mViewModel;
        // The two visibilities are boxed Integers, so the model may return null for them.
        java.lang.Integer viewModelWarningVisibility = null;
        java.lang.String viewModelUrlBan = null;
        java.lang.Integer viewModelBanVisibility = null;
        java.lang.String viewModelWarningLabel = null;
        int viewModelWarningVisibilityViewVISIBLEViewGONE = 0;
        int viewModelBanVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUrlWarning = null;

        // Bits 0x1 (model) and 0x2 (full refresh) both match 0x3, so any pass with work reads all
        // five values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.warningVisibility
                    viewModelWarningVisibility = viewModel.getWarningVisibility();
                    // read viewModel.urlBan
                    viewModelUrlBan = viewModel.getUrlBan();
                    // read viewModel.warningLabel
                    viewModelWarningLabel = viewModel.getWarningLabel();
                    // read viewModel.urlWarning
                    viewModelUrlWarning = viewModel.getUrlWarning();
                    // read viewModel.banVisibility
                    viewModelBanVisibility = viewModel.getBanVisibility();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.warningVisibility)
                viewModelWarningVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWarningVisibility);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.banVisibility)
                viewModelBanVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBanVisibility);
        }
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With a null model all
        // three views therefore show, with null text and null URLs.
        if ((dirtyFlags & 0x3L) != 0) {

            // The URLs go to BindingAdapters.setPoster, which handles loading them into the image
            // view.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.banMovieTags, viewModelUrlBan);
            this.banMovieTags.setVisibility(viewModelBanVisibilityViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningMovieTag, viewModelWarningLabel);
            // The label here and the icon below get the same warning visibility, so they cannot be
            // shown apart.
            this.tvWarningMovieTag.setVisibility(viewModelWarningVisibilityViewVISIBLEViewGONE);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.warningMovieTags, viewModelUrlWarning);
            this.warningMovieTags.setVisibility(viewModelWarningVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
