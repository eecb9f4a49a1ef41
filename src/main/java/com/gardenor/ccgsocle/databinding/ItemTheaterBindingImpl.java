/*
 * Binds a UniqueTheaterVM to a theater row made of an outer FrameLayout, an inner LinearLayout, a
 * check image, and city and locality texts. setViewModel, invalidateAll and the view model's
 * change notices each set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, reads every value from the view model in one batch and writes
 * them to the views. The outer layout's click listener is built with this binding as its callback
 * target, and _internalCallbackOnClick passes the clicked view to the view model's onClick.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.generated.callback.OnClickListener;

public class ItemTheaterBindingImpl extends ItemTheaterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ItemTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array whose indices the private constructor relies on: 0 the
        // outer frame, 1 the inner row, 2 the city text, 3 the locality text and 4 the check
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            );
        this.check.setTag(null);
        this.cityName.setTag(null);
        this.localityName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        // This first full rebind is the only pass that attaches the click listener, because
        // setViewModel sets bit 0x1 but never 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 instead of OR-ing is enough, because that bit alone passes the 0x3 test in
        // executeBindings, so a full rebind also refreshes the view model values.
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

    /**
     * Only id 1 is accepted and its value is cast to UniqueTheaterVM, so an object of another type
     * throws ClassCastException, while null passes the cast and clears the view model. Any other
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 1 is the id of the viewModel variable
            if (1 == variableId) {
                setViewModel((com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM ViewModel) {
        // Registering first moves observation from the previous view model to the new one, or to
        // none when it is null, before the field is replaced.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the dirty bit and returns true, which makes the base class request a
     * rebind. A notice for one specific property returns false and leaves the views as they are.
     */
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM ViewModel, int fieldId) {
        // 0 means that any property of the view model changed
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
        // Zeroing the flags inside the same lock means a change that arrives while the views are
        // being written sets new bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: visibility 0
        // (VISIBLE), null texts and content description, and a left margin of 0.
        int viewModelCheckmarkVisibility = 0;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;
        com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM viewModel = mViewModel;
        java.lang.String viewModelContentDescription = null;
        int viewModelMarginLeft = 0;

        // Example: after setViewModel alone the flags are 0x1, so 0x1 & 0x3 is nonzero and the
        // values are refreshed, while 0x1 & 0x2 is zero and the click listener is not set again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.checkmarkVisibility
                    viewModelCheckmarkVisibility = viewModel.getCheckmarkVisibility();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.getMarginLeft(getRoot().getContext())
                    viewModelMarginLeft = viewModel.getMarginLeft(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.check.setVisibility(viewModelCheckmarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localityName, viewModelSubtitle);
            com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM.setMarginLeft(this.mboundView1, viewModelMarginLeft);
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback31);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy taken above keeps one view model for both this null check and the call.
        // With no view model the click does nothing, and sourceId is not consulted because only
        // one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
