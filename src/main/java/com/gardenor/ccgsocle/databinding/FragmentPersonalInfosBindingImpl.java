/*
 * Binds the personal-infos screen, where three included view_personal_info layouts each get a
 * PersonalInfoVM built by the PersonalInfosFragmentVM for first name, last name and email. Four
 * observable slots are tracked, each with its own dirty bit: slot 0 email (0x1), slot 1 first name
 * (0x2), slot 2 last name (0x4) and slot 3 the fragment view model (0x8), plus 0x10 for a full
 * refresh. executeBindings builds only the child models whose bit, the view-model bit or the
 * refresh bit is set, registers them, hands them to the included bindings and then runs those
 * bindings at once. Invalidation, the pending check and the lifecycle owner are all passed on to
 * the three children.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gardenor.ccgsocle.R;

public class FragmentPersonalInfosBindingImpl extends FragmentPersonalInfosBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: root slot 0 includes three view_personal_info layouts at slots 1, 2
        // and 3, and the logout button is found by id at slot 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_personal_info", "view_personal_info", "view_personal_info"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_personal_info,
                R.layout.view_personal_info, R.layout.view_personal_info});
        sViewsWithIds = new SparseIntArray();
        // Slot 4 here must match the bindings[4] cast in the private constructor.
        sViewsWithIds.put(R.id.logout_button, 4);
    }
    // views
    @NonNull
    private final ViewPersonalInfoBinding mboundView0;
    @NonNull
    private final ViewPersonalInfoBinding mboundView02;
    @NonNull
    private final ViewPersonalInfoBinding mboundView03;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public FragmentPersonalInfosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalInfosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each registration slot 0 to 3.
        super(bindingComponent, root, 4
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[4]
            );
        this.mboundView0 = (com.gardenor.ccgsocle.databinding.ViewPersonalInfoBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.gardenor.ccgsocle.databinding.ViewPersonalInfoBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.gardenor.ccgsocle.databinding.ViewPersonalInfoBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c), so
                // all three child models are built again; the children are invalidated too.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or any of the three included bindings still has work.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer.PersonalInfosFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer.PersonalInfosFragmentVM ViewModel) {
        // Slot 3, so the fragment view model's changes come back as localFieldId 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in all three child masks, so a new view model rebuilds all three child
            // models.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to each included binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to dirty bit: 0 to 0x1 (email), 1 to 0x2 (first name), 2 to 0x4 (last name), 3 to
        // 0x8 (view model); each handler reacts only to fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetEmailPersonalInfoVMContext((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM) object, fieldId);
            case 1 :
                return onChangeViewModelGetFirstNamePersonalInfoVMContext((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM) object, fieldId);
            case 2 :
                return onChangeViewModelGetLastNamePersonalInfoVMContext((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer.PersonalInfosFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetEmailPersonalInfoVMContext(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM ViewModelGetEmailPersonalInfoVMContext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGetFirstNamePersonalInfoVMContext(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM ViewModelGetFirstNamePersonalInfoVMContext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGetLastNamePersonalInfoVMContext(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM ViewModelGetLastNamePersonalInfoVMContext, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer.PersonalInfosFragmentVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Takes and clears the flags under the lock, so changes arriving mid-pass set bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM viewModelGetFirstNamePersonalInfoVMContext = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM viewModelGetLastNamePersonalInfoVMContext = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.base.PersonalInfoVM viewModelGetEmailPersonalInfoVMContext = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.drawer.PersonalInfosFragmentVM viewModel = mViewModel;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1. Example: the email model reports fieldId 0, so the flags
            // are 0x1, and only this block and the mboundView03 update run, calling
            // getEmailPersonalInfoVM again.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmailPersonalInfoVM(getRoot().getContext())
                    viewModelGetEmailPersonalInfoVMContext = viewModel.getEmailPersonalInfoVM(getRoot().getContext());
                }
                // Registers whatever object was obtained, null when viewModel is null, in slot 0,
                // so later changes of that instance set bit 0x1.
                updateRegistration(0, viewModelGetEmailPersonalInfoVMContext);
            }
            // 0x1a = 0x10 | 0x8 | 0x2, for the first-name model.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFirstNamePersonalInfoVM(getRoot().getContext())
                    viewModelGetFirstNamePersonalInfoVMContext = viewModel.getFirstNamePersonalInfoVM(getRoot().getContext());
                }
                updateRegistration(1, viewModelGetFirstNamePersonalInfoVMContext);
            }
            // 0x1c = 0x10 | 0x8 | 0x4, for the last-name model.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLastNamePersonalInfoVM(getRoot().getContext())
                    viewModelGetLastNamePersonalInfoVMContext = viewModel.getLastNamePersonalInfoVM(getRoot().getContext());
                }
                updateRegistration(2, viewModelGetLastNamePersonalInfoVMContext);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The first-name model goes to the include at slot 1.
            this.mboundView0.setViewModel(viewModelGetFirstNamePersonalInfoVMContext);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView02.setViewModel(viewModelGetLastNamePersonalInfoVMContext);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The email model goes to the include at slot 3.
            this.mboundView03.setViewModel(viewModelGetEmailPersonalInfoVMContext);
        }
        // Runs the included bindings now, so their views change in the same pass as this binding.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
