/*
 * Copies the poster URL, title and trailer visibility from a BaseMovieHeaderVM onto the header
 * views, passes that view model's details VM to an included view_movie_details_fiche binding, and
 * forwards trailer button clicks to the view model. Changes are tracked in a three-bit dirty mask.
 * Setters and change callbacks set bits, then request a rebind. executeBindings snapshots and
 * clears the mask under the lock and updates only the views whose bits were set. The included
 * binding is invalidated, checked for pending work, rebound and given a lifecycle owner together
 * with this one.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;

public class ViewMovieHeaderBindingImpl extends ViewMovieHeaderBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six view slots are mapped. Slot 3, the RelativeLayout, contains the included details
        // fiche layout, whose binding lands in slot 5. No views are looked up by id alone, so
        // sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"view_movie_details_fiche"},
            new int[] {5},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_details_fiche});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsFicheBinding mboundView31;
    // listeners
    private final View.OnClickListener mCallback33;

    public ViewMovieHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the six-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMovieHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields match the cases in onFieldChange: local id 0 is the details VM and
        // id 1 is the header VM. Slots 2, 1 and 4 hold the poster, title and trailer button.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsFicheBinding) bindings[5];
        // Registers the fiche binding as contained in this one, so its rebinds are run from this
        // binding's passes.
        setContainedBinding(this.mboundView31);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.trailerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // Marks the binding dirty so that the first pass fills every view and sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still matches every mask used in executeBindings (0x4 & 0x7, 0x4 & 0x6
                // and 0x4 & 0x4 are all nonzero), so an invalidation gives a full pass.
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
        // Also reports pending work when only the included fiche binding is dirty.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable. Any other id leaves everything untouched and
        // returns false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM ViewModel) {
        // Moves observation from the previous view model to the new one under local field 1, so
        // that whole-object change notifications from it reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers both the header-field update (mask 0x6) and the details VM reread
            // (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included fiche binding gets the same lifecycle owner.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailsVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailsVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM ViewModelDetailsVM, int fieldId) {
        // Only whole-object notifications (BR._all) dirty the binding. A change to a single
        // property returns false and schedules no rebind.
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM ViewModel, int fieldId) {
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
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
            // The mask is copied and cleared under the lock, so bits set while this pass runs
            // survive and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelTitle = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM viewModel = mViewModel;
        int viewModelTrailerVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM viewModelDetailsVM = null;

        // Any of the three bits rereads the details VM and re-registers it under local field 0.
        // With a null view model the details VM becomes null, and the old registration is dropped.
        if ((dirtyFlags & 0x7L) != 0) {


            // With a null view model, the poster URL and title stay null and the visibility stays
            // 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.trailerVisibility
                    viewModelTrailerVisibility = viewModel.getTrailerVisibility();
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }

                if (viewModel != null) {
                    // read viewModel.detailsVM
                    viewModelDetailsVM = viewModel.getDetailsVM();
                }
                updateRegistration(0, viewModelDetailsVM);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView31.setViewModel(viewModelDetailsVM);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The poster URL goes through the app's setPoster binding adapter instead of being set
            // on the ImageView directly.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            this.trailerButton.setVisibility(viewModelTrailerVisibility);
        }
        // The listener object never changes, so it is attached only on passes that include the
        // invalidation bit.
        if ((dirtyFlags & 0x4L) != 0) {

            this.trailerButton.setOnClickListener(mCallback33);
        }
        // Runs any pending work of the included fiche within this pass, including the view model
        // it was just given.
        executeBindingsOn(mboundView31);
    }

    /**
     * Handles clicks from source id 1, the trailer button. The view model is read at click time,
     * and nothing happens when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onTrailerButtonClick(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailsVM
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
