/*
 * Binds fragment_current_tickets to a CurrentOrdersFragmentVM. setViewModel and whole-object
 * changes of the view model set bit 0x1; invalidateAll sets bit 0x2. executeBindings recomputes
 * the advice card's visibility when either bit is set, and installs the cross's click listener
 * only on 0x2. Cross clicks return through _internalCallbackOnClick to onCrossClicked of whatever
 * view model is set at that moment.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.CurrentOrdersFragmentVM;

/**
 * Binds a CurrentOrdersFragmentVM: the advice card shows when the view model says so, and the
 * cross closes it.
 */
public class FragmentCurrentTicketsBindingImpl extends FragmentCurrentTicketsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The listing is found by its id and placed in slot 3.
        sViewsWithIds.put(R.id.ticket_listing, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCurrentTicketsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root LinearLayout, 1 the advice CardView, 2 the cross
        // and 3 the listing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentTicketsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.ccgsocle.views.listing.mytickets.CurrentOrdersVerticalListingContainerView) bindings[3]
            );
        this.cross.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, because executeBindings installs this listener on the cross.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still refreshes the visibility, because executeBindings tests
                // both bits with the mask 0x3.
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
            setViewModel((CurrentOrdersFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CurrentOrdersFragmentVM ViewModel) {
        // Moves the observation in slot 0 to the new view model; null only unregisters.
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
                return onChangeViewModel((CurrentOrdersFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CurrentOrdersFragmentVM ViewModel, int fieldId) {
        // A whole-object change sets 0x1, so the next pass calls getAdviceVisibility again and the
        // card can show or hide.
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
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE, so when no view model is set the advice card is shown.
        int viewModelAdviceVisibility = 0;
        CurrentOrdersFragmentVM viewModel = mViewModel;

        // The mask 0x3 matches either bit: a new view model, a whole-object change, or a full
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAdviceVisibility(getRoot().getContext())
                    viewModelAdviceVisibility = viewModel.getAdviceVisibility(getRoot().getContext());
                }
        }
        // The listener is wired only on a full pass; with flags 0x1 after setViewModel, only the
        // visibility is applied again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cross.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(viewModelAdviceVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is copied to a local so that the null check and the call see the same object.
        CurrentOrdersFragmentVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onCrossClicked(callbackArg_0);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
