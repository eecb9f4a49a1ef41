/*
 * Binds the card details layout to a CardDetailsFragmentVM. Five tagged views in a ScrollView show
 * the card number, validity date, remaining credit, a QR code and a tip, and a rounded button
 * forwards clicks to the view model. Two dirty bits drive it: 0x1 for a new or changed view model
 * and 0x2 for a full invalidate. executeBindings re-reads every value when either bit is set. The
 * click listener is attached only on a full invalidate, which the constructor triggers once.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class FragmentCardDetailsBindingImpl extends FragmentCardDetailsBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Content, error view and loader are found by id at slots 7
        // to 9, after the tagged views at 0 to 6, so mapBindings is sized 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.error_view, 8);
        sViewsWithIds.put(R.id.loader, 9);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView1;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView2;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView5;
    @NonNull
    private final com.gardenor.ccgsocle.views.base.RoundedButton mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public FragmentCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which holds the view model.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[7]
                , (com.gardenor.ccgsocle.views.error.CardDetailsErrorView) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardenor.util.view.font.FontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.gardenor.util.view.font.FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.gardenor.util.view.font.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.gardenor.util.view.font.FontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // The listener is created first so that it exists when the first pass, run on the
        // full-invalidate bit, attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit that attaches the click listener; there are no included
            // bindings to invalidate.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Registers slot 0 on the new view model so its notifications reach onChangeViewModel, then
     * sets 0x1. That bit refreshes all text and image values but not the listener. Null is
     * accepted and binds null texts and visibility 0, View.VISIBLE.
     */
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets the same bit as setViewModel; other field ids are ignored and return false.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM ViewModel, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change during the pass schedules
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM viewModel = mViewModel;
        int viewModelFidTipVisibility = 0;
        java.lang.String viewModelFidTipGetRootGetContext = null;
        java.lang.String viewModelCardNumberGetRootGetContext = null;
        android.text.Spanned viewModelValidDateGetRootGetContext = null;
        java.lang.String viewModelQrCodeSource = null;
        android.text.Spanned viewModelCreditLeftGetRootGetContext = null;

        // Either bit refreshes every value. For example, setViewModel alone gives 0x1, and 0x1 &
        // 0x3 is non-zero, so all six getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getValidDate(this.getRoot().getContext())
                    viewModelValidDateGetRootGetContext = viewModel.getValidDate(this.getRoot().getContext());
                    // read viewModel.getFidTip(this.getRoot().getContext())
                    viewModelFidTipGetRootGetContext = viewModel.getFidTip(this.getRoot().getContext());
                    // read viewModel.qrCodeSource
                    viewModelQrCodeSource = viewModel.getQrCodeSource();
                    // read viewModel.getCardNumber(this.getRoot().getContext())
                    viewModelCardNumberGetRootGetContext = viewModel.getCardNumber(this.getRoot().getContext());
                    // read viewModel.getFidTipVisibility()
                    viewModelFidTipVisibility = viewModel.getFidTipVisibility();
                    // read viewModel.getCreditLeft(this.getRoot().getContext())
                    viewModelCreditLeftGetRootGetContext = viewModel.getCreditLeft(this.getRoot().getContext());
                }
        }

        // Plain strings use the standard text adapter, Spanned values use the project's
        // setSpannedText, and the QR source string goes to setQrCode for the ImageView.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCardNumberGetRootGetContext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.mboundView2, viewModelValidDateGetRootGetContext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.mboundView3, viewModelCreditLeftGetRootGetContext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setQrCode(this.mboundView4, viewModelQrCodeSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFidTipGetRootGetContext);
            this.mboundView5.setVisibility(viewModelFidTipVisibility);
        }
        // 0x1 & 0x2 is zero, so replacing the view model leaves the listener alone. mCallback58 is
        // final, so attaching it on a full invalidate is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView6.setOnClickListener(mCallback58);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Handles the button click for any sourceId. mViewModel is read at click time, so a view model
     * set after the listener was attached is used, and a null view model makes the click do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardDetailsFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCreditCardClick(this.getRoot().getContext());
        }
    }

}
