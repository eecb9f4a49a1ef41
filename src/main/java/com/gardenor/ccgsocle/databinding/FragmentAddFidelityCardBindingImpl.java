/*
 * Implements the add-fidelity-card binding by recording which inputs changed as bits in a mask and
 * pushing view models into the two included layouts. Setters and change callbacks set bits under a
 * lock and request a rebind. executeBindings later takes and clears the mask, forwards each view
 * model only when its bit or the full-refresh bit is set, and then runs the included bindings.
 * Invalidation, pending checks and lifecycle owners are passed on to both includes, so the parent
 * and children refresh together.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;

public class FragmentAddFidelityCardBindingImpl extends FragmentAddFidelityCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four slots match the bindings array: 0 is the root layout, 1 and 2 are the scan and
        // manual includes, and 3 is the or_tv text view; both includes are declared as children of
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_scan_fidelity", "include_manual_fidelity"},
            new int[] {1, 2},
            new int[] {R.layout.include_scan_fidelity,
                R.layout.include_manual_fidelity});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.or_tv, 3);
    }

    public FragmentAddFidelityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddFidelityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gardenor.ccgsocle.databinding.IncludeManualFidelityBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.gardenor.ccgsocle.databinding.IncludeScanFidelityBinding) bindings[1]
            );
        // Clears the tag left on the root layout before setRootTag stores this binding on the root
        // view.
        this.linearLayout2.setTag(null);
        setContainedBinding(this.manuallyInclude);
        setContainedBinding(this.scanInclude);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass hands both view models to the includes even
        // if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits; 0x10 alone already passes both
                // masks tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        scanInclude.invalidateAll();
        manuallyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first, then each include is
            // asked, so a change held only by a child still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scanInclude.hasPendingBindings()) {
            return true;
        }
        if (manuallyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 maps to the scan-card view model and 2 to the parent view model; any other
        // id returns false, and a value of the wrong type for a known id fails the cast.
        if (3 == variableId) {
            setViewModelScanCard((ScanFidelityCardVM) variable);
        }
        else if (2 == variableId) {
            setViewModelAddCard((AddFidelityCardParentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModelScanCard(@Nullable ScanFidelityCardVM ViewModelScanCard) {
        // Registers the new object in local field slot 1, so its property changes reach
        // onFieldChange; the object previously held in that slot is no longer observed.
        updateRegistration(1, ViewModelScanCard);
        this.mViewModelScanCard = ViewModelScanCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModelAddCard(@Nullable AddFidelityCardParentVM ViewModelAddCard) {
        updateRegistration(2, ViewModelAddCard);
        this.mViewModelAddCard = ViewModelAddCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData expressions inside the included layouts observe with
        // the same lifecycle as this binding.
        scanInclude.setLifecycleOwner(lifecycleOwner);
        manuallyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManuallyInclude((com.gardenor.ccgsocle.databinding.IncludeManualFidelityBinding) object, fieldId);
            case 1 :
                return onChangeViewModelScanCard((ScanFidelityCardVM) object, fieldId);
            case 2 :
                return onChangeViewModelAddCard((AddFidelityCardParentVM) object, fieldId);
            case 3 :
                return onChangeScanInclude((com.gardenor.ccgsocle.databinding.IncludeScanFidelityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManuallyInclude(com.gardenor.ccgsocle.databinding.IncludeManualFidelityBinding ManuallyInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanCard(ScanFidelityCardVM ViewModelScanCard, int fieldId) {
        // Only field id 0 marks the view model dirty; notifications for any other field id return
        // false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddCard(AddFidelityCardParentVM ViewModelAddCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScanInclude(com.gardenor.ccgsocle.databinding.IncludeScanFidelityBinding ScanInclude, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM viewModelScanCard = mViewModelScanCard;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM viewModelAddCard = mViewModelAddCard;

        // 0x14 is the add-card bit 0x4 plus the full-refresh bit 0x10. After only
        // setViewModelAddCard the mask is 0x4, which passes here but gives 0 against 0x12, so the
        // scan include keeps its earlier view model.
        if ((dirtyFlags & 0x14L) != 0) {
                this.manuallyInclude.setViewModel(viewModelAddCard);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.scanInclude.setViewModel(viewModelScanCard);
        }
        // Runs the includes' own pending bindings now, so their views reflect the view models
        // assigned earlier in this same pass.
        executeBindingsOn(scanInclude);
        executeBindingsOn(manuallyInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manuallyInclude
        flag 1 (0x2L): viewModelScanCard
        flag 2 (0x4L): viewModelAddCard
        flag 3 (0x8L): scanInclude
        flag 4 (0x10L): null
    flag mapping end*/
}
