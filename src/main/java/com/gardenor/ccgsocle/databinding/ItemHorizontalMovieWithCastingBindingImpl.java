/*
 * Binds a HorizontalMovieVM to a horizontal movie item made of a clickable information container,
 * a poster image, a title text and an included movie-details layout that has its own binding.
 * Setting the view model, or a change notice from it or from its details view model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads those bits once, pushes the title
 * and poster URL into the views and hands the details view model to the included binding. Clicks
 * on the container go through one fixed callback that forwards to whatever view model is set at
 * click time.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemHorizontalMovieWithCastingBindingImpl extends ItemHorizontalMovieWithCastingBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at binding index 2 holds the view_movie_details include, whose binding goes
        // into slot 4 of a five-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"view_movie_details"},
            new int[] {4},
            new int[] {com.gardenor.ccgsocle.R.layout.view_movie_details});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Binding of the included details layout. Invalidation, pending checks, the lifecycle owner
     * and execution are all forwarded to it.
     */
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding mboundView21;
    /**
     * Callback with source id 1 that calls _internalCallbackOnClick on this binding. Because the
     * view model is read at click time, the callback is attached once and never rebuilt.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // 0x1: details view model changed, 0x2: view model changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemHorizontalMovieWithCastingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the five slots by binding index, using
        // sIncludes to put the included binding into slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHorizontalMovieWithCastingBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // A local field count of 2 reserves observation ids 0 (details view model) and 1 (view
        // model), which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.gardenor.util.view.ForegroundLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.movieInformations.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned, so the first pass sees bit 0x4 and binds everything,
        // including the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, which passes each mask in executeBindings
                // (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts, so this returns true even when this
        // binding's own bits are clear.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel) {
        // Observes the new view model under id 1, so its notices reach onChangeViewModel. Passing
        // null stops observing the previous one.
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
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change notices by the id given to updateRegistration. Returning true requests a
     * rebind.
     */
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
        // Only field id 0 sets bit 0x1. Any other field id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x2. Notices for other field ids are ignored.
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
        // Bits are taken and cleared under the lock, so a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;
        // viewModel.getDetailsViewModel()
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM viewModelGetDetailsViewModel = null;
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel.posterUrl
        java.lang.String viewModelPosterUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelGetDetailsViewModel = viewModel.getDetailsViewModel();
            }
            // Re-registers on every pass, so observation follows the object getDetailsViewModel
            // currently returns. A null view model clears registration 0.
            updateRegistration(0, viewModelGetDetailsViewModel);
            // Example: flags 0x1 (details changed only) gives 0x1 & 0x6 = 0. Title and poster are
            // not re-read, and only the included binding is updated.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView21.setViewModel(viewModelGetDetailsViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback never changes, so the listener is attached only on a full rebind.
            this.movieInformations.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
        }
        // Executes the included binding's pending work now, in this same pass.
        executeBindingsOn(mboundView21);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM viewModel = mViewModel;



        if( viewModel != null) {
            // sourceId is not checked because mCallback is the only callback. A click while no
            // view model is set does nothing.
            viewModel.onClick(callbackArg_0);
        }
    }
}
