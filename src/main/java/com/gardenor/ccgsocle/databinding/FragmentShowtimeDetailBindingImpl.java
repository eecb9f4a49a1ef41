/*
 * Binds the showtime detail layout to a ShowtimeFragmentVM using two dirty bits: 0x1 for the view
 * model and 0x2 for the static setup. executeBindings reads ten values from the view model and
 * pushes them into the texts, the poster, the purchase button and the Facebook share button's
 * visibility. The first pass also attaches five click callbacks. Each callback is built with an id
 * from 1 to 5 and comes back into _internalCallbackOnClick, which calls the matching view-model
 * action with the root's context, or does nothing while no view model is set.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * Only click events are handled, so only the OnClickListener.Listener interface is implemented.
 */
public class FragmentShowtimeDetailBindingImpl extends FragmentShowtimeDetailBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three image views are found by id into slots 13 to 15. Slots 0 to 12 of the 16-slot
        // array hold the root and the views that receive data or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.imageView3, 15);
    }
    /**
     * Each callback is tied to the id it was built with: mCallback26 to id 1 for purchase,
     * mCallback27 to 2 for calendar, mCallback28 to 3 for directions, mCallback29 to 4 for share,
     * and mCallback30 to 5 for the Facebook share.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentShowtimeDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 to 15; the highest is imageView3 at 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentShowtimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means only the view model is observed. The superclass parameters are
        // positional, so the slot order here fixes which view each public field names; for
        // example, bindings[8] becomes btPurchase and bindings[1] becomes movieTitle.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[9]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[10]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[8]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , null // guidelineVerMiddle is absent from this layout
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            );
        // Clears the tags on the 13 mapped views that get data or listeners; setRootTag then links
        // the root back to this binding.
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
        mCallback27 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before invalidateAll so the first pass, which carries flag
        // 0x2, finds them ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2 rather than ORing it. 0x2 also satisfies the 0x3 mask, so the next
                // pass rereads the view model and reattaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags. The field starts as all ones, so
            // a fresh instance is pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known; any other id returns false and leaves the binding
        // unchanged.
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
        // Observes the new view model as local field 0 so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit. The click listeners are not rebound, because they
            // read mViewModel at click time, so a new view model takes effect for clicks at once.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 on this binding to its observers before scheduling the pass.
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
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object. Any other property id returns false,
        // so a single-property notification does not refresh the screen.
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
        synchronized(this) {
            // Copying and clearing under the lock means bits raised mid-pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold while no view model is set: null texts and poster url, the purchase
        // button disabled, and Facebook share visibility 0, which is View.VISIBLE.
        java.lang.String viewModelConcatenatedAmenities = null;
        java.lang.String viewModelCertificateOrWarning = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelStartAndEndTime = null;
        boolean viewModelPurchaseButtonEnabled = false;
        java.lang.String viewModelTheatreName = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
        int viewModelFacebookBtVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPurchaseButtonText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Three getters take the root's context (start and end time, Facebook visibility
                // and purchase text); the other seven do not. Each is called once per pass.
                if (viewModel != null) {
                    // read viewModel.getConcatenatedAmenities()
                    viewModelConcatenatedAmenities = viewModel.getConcatenatedAmenities();
                    // read viewModel.getCertificateOrWarning()
                    viewModelCertificateOrWarning = viewModel.getCertificateOrWarning();
                    // read viewModel.getPosterUrl()
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.getDate()
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getStartAndEndTime(getRoot().getContext())
                    viewModelStartAndEndTime = viewModel.getStartAndEndTime(getRoot().getContext());
                    // read viewModel.getPurchaseButtonEnabled()
                    viewModelPurchaseButtonEnabled = viewModel.getPurchaseButtonEnabled();
                    // read viewModel.getTheatreName()
                    viewModelTheatreName = viewModel.getTheatreName();
                    // read viewModel.getFacebookBtVisibility(getRoot().getContext())
                    viewModelFacebookBtVisibility = viewModel.getFacebookBtVisibility(getRoot().getContext());
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getPurchaseButtonText(getRoot().getContext())
                    viewModelPurchaseButtonText = viewModel.getPurchaseButtonText(getRoot().getContext());
                }
        }
        // The static pass attaches the five click callbacks, and the button order does not follow
        // the ids: btPurchase gets mCallback26 with id 1, and btDirections gets mCallback28 with
        // id 3.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btAddToCalendar.setOnClickListener(mCallback27);
            this.btDirections.setOnClickListener(mCallback28);
            this.btPurchase.setOnClickListener(mCallback26);
            this.btShare.setOnClickListener(mCallback29);
            this.btShareFacebook.setOnClickListener(mCallback30);
        }
        // Applies the values read above. btPurchase's text is set directly, while its enabled
        // state and the poster go through BindingAdapters, so a null poster url reaches setPoster
        // as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btPurchase.setText(viewModelPurchaseButtonText);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEnabled(this.btPurchase, viewModelPurchaseButtonEnabled);
            this.btShareFacebook.setVisibility(viewModelFacebookBtVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theaterName, viewModelTheatreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmenities, viewModelConcatenatedAmenities);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCertificate, viewModelCertificateOrWarning);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelStartAndEndTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the view-model action. Every case passes getRoot().getContext() rather
        // than the clicked view, and an id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 2 comes from mCallback27 on btAddToCalendar; a click before a view model is
                // set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickAddToCalendar(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 4 comes from mCallback29 on btShare.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShare(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 5 comes from mCallback30 on btShareFacebook, whose visibility the view model
                // controls in executeBindings.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickShareFacebook(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 3 comes from mCallback28 on btDirections.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickGetDirections(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 1 comes from mCallback26 on btPurchase, whose text and enabled state are both
                // taken from the view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickPurchaseTicket(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static bindings
    flag mapping end*/
}
