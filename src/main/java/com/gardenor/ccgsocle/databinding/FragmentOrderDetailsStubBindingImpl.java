/*
 * Binds a ticket-style view to an OrderDetailsFragmentStubsVM. The constructor gathers 12 views
 * into slots and clears their tags. setViewModel stores the view model and schedules a pass, and
 * executeBindings copies its values into the texts, visibilities, date content description, QR
 * image, and the poster of the TicketLayout root. Several getters need a Context and receive the
 * root view's. mDirtyFlags, guarded by synchronized(this), decides for each pass whether values
 * are re-read and whether the close and electronic pass click listeners are attached.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

public class FragmentOrderDetailsStubBindingImpl extends FragmentOrderDetailsStubBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // barcode_container has an id but no binding expression, so it is mapped to slot 11, the
        // last of 12, and becomes the superclass's barcodeContainer field.
        sViewsWithIds.put(R.id.barcode_container, 11);
    }
    // views
    @NonNull
    private final com.gardenor.ccgsocle.views.ticket.TicketLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1 is the electronic pass button and 2 is the close button;
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentOrderDetailsStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 12 views indexed by slot, and the private constructor casts each one
        // to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields, and that single slot 0 is the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[9]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.barcode.setTag(null);
        this.barcodeStr.setTag(null);
        this.closeButton.setTag(null);
        this.date.setTag(null);
        this.electronicPassButton.setTag(null);
        this.glassesCount.setTag(null);
        this.hour.setTag(null);
        // The root is a TicketLayout kept only here. It receives the poster through the static
        // TicketLayout.setPosterUrl rather than through an ImageView.
        this.mboundView0 = (com.gardenor.ccgsocle.views.ticket.TicketLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.theater.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the next pass do everything: 0x2 & 0x3 is non-zero, so the view model
                // is read, and 0x2 & 0x2 is non-zero, so the listeners are attached.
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
        // Only id 1, the viewModel variable, is accepted, and any other id returns false. A
        // non-null object of the wrong type fails the cast.
        boolean variableSet = true;
        // variable id of "viewModel"
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM ViewModel) {
        // Moves the slot 0 change listener to the new view model, or drops it when the view model
        // is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set because the existing callbacks already read mViewModel at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 1 changed, then schedules a pass rather than running it
        // now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty and returns true, which makes the base class request
     * a rebind; notifications about single properties are ignored.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM ViewModel, int fieldId) {
        // field id 0: the whole view model changed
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
            // The flags are cleared under the lock, so changes made during this pass set new bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults stand: the texts and the content description
        // become null, the theater and glass count visibilities become 0 (View.VISIBLE), and a
        // null barcode source and poster go to their adapters.
        java.lang.String viewModelMovieTitle = null;
        java.lang.String viewModelGlassCount = null;
        java.lang.String viewModelTheatre = null;
        // Reading mViewModel once keeps every value in this pass from the same object.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM viewModel = mViewModel;
        int viewModelTheaterVisibility = 0;
        java.lang.String viewModelContentDescription = null;
        java.lang.String viewModelBarcodeSource = null;
        java.lang.String viewModelHour = null;
        java.lang.String viewModelDate = null;
        int viewModelGlassCountVisibility = 0;
        java.lang.String viewModelMoviePoster = null;
        java.lang.String viewModelSeats = null;

        // For example, after setViewModel the flags are 0x1, 0x1 & 0x3 is non-zero, and the
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.theatre
                    viewModelTheatre = viewModel.getTheatre();
                    // read viewModel.hour
                    viewModelHour = viewModel.getHour();
                    // read viewModel.getMovieTitle(getRoot().getContext())
                    viewModelMovieTitle = viewModel.getMovieTitle(getRoot().getContext());
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.getSeats(getRoot().getContext())
                    viewModelSeats = viewModel.getSeats(getRoot().getContext());
                    // read viewModel.getTheatreVisibility()
                    viewModelTheaterVisibility = viewModel.getTheatreVisibility();
                    // read viewModel.getBarcodeSource()
                    viewModelBarcodeSource = viewModel.getBarcodeSource();
                    // read viewModel.getMoviePoster()
                    viewModelMoviePoster = viewModel.getMoviePoster();
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.getGlassCount(getRoot().getContext())
                    viewModelGlassCount = viewModel.getGlassCount(getRoot().getContext());
                    // read viewModel.getGlassCountVisibility()
                    viewModelGlassCountVisibility = viewModel.getGlassCountVisibility();
                }
        }
        // This block runs only after invalidateAll, since 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback2);
            this.electronicPassButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // barcodeSource feeds both the QR image and barcodeStr, so the text under the code
            // shows the same string.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCodeTicket(this.barcode, viewModelBarcodeSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeStr, viewModelBarcodeSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            // The content description is set only when getBuildSdkInt() is 4 or more; below that
            // the date keeps whatever description it already had.
            if (getBuildSdkInt() >= 4) {
                this.date.setContentDescription(viewModelContentDescription);
            }
            this.glassesCount.setVisibility(viewModelGlassCountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glassesCount, viewModelGlassCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, viewModelHour);
            com.gardenor.ccgsocle.views.ticket.TicketLayout.setPosterUrl(this.mboundView0, viewModelMoviePoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelMovieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeats);
            this.theater.setVisibility(viewModelTheaterVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheatre);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentStubsVM viewModel = mViewModel;



        // mViewModel is read when the click happens. With no view model set the click does
        // nothing, and any other source id is ignored.
        switch(sourceId) {
            // Source 2 is the close button, which calls onBackPressed with the root's Context.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackPressed(getRoot().getContext());
                }
                break;
            }
            // Source 1 is the electronic pass button, which calls onViewDetailsClick.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewDetailsClick(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L = viewModel changed, 0x2L = full rebind (click listeners)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
