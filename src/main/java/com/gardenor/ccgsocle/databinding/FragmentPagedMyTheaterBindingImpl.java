/*
 * Binds the paged my-theater screen. From PagedMyTheaterVM it sets the visibility of the
 * container, loader and locality selector, installs the pager adapter and tab names, and adds
 * listeners that tie the ViewPager and TabLayout to each other. It also passes two child view
 * models to the included locality selector and common block bindings. Four dirty bits track the
 * work: 0x4 for the main model, 0x1 and 0x2 for the two child models it exposes, and 0x8 for a
 * full invalidation. executeBindings re-reads only the getters those bits cover, re-registers the
 * child models, and then runs both child bindings in the same pass.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;

public class FragmentPagedMyTheaterBindingImpl extends FragmentPagedMyTheaterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: view indexes 0 to 4 plus the two included bindings at 5 and 6. The locality
        // selector opener sits inside the root (index 0) and the common block inside container
        // (index 1).
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {5},
            new int[] {com.gardenor.ccgsocle.R.layout.view_locality_selector_opener});
        sIncludes.setIncludes(1, 
            new String[] {"view_common_block_my_theater"},
            new int[] {6},
            new int[] {com.gardenor.ccgsocle.R.layout.view_common_block_my_theater});
        // No view is looked up by id; each one is found through its binding tag or as an included
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding mboundView1;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding mboundView0;

    public FragmentPagedMyTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPagedMyTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the locality selector model, 1 is the common block
        // model and 2 is the main model.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.container.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[5];
        // Marks the included binding as held by this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.theaterPager.setTag(null);
        this.theaterTabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh also redraws the included layouts.
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM ViewModel) {
        // Uses local id 2, because executeBindings registers the two child models under ids 0 and
        // 1.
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
        // The included bindings get the same owner, so they follow this screen's lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each handler below sets its own bit only on a whole-object notice (BR._all);
                // other field ids return false and cause no rebind.
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModelGetCommonBlockVM((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetLocalitySelectorViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGetCommonBlockVM(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM ViewModelGetCommonBlockVM, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;
        int viewModelContentVisibility = 0;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelGetOnPageChangeListenerTheaterTabs = null;
        int viewModelSelectorVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM viewModel = mViewModel;
        int viewModelProgressBarVisibility = 0;
        androidx.fragment.app.FragmentPagerAdapter viewModelPagerAdapter = null;
        java.util.List<java.lang.String> viewModelGetTabsNameContext = null;
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener viewModelGetOnTabSelectedListenerTheaterPager = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM viewModelGetCommonBlockVM = null;

        // 0xf covers every bit; the three tests below choose which getters each bit can affect.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 or 0x8, so the locality model is re-read when it changes itself,
            // when the main model is replaced, or on full invalidation. Example: a common block
            // change (0x2) gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.localitySelectorViewModel
                    viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                }
                // Registration runs even with a null value, which stops observing any previous
                // locality model.
                updateRegistration(0, viewModelGetLocalitySelectorViewModel);
            }
            // 0xc is 0x4 or 0x8: these values depend only on the main model, so changes inside the
            // child models do not redo the pager setup.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnTabSelectedListener(theaterPager)
                    viewModelGetOnTabSelectedListenerTheaterPager = viewModel.getOnTabSelectedListener(this.theaterPager);
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    // read viewModel.pagerAdapter
                    viewModelPagerAdapter = viewModel.getPagerAdapter();
                    // read viewModel.getTabsName(context)
                    viewModelGetTabsNameContext = viewModel.getTabsName(getRoot().getContext());
                    // read viewModel.contentVisibility
                    viewModelContentVisibility = viewModel.getContentVisibility();
                    // read viewModel.getOnPageChangeListener(theaterTabs)
                    viewModelGetOnPageChangeListenerTheaterTabs = viewModel.getOnPageChangeListener(this.theaterTabs);
                    // read viewModel.selectorVisibility
                    viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                }
            }
            // 0xe is 0x2, 0x4 or 0x8, the same pattern as the locality case but for the common
            // block model.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.commonBlockVM
                    viewModelGetCommonBlockVM = viewModel.getCommonBlockVM();
                }
                updateRegistration(1, viewModelGetCommonBlockVM);
            }
        }
        // With no model, the visibility ints stay 0 (View.VISIBLE), and null is passed for the
        // adapter, the listeners and the tab names.
        if ((dirtyFlags & 0xcL) != 0) {

            this.container.setVisibility(viewModelContentVisibility);
            this.loader.setVisibility(viewModelProgressBarVisibility);
            this.mboundView0.getRoot().setVisibility(viewModelSelectorVisibility);
            // These static helpers run again on each main-model change or full invalidation, with
            // freshly read listeners.
            com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM.addPageChangeListener(this.theaterPager, viewModelGetOnPageChangeListenerTheaterTabs);
            com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM.setPagerAdapter(this.theaterPager, viewModelPagerAdapter);
            com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM.addTabSelectedListener(this.theaterTabs, viewModelGetOnTabSelectedListenerTheaterPager);
            com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.PagedMyTheaterVM.addTabs(this.theaterTabs, viewModelGetTabsNameContext);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after the registration above, so the included binding gets the same locality
            // model this binding now observes.
            this.mboundView0.setViewModel(viewModelGetLocalitySelectorViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setViewModel(viewModelGetCommonBlockVM);
        }
        // Child bindings run last, after their models were set above, so they update in this same
        // pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.localitySelectorViewModel
        flag 1 (0x2L): viewModel.commonBlockVM
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
