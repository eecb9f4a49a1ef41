/*
 * Binds a signup form's six IconedEditText fields and validate button to a SignupFragmentVM. Each
 * rebind pushes the view model's text values into the fields and attaches the text watchers and
 * focus-change listeners it supplies. A click on the validate button calls onValidateButtonClick
 * with the progress bar. setViewModel, or a whole-object notification from the view model, sets
 * bit 0x1 of mDirtyFlags; invalidateAll sets 0x2; executeBindings consumes both. The root
 * ScrollView is kept privately because the base class has no field for it.
 */
package com.gardenor.ccgsocle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM;

public class FragmentSignupBindingImpl extends FragmentSignupBinding implements  com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The single click listener, with source id 1; since it is the only one,
     * _internalCallbackOnClick ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public FragmentSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ScrollView, 1 to 6 are the text fields, 7 is the validate
        // button and 8 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: name is slot 1, first name 2, email 3, confirm
        // email 4, password 5, confirm password 6. A wrong index would hand the wrong field to the
        // view model's listener getters.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[4]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[6]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[3]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[2]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[1]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[7]
            );
        this.confirmEmailEdittext.setTag(null);
        this.confirmPasswordEdittext.setTag(null);
        this.emailEdittext.setTag(null);
        this.firstnameEdittext.setTag(null);
        // The root is only tagged and cleared here; it is never bound to a value.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdittext.setTag(null);
        this.passwordEdittext.setTag(null);
        this.validateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set, which passes both 0x3 checks and the 0x2 check in
        // executeBindings, so the first pass fills the fields and also wires the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this layout accepts; any other id returns false.
        if (1 == variableId) {
            setViewModel((SignupFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignupFragmentVM ViewModel) {
        // Moves change tracking to the new view model, or drops it for null, before storing it; it
        // then flags bit 0x1 and schedules a rebind.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SignupFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SignupFragmentVM ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object change, triggers a refresh. A notification for a single
        // property returns false and leaves the fields as they are.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes that arrive mid-pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnFocusChangeListener viewModelPasswordOnFocusChangeListenerPasswordEdittext = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelName = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM viewModel = mViewModel;
        android.view.View.OnFocusChangeListener viewModelEmailOnFocusChangeListenerEmailEdittext = null;
        android.text.TextWatcher viewModelPasswordTextWatcher = null;
        java.lang.String viewModelPassword = null;
        android.text.TextWatcher viewModelConfirmEmailTextWatcher = null;
        android.text.TextWatcher viewModelEmailTextWatcher = null;
        android.view.View.OnFocusChangeListener viewModelConfirmEmailOnFocusChangeListenerConfirmEmailEdittext = null;
        android.text.TextWatcher viewModelNameTextWatcher = null;
        java.lang.String viewModelConfirmPassword = null;
        android.view.View.OnFocusChangeListener viewModelConfirmPasswordOnFocusChangeListenerConfirmPasswordEdittext = null;
        android.text.TextWatcher viewModelFirstNameTextWatcher = null;
        java.lang.String viewModelFirstName = null;
        android.text.TextWatcher viewModelConfirmPasswordTextWatcher = null;



        boolean viewModelJavaLangObjectNull = false;

        java.lang.String viewModelConfirmEmail = null;

        // Example: after setViewModel the flags are 0x1, so this block and the adapter block run
        // but the 0x2 block does not. With a null view model every watcher, listener and text
        // stays null and is still passed to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Each focus listener is built by the view model for a specific field, so the
                // getter receives the view it will be attached to. Only email, confirm email,
                // password and confirm password get one; the two name fields get none.
                viewModelPasswordOnFocusChangeListenerPasswordEdittext = viewModel.getPasswordOnFocusChangeListener(passwordEdittext);
                viewModelConfirmEmailOnFocusChangeListenerConfirmEmailEdittext = viewModel.getConfirmEmailOnFocusChangeListener(confirmEmailEdittext);
                viewModelNameTextWatcher = viewModel.getNameTextWatcher();
                viewModelConfirmPassword = viewModel.getConfirmPassword();
                viewModelConfirmPasswordOnFocusChangeListenerConfirmPasswordEdittext = viewModel.getConfirmPasswordOnFocusChangeListener(confirmPasswordEdittext);
                viewModelFirstNameTextWatcher = viewModel.getFirstNameTextWatcher();
                viewModelFirstName = viewModel.getFirstName();
                viewModelConfirmPasswordTextWatcher = viewModel.getConfirmPasswordTextWatcher();
                viewModelConfirmEmail = viewModel.getConfirmEmail();
                viewModelEmail = viewModel.getEmail();
                viewModelPasswordTextWatcher = viewModel.getPasswordTextWatcher();
                viewModelConfirmEmailTextWatcher = viewModel.getConfirmEmailTextWatcher();
                viewModelEmailOnFocusChangeListenerEmailEdittext = viewModel.getEmailOnFocusChangeListener(emailEdittext);
                viewModelEmailTextWatcher = viewModel.getEmailTextWatcher();
                viewModelName = viewModel.getName();
                viewModelPassword = viewModel.getPassword();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.confirmEmailEdittext, viewModelConfirmEmailTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.confirmEmailEdittext, viewModelConfirmEmailOnFocusChangeListenerConfirmEmailEdittext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.confirmEmailEdittext, viewModelConfirmEmail);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.confirmPasswordEdittext, viewModelConfirmPasswordTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.confirmPasswordEdittext, viewModelConfirmPasswordOnFocusChangeListenerConfirmPasswordEdittext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.confirmPasswordEdittext, viewModelConfirmPassword);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.emailEdittext, viewModelEmailTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.emailEdittext, viewModelEmailOnFocusChangeListenerEmailEdittext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.emailEdittext, viewModelEmail);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.firstnameEdittext, viewModelFirstNameTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.firstnameEdittext, viewModelFirstName);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.nameEdittext, viewModelNameTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.nameEdittext, viewModelName);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.passwordEdittext, viewModelPasswordTextWatcher);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextFocusChangeListener(this.passwordEdittext, viewModelPasswordOnFocusChangeListenerPasswordEdittext);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.setEditText(this.passwordEdittext, viewModelPassword);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so it is set only on a full invalidation and not
            // on every view model change.
            this.validateButton.setOnClickListener(mCallback59);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read into a local first, so the null check and the call use the same
        // object; a click before any view model is set does nothing. The progress bar is passed
        // instead of the clicked view.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onValidateButtonClick(progressBar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
