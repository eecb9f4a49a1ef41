/*
 * Implements the showtimes item binding. The root layout includes a movie-row layout, whose
 * binding is kept as mboundView01, and adds a schedules container. One observable slot watches the
 * WithShowtimesHorizontalMovieVM: setViewModel or a whole-object notification sets bit 0x1, and
 * invalidateAll sets 0x2. Each pass hands the same view model to the nested row binding, colours
 * the root background and calls setShowtimesViews with the schedules, selected date and movie,
 * then runs the nested binding's pending work. Invalidation, pending checks and the lifecycle
 * owner are forwarded to the nested binding as well.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public class ItemMovieShowtimesBindingImpl extends ItemMovieShowtimesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes item_horizontal_movie_with_rating_and_casting, and that
        // included binding is stored at index 2 of the six-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_horizontal_movie_with_rating_and_casting"},
            new int[] {2},
            new int[] {com.gardenor.ccgsocle.R.layout.item_horizontal_movie_with_rating_and_casting});
        // These three views are found by their ids and placed at indexes 3 to 5 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator_black, 3);
        sViewsWithIds.put(R.id.separator_cell_color, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithRatingAndCastingBinding mboundView01;
    // list of changed values that must be marshalled onto a bitset local variable
    private long mDirtyFlags = -1L;
    /**
     * @param bindingComponent The binding component (or null).
     * @param root View to be bound.
     */
    public ItemMovieShowtimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMovieShowtimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the guideline from index 5, the schedules
        // container from index 1, and the two separators from indexes 3 and 4.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView01 = (com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithRatingAndCastingBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.schedulesContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L flags with 0x2, invalidates the nested binding too, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Pending if this binding has bits set or the nested row binding still has work.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM ViewModel) {
        // Moves the change listener to the new view model on slot 0, so its notifications return
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks this binding dirty. Single-property
        // notifications return false and are ignored.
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
            // Copied and cleared under the lock, so changes arriving during the pass set bits for
            // the next one.
            mDirtyFlags = 0;
        }
        com.bratadex.model.interfaces.IMovie viewModelMovie = null;
        com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM viewModel = mViewModel;
        java.util.Date viewModelSelectedDate = null;
        java.util.List viewModelSchedules = null;
        int viewModelColorBackgroundCell = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the colour stays 0, and the adapter receives null
                // schedules, date and movie.
                if (viewModel != null) {
                    // read viewModel.colorBackgroundCell(root.context)
                    viewModelColorBackgroundCell = viewModel.colorBackgroundCell(getRoot().getContext());
                }


                if (viewModel != null) {
                    // read viewModel.movie
                    viewModelMovie = viewModel.getMovie();
                    // read viewModel.selectedDate
                    viewModelSelectedDate = viewModel.getSelectedDate();
                    // read viewModel.schedules
                    viewModelSchedules = viewModel.getSchedules();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The row binding receives the same view model object, so its title, poster and
            // details follow this item's view model.
            this.mboundView01.setViewModel(viewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelColorBackgroundCell));
            com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM.setShowtimesViews(this.schedulesContainer, viewModelSchedules, viewModelSelectedDate, viewModelMovie);
        }
        // Runs the nested binding's work in this pass, after its view model was set above.
        executeBindingsOn(mboundView01);
    }
}
