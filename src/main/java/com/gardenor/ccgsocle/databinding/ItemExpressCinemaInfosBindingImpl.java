/*
 * Binds a theater info row: the name and address texts come from an ExpressTheaterInfosVM, whose
 * getters take the root view's Context, and are written into two text views inside a LinearLayout
 * root. A dirty-flag long guarded by the instance lock links the setter, the change callback and
 * executeBindings: 0x1 for a new or changed view model and 0x2 for a full invalidation. Both bits
 * lead to the same refresh of the two texts.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemExpressCinemaInfosBindingImpl extends ItemExpressCinemaInfosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemExpressCinemaInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 is the root LinearLayout, 1 becomes name and 2 becomes address, per
        // the casts passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExpressCinemaInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.address.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Setting 0x2 here makes the first pass fill both texts even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; 0x2 also passes the 0x3 mask, so the next pass still
                // reloads both texts.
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
        // Id 1 is the only accepted variable; other ids return false, and an object of the wrong
        // type fails the cast.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM ViewModel) {
        // Observes the new view model in slot 0 and drops the observer on the previous one, so its
        // later notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM ViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) marks the row dirty; single-property
        // changes return false and leave the texts as they are.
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
            // Copying and clearing under the lock lets a change that arrives during binding set a
            // new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTheaterName = null;
        java.lang.String viewModelTheaterAddress = null;
        com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are called with the root view's Context on each rebind; with no view
                // model both values stay null and the text views are cleared.
                if (viewModel != null) {
                    // read viewModel.getTheaterName(getRoot().getContext())
                    viewModelTheaterName = viewModel.getTheaterName(getRoot().getContext());
                    // read viewModel.getTheaterAddress(getRoot().getContext())
                    viewModelTheaterAddress = viewModel.getTheaterAddress(getRoot().getContext());
                }
        }
        // Both a new view model and a full invalidation rewrite the two texts; this layout has no
        // listener, so 0x2 has no separate step.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelTheaterAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTheaterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
