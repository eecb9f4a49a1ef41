/*
 * Implements the showtimes binding: it maps the inflated views into fields, listens to the view
 * model and writes the model's values to the views when a rebind runs. Changes arrive through
 * setViewModel or onFieldChange. Each one sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings later takes those bits and updates only the views whose inputs changed. The
 * included tabs binding is kept in step by forwarding invalidation, the lifecycle owner and
 * pending-binding checks to it.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class ViewMovieShowtimesBindingImpl extends ViewMovieShowtimesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for the 6 bound objects: the item_tabs include sits inside the view at index
        // 1 and fills index 2, while the views known only by id take indices 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_tabs"},
            new int[] {2},
            new int[] {R.layout.item_tabs});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedules_container, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.error_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMovieShowtimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 6-entry array: 0 root, 1 content, 2 tabs, 3
        // schedules container, 4 progress bar, 5 error view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMovieShowtimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (com.gardenor.ccgsocle.views.base.ErrorView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.gardenor.ccgsocle.databinding.ItemTabsBinding) bindings[2]
            );
        // Clears the tags the layout used to locate these views during mapping.
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes tabs a child of this binding, so rebind requests from tabs are routed through this
        // binding.
        setContainedBinding(this.tabs);
        setRootTag(root);
        // Forces a full first bind, because the bit 0x8 set here matches both update masks in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM ViewModel) {
        // Moves listener slot 2 to the new view model, so its change events reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabsVM((com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM) object, fieldId);
            case 1 :
                return onChangeTabs((com.gardenor.ccgsocle.databinding.ItemTabsBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    private boolean onChangeViewModelTabsVM(com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM ViewModelTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabs(com.gardenor.ccgsocle.databinding.ItemTabsBinding Tabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM ViewModel, int fieldId) {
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
            // Snapshots and clears the flags under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM viewModel = mViewModel;
        int viewModelShowtimeSectionVisibility = 0;
        com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM viewModelTabsVM = null;

        // 0xd covers tabsVM, viewModel or a full refresh. For example, setViewModel alone sets
        // 0x4, and 0x4 & 0xd = 0x4, so tabsVM is read again; a change only on tabs (0x2) skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabsVM
                    viewModelTabsVM = viewModel.getTabsVM();
                }
                // Re-points slot 0 at the current TabsVM, so changes inside it raise flag 0x1 even
                // after the view model swaps its tabs instance.
                updateRegistration(0, viewModelTabsVM);
            // Visibility is read only on a viewModel change or a full refresh (0xc); a TabsVM
            // change alone (0x1) leaves it untouched.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showtimeSectionVisibility
                    viewModelShowtimeSectionVisibility = viewModel.getShowtimeSectionVisibility();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model the value stays 0, which is View.VISIBLE.
            this.mboundView0.setVisibility(viewModelShowtimeSectionVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tabs.setViewModel(viewModelTabsVM);
        }
        // Runs any pending bindings of the included tabs now, in the same pass.
        executeBindingsOn(tabs);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabsVM
        flag 1 (0x2L): tabs
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
