/*
 * Binds one express showtime list row to a BaseExpressMovieShowtimeVM, pushing its values into the
 * start text, the remaining-time badge, the reservation button, the showtimes container and an
 * included movie-with-casting row. Changes arrive as bits in mDirtyFlags: 0x1 means the view model
 * was set or reported a change, and 0x2 means a full refresh. setViewModel, onChangeViewModel and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears them
 * under the lock before writing the views. Clicks on the row root and on the reservation button
 * come back through _internalCallbackOnClick with source id 1 or 2, which forwards to the view
 * model only when one is set.
 */
package com.gardenor.ccgsocle.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bratadex.model.interfaces.ISchedule;

/**
 * Implements the click-callback listener so that both click callbacks created in the constructor
 * call back into _internalCallbackOnClick on this instance.
 */
public class ItemExpressMovieShowtimeBindingImpl extends ItemExpressMovieShowtimeBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots: slot 0 is the root LinearLayout, slots 1 to 4 are its child views,
        // and slot 5 receives the binding of the item_horizontal_movie_with_casting layout
        // included directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"item_horizontal_movie_with_casting"},
                new int[]{5},
                new int[]{com.gardenor.ccgsocle.R.layout.item_horizontal_movie_with_casting});
        // Every view this class needs is reached through the binding slots, so no extra id-to-slot
        // table is supplied.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the
     * full-refresh bit before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The included movie-with-casting binding from slot 5; it has its own dirty flags, so each
     * invalidate, pending check, lifecycle owner and bind pass is forwarded to it explicitly.
     */
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithCastingBinding mboundView01;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView3;
    /**
     * Click callback for the row root (source id 1); mCallback37 is the one for the reservation
     * button (source id 2).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public ItemExpressMovieShowtimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the six slots described by sIncludes, and
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemExpressMovieShowtimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field (id 0, the view model); slots 1, 4 and 2 become the inherited
        // remainingTime, reservationButton and showtimeContainer fields.
        super(bindingComponent, root, 1
                , (com.gardenor.util.view.font.FontTextView) bindings[1]
                , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
                , (com.gardenor.ccgsocle.views.showtime.ShowtimesContainerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that was used to locate this view while mapping, so the tag is
        // free again.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.gardenor.ccgsocle.databinding.ItemHorizontalMovieWithCastingBinding) bindings[5];
        // Ties the included binding to this one so it rebinds together with this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView3 = (com.gardenor.util.view.font.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.remainingTime.setTag(null);
        this.reservationButton.setTag(null);
        this.showtimeContainer.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback36 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings also attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: the value 2 passes both the 0x2 and the 0x3 checks
            // in executeBindings, so every view gets written.
            mDirtyFlags = 2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this row has dirty bits or if the included row still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the viewModel variable; any other id returns false so the caller knows
        // it was not taken.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM ViewModel) {
        // Observes the new model as local field 0 and stops observing the previous one, so later
        // change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed.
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
            case 0:
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM ViewModel, int fieldId) {
        // Only a notification with field id 0, which covers all properties, marks the row dirty; a
        // change to any single named property returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // written sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStartTextVisibility = 0;
        int viewModelBackgroundRemainingTime = 0;
        java.lang.String viewModelButtonLabel = null;
        ISchedule viewModelSchedule = null;
        java.lang.String viewModelRemainingTimeText = null;
        java.lang.String viewModelContentDescription = null;
        int viewModelReservationButtonVisibility = 0;
        java.util.Date viewModelShowtimeDate = null;
        Spanned viewModelStartText = null;
        com.bratadex.model.interfaces.IMovie viewModelMovie = null;
        com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM ViewModel = mViewModel;

        // Either bit rereads every value. With a null view model the locals keep their defaults,
        // so for example both visibilities stay 0 (visible), the texts stay null and the badge
        // background becomes color 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.startTextVisibility
                    viewModelStartTextVisibility = ViewModel.getStartTextVisibility();
                    // read viewModel.getButtonLabel(getRoot().getContext())
                    viewModelButtonLabel = ViewModel.getButtonLabel(getRoot().getContext());
                    // read viewModel.schedule
                    viewModelSchedule = ViewModel.getSchedule();
                    // read viewModel.getStartText(getRoot().getContext())
                    viewModelStartText = ViewModel.getStartText(getRoot().getContext());
                    // read viewModel.movie
                    viewModelMovie = ViewModel.getMovie();
                    // read viewModel.reservationButtonVisibility
                    viewModelReservationButtonVisibility = ViewModel.getReservationButtonVisibility();
                    // read viewModel.contentDescription
                    viewModelContentDescription = ViewModel.getContentDescription();
                    // read viewModel.getRemainingTimeText(getRoot().getContext())
                    viewModelRemainingTimeText = ViewModel.getRemainingTimeText(getRoot().getContext());
                    // read viewModel.getBackgroundRemainingTime(getRoot().getContext())
                    viewModelBackgroundRemainingTime = ViewModel.getBackgroundRemainingTime(getRoot().getContext());
                    // read viewModel.getShowtimeDate()
                    viewModelShowtimeDate = ViewModel.getShowtimeDate();
                }
        }
        // Listeners are set only on a full refresh and not on each model change, because the
        // callbacks read mViewModel only at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback36);
            this.reservationButton.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the same object to the included row as its HorizontalMovieVM, so the row's
            // model also drives the movie section.
            this.mboundView01.setViewModel(ViewModel);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.mboundView3, viewModelStartText);
            this.mboundView3.setVisibility(viewModelStartTextVisibility);
            // The background color int from the model is wrapped in a ColorDrawable; color 0 gives
            // a transparent background.
            ViewBindingAdapter.setBackground(this.remainingTime, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundRemainingTime));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTime, viewModelRemainingTimeText);
            this.reservationButton.setVisibility(viewModelReservationButtonVisibility);
            this.reservationButton.setText(viewModelButtonLabel);
            // A static method on the view model class fills the showtimes container from the
            // schedule, the showtime date and the movie read above.
            com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM.setMovieShowtimeSectionData(this.showtimeContainer, viewModelSchedule, viewModelShowtimeDate, viewModelMovie);
            // View content descriptions exist from API level 4 on, so the call is guarded by the
            // build SDK level.
            if (getBuildSdkInt() >= 4) {
                this.remainingTime.setContentDescription(viewModelContentDescription);
            }
        }
        // Runs the included row's pending bindings in the same pass, after it has received its
        // view model.
        executeBindingsOn(mboundView01);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onCellClicked(callbackArg_0);
                }
                break;
            }
            // Reservation button click: forwards the clicked view to the model's reservation
            // handler when a model is set.
            case 2: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ViewModel.onReservationButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }

}
