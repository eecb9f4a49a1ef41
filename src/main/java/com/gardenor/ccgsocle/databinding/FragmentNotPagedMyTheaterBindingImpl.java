/*
 * Concrete binding for the not-paged my-theater screen. Its constructor maps a 12-slot view array
 * from the inflated layout, including three nested bindings, and then requests a full bind.
 * Changes arrive either as setViewModel calls or as notifications from four observed objects: the
 * locality selector model, the common block model, the screen model and the prices model. Each
 * change sets a bit in mDirtyFlags. executeBindings later takes and clears those bits and re-reads
 * only the getters whose masks match. It then writes visibility, guideline and image values, hands
 * sub-models to the nested bindings and flushes them in the same pass.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM;

public class FragmentNotPagedMyTheaterBindingImpl extends FragmentNotPagedMyTheaterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover the root, the tagged views, the id-only views and the three included
        // layouts; each setIncludes call maps a parent index (0, 4, 6) to the slot holding the
        // included binding (7, 8, 9).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_locality_selector_opener"},
            new int[] {7},
            new int[] {com.gardenor.ccgsocle.R.layout.view_locality_selector_opener});
        sIncludes.setIncludes(4, 
            new String[] {"view_common_block_my_theater"},
            new int[] {8},
            new int[] {com.gardenor.ccgsocle.R.layout.view_common_block_my_theater});
        sIncludes.setIncludes(6, 
            new String[] {"fragment_pager_prices"},
            new int[] {9},
            new int[] {com.gardenor.ccgsocle.R.layout.fragment_pager_prices});
        // Views found by id rather than by binding tag land in slots 10 and 11, which the
        // constructor casts to baseContent and errorView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.base_content, 10);
        sViewsWithIds.put(com.gardenor.ccgsocle.R.id.error_view, 11);
    }
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding mboundView4;
    @NonNull
    private final com.gardenor.ccgsocle.databinding.FragmentPagerPricesBinding mboundView6;
    /**
     * Bit 0x1 marks the locality selector model, 0x2 the common block model, 0x4 the screen model,
     * 0x8 the prices model and 0x10 a full invalidation; the initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotPagedMyTheaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNotPagedMyTheaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observable slots, ids 0 to 3, matching the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.gardenor.ccgsocle.views.base.ErrorView) bindings[11]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.util.view.font.FontTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Binding tags are needed only to locate views during mapBindings, so they are cleared
        // once the views are held in fields.
        this.flBlockMyTheatre.setTag(null);
        this.flBlockTarifs.setTag(null);
        this.guideline.setTag(null);
        this.ivTheatrePhoto.setTag(null);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Included layouts arrive as ready bindings; setContainedBinding links each one to this
        // binding so their rebind requests are routed through it.
        this.mboundView0 = (com.gardenor.ccgsocle.databinding.ViewLocalitySelectorOpenerBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView4 = (com.gardenor.ccgsocle.databinding.ViewCommonBlockMyTheaterBinding) bindings[8];
        setContainedBinding(this.mboundView4);
        this.mboundView6 = (com.gardenor.ccgsocle.databinding.FragmentPagerPricesBinding) bindings[9];
        setContainedBinding(this.mboundView6);
        this.tvTarifs.setTag(null);
        this.viewPhotoBackground.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no model set yet, views get default values such as
        // visibility 0 and guideline percent 0f.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing is enough, because 0x10 is part of every mask
                // tested in executeBindings and so forces every group to be recomputed.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state and must be invalidated separately.
        mboundView0.invalidateAll();
        mboundView4.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first and then each included binding, so a pending change anywhere
        // in the tree reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 1 is the id of the "viewModel" binding variable
        if (1 == variableId) {
            setViewModel((NotPagedMyTheaterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NotPagedMyTheaterVM ViewModel) {
        // Registers the new model in slot 2 so its whole-object notifications reach
        // onChangeViewModel; passing null removes the listener on the previous model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears in every mask tested in executeBindings, so a new model refreshes
            // all direct views and all three nested bindings.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property id 1 changed before scheduling the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding needs the same owner, so it is passed to all three.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot id given to updateRegistration to its handler; a true result makes the
        // library schedule a rebind, while false leaves the views untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetLocalitySelectorViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM) object, fieldId);
            case 1 :
                return onChangeViewModelGetCommonBlockVM((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM) object, fieldId);
            case 3 :
                return onChangeViewModelGetPricesVM((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelGetLocalitySelectorViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM ViewModelGetLocalitySelectorViewModel, int fieldId) {
        // Notifications for a single property of the locality selector model are ignored; only
        // fieldId 0 sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetCommonBlockVM(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM ViewModelGetCommonBlockVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetPricesVM(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM ViewModelGetPricesVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGlobalLayoutVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.base.LocalitySelectorVM viewModelGetLocalitySelectorViewModel = null;
        int viewModelTheatreImageVisibility = 0;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.CommonBlockMyTheaterVM viewModelGetCommonBlockVM = null;
        java.lang.String viewModelTheatreCoverImage = null;
        int viewModelSelectorVisibility = 0;
        float viewModelGuidelinePercent = 0f;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.BasePagerPricesVM viewModelGetPricesVM = null;
        // The model is read once into a local; when it is null every getter is skipped, and views
        // receive visibility 0, guideline 0f, a null image and null sub-models.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater.NotPagedMyTheaterVM viewModel = mViewModel;

        // Example: a whole-object change on the prices model sets only 0x8; 0x8 & 0x1c is nonzero,
        // so getPricesVM is re-read and handed to the nested prices binding, while 0x14, 0x15 and
        // 0x16 give zero and the other views keep their values.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLocalitySelectorViewModel()
                        viewModelGetLocalitySelectorViewModel = viewModel.getLocalitySelectorViewModel();
                    }
                    // Re-registering on each pass follows the model's current sub-model and drops
                    // the listener on a replaced or null one.
                    updateRegistration(0, viewModelGetLocalitySelectorViewModel);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getGlobalLayoutVisibility()
                        viewModelGlobalLayoutVisibility = viewModel.getGlobalLayoutVisibility();
                        // read viewModel.getTheatreImageVisibility()
                        viewModelTheatreImageVisibility = viewModel.getTheatreImageVisibility();
                        // read viewModel.getTheatreCoverImage()
                        viewModelTheatreCoverImage = viewModel.getTheatreCoverImage();
                        // read viewModel.getGuidelinePercent()
                        viewModelGuidelinePercent = viewModel.getGuidelinePercent();
                        // read viewModel.getSelectorVisibility()
                        viewModelSelectorVisibility = viewModel.getSelectorVisibility();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCommonBlockVM()
                        viewModelGetCommonBlockVM = viewModel.getCommonBlockVM();
                    }
                    updateRegistration(1, viewModelGetCommonBlockVM);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPricesVM()
                        viewModelGetPricesVM = viewModel.getPricesVM();
                    }
                    updateRegistration(3, viewModelGetPricesVM);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Theatre image visibility drives both the photo and its background view, so the two
            // show or hide together.
            this.guideline.setGuidelinePercent(viewModelGuidelinePercent);
            this.ivTheatrePhoto.setVisibility(viewModelTheatreImageVisibility);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setImageCenterCropped(this.ivTheatrePhoto, viewModelTheatreCoverImage);
            this.mboundView0.getRoot().setVisibility(viewModelSelectorVisibility);
            this.tvTarifs.setVisibility(viewModelGlobalLayoutVisibility);
            this.viewPhotoBackground.setVisibility(viewModelTheatreImageVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView0.setViewModel(viewModelGetLocalitySelectorViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView4.setViewModel(viewModelGetCommonBlockVM);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView6.setViewModel(viewModelGetPricesVM);
        }
        // Nested bindings are flushed last so they apply the sub-models set just above within this
        // same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView6);
    }
}
