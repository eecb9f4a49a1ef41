/*
 * Binds a layout's views to a ShowtimeFragmentVM and routes five button clicks back to it. The
 * constructor collects 17 views, clears their tags and builds the click listeners. setViewModel,
 * or a whole-object change notification from the view model, sets bit 0x1 of mDirtyFlags;
 * invalidateAll sets bit 0x2; each then requests a rebind. executeBindings consumes those bits: it
 * copies the view model's texts, poster URL and one button visibility into the views, and attaches
 * the listeners only on a full invalidation. Clicks return through _internalCallbackOnClick, which
 * calls the matching view model method only when a view model is set.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gardenor.ccgsocle.R;

public class FragmentShowtimeDetailBindingLandImpl extends FragmentShowtimeDetailBinding implements  com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_ver_middle, 13);
        sViewsWithIds.put(R.id.imageView, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.imageView3, 16);
    }
    /**
     * Each listener carries a source id (mCallback39 is 1, mCallback40 is 2, mCallback41 is 3,
     * mCallback42 is 4, mCallback43 is 5), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings returns the 17 views of the inflated tree indexed by slot, and the private
     * constructor unpacks them.
     */
    public FragmentShowtimeDetailBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShowtimeDetailBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the view model, is ever
        // registered. Each index must match the type it is cast to, or construction fails.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[9]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[10]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[8]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (Guideline) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            );
        // Clears the tags mapBindings used to find the bound views; setRootTag then stores this
        // binding on the root.
        this.baseContent.setTag(null);
        this.btAddToCalendar.setTag(null);
        this.btDirections.setTag(null);
        this.btPurchase.setTag(null);
        this.btShare.setTag(null);
        this.btShareFacebook.setTag(null);
        this.date.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.theaterName.setTag(null);
        this.tvAmenities.setTag(null);
        this.tvCertificate.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback43 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x2. Every block in executeBindings tests a
        // mask containing 0x2, so the first pass both reads the view model and attaches the
        // listeners, which must already exist at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM ViewModel) {
        // Moves change tracking from the old view model to this one, or drops it for null, so the
        // new object's notifications reach onFieldChange as local field 0; bit 0x1 then makes the
        // next pass reread every value.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which the data binding library uses for a change to all properties, marks
     * the binding dirty. A single-property notification returns false, and the views stay as they
     * are until a whole-object change or a new setViewModel.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConcatenatedAmenities = null;
        java.lang.String viewModelCertificateOrWarning = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelDate = null;
        android.content.Context viewModelGetRootContext3 = null;
        // Read once, so the whole pass uses one object even if setViewModel runs concurrently.
        com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
        int viewModelFacebookBtVisibilityInt3 = 0;
        android.content.Context viewModelGetRootContext2 = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStartAndEndTime = null;
        java.lang.String viewModelTheatreName = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the values
        // are read. With a null view model the locals keep their defaults, so every text is set to
        // null and the visibility to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.concatenatedAmenities
                    viewModelConcatenatedAmenities = viewModel.getConcatenatedAmenities();
                    // read viewModel.certificateOrWarning
                    viewModelCertificateOrWarning = viewModel.getCertificateOrWarning();
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getStartAndEndTime(getRoot().getContext())
                    viewModelGetRootContext3 = getRoot().getContext();
                    viewModelStartAndEndTime = viewModel.getStartAndEndTime(viewModelGetRootContext3);
                    // read viewModel.theatreName
                    viewModelTheatreName = viewModel.getTheatreName();
                    // read viewModel.getFacebookBtVisibility(getRoot().getContext())
                    viewModelGetRootContext2 = getRoot().getContext();
                    viewModelFacebookBtVisibilityInt3 = viewModel.getFacebookBtVisibility(viewModelGetRootContext2);
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Only a full invalidation reattaches the listeners. A view model change alone (0x1) skips
        // this block because the listener objects never change and read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btAddToCalendar.setOnClickListener(mCallback40);
            this.btDirections.setOnClickListener(mCallback41);
            this.btPurchase.setOnClickListener(mCallback39);
            this.btShare.setOnClickListener(mCallback42);
            this.btShareFacebook.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility value comes from the view model, computed from the root view's
            // Context.
            this.btShareFacebook.setVisibility(viewModelFacebookBtVisibilityInt3);
            TextViewBindingAdapter.setText(this.date, viewModelDate);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.theaterName, viewModelTheatreName);
            TextViewBindingAdapter.setText(this.tvAmenities, viewModelConcatenatedAmenities);
            TextViewBindingAdapter.setText(this.tvCertificate, viewModelCertificateOrWarning);
            TextViewBindingAdapter.setText(this.tvTime, viewModelStartAndEndTime);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases: 1 btPurchase, 2 btAddToCalendar, 3 btDirections, 4 btShare, 5 the other share
        // button. Each case copies mViewModel to a local before the null check, so a concurrent
        // setViewModel(null) cannot clear it between the check and the call. With no view model
        // the click is ignored, and each handler gets the root view's Context, not the clicked
        // view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickPurchaseTicket(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShareFacebook(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShare(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickAddToCalendar(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickGetDirections(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
