/*
 * Connects an ExpressReservationVM to the fragment_express_reservation layout, whose root
 * LinearLayout holds an included locality selector opener along with the map container, showtimes
 * background, listing and floating action button. The view fields are only looked up; the model
 * drives just the included opener. setViewModel, listener callbacks and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads the nested
 * locality selector model and the selector visibility, applies them to the opener, then runs the
 * opener's own pending bindings.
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
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.express.ExpressReservationVM;

public class FragmentExpressReservationBindingImpl extends FragmentExpressReservationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six view slots: 0 root LinearLayout, 1 included opener binding, 2 map container, 3
        // showtimes background, 4 listing, 5 floating action button; the include is declared on
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {1},
            new int[] {R.layout.view_locality_selector_opener});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 2);
        sViewsWithIds.put(R.id.express_showtimes_background, 3);
        sViewsWithIds.put(R.id.express_listing, 4);
        sViewsWithIds.put(R.id.fab, 5);
    }
    @Nullable
    private final ViewLocalitySelectorOpenerBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public FragmentExpressReservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 6-entry array in the slot order set
        // up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExpressReservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 for the nested locality selector model, slot 1 for the
        // view model. The array entries are passed in the superclass parameter order (listing 4,
        // background 3, button 5, map 2), not in slot order.
        super(bindingComponent, root, 2
            , (com.gardenor.ccgsocle.views.listing.express.ExpressShowtimesVerticalListingContainerView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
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
        // The dirty field starts with every bit set; this call replaces it with the full-refresh
        // bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both executeBindings masks, 0x7 and 0x6, so a full refresh
                // recomputes every value.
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
            setViewModel((ExpressReservationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ExpressReservationVM ViewModel) {
        // Moves the slot 1 listener onto the new model, so its later whole-object notifications
        // reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 1 to this binding's own listeners, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included opener gets the same lifecycle owner, so its own observed values follow
        // this fragment's lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The slot number picks the handler; a true result tells the base class a rebind is
            // needed.
            case 0 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.express.ExpressReservationVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // Only a whole-object notification (field id 0) sets bit 0x1; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ExpressReservationVM ViewModel, int fieldId) {
        // A whole-object change of the view model sets 0x2, which both masks in executeBindings
        // include, so the nested model and the visibility are both re-read.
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
            // Copying and then clearing the flags inside the lock keeps any change that arrives
            // later for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.express.ExpressReservationVM viewModel = mViewModel;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;
        int viewModelSelectorVisibility = 0;

        // Example: flags 0x1 pass this 0x7 test but not the 0x6 test below, so only the nested
        // model is re-read and visibility keeps its last value.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.getLocalitySelectorViewModel()
                viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
            }
            // Re-points the slot 0 listener at the current nested model; with a null view model
            // slot 0 observes nothing.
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
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model the value stays 0, which is View.VISIBLE.
            this.mboundView0.getRoot().setVisibility(viewModelSelectorVisibility);
        }
        // Runs the included opener's pending bindings now, so it reflects the model just set.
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
