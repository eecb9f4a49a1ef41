/*
 * Binds one stub past-order row, a clickable FrameLayout holding a TicketLayout, title and
 * subtitle text and a delete button, to an OldOrderStubVM. Three observed sources feed the dirty
 * bits: the view model's two LiveData, for shadow accent and delete-button visibility, and the
 * view model itself. invalidateAll adds a fourth bit, which also installs the click listeners.
 * executeBindings takes and clears the bits under the lock, reads only the values whose bits are
 * set and writes them into the views. Clicks and long clicks go through three listener objects
 * that call back into this binding, which forwards them to whichever view model is current at that
 * moment.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.generated.callback.OnClickListener;
import com.gardenor.ccgsocle.generated.callback.OnLongClickListener;

public class ItemOldOrderStubBindingImpl extends ItemOldOrderStubBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_title, 5);
        sViewsWithIds.put(R.id.left, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each listener carries a source id that the callback methods switch on: 1 for a click on the
     * row, 2 for a long click on the row and 3 for a click on the delete button.
     */
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback55;
    private final View.OnLongClickListener mCallback56;

    /**
     * Bits: 0x1 means the shadow LiveData changed, 0x2 the delete-visibility LiveData changed, 0x4
     * the view model was replaced or changed as a whole, and 0x8 a full rebind. The -1 start value
     * is replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemOldOrderStubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemOldOrderStubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: 0 and 1 for the two LiveData and 2 for the view
        // model.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.gardenor.util.view.font.FontTextView) bindings[3]
            , (com.gardenor.ccgsocle.views.ticket.TicketLayout) bindings[1]
            , (com.gardenor.util.view.font.FontTextView) bindings[2]
            );
        this.btDeleteTicket.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.ticketLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.gardenor.ccgsocle.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet every mask in executeBindings includes it, so all views
                // are refreshed and the listeners are installed.
                mDirtyFlags = 0x8L;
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM ViewModel) {
        // Slot 2 watches the view model object itself; its two LiveData are registered separately
        // in executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three value masks, so a new view model re-reads every value and
            // re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change notice to the handler for its slot. Each handler sets that slot's own dirty
     * bit and returns true, which requests a rebind, only for fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShadowAccentuadedLd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDeleteButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM) object, fieldId);
        }
        return false;
    }

    // a field id of 0 means the whole object changed
    private boolean onChangeViewModelShadowAccentuadedLd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShadowAccentuadedLd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDeleteButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
        java.lang.String viewModelPosterUrl = null;
        java.lang.String viewModelContentDescription = null;
        boolean viewModelShadowAccentuadedLdValueUnboxed = false;
        int viewModelDeleteButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelDeleteButtonVisibleValue = null;
        java.lang.String viewModelSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShadowAccentuadedLd = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDeleteButtonVisible = null;
        java.lang.Boolean viewModelShadowAccentuadedLdValue = null;
        boolean viewModelDeleteButtonVisibleValueUnboxed = false;

        if (((dirtyFlags & 0xfL) != 0)) {


            // Mask 0xd = 0x1 | 0x4 | 0x8, so the shadow is recomputed when its LiveData emits,
            // when the view model changes or on a full rebind, but not when only the
            // delete-visibility LiveData emits.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shadowAccentuadedLd
                        viewModelShadowAccentuadedLd = viewModel.getShadowAccentuadedLd();
                    }
                    // Called even with a null LiveData, which drops any observation an earlier
                    // view model left in slot 0. LiveData updates arrive only once a lifecycle
                    // owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelShadowAccentuadedLd);
                    // A null LiveData or a null value both become false after safeUnbox, so the
                    // ticket is drawn without the accentuated shadow.
                    if (viewModelShadowAccentuadedLd != null) {
                        // read viewModel.shadowAccentuadedLd.getValue()
                        viewModelShadowAccentuadedLdValue = viewModelShadowAccentuadedLd.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shadowAccentuadedLd.getValue())
                    viewModelShadowAccentuadedLdValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShadowAccentuadedLdValue);
            }
            // Mask 0xc = 0x4 | 0x8: the four strings have no LiveData of their own and change only
            // with the view model or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.posterUrl
                    viewModelPosterUrl = viewModel.getPosterUrl();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
            // Worked case: the delete-visibility LiveData emits true, so the flags are 0x2. 0x2 &
            // 0xe is non-zero, the value unboxes to true and the button becomes VISIBLE. 0x2 & 0xd
            // and 0x2 & 0xc are both zero, so the shadow and the texts are left as they are.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deleteButtonVisible
                        viewModelDeleteButtonVisible = viewModel.getDeleteButtonVisible();
                    }
                    updateLiveDataRegistration(1, viewModelDeleteButtonVisible);
                    // A null value, like false, gives View.GONE, so the button stays hidden until
                    // the view model reports true.
                    if (viewModelDeleteButtonVisible != null) {
                        // read viewModel.deleteButtonVisible.getValue()
                        viewModelDeleteButtonVisibleValue = viewModelDeleteButtonVisible.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.deleteButtonVisible.getValue())
                    viewModelDeleteButtonVisibleValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteButtonVisibleValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDeleteButtonVisibleValueUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.deleteButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelDeleteButtonVisibleViewVISIBLEViewGONE = (viewModelDeleteButtonVisibleValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Only a full rebind installs the listeners. They read mViewModel at click time, so
        // replacing the view model needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btDeleteTicket.setOnClickListener(mCallback57);
            this.mboundView0.setOnClickListener(mCallback55);
            this.mboundView0.setOnLongClickListener(mCallback56);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btDeleteTicket.setVisibility(viewModelDeleteButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitle);
            com.gardenor.ccgsocle.views.ticket.TicketLayout.setPosterUrl(this.ticketLayout, viewModelPosterUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            if (getBuildSdkInt() >= 4) {
                this.subtitle.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.gardenor.ccgsocle.views.ticket.TicketLayout.setShadowAccentuated(this.ticketLayout, viewModelShadowAccentuadedLdValueUnboxed);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the row click and 3 the delete-button click; id 2 belongs to the
        // long-click path, so any other id does nothing here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model bound the click is ignored. The row click passes the clicked
                // view and the root's context; the delete click passes only the context.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickTicket(callbackArg_0, this.getRoot().getContext()	);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickDelete(this.getRoot().getContext()	);
                }
                break;
            }
        }
    }
    /**
     * Handles the long click on the row, the only source that uses this path, so sourceId is not
     * checked. Returns false, leaving the event unconsumed, when no view model is bound, and
     * otherwise whatever onLongClickTicket returns.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderStubVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClickTicket(callbackArg_0)
        boolean viewModelOnLongClickTicketCallbackArg_0 = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnLongClickTicketCallbackArg_0 = viewModel.onLongClickTicket(callbackArg_0);
        }
        return viewModelOnLongClickTicketCallbackArg_0;
    }
}
