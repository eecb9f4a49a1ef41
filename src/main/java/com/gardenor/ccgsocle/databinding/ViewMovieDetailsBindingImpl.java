/*
 * Binds the movie details layout, five text views plus an included movie tags layout, to a
 * BaseMovieDetailsVM and to the MovieTagsVM that view model provides. Two observable slots feed
 * mDirtyFlags: 0x2 for the details view model, 0x1 for the tags view model, and 0x4 for a full
 * refresh. executeBindings reloads the texts and visibilities when 0x2 or 0x4 is set, and it
 * re-reads and re-registers the tags view model for any bit. It then hands that tags view model to
 * the included binding and runs that binding's pending work in the same pass. Invalidation,
 * pending checks and the lifecycle owner are all passed on to the included binding.
 */
package com.gardenor.ccgsocle.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.base.BindingAdapters;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.BaseMovieDetailsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieTagsVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Classe générée par le DataBinding en fonction du layout et de ses variables.
 */
@SuppressWarnings("unused")
public class ViewMovieDetailsBindingImpl extends ViewMovieDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes view_movie_tags, whose binding lands in slot 6 of the
        // 7-slot array; the count given to mapBindings must therefore cover it.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_movie_tags"},
            new int[] {6},
            new int[] {R.layout.view_movie_tags});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ViewMovieTagsBinding mboundView01;

    public ViewMovieDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewMovieDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the tags view model and slot 1 the details view
        // model.
        super(bindingComponent, root, 2
            , (FontTextView) bindings[3]
            , (FontTextView) bindings[4]
            , (FontTextView) bindings[5]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewMovieTagsBinding) bindings[6];
        // Linking the included binding to this one lets its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.movieCasting.setTag(null);
        this.movieInfos.setTag(null);
        this.moviePreview.setTag(null);
        this.movieRealisator.setTag(null);
        this.movieRelease.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the included binding keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it at the
        // end.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BaseMovieDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseMovieDetailsVM ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetMovieTagsViewModel((MovieTagsVM) object, fieldId);
            case 1 :
                return onChangeViewModel((BaseMovieDetailsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through slot 0 when the tags view model notifies with fieldId 0; bit 0x1 only
     * re-reads that object and passes it to the included binding again.
     */
    private boolean onChangeViewModelGetMovieTagsViewModel(MovieTagsVM MovieTagsViewModel, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    private boolean onChangeViewModel(BaseMovieDetailsVM ViewModel, int fieldId) {
            // Only fieldId 0 marks the details view model dirty; any other property id is ignored
            // and returns false.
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
        // Copying and clearing the flags under the lock means changes made during this pass set
        // new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned viewModelGetDirectorsText = null;
        int viewModelGetMovieCastingVisibility = 0;
        String viewModelGetMovieInfosText = null;
        int viewModelGetDirectorsVisibility = 0;
        Spanned viewModelGetMovieCastingText = null;
        int viewModelGetMovieInfosVisibility = 0;
        int viewModelGetReleaseTextVisibility = 0;
        Spanned viewModelGetReleaseText = null;
        MovieTagsVM movieTagsViewModel = null;
        BaseMovieDetailsVM viewModel = mViewModel;
        int viewModelGetMoviePreviewWarningVisibility = 0;
        int viewModelGetMovieTagsVisibility = 0;

        // For example, setViewModel leaves 0x2, so 0x2 & 0x6 reloads every text and 0x2 & 0x7
        // re-reads the tags view model; a tags notification alone leaves 0x1, which fails 0x6 and
        // runs only the tags part.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null view model the texts stay null and every visibility stays 0,
                    // which is View.VISIBLE; the text getters receive the root view's Context.
                    if (viewModel != null) {
                        // read viewModel.directorsText
                        viewModelGetDirectorsText = viewModel.getDirectorsText(getRoot().getContext());
                        // read viewModel.movieCastingVisibility
                        viewModelGetMovieCastingVisibility = viewModel.getMovieCastingVisibility();
                        // read viewModel.movieInfosText
                        viewModelGetMovieInfosText = viewModel.getMovieInfosText(getRoot().getContext());
                        // read viewModel.directorsVisibility
                        viewModelGetDirectorsVisibility = viewModel.getDirectorsVisibility();
                        // read viewModel.movieCastingText
                        viewModelGetMovieCastingText = viewModel.getMovieCastingText(getRoot().getContext());
                        // read viewModel.movieInfosVisibility
                        viewModelGetMovieInfosVisibility = viewModel.getMovieInfosVisibility();
                        // read viewModel.releaseTextVisibility
                        viewModelGetReleaseTextVisibility = viewModel.getReleaseTextVisibility();
                        // read viewModel.releaseText
                        viewModelGetReleaseText = viewModel.getReleaseText(getRoot().getContext());
                        // read viewModel.moviePreviewWarningVisibility
                        viewModelGetMoviePreviewWarningVisibility = viewModel.getMoviePreviewWarningVisibility();
                        // read viewModel.movieTagsVisibility
                        viewModelGetMovieTagsVisibility = viewModel.getMovieTagsVisibility();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.movieTagsViewModel
                    movieTagsViewModel = viewModel.getMovieTagsViewModel();
                }
            // Registering on each pass swaps the slot 0 listener to the current tags view model,
            // and a null value removes it.
            updateRegistration(0, movieTagsViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Showing or hiding the included root view affects the whole tags layout.
            this.mboundView01.getRoot().setVisibility(viewModelGetMovieTagsVisibility);
            this.movieCasting.setVisibility(viewModelGetMovieCastingVisibility);
            // Casting, director and release texts are Spanned and go through
            // BindingAdapters.setSpannedText, while the String information text uses
            // TextViewBindingAdapter.
            BindingAdapters.setSpannedText(this.movieCasting, viewModelGetMovieCastingText);
            TextViewBindingAdapter.setText(this.movieInfos, viewModelGetMovieInfosText);
            this.movieInfos.setVisibility(viewModelGetMovieInfosVisibility);
            this.moviePreview.setVisibility(viewModelGetMoviePreviewWarningVisibility);
            this.movieRealisator.setVisibility(viewModelGetDirectorsVisibility);
            BindingAdapters.setSpannedText(this.movieRealisator, viewModelGetDirectorsText);
            this.movieRelease.setVisibility(viewModelGetReleaseTextVisibility);
            BindingAdapters.setSpannedText(this.movieRelease, viewModelGetReleaseText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit and may pass null down to the included binding.
            this.mboundView01.setViewModel(movieTagsViewModel);
        }
        // Runs the included binding's pending work now, in this pass, instead of waiting for its
        // own scheduled rebind.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.movieTagsViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
