/*
 * Maps the movie sheet layout's root LinearLayout and four text views into fields, watches the
 * assigned MovieDetailsWithCastingVM and copies its text and visibility values onto those views.
 * setViewModel, a change notification or invalidateAll sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, calls the view model's eight getters
 * once and applies the results. Every text, Spanned or String, goes through
 * TextViewBindingAdapter.setText. The constructor ends with invalidateAll, so the first pass runs
 * even before a view model is set.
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

import com.gardenor.ccgsocle.mvvm.viewmodels.movie.details.MovieDetailsWithCastingVM;
import com.gardenor.util.view.font.FontTextView;

/**
 * Classe générée par le DataBinding en fonction du layout et de ses variables.
 */
@SuppressWarnings("unused")
public class ViewMovieDetailsFicheBindingImpl extends ViewMovieDetailsFicheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ViewMovieDetailsFicheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, read by the private constructor as 0 root, 1 release, 2
        // director, 3 casting and 4 information.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMovieDetailsFicheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FontTextView) bindings[3]
            , (FontTextView) bindings[4]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movieCasting.setTag(null);
        this.movieInfos.setTag(null);
        this.movieRealisator.setTag(null);
        // Clearing the tags the layout uses to locate bound views, once each view is held in a
        // field.
        this.movieRelease.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it replaces a pending view model bit,
                // which is harmless because 0x2 alone passes the 0x3 test in executeBindings.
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
        // Only id 1 is accepted; any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (1 == variableId) {
            setViewModel((MovieDetailsWithCastingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MovieDetailsWithCastingVM ViewModel) {
        // Slot 0 observes the view model; registering a new object drops the listener on the
        // previous one, so only the current object reaches onFieldChange.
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
                return onChangeViewModel((MovieDetailsWithCastingVM) object, fieldId);
        }
        return false;
        }
    private boolean onChangeViewModel(MovieDetailsWithCastingVM ViewModel, int fieldId) {
            // Only fieldId 0 marks the view model dirty and returns true; any other property id
            // returns false and changes nothing.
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
        // The flags are copied and reset under the lock, so a change arriving while views update
        // sets fresh bits and schedules another pass.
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
        MovieDetailsWithCastingVM viewModel = mViewModel;

        // Either bit reloads every value, e.g. after setViewModel the flags are 0x1, and 0x1 & 0x3
        // is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every text stays null and every visibility stays 0, which
                // is View.VISIBLE; the text getters receive the root view's Context.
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
                    // read viewModel.releaseText
                    viewModelGetReleaseText = viewModel.getReleaseText(getRoot().getContext());
                    // read viewModel.releaseTextVisibility
                    viewModelGetReleaseTextVisibility = viewModel.getReleaseTextVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each view gets its text and then its visibility from the same snapshot of the view
            // model.
            TextViewBindingAdapter.setText(this.movieCasting, viewModelGetMovieCastingText);
            this.movieCasting.setVisibility(viewModelGetMovieCastingVisibility);
            TextViewBindingAdapter.setText(this.movieInfos, viewModelGetMovieInfosText);
            this.movieInfos.setVisibility(viewModelGetMovieInfosVisibility);
            TextViewBindingAdapter.setText(this.movieRealisator, viewModelGetDirectorsText);
            this.movieRealisator.setVisibility(viewModelGetDirectorsVisibility);
            TextViewBindingAdapter.setText(this.movieRelease, viewModelGetReleaseText);
            this.movieRelease.setVisibility(viewModelGetReleaseTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
