/*
 * Connects an OnDisplayFragmentVM to the fragment_home_on_display layout, whose root LinearLayout
 * holds the included selector opener, the listing and the progress bar. Changes to the model, its
 * nested locality selector model or the selector binding set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, reads the nested model and the selector
 * visibility, and applies them to the selector binding before running that binding's pending work.
 * Three local fields are observed here, so the view model uses slot 2 and the full-refresh bit is
 * 0x8.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.OnDisplayFragmentVM;

public class FragmentHomeOnDisplayBindingImpl extends FragmentHomeOnDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots: 0 root LinearLayout, 1 included selector binding, 2 listing, 3 progress
        // bar; the include is declared on slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {1},
            new int[] {R.layout.view_locality_selector_opener});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listing, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeOnDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 4-entry array in that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeOnDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: slot 0 the selector binding, slot 1 the nested locality
        // selector model, slot 2 the view model. bindings[1] becomes the public selector field.
        super(bindingComponent, root, 3
            , (com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registered as a child only after the superclass constructor has assigned selector,
        // because that is where the field is set; its rebind requests then route through this
        // binding.
        setContainedBinding(this.selector);
        setRootTag(root);
        // The dirty field starts with every bit set; this call replaces it with the full-refresh
        // bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both executeBindings masks, 0xe and 0xc, so a full refresh
                // recomputes every value.
                mDirtyFlags = 0x8L;
        }
        selector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the selector binding also counts, because executeBindings runs it in the
        // same pass.
        if (selector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and nothing is stored.
        if (1 == variableId) {
            setViewModel((OnDisplayFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OnDisplayFragmentVM ViewModel) {
        // The view model's listener lives in slot 2 here, so whole-object notifications from it
        // reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces property id 1 to this binding's own listeners, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included selector gets the same lifecycle owner, so its own observed values follow
        // this fragment's lifecycle.
        selector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; a true result tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSelector((com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.OnDisplayFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelector(ViewLocalitySelectorOpenerBinding Selector, int fieldId) {
        // Bit 0x1 is tested by neither mask in executeBindings, so on its own it only makes the
        // nested executeBindingsOn call do work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) sets 0x2; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OnDisplayFragmentVM ViewModel, int fieldId) {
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
            // Copying then clearing the flags inside the lock keeps any later change for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.OnDisplayFragmentVM viewModel = mViewModel;
        int viewModelSelectorVisibility = 0;

        // 0xe is 0x2, 0x4 and 0x8 combined. Example: with only 0x2 set the nested model is re-read
        // and passed on, but 0xc is not matched, so visibility keeps its last value.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLocalitySelectorViewModel()
                    viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                }
                // Re-points the slot 1 listener at the current nested model; with a null view
                // model slot 1 observes nothing.
                updateRegistration(1, viewModelGetLocalitySelectorViewModel);


            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectorVisibility
                    viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.selector.setViewModel(viewModelGetLocalitySelectorViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model the value stays 0, which is View.VISIBLE.
            this.selector.getRoot().setVisibility(viewModelSelectorVisibility);
        }
        // Runs the selector binding's pending bindings now, so it reflects the model just set.
        executeBindingsOn(selector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selector
        flag 1 (0x2L): viewModel.localitySelectorViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
