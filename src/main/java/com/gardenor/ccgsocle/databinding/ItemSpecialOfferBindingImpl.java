/*
 * Fills the item_special_offer views from a SpecialOfferVM and turns taps on the discover button
 * into calls to the model's onButtonClick. setViewModel and property changes set bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings reads every value in one pass after clearing the
 * bits under the lock. The click listener is a single object created in the constructor that looks
 * up the current model when a tap happens. For that reason it is attached only on a full refresh
 * and is not reattached for each new model.
 */
package com.gardenor.ccgsocle.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.listing.mytheater.SpecialOfferVM;

public class ItemSpecialOfferBindingImpl extends ItemSpecialOfferBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once with source id 1 and this binding as the listener; clicks arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSpecialOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views: the root at index 0, then the image at 1, title at 2, description at 3,
        // subtitle at 4 and button at 5, as the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSpecialOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.description.setTag(null);
        this.discoverButton.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll runs, because the first executeBindings
        // attaches it.
        mCallback1 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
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
            setViewModel((SpecialOfferVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialOfferVM ViewModel) {
        // Moves the property listener to the new model under slot 0 before storing it, so only the
        // shown model triggers rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules a rebind rather
        // than running one now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SpecialOfferVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SpecialOfferVM ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; other ids are ignored and no rebind follows.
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
            // The snapshot and clear happen together under the lock, so a bit set during this pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.mytheater.SpecialOfferVM viewModel = mViewModel;
        // These defaults apply when the model is null: the visibility ints stay 0, which equals
        // View.VISIBLE, and the texts and poster URL stay null. A cleared row therefore shows
        // empty but visible views.
        int viewModelButtonVisibility = 0;
        Spanned viewModelDescription = null;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelTitle = null;
        int viewModelSubtitleVisibility = 0;
        int viewModelDescriptionVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        int viewModelTitleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Every getter runs once per pass, even when only one value changed, because all of
            // them depend on the single model bit.
            if (viewModel != null) {
                // read viewModel.buttonVisibility
                viewModelButtonVisibility = viewModel.getButtonVisibility();
                // read viewModel.posterUrl
                viewModelPosterUrl = viewModel.getPosterUrl();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.subtitleVisibility
                viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                // read viewModel.titleVisibility
                viewModelTitleVisibility = viewModel.getTitleVisibility();
                // read viewModel.descriptionVisibility
                viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description goes through a project adapter that takes Spanned text, and the
            // poster URL goes through another; both receive null when no model is set.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setSpannedText(this.description, viewModelDescription);
            this.description.setVisibility(viewModelDescriptionVisibility);
            this.discoverButton.setVisibility(viewModelButtonVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setPoster(this.image, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            this.subtitle.setVisibility(viewModelSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            this.title.setVisibility(viewModelTitleVisibility);
        }
        // Only the refresh bit attaches the listener. For example, after construction the flags
        // are 0x2, so 0x2 & 0x2 is nonzero and the listener is set. A later setViewModel gives
        // 0x1, 0x1 & 0x2 is 0, and the existing listener is kept.
        if ((dirtyFlags & 0x2L) != 0) {
            this.discoverButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SpecialOfferVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onButtonClick(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
