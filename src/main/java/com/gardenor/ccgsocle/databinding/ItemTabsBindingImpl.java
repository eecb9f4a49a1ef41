/*
 * Applies a TabsVM to the dayTabs TabLayout, which is the layout's only view and its root. It sets
 * a background drawn from the model's color and a tab set built by the static TabsVM.setTabs.
 * Setting the model or a reported property change sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes a snapshot of the bits and clears them under the lock before reading every
 * value from the model in one pass. Whenever either bit is set, setTabs receives the dates, the
 * tab listener, the update flag and the initial date together.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM;

public class ItemTabsBindingImpl extends ItemTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and index 0 is both the root and dayTabs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[0]
            );
        this.dayTabs.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the background and setTabs are applied even when no model has
        // been set.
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
            setViewModel((TabsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TabsVM ViewModel) {
        // Moves the property listener to the new model under slot 0 before storing it.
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
                return onChangeViewModel((TabsVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TabsVM ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty and leads to a rebind; any other id returns false.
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
            // Reading and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM viewModel = mViewModel;
        // These defaults apply when the model is missing: null dates, listener and initial date,
        // false for the update flag and 0 for the color.
        java.util.Date viewModelInitialDate = null;
        android.graphics.drawable.Drawable androidDatabindingAdaptersConvertersConvertColorToDrawableViewModelGetB = null;
        java.util.List<com.bratadex.model.interfaces.IShowtimeAvailableDate> viewModelDates = null;
        boolean viewModelShouldUpdateView = false;
        int viewModelGetBackgroundColor = 0;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelOnTabSelectedListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                // read viewModel.initialDate
                viewModelInitialDate = viewModel.getInitialDate();
                // read viewModel.onTabSelectedListener
                viewModelOnTabSelectedListener = viewModel.getOnTabSelectedListener();
            }


            if(viewModel != null) {
                // read viewModel.getBackgroundColor(getRoot().getContext())
                viewModelGetBackgroundColor = viewModel.getBackgroundColor(getRoot().getContext());
            }
            // read androidx.databinding.adapters.Converters.convertColorToDrawable(viewModel.getBackgroundColor(getRoot().getContext()))
            androidDatabindingAdaptersConvertersConvertColorToDrawableViewModelGetB = androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetBackgroundColor);
            if(viewModel != null) {
                // read viewModel.shouldUpdateView()
                viewModelShouldUpdateView = viewModel.shouldUpdateView();
                // read viewModel.dates
                viewModelDates = viewModel.getDates();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.dayTabs, androidDatabindingAdaptersConvertersConvertColorToDrawableViewModelGetB);
            // The background is set before the tabs are rebuilt. setTabs receives all four values
            // at once, including the nulls and false when no model is set.
            com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM.setTabs(this.dayTabs, viewModelDates, viewModelOnTabSelectedListener, viewModelShouldUpdateView, viewModelInitialDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
