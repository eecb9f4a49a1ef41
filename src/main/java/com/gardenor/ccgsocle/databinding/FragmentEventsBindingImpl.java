/*
 * Connects an EventsFragmentVM to the fragment_events layout, whose root LinearLayout holds an
 * included locality selector opener and the events listing. setViewModel, listener callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads the model's locality selector model and selector visibility, and pushes
 * both into the included binding before running that binding's own pending work. Flags are read
 * and written under the instance lock, so a change arriving during a pass is kept for the next
 * one.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM;

public class FragmentEventsBindingImpl extends FragmentEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three view slots: 0 is the root LinearLayout, 1 the included opener binding, 2 the
        // listing; the include is declared on slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {1},
            new int[] {R.layout.view_locality_selector_opener});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listing_events, 2);
    }
    @Nullable
    private final ViewLocalitySelectorOpenerBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public FragmentEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-entry array indexed as described by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the nested locality selector model,
        // slot 1 for the view model.
        super(bindingComponent, root, 2
            , (com.gardenor.ccgsocle.views.listing.events.EventsVerticalListingContainerView) bindings[2]
            );
        this.mboundView0 = (ViewLocalitySelectorOpenerBinding) bindings[1];
        // Registering the included binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root's tag only served to find it during mapping; setRootTag then stores this
        // binding on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set; this call replaces it with just the
        // full-refresh bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings (0x7 and 0x6)
                // contain it, so every value is recomputed.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it in the
        // same pass.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and nothing is stored.
        if (1 == variableId) {
            setViewModel((EventsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventsFragmentVM ViewModel) {
        // Moves the slot 1 listener onto the new model, so its later whole-object notifications
        // reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 1 to this binding's own listeners before a rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slot number picks the handler; a true result tells the base class that a rebind
            // is needed.
            case 0 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) sets bit 0x1; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EventsFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change landing after this
            // point sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.EventsFragmentVM viewModel = mViewModel;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;
        int viewModelSelectorVisibility = 0;

        // Any bit in 0x7 re-reads the nested model. Example: after a locality selector model
        // notification only 0x1 is set, so this block runs but the 0x6 visibility block below is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.getLocalitySelectorViewModel()
                viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
            }
            // Re-points the slot 0 listener at the current nested model; with a null view model
            // the value is null and slot 0 observes nothing.
            updateRegistration(0, viewModelGetLocalitySelectorViewModel);


            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectorVisibility
                    viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setViewModel(viewModelGetLocalitySelectorViewModel);
        }
        // With no view model the visibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.getRoot().setVisibility(viewModelSelectorVisibility);
        }
        // Runs the included binding's pending bindings now, so it shows the model just passed to
        // it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.localitySelectorViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
