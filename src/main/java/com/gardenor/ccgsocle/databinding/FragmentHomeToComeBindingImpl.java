/*
 * Concrete binding for the home "to come" layout. It maps the root LinearLayout, an included
 * locality selector opener binding and the listing container, then pushes view model values into
 * the included binding. Setting the view model, or a change notification from it or from its
 * locality selector view model, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the lock. It passes the selector view model to the
 * included binding, sets that binding's root visibility, and runs the included binding's own
 * pending work.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class FragmentHomeToComeBindingImpl extends FragmentHomeToComeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots in total. The root in slot 0 includes view_locality_selector_opener,
        // whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {1},
            new int[] {R.layout.view_locality_selector_opener});
        sViewsWithIds = new SparseIntArray();
        // The listing container is found by id into slot 2, which the constructor hands to the
        // base class as listingToCome.
        sViewsWithIds.put(R.id.listing_to_come, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding mboundView01;

    public FragmentHomeToComeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeToComeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 1 is the view model and id 0 is the locality selector view
        // model read from it.
        super(bindingComponent, root, 2
            , (com.gardenor.ccgsocle.views.tocome.ToComeVerticalListingContainerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then marks the root as
        // owned by this binding.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[1];
        // Registering the included binding ties it into this binding's rebind cycle.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Starts with flag 0x4, so the first pass sets the included view model and visibility even
        // with no view model. Visibility then stays 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4. Because 0x4 passes both the
                // 0x7 and 0x6 tests, it triggers a full refresh.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can still have work after this binding's flags are clear, so it is
        // checked as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the viewModel variable id. Any other id returns false so the caller knows the
        // variable was not applied.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM ViewModel) {
        // Observes the new view model under local field 1 and drops the previous one, so its
        // notifications reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings re-read both the selector view model and the selector
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's observers follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // Only field id 0, the whole-object notification, marks the selector bit. Any
        // single-property change returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM ViewModel, int fieldId) {
        // As above, only a whole-object change of the view model sets 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset inside one lock, so a change arriving mid-pass sets new
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelGetSelectorVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ToComeFragmentVM viewModel = mViewModel;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;

        // 0x7 covers every flag, so any change re-reads the selector view model. Example: with
        // only 0x1 set, this test passes but the 0x6 test fails, so visibility is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.localitySelectorViewModel
                    viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                }
                // Re-registers under local field 0 on each pass, so a replaced selector view model
                // stops being observed. A null value just unregisters.
                updateRegistration(0, viewModelGetLocalitySelectorViewModel);

            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectorVisibility
                        viewModelGetSelectorVisibility = viewModel.getSelectorVisibility();
                    }
            }

            // Runs on every pass that reaches here, passing null when there is no view model.
            this.mboundView01.setViewModel(viewModelGetLocalitySelectorViewModel);

            if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView01.getRoot().setVisibility(viewModelGetSelectorVisibility);
            }
        }
        // Flushes the included binding's pending work right after its view model is set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.localitySelectorViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
