/*
 * Connects the cards holder layout to a CardsHolderFragmentVM: setViewModel stores and observes
 * the view model, dirty bits in mDirtyFlags record what changed, and executeBindings applies them
 * on the next rebind pass. The only view work is giving the add button its click listener. Each
 * click comes back through _internalCallbackOnClick, which forwards it to whatever view model is
 * set at that moment. Clicks made while no view model is set are dropped.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.CardsHolderFragmentVM;

/**
 * Binds a CardsHolderFragmentVM: clicks on the add button go to the view model.
 */
public class FragmentCardsHolderBindingImpl extends FragmentCardsHolderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The listing has no binding expression, so it is found by its id and placed in slot 2 of
        // the bindings array.
        sViewsWithIds.put(R.id.listing, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCardsHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root LinearLayout, 1 the add button and 2 the listing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCardsHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the view model's registration.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[1]
            , (com.gardenor.ccgsocle.views.listing.cardholder.FidelityCardsVerticalListingContainerView) bindings[2]
            );
        this.addCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is shared by every click. It must exist before
        // invalidateAll, because executeBindings installs it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, replacing the all-ones start value, because
                // executeBindings acts on that bit alone.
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
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged. Any other
        // id returns false, so the caller learns that the variable is not part of this layout.
        if (1 == variableId) {
            setViewModel((CardsHolderFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CardsHolderFragmentVM ViewModel) {
        // Moves the observation in slot 0 from the old view model to the new one; passing null
        // only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view model changes no view; clicks
            // pick it up by reading mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CardsHolderFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CardsHolderFragmentVM ViewModel, int fieldId) {
        // Field id 0 is a change of the whole object; returning true asks for a rebind.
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
            // The flags are read and cleared under the lock, so a change that arrives during the
            // pass sets a new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.addCard.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is copied to a local so that the null check and the call see the same object.
        CardsHolderFragmentVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onAddButtonClick(callbackArg_0);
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
