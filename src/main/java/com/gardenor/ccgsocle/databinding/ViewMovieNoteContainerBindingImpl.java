/*
 * Splits a MovieNotesContainerVM into its press and public MovieNoteVMs and hands each one to one
 * of two included view_movie_note bindings. Three observed objects and a full invalidation feed a
 * four-bit dirty mask: 0x1 is the public note VM, 0x2 the press note VM, 0x4 the container VM and
 * 0x8 invalidateAll. executeBindings rereads and re-registers a child VM only when its own bit or
 * a container-level bit is set. It then passes that VM to its included binding and runs both
 * included bindings. Invalidation, pending checks and the lifecycle owner fan out to both
 * children.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class ViewMovieNoteContainerBindingImpl extends ViewMovieNoteContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes view_movie_note twice, mapped into slots 1 and 2, which
        // become mboundView01 and mboundView02.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_movie_note", "view_movie_note"},
            new int[] {1, 2},
            new int[] {R.layout.view_movie_note,
                R.layout.view_movie_note});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding mboundView01;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding mboundView02;

    public ViewMovieNoteContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMovieNoteContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: local id 0 is the public note VM, id 1 the press note VM and id 2
        // the container VM, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView01 = (com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (com.gardenor.ccgsocle.databinding.ViewMovieNoteBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both 0xd and 0xe, so an invalidation rereads both child VMs and
                // rebinds both includes.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM ViewModel) {
        // Moves observation to the new container under local field 2, so that its whole-object
        // changes set bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xd and 0xe, so a new container refreshes both included
            // notes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetPublicNoteVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM) object, fieldId);
            case 1 :
                return onChangeViewModelGetPressNoteVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetPublicNoteVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM ViewModelGetPublicNoteVM, int fieldId) {
        // Only BR._all notifications from the public note VM set bit 0x1. Other property ids
        // return false and leave the binding clean.
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPressNoteVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM ViewModelGetPressNoteVM, int fieldId) {
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM ViewModel, int fieldId) {
        if (fieldId == com.gardenor.ccgsocle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so bits set during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM viewModelGetPublicNoteVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNoteVM viewModelPressNoteVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, a press-only change (0x2) gives 0x2 &
            // 0xd = 0, so the public side is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.publicNoteVM
                        viewModelGetPublicNoteVM = viewModel.getPublicNoteVM();
                    }
                    // Registering the public VM under field 0 routes its changes to bit 0x1. A
                    // null VM removes the previous listener.
                    updateRegistration(0, viewModelGetPublicNoteVM);
            }
            // 0xe is 0x2, 0x4 and 0x8 together, the press-side counterpart of the check above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pressNoteVM
                        viewModelPressNoteVM = viewModel.getPressNoteVM();
                    }
                    // Registering the press VM under field 1 routes its changes to bit 0x2.
                    updateRegistration(1, viewModelPressNoteVM);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The first include shows the press note and the second the public note. Each gets a
            // new VM only when its own mask matches.
            mboundView01.setViewModel(viewModelPressNoteVM);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            mboundView02.setViewModel(viewModelGetPublicNoteVM);
        }
        // Both included bindings run every pass, even when neither received a new view model, so
        // work pending inside them is done here.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.publicNoteVM
        flag 1 (0x2L): viewModel.pressNoteVM
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
