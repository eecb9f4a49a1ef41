/*
 * Binds the movie-fragment layout to a BaseMovieFragmentVM. It maps the root, a LinearLayout
 * holding six included sub-layouts, a date text and the views handed to the base class, then
 * pushes values into them. The fragment view model and six sub-view-models each own one bit in
 * mDirtyFlags, set by setViewModel, invalidateAll or change notifications routed through
 * onFieldChange. executeBindings snapshots and clears those bits, reads only the values whose bits
 * are set, re-registers for changes on each sub-view-model it re-read, writes views, and then
 * flushes every included binding. Each included binding gets its view model from the fragment view
 * model.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

/**
 * Local field ids 0 to 7 in onFieldChange map one to one onto dirty bits 0x1 to 0x80 (bit = 1 <<
 * id). Bit 0x100 is set only by invalidateAll and forces every section to rebind.
 */
public class FragmentBaseMovieBindingImpl extends FragmentBaseMovieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout maps into 13 binding slots. The six included layouts sit inside the view at
        // slot 1 and take slots 6 to 11 in the order listed, so these arrays, the mapBindings size
        // and the casts in the private constructor must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"view_movie_header", "view_movie_note_container", "view_movie_allocine_link", "view_movie_certificate", "view_movie_synopsis", "view_movie_showtimes"},
                new int[]{6, 7, 8, 9, 10, 11},
                new int[]{R.layout.view_movie_header, R.layout.view_movie_note_container, R.layout.view_movie_allocine_link, R.layout.view_movie_certificate, R.layout.view_movie_synopsis, R.layout.view_movie_showtimes});
        // Views found by id rather than by binding tag; the banner takes slot 12, the last of the
        // 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 12);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewMovieHeaderBinding mboundView11;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewMovieNoteContainerBinding mboundView12;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewMovieAllocineLinkBinding mboundView13;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewMovieCertificateBinding mboundView14;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewMovieSynopsisBinding mboundView15;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView2;

    /**
     * mapBindings walks the root and fills a 13-element array whose indices match sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by position.
     */
    public FragmentBaseMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentBaseMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, ids 0 to 7 in onFieldChange. Slots 5, 12, 4,
        // 3 and 11 are passed positionally to the base constructor.
        super(bindingComponent, root, 8
                , (com.gardenor.ccgsocle.views.base.AlertButton) bindings[5]
                , (com.gardenor.core.ads.easy.EasyAdBanner) bindings[12]
                , (com.gardenor.util.view.font.FontTextView) bindings[4]
                , (com.gardenor.util.view.font.FontTextView) bindings[3]
                , (com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBinding) bindings[11]
        );
        this.alertButton.setTag(null);
        this.exhibitorCommentSection.setTag(null);
        this.exhibitorCommentTitle.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included-binding fields are named by field but filled from slots 6 to 10.
        // setContainedBinding marks each as contained by this binding, and executeBindings ends by
        // flushing each one.
        this.mboundView11 = (com.gardenor.ccgsocle.databinding.ViewMovieHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.gardenor.ccgsocle.databinding.ViewMovieNoteContainerBinding) bindings[7];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.gardenor.ccgsocle.databinding.ViewMovieAllocineLinkBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.gardenor.ccgsocle.databinding.ViewMovieCertificateBinding) bindings[9];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.gardenor.ccgsocle.databinding.ViewMovieSynopsisBinding) bindings[10];
        setContainedBinding(this.mboundView15);
        this.mboundView2 = (com.gardenor.util.view.font.FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        // movieShowtimesSection was already assigned by the base constructor from slot 11, so here
        // it only has to be marked as contained.
        setContainedBinding(this.movieShowtimesSection);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass. Until setViewModel is called, that pass binds null texts and
        // visibility 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x100. Every mask
            // tested in executeBindings includes 0x100, so the next pass reads all values anyway.
            mDirtyFlags = 0x100L;
        }
        // Included bindings are invalidated separately because their own views are not covered by
        // this binding's flags.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        movieShowtimesSection.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of its six included bindings has unflushed
     * changes; the lock covers only the local flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (movieShowtimesSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than 1 returns false without touching state, so callers can tell the variable
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Re-registers slot 7 on the new view model so its notifications reach onChangeViewModel, then
     * stores it and sets 0x80. That bit is inside every read mask, so all values and
     * sub-view-models are re-read. Null is accepted and leads to default bindings.
     */
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each included binding so they all observe with it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        movieShowtimesSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a notification from the object registered in slot localFieldId to its handler. For
     * example, slot 5, the AC link view model, sets 0x20; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMovieHeaderVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM) object, fieldId);
            case 1:
                return onChangeViewModelMovieNotesContainer((com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM) object, fieldId);
            case 2:
                return onChangeMovieShowtimesSection((com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBinding) object, fieldId);
            case 3:
                return onChangeViewModelMovieSynopsisVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM) object, fieldId);
            case 4:
                return onChangeViewModelCertificateVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM) object, fieldId);
            case 5:
                return onChangeViewModelACLinkVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM) object, fieldId);
            case 6:
                return onChangeViewModelMovieShowtimeSectionVM((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM) object, fieldId);
            case 7:
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the header dirty and returns true, which asks for a rebind; any other
     * field id is ignored. The handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelMovieHeaderVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM ViewModelMovieHeaderVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMovieNotesContainer(com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM ViewModelMovieNotesContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is excluded from the 0x1fb mask in executeBindings, so this flag alone re-reads no
     * view-model values. The showtimes binding is still flushed at the end of every pass.
     */
    private boolean onChangeMovieShowtimesSection(com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBinding MovieShowtimesSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMovieSynopsisVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM ViewModelMovieSynopsisVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCertificateVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM ViewModelCertificateVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelACLinkVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM ViewModelACLinkVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMovieShowtimeSectionVM(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM ViewModelMovieShowtimeSectionVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x80, the same bit setViewModel uses, so a change notification refreshes exactly what
     * replacing the view model would.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every value in this pass comes from the same object, even if the field
        // is replaced meanwhile.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM viewModel = mViewModel;
        // These defaults are what a null view model binds: 0 for visibilities, which equals
        // View.VISIBLE, and null for texts, the listener and sub-view-models.
        int viewModelAcLinkVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM viewModelMovieHeaderVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM viewModelMovieNotesContainer = null;
        int viewModelMovieNotesVisibility = 0;
        int viewModelCertificateVisibility = 0;
        java.lang.String viewModelNextShowtimeDateTextGetRootGetContext = null;
        int viewModelExhibitorCommentVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM viewModelACLinkVM = null;
        int viewModelNextShowtimeDateVisibility = 0;
        android.text.Spanned viewModelExhibitorCommentText = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM viewModelMovieSynopsisVM = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM viewModelCertificateVM = null;
        com.gardenor.ccgsocle.views.base.AlertButton.OnClickListener viewModelAlertClickListener = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM viewModelMovieShowtimeSectionVM = null;

        // Example: only the header view model fires, giving 0x1. Then 0x1 & 0x1fb is non-zero but
        // 0x1 & 0x180 is zero, so the getters are skipped. Only the 0x181 branch re-reads and
        // re-registers the header view model, and only mboundView11.setViewModel runs before the
        // final flushes.
        if (((dirtyFlags & 0x1fbL) != 0)) {


            // Bit 0x80 or 0x100 means the fragment view model itself changed, so all its plain
            // getters are read again.
            if (((dirtyFlags & 0x180L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getACLinkVisibility()
                    viewModelAcLinkVisibility = viewModel.getACLinkVisibility();
                    // read viewModel.getExhibitorCommentText()
                    viewModelExhibitorCommentText = viewModel.getExhibitorCommentText();
                    // read viewModel.getMovieNotesVisibility()
                    viewModelMovieNotesVisibility = viewModel.getMovieNotesVisibility();
                    // read viewModel.getNextShowtimeDateText(this.getRoot().getContext())
                    viewModelNextShowtimeDateTextGetRootGetContext = viewModel.getNextShowtimeDateText(this.getRoot().getContext());
                    // read viewModel.getExhibitorCommentVisibility()
                    viewModelExhibitorCommentVisibility = viewModel.getExhibitorCommentVisibility();
                    // read viewModel.getAlertClickListener()
                    viewModelAlertClickListener = viewModel.getAlertClickListener();
                    // read viewModel.getCertificateVisibility()
                    viewModelCertificateVisibility = viewModel.getCertificateVisibility();
                    // read viewModel.getNextShowtimeDateVisibility()
                    viewModelNextShowtimeDateVisibility = viewModel.getNextShowtimeDateVisibility();
                }
            }
            if (((dirtyFlags & 0x181L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.movieHeaderVM
                    viewModelMovieHeaderVM = viewModel.getMovieHeaderVM();
                }
                // Re-registers slot 0 on whatever was just read, null included, so later
                // notifications from that object arrive as local field 0. The branches below do
                // the same for slots 1 and 3 to 6.
                updateRegistration(0, viewModelMovieHeaderVM);
            }
            if (((dirtyFlags & 0x182L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.movieNotesContainer
                    viewModelMovieNotesContainer = viewModel.getMovieNotesContainer();
                }
                updateRegistration(1, viewModelMovieNotesContainer);
            }
            if (((dirtyFlags & 0x188L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.movieSynopsisVM
                    viewModelMovieSynopsisVM = viewModel.getMovieSynopsisVM();
                }
                updateRegistration(3, viewModelMovieSynopsisVM);
            }
            if (((dirtyFlags & 0x190L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.certificateVM
                    viewModelCertificateVM = viewModel.getCertificateVM();
                }
                updateRegistration(4, viewModelCertificateVM);
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.ACLinkVM
                    viewModelACLinkVM = viewModel.getACLinkVM();
                }
                updateRegistration(5, viewModelACLinkVM);
            }
            // Slot 6 holds the showtime section view model; it is separate from slot 2, the
            // showtimes included binding.
            if (((dirtyFlags & 0x1c0L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.movieShowtimeSectionVM
                    viewModelMovieShowtimeSectionVM = viewModel.getMovieShowtimeSectionVM();
                }
                updateRegistration(6, viewModelMovieShowtimeSectionVM);
            }
        }

        // The included sections in slots 7, 8 and 9 are shown or hidden through their root views.
        if ((dirtyFlags & 0x180L) != 0) {

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.onAlertButtonClick(this.alertButton, viewModelAlertClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exhibitorCommentSection, viewModelExhibitorCommentText);
            // One visibility value drives both the exhibitor comment text and its title.
            this.exhibitorCommentSection.setVisibility(viewModelExhibitorCommentVisibility);
            this.exhibitorCommentTitle.setVisibility(viewModelExhibitorCommentVisibility);
            this.mboundView12.getRoot().setVisibility(viewModelMovieNotesVisibility);
            this.mboundView13.getRoot().setVisibility(viewModelAcLinkVisibility);
            this.mboundView14.getRoot().setVisibility(viewModelCertificateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNextShowtimeDateTextGetRootGetContext);
            this.mboundView2.setVisibility(viewModelNextShowtimeDateVisibility);
        }
        // Each included binding gets a new view model only when its own bit or 0x180 is set,
        // mirroring the read masks above.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView11.setViewModel(viewModelMovieHeaderVM);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView12.setViewModel(viewModelMovieNotesContainer);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView13.setViewModel(viewModelACLinkVM);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView14.setViewModel(viewModelCertificateVM);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView15.setViewModel(viewModelMovieSynopsisVM);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.movieShowtimesSection.setViewModel(viewModelMovieShowtimeSectionVM);
        }
        // Run last and unconditionally, so view models set just above and any changes pending
        // inside the included bindings are bound in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(movieShowtimesSection);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
