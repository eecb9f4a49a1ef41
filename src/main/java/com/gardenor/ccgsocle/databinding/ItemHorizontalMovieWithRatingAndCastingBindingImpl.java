/*
 * Binds one horizontal movie row to a HorizontalMovieVM. The constructor maps the inflated views,
 * attaches the included movie-details binding and the click callback, and calls invalidateAll to
 * schedule the first pass. Changes arrive through setViewModel, or through onFieldChange for two
 * observed slots: slot 0 for the details view model and slot 1 for the row view model. Each change
 * sets a bit in mDirtyFlags. executeBindings takes and clears those bits under the lock, then
 * re-reads only what the set bits require and pushes the values into the row views and the nested
 * binding.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHorizontalMovieWithRatingAndCastingBindingImpl extends ItemHorizontalMovieWithRatingAndCastingBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped. The view at index 3 hosts the view_movie_details layout, and that
        // layout's own binding is stored at index 5 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"view_movie_details"},
            new int[] {5},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_details});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding mboundView31;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // list of changed values that must be marshalled onto a bitset local variable
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The binding component (or null).
     * @param root View to be bound.
     */
    public ItemHorizontalMovieWithRatingAndCastingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalMovieWithRatingAndCastingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch with updateRegistration:
        // slot 0 for the details view model and slot 1 for the row view model.
        super(bindingComponent, root, 2
            , (com.gardenor.util.view.ForegroundLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Setting the tag to null clears the marker tag that mapBindings used to find this view.
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding) bindings[5];
        setContainedBinding(this.mboundView31);
        this.movieInformations.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The value 0x4 falls inside both the 0x7 and 0x6
                // masks and is the only bit the click-listener branch checks, so it alone makes
                // executeBindings take every branch.
                mDirtyFlags = 0x4L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel) {
        // Moves the change listener from any previous view model to this one on slot 1, so later
        // notifications reach onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetDetailsViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetDetailsViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM ViewModelGetDetailsViewModel, int fieldId) {
        // Only fieldId 0, the notification that the whole object changed, marks the details dirty.
        // A change to one named property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // views are being updated sets fresh bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCertificateText = null;
        int viewModelCertificateVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM viewModelGetDetailsViewModel = null;
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPosterUrl = null;
        int viewModelColorBackgroundCell = 0;

        // Example: a details-only notification leaves 0x1. That passes this 0x7 test but fails the
        // 0x6 test below, so only the details view model is re-read and handed on, while title,
        // poster and certificate stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.detailsViewModel
                    viewModelGetDetailsViewModel = viewModel.getDetailsViewModel();
                }
                // This runs even when the value is null, so a listener on a previous details
                // object is dropped and can no longer mark this binding dirty.
                updateRegistration(0, viewModelGetDetailsViewModel);

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model every value keeps its default: null texts, visibility 0
                // (View.VISIBLE) and background colour 0.
                if (viewModel != null) {
                    // read viewModel.colorBackgroundCell(root.context)
                    viewModelColorBackgroundCell = viewModel.colorBackgroundCell(getRoot().getContext());
                }


                if (viewModel != null) {
                    // read viewModel.certificateText
                    viewModelCertificateText = viewModel.getCertificateText();
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.certificateVisibility
                    viewModelCertificateVisibility = viewModel.getCertificateVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCertificateText);
            this.mboundView2.setVisibility(viewModelCertificateVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.movieInformations, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelColorBackgroundCell));
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView31.setViewModel(viewModelGetDetailsViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes and reads mViewModel only at click time, so a
            // later setViewModel needs no re-wiring.
            this.movieInformations.setOnClickListener(mCallback1);
        }
        executeBindingsOn(mboundView31);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied once, so the null check and the call see the same object. With no
        // view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
