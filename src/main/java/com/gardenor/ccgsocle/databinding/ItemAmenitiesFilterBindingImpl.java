/*
 * Binds a filter row to a BaseAmenitiesFilterVM. The view model supplies the text of a
 * RoundedButton and the visibility of an ImageButton, both inside a root LinearLayout.
 * setViewModel and whole-object change notifications set dirty bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings reads and clears both bits under the object lock, then writes the views.
 * Clicks pass through two OnClickListener objects, with source ids 1 and 2, into
 * _internalCallbackOnClick, which forwards them to the view model current at click time.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM;

public class ItemAmenitiesFilterBindingImpl extends ItemAmenitiesFilterBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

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

    // automatic OnClickListeners for this layout
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public ItemAmenitiesFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views; the private constructor's casts show index 0 is the root,
        // 1 the filter button and 2 the cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAmenitiesFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives a single observable slot, slot 0, which setViewModel uses
        // for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[1]
            );
        // Clears the tag each bound view carried in the layout once the view has been located in
        // bindings.
        this.cancelFiltersButton.setTag(null);
        this.filterButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit so the first pass attaches the click listeners even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 falls inside the 0x3 mask in executeBindings,
                // so view-model values are still reapplied; for example, pending 0x1 becomes 0x2,
                // and 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((BaseAmenitiesFilterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseAmenitiesFilterVM ViewModel) {
        // Moves slot 0's change listener from the previous view model to this one, so its
        // notifications reach onFieldChange.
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
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the row dirty; any other field id returns
        // false and schedules no rebind.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFilterButtonTextRootContext = null;
        int viewModelCancelFiltersButtonVisibility = 0;
        com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults are kept: null button text, and visibility
                // 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getFilterButtonText(getRoot().getContext())
                    viewModelFilterButtonTextRootContext = viewModel.getFilterButtonText(getRoot().getContext());
                    // read viewModel.getCancelFiltersButtonVisibility()
                    viewModelCancelFiltersButtonVisibility = viewModel.getCancelFiltersButtonVisibility();
                }
        }
        // Listeners are set only on a full rebind, because the same two callback objects serve
        // every view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelFiltersButton.setOnClickListener(mCallback19);
            this.filterButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelFiltersButton.setVisibility(viewModelCancelFiltersButtonVisibility);
            this.filterButton.setText(viewModelFilterButtonTextRootContext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseAmenitiesFilterVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel was copied from mViewModel once, so the null check and the call use the same
        // object; with no view model a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelFilterButtonClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: viewModel changed, 0x2L: full rebind
}
