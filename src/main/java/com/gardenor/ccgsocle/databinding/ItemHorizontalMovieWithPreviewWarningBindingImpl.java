/*
 * Binds a WithPreviewWarningHorizontalMovieVM to an item made of a clickable container, a poster,
 * a title and an included movie-details binding. Dirty bits set by setViewModel and by change
 * notices from the view model or its details view model drive executeBindings, which copies the
 * title, poster URL and details view model into the views. The click listener is one reusable
 * OnClickListenerImpl that carries the current view model. It is re-attached on each view-model or
 * full rebind, and cleared when there is no view model.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemHorizontalMovieWithPreviewWarningBindingImpl extends ItemHorizontalMovieWithPreviewWarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is the container of the view_movie_details include, whose binding is stored in
        // slot 4 of five.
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
     * Included details binding. This binding forwards invalidation, pending checks, the lifecycle
     * owner and execution to it.
     */
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding mboundView21;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    // 0x1: details view model changed, 0x2: view model changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemHorizontalMovieWithPreviewWarningBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the five slots by binding index, and sIncludes directs the include
        // into slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHorizontalMovieWithPreviewWarningBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // Two observation slots: id 0 for the details view model and id 1 for the view model.
        super(bindingComponent, root, 2
            , (com.gardenor.util.view.ForegroundLinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.gardenor.ccgsocle.databinding.ViewMovieDetailsBinding) bindings[4];
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.mboundView21);
        this.movieInformations.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        setRootTag(root);
        // No listener is built here, unlike a fixed callback. executeBindings creates and attaches
        // it once a view model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes every mask in executeBindings, so the next pass rebinds the
                // listener, texts, poster and include.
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
        // Pending work in the included binding also counts as pending here.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Other ids return false without side effects.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM) variable);
        }
        else {
            variableSet = false;
            return variableSet;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM ViewModel) {
        // Registers the object under id 1 so its notices call onChangeViewModel. A null argument
        // drops the old registration.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the details view model and id 1 is the view model. A true return requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetDetailsViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetDetailsViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM ViewModelGetDetailsViewModel, int fieldId) {
        // A notice with field id 0 marks bit 0x1. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM ViewModel, int fieldId) {
        // A notice with field id 0 marks bit 0x2. Others are ignored.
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
        // Copying and clearing under the lock keeps any bit set during the pass for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM viewModel = mViewModel;
        // viewModel.getDetailsViewModel()
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM viewModelGetDetailsViewModel = null;
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel.posterUrl
        java.lang.String viewModelPosterUrl = null;
        OnClickListenerImpl viewModelJavaLangObjectNullViewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelGetDetailsViewModel = viewModel.getDetailsViewModel();
            }
            // Observation moves to whatever details view model is current. With a null view model,
            // slot 0 is unregistered.
            updateRegistration(0, viewModelGetDetailsViewModel);
            // Example: flags 0x1 gives 0x1 & 0x6 = 0. The title, poster and listener keep their
            // values, and only the include is updated.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    viewModelTitle = viewModel.getTitle();
                    // the click listener instance is created once and reused
                    viewModelJavaLangObjectNullViewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(viewModel) : mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel));
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView21.setViewModel(viewModelGetDetailsViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model the local stays null, so a pass with flags 0x4 calls
            // setOnClickListener(null) and sets a null poster and title.
            this.movieInformations.setOnClickListener(viewModelJavaLangObjectNullViewModelOnClickAndroidViewViewOnClickListener);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
        }
        // The included binding executes in this same pass instead of waiting for its own rebind.
        executeBindingsOn(mboundView21);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model a click is forwarded to. It is replaced on every pass that re-reads the
         * view model.
         */
        private com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM value;
        public OnClickListenerImpl setValue(com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM value) {
            this.value = value;
            // Returning null for a null value makes executeBindings detach the listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is attached by executeBindings, because
            // setValue returns null otherwise.
            this.value.onClick(arg0); 
        }
    }
}
