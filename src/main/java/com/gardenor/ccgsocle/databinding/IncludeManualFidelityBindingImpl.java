/*
 * Keeps the manual fidelity card form in step with an AddFidelityCardParentVM: three text inputs,
 * the name and code visibility, the loader and the save button's enabled state and visibility.
 * setViewModel and changes reported by the view model's observables set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits, clears them and refreshes only the
 * views whose bits are set. Observables sit in local field slots 0 to 5 with matching dirty bits
 * 0x1 to 0x20, and 0x40 means a full refresh. Save clicks go through mCallback7 to the view
 * model's onClickValidate.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.R;

public class IncludeManualFidelityBindingImpl extends IncludeManualFidelityBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout contains no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only fill_fileds_tv is located by its id, into slot 6; the other six views are located
        // by the binding tags in the layout and fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fill_fileds_tv, 6);
    }
    /**
     * Created once, in the constructor, with source id 1, and reused on every full refresh.
     */
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeManualFidelityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, one slot per view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeManualFidelityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (ids 0 to 5) this binding registers; array slots map
        // as 2 card number, 3 code, 6 fill text, 0 root layout, 1 name, 4 progress bar, 5 save
        // button.
        super(bindingComponent, root, 6
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[2]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[3]
            , (com.gardenor.util.view.font.FontTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[5]
            );
        // The tags were only markers for mapBindings, so they are cleared once the views have been
        // found.
        this.cardNumber.setTag(null);
        this.code.setTag(null);
        this.linearLayout2.setTag(null);
        this.name.setTag(null);
        this.progressBar.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback7 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone reaches every branch of executeBindings, because every mask tested
                // there contains it, e.g. 0x61 & 0x40 is non-zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, even one from a single observable, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and routed to setViewModel; any other id leaves the binding
        // untouched and reports false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM ViewModel) {
        // Registering in slot 5 before storing the field drops the listener on the previous view
        // model and listens on the new one, so a whole-object change on it reaches
        // onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask from 0x60 to 0x70, so a new view model refreshes all its
            // views but does not re-attach the click listener, which needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each handler sets the matching
        // bit, and a true return makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelValidateButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelKeyVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelValidateButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelNameVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.databinding.ObservableInt ViewModelLoaderVisibility, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableInt and ObservableBoolean
        // send on set, mark the bit; any other field id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidateButtonEnabled(androidx.databinding.ObservableBoolean ViewModelValidateButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyVisibility(androidx.databinding.ObservableInt ViewModelKeyVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidateButtonVisibility(androidx.databinding.ObservableInt ViewModelValidateButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameVisibility(androidx.databinding.ObservableInt ViewModelNameVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM.MyTextWatcher viewModelCardNumberWatcher = null;
        java.lang.String viewModelCardNumber = null;
        androidx.databinding.ObservableInt viewModelLoaderVisibility = null;
        androidx.databinding.ObservableBoolean viewModelValidateButtonEnabled = null;
        androidx.databinding.ObservableInt viewModelKeyVisibility = null;
        java.lang.String viewModelCardPassword = null;
        androidx.databinding.ObservableInt viewModelValidateButtonVisibility = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM.MyTextWatcher viewModelCardPasswordWatcher = null;
        java.lang.String viewModelCardName = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM.MyTextWatcher viewModelCardNameWatcher = null;
        androidx.databinding.ObservableInt viewModelNameVisibility = null;
        boolean viewModelValidateButtonEnabledGet = false;
        int viewModelLoaderVisibilityGet = 0;
        int viewModelKeyVisibilityGet = 0;
        // If no view model is set, strings and watchers stay null, visibilities stay 0
        // (View.VISIBLE) and enabled stays false, so the fields show and save is disabled.
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM viewModel = mViewModel;
        int viewModelValidateButtonVisibilityGet = 0;
        int viewModelNameVisibilityGet = 0;

        // 0x7f covers all seven bits; a zero snapshot reads nothing and, since every write below
        // is masked too, changes no view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The texts and watchers are plain getter values, not observables, so they are re-read
            // only when the view model itself changes or on a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {
                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM viewModel_1 = viewModel;


                    viewModelJavaLangObjectNull = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModelCardName = viewModel_1.getCardName();
                        viewModelCardPasswordWatcher = viewModel_1.getCardPasswordWatcher();
                        viewModelCardNumber = viewModel_1.getCardNumber();
                        viewModelCardPassword = viewModel_1.getCardPassword();
                        viewModelCardNumberWatcher = viewModel_1.getCardNumberWatcher();
                        viewModelCardNameWatcher = viewModel_1.getCardNameWatcher();
                    }
            }
            // Example: a loader change sets only 0x1; 0x61 matches while 0x60, 0x62, 0x64, 0x68
            // and 0x70 do not, so only the progress bar's visibility is re-read and applied.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.getLoaderVisibility()
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }

                    // Called even with null so that any observable held in slot 0 from an earlier
                    // view model is unregistered and no longer triggers rebinds.
                    updateRegistration(0, viewModelLoaderVisibility);


                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.get()
                        viewModelLoaderVisibilityGet = viewModelLoaderVisibility.get();
                    }
            }
            // Same pattern for slot 1 and bit 0x2, whose value drives the save button's enabled
            // state.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.validateButtonEnabled
                    viewModelValidateButtonEnabled = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.getValidateButtonEnabled()
                        viewModelValidateButtonEnabled = viewModel.getValidateButtonEnabled();
                    }

                    updateRegistration(1, viewModelValidateButtonEnabled);


                    if (viewModelValidateButtonEnabled != null) {
                        // read viewModel.validateButtonEnabled.get()
                        viewModelValidateButtonEnabledGet = viewModelValidateButtonEnabled.get();
                    }
            }
            // Slot 2 and bit 0x4 carry the visibility applied to the code field.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.keyVisibility
                    viewModelKeyVisibility = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.getKeyVisibility()
                        viewModelKeyVisibility = viewModel.getKeyVisibility();
                    }

                    updateRegistration(2, viewModelKeyVisibility);


                    if (viewModelKeyVisibility != null) {
                        // read viewModel.keyVisibility.get()
                        viewModelKeyVisibilityGet = viewModelKeyVisibility.get();
                    }
            }
            // Slot 3 and bit 0x8 carry the save button's visibility, kept apart from its enabled
            // state in bit 0x2.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.validateButtonVisibility
                    viewModelValidateButtonVisibility = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.getValidateButtonVisibility()
                        viewModelValidateButtonVisibility = viewModel.getValidateButtonVisibility();
                    }

                    updateRegistration(3, viewModelValidateButtonVisibility);


                    if (viewModelValidateButtonVisibility != null) {
                        // read viewModel.validateButtonVisibility.get()
                        viewModelValidateButtonVisibilityGet = viewModelValidateButtonVisibility.get();
                    }
            }
            // Slot 4 and bit 0x10 carry the visibility applied to the name field.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.nameVisibility
                    viewModelNameVisibility = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.getNameVisibility()
                        viewModelNameVisibility = viewModel.getNameVisibility();
                    }

                    updateRegistration(4, viewModelNameVisibility);


                    if (viewModelNameVisibility != null) {
                        // read viewModel.nameVisibility.get()
                        viewModelNameVisibilityGet = viewModelNameVisibility.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Each field gets its text and its watcher in the same pass, under the same bits that
            // caused them to be read above.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.cardNumber, viewModelCardNumber);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.cardNumber, viewModelCardNumberWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.code, viewModelCardPassword);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.code, viewModelCardPasswordWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.name, viewModelCardName);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.name, viewModelCardNameWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The observable's int goes straight to setVisibility, so the view model must hold a
            // View visibility constant there.
            this.code.setVisibility(viewModelKeyVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.name.setVisibility(viewModelNameVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.progressBar.setVisibility(viewModelLoaderVisibilityGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Goes through BindingAdapters rather than calling setEnabled on the button directly.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEnabled(this.saveButton, viewModelValidateButtonEnabledGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only under 0x40, because the callback reads mViewModel at click time and
            // needs no re-attaching when the view model changes.
            this.saveButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.saveButton.setVisibility(viewModelValidateButtonVisibilityGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardParentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback7 is the only callback; a click while no view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Receives the clicked view, which here is the save button.
            viewModel.onClickValidate(callbackArg_0);
        }
    }
}
