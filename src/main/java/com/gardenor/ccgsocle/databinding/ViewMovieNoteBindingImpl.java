/*
 * Shows one movie rating. It pushes the MovieNoteVM's numeric note into the five-star view, its
 * formatted note and origin into two text views, and its visibility onto the whole root layout. A
 * two-bit dirty mask drives the updates: setViewModel or a whole-object change from the view model
 * sets 0x1, and invalidateAll sets 0x2. executeBindings refreshes all four bound values whenever
 * either bit is present.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class ViewMovieNoteBindingImpl extends ViewMovieNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included. The star container card is found by its id into slot 4 and gets
        // no bound values in executeBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.five_star_view_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMovieNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the inflated tree, and the private constructor unpacks
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewMovieNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local id 0, is the note view model. Slots 2, 4, 3 and 1 map to the
        // stars, the card, the grade and the origin.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.FiveStarsView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            );
        this.fiveStarView.setTag(null);
        this.grade.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteOrigin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask in executeBindings, so an invalidation
                // refreshes every bound view.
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
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM ViewModel) {
        // Moves observation to the new view model under local field 0, so that its whole-object
        // changes set bit 0x1 through onChangeViewModel.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM ViewModel, int fieldId) {
        // Only BR._all changes mark the binding dirty. A change to a single property returns false
        // and does not rebind.
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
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
            // The mask is snapshotted and cleared under the lock, so changes that arrive during
            // the pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormattedNote = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM viewModel = mViewModel;
        int viewModelNoteVisibility = 0;
        double viewModelNote = 0;
        java.lang.String viewModelOrigin = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default: null texts, a note of 0.0
                // and visibility 0, which leaves the root shown.
                if (viewModel != null) {
                    // read viewModel.formattedNote
                    viewModelFormattedNote = viewModel.getFormattedNote();
                    // read viewModel.noteVisibility
                    viewModelNoteVisibility = viewModel.getNoteVisibility();
                    // read viewModel.getOrigin(getRoot().getContext())
                    viewModelOrigin = viewModel.getOrigin(getRoot().getContext());
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The star rating is applied through a static adapter on MovieNoteVM, which receives
            // the view and the raw double.
            com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM.setFiveStarsViewNote(this.fiveStarView, viewModelNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grade, viewModelFormattedNote);
            // Visibility goes on the root LinearLayout, so it shows or hides the stars, grade and
            // origin together.
            this.mboundView0.setVisibility(viewModelNoteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteOrigin, viewModelOrigin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
