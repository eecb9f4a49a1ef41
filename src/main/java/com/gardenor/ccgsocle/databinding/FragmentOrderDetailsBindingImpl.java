/*
 * Binds an order details screen to an OrderDetailsFragmentVM. The constructor gathers 22 views
 * into numbered slots. setViewModel stores the view model and schedules a pass, and
 * executeBindings then copies every getter result into the text, visibility, image or max-lines
 * setting of its view. The two steps share mDirtyFlags, guarded by synchronized(this), which
 * records whether a pass must re-read the view model and whether it must also attach the click
 * listeners. Three click callbacks are created once and route through _internalCallbackOnClick to
 * the cancel, Google Wallet or Samsung Wallet handler of whichever view model is set when the
 * click happens.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * Implementing the Listener interface lets each OnClickListener callback call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found through this map, which links the
     * view id to its slot index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_movie_ticket_info goes into slot 21, the last of the 22 slots, and reaches the
        // superclass as the LinearLayout argument.
        sViewsWithIds.put(R.id.layout_movie_ticket_info, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 10 has no field in the superclass. It is kept here because it shows the view model's
     * no-barcode message and follows its own visibility getter.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The source ids are 1 for the cancel button, 2 for Google Wallet and 3 for Samsung Wallet,
     * and _internalCallbackOnClick switches on them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and returns an array of 22 views indexed by slot. The private
     * constructor then casts each slot to the type of its field.
     */
    public FragmentOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; that single slot 0 is the
        // view model, registered by updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.gardenor.util.view.font.FontTextView) bindings[20]
            , (com.gardenor.util.view.font.FontTextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[15]
            , (com.gardenor.util.view.font.FontTextView) bindings[16]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (com.gardenor.util.view.font.FontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (com.gardenor.util.view.font.FontTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate each view.
        this.addGoogleWalletButton.setTag(null);
        this.addSamsungWalletButton.setTag(null);
        this.barcode.setTag(null);
        this.cancelOrderButton.setTag(null);
        this.confiserieBarcode.setTag(null);
        this.confiserieBarcodeNumber.setTag(null);
        this.confiserieItems.setTag(null);
        this.confiserieQrcode.setTag(null);
        this.confiserieSeparator.setTag(null);
        this.confiserieTitle.setTag(null);
        this.date.setTag(null);
        this.glassesCount.setTag(null);
        this.hour.setTag(null);
        // The root ScrollView and slot 10 are held only in this class, not in the superclass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.moviePoster.setTag(null);
        this.movieTitle.setTag(null);
        this.numberOfPlaces.setTag(null);
        this.ratesToJustify.setTag(null);
        this.textNotCancellable.setTag(null);
        this.theater.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules
        // the first pass, which both attaches the listeners and reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x2 alone is enough: executeBindings tests 0x3
                // for the value reads and 0x2 for the listeners, so both blocks run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including the 0x1 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for any id other than 1, so the caller can tell the variable
        // does not belong to this layout. A non-null object of another type fails the cast.
        boolean variableSet = true;
        // variable id of "viewModel"
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM ViewModel) {
        // Moves the change listener for field slot 0 onto the new view model, or removes it when
        // null is passed, so the view model's later notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set because the callbacks already attached read mViewModel at click time
            // and need no reattachment.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, the viewModel variable, has changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it at once, so several changes made before
        // the pass share one run.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind. A notification for a single property
     * id returns false, so the getters are re-read only when the view model reports field id 0.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM ViewModel, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setViewModel that arrives during
        // this pass sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null. Every text is then set to null, every
        // visibility to 0 (View.VISIBLE), and ratesToJustify gets maxLines 0.
        java.lang.String viewModelConfiserieItems = null;
        int viewModelTextCancellationButtonVisibility = 0;
        java.lang.String viewModelConfiserieTitle = null;
        java.lang.String viewModelTheatre = null;
        java.lang.String viewModelConfiserieBarcode = null;
        // mViewModel is read once, so every getter in this pass comes from the same object.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM viewModel = mViewModel;
        int viewModelNoBarcodeVisibility = 0;
        int viewModelConfiserieQRCodeVisiblity = 0;
        java.lang.String viewModelBarcodeSource = null;
        int viewModelAddToSamsungWalletVisibility = 0;
        java.lang.String viewModelHour = null;
        int viewModelConfiserieBarcodeVisiblity = 0;
        java.lang.String viewModelNoBarcodeMessage = null;
        int viewModelConfiserieVisibility = 0;
        int viewModelMaxLines = 0;
        java.lang.String viewModelRatesToJustify = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelMoviePoster = null;
        int viewModelAddToGoogleWalletVisibility = 0;
        int viewModelTextCancellationImpossibleVisibility = 0;
        java.lang.String viewModelMovieTitle = null;
        int viewModelBarcodeVisibility = 0;
        java.lang.String viewModelGlassCount = null;
        java.lang.String viewModelSeats = null;

        // The mask 0x3 matches both setViewModel and invalidateAll. For example, after
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.theatre
                    viewModelTheatre = viewModel.getTheatre();
                    // read viewModel.hour
                    viewModelHour = viewModel.getHour();
                    // read viewModel.moviePoster
                    viewModelMoviePoster = viewModel.getMoviePoster();
                    // read viewModel.seats
                    viewModelSeats = viewModel.getSeats();
                    // read viewModel.noBarcodeVisibility
                    viewModelNoBarcodeVisibility = viewModel.getNoBarcodeVisibility();
                    // read viewModel.addToSamsungWalletVisibility
                    viewModelAddToSamsungWalletVisibility = viewModel.getAddToSamsungWalletVisibility();
                    // read viewModel.ratesToJustify
                    viewModelRatesToJustify = viewModel.getRatesToJustify();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.textCancellationButtonVisibility
                    viewModelTextCancellationButtonVisibility = viewModel.getTextCancellationButtonVisibility();
                    // read viewModel.confiserieVisibility
                    viewModelConfiserieVisibility = viewModel.getConfiserieVisibility();
                    // read viewModel.confiserieQRCodeVisiblity
                    viewModelConfiserieQRCodeVisiblity = viewModel.getConfiserieQRCodeVisiblity();
                    // read viewModel.confiserieTitle
                    viewModelConfiserieTitle = viewModel.getConfiserieTitle();
                    // read viewModel.maxLines
                    viewModelMaxLines = viewModel.getMaxLines();
                    // read viewModel.noBarcodeMessage
                    viewModelNoBarcodeMessage = viewModel.getNoBarcodeMessage();
                    // read viewModel.confiserieItems
                    viewModelConfiserieItems = viewModel.getConfiserieItems();
                    // read viewModel.addToGoogleWalletVisibility
                    viewModelAddToGoogleWalletVisibility = viewModel.getAddToGoogleWalletVisibility();
                    // read viewModel.barcodeVisibility
                    viewModelBarcodeVisibility = viewModel.getBarcodeVisibility();
                    // read viewModel.barcodeSource
                    viewModelBarcodeSource = viewModel.getBarcodeSource();
                    // read viewModel.movieTitle
                    viewModelMovieTitle = viewModel.getMovieTitle();
                    // read viewModel.textCancellationImpossibleVisibility
                    viewModelTextCancellationImpossibleVisibility = viewModel.getTextCancellationImpossibleVisibility();
                    // read viewModel.confiserieBarcodeVisiblity
                    viewModelConfiserieBarcodeVisiblity = viewModel.getConfiserieBarcodeVisiblity();
                    // read viewModel.confiserieBarcode
                    viewModelConfiserieBarcode = viewModel.getConfiserieBarcode();
                    // read viewModel.glassCount
                    viewModelGlassCount = viewModel.getGlassCount();
                }
        }
        // After setViewModel alone, 0x1 & 0x2 = 0 and this block is skipped; only a pass that
        // follows invalidateAll attaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addGoogleWalletButton.setOnClickListener(mCallback2);
            this.addSamsungWalletButton.setOnClickListener(mCallback3);
            this.cancelOrderButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.addGoogleWalletButton.setVisibility(viewModelAddToGoogleWalletVisibility);
            this.addSamsungWalletButton.setVisibility(viewModelAddToSamsungWalletVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCodeTicket(this.barcode, viewModelBarcodeSource);
            this.barcode.setVisibility(viewModelBarcodeVisibility);
            this.cancelOrderButton.setVisibility(viewModelTextCancellationButtonVisibility);
            // The confiserie barcode string feeds three views: a barcode image, its digits as
            // text, and a QR image. The image and the digits share one visibility getter, while
            // the QR image has its own.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setBarcode(this.confiserieBarcode, viewModelConfiserieBarcode);
            this.confiserieBarcode.setVisibility(viewModelConfiserieBarcodeVisiblity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confiserieBarcodeNumber, viewModelConfiserieBarcode);
            this.confiserieBarcodeNumber.setVisibility(viewModelConfiserieBarcodeVisiblity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confiserieItems, viewModelConfiserieItems);
            this.confiserieItems.setVisibility(viewModelConfiserieVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCodeTicket(this.confiserieQrcode, viewModelConfiserieBarcode);
            this.confiserieQrcode.setVisibility(viewModelConfiserieQRCodeVisiblity);
            this.confiserieSeparator.setVisibility(viewModelConfiserieVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confiserieTitle, viewModelConfiserieTitle);
            this.confiserieTitle.setVisibility(viewModelConfiserieVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.glassesCount, viewModelGlassCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, viewModelHour);
            // Slot 10 takes its visibility from noBarcodeVisibility, which is a separate getter
            // from barcodeVisibility.
            this.mboundView10.setVisibility(viewModelNoBarcodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelNoBarcodeMessage);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.moviePoster, viewModelMoviePoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movieTitle, viewModelMovieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfPlaces, viewModelSeats);
            this.ratesToJustify.setMaxLines(viewModelMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratesToJustify, viewModelRatesToJustify);
            this.textNotCancellable.setVisibility(viewModelTextCancellationImpossibleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelTheatre);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OrderDetailsFragmentVM viewModel = mViewModel;



        // mViewModel is read when the click happens, so each click goes to the view model set at
        // that moment, and nothing happens if none is set. Each handler receives the root view's
        // Context, and an unknown source id is ignored.
        switch(sourceId) {
            // Source 1 is mCallback1, which is attached to cancelOrderButton.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickCancellationButton(getRoot().getContext());
                }
                break;
            }
            // Source 3 is mCallback3, which is attached to addSamsungWalletButton.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickAddToSamsungWallet(getRoot().getContext());
                }
                break;
            }
            // Source 2 is mCallback2, which is attached to addGoogleWalletButton.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickAddToGoogleWallet(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L = viewModel changed, 0x2L = full rebind (click listeners)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
