/*
 * Concrete login form binding. It maps nine view slots, writes the view model's email and password
 * text into the two fields along with their text watchers, and routes clicks on three views back
 * to the view model. Each clickable view gets an OnClickListener carrying a source id, and a click
 * lands in _internalCallbackOnClick, which chooses the view model action from that id. Setting or
 * changing the view model sets bit 0x1 and requests a rebind. Bit 0x2, set by invalidateAll, is
 * what installs the click listeners.
 */
package com.gardenor.ccgsocle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.ccgsocle.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.gardenor.ccgsocle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The progress bar is the only view found by id, in slot 8,
        // and it is the view passed to onValidateButtonClick.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.gardenor.util.view.font.FontTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final com.gardenor.ccgsocle.databinding.ViewSeparatorBinding mboundView7BindingWrapper;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the view model, observed under id 0. Slots map createAccountButton 6,
        // emailEdittext 1, loginButton 3, passwordEdittext 2 and progressBar 8.
        super(bindingComponent, root, 1
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[6]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[1]
            , (com.gardenor.ccgsocle.views.base.RoundedButton) bindings[3]
            , (com.gardenor.ccgsocle.views.base.IconedEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.createAccountButton.setTag(null);
        this.emailEdittext.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.gardenor.util.view.font.FontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Slot 7 is wrapped in a ViewSeparatorBinding only when the view exists; otherwise the
        // wrapper stays null.
        this.mboundView7BindingWrapper = bindings[7] != null ? com.gardenor.ccgsocle.databinding.ViewSeparatorBinding.bind((android.view.View) bindings[7]) : null;
        this.passwordEdittext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.gardenor.ccgsocle.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that installs the click listeners, so without this
                // constructor call no button would respond.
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
        // 1 is the viewModel variable id. Any other id returns false.
        if (1 == variableId) {
            setViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM ViewModel) {
        // Local field 0 observes the view model, so its notifications arrive through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 1, the same id that setVariable accepts, to observers of this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM ViewModel, int fieldId) {
        // Only field id 0, a whole-object change, marks the binding dirty. A single-property
        // change returns false and leaves the fields as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under one lock, so a change during this pass sets fresh bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        android.text.TextWatcher viewModelPasswordTextWatcher = null;
        java.lang.String viewModelPassword = null;
        android.text.TextWatcher viewModelLoginTextWatcher = null;
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM viewModel = mViewModel;

        // Either bit refreshes the values: 0x1 after a view model change, 0x2 after invalidateAll.
        // With a null view model, all four values stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read ViewModel.passwordTextWatcher
                    viewModelPasswordTextWatcher = viewModel.getPasswordTextWatcher();
                    // read ViewModel.password
                    viewModelPassword = viewModel.getPassword();
                    // read ViewModel.loginTextWatcher
                    viewModelLoginTextWatcher = viewModel.getLoginTextWatcher();
                }
        }
        // Listeners are installed on the invalidate bit alone. They read mViewModel at click time,
        // so a later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x2L) != 0) {

            this.createAccountButton.setOnClickListener(mCallback20);
            this.loginButton.setOnClickListener(mCallback19);
            this.mboundView4.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each refresh overwrites the field with the view model's email, replacing anything
            // typed that the view model does not yet hold.
            this.emailEdittext.setText(viewModelEmail);
            // The email field gets the view model's login text watcher and the password field gets
            // its password watcher, both through BindingAdapters.addTextChangedListener.
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.emailEdittext, (android.text.TextWatcher)viewModelLoginTextWatcher);
            this.passwordEdittext.setText(viewModelPassword);
            com.gardenor.ccgsocle.mvvm.base.BindingAdapters.addTextChangedListener(this.passwordEdittext, (android.text.TextWatcher)viewModelPasswordTextWatcher);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM viewModel = mViewModel;

        // With no view model set, a click does nothing. Source ids other than 1, 2 or 3 are
        // ignored.
        switch(sourceId) {
            case 3: {
                if (viewModel != null) {
                    viewModel.onSignupButtonClick(getRoot().getContext());
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onPasswordForgottenClick(getRoot().getContext());
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    // The login action receives the progress bar view itself.
                    viewModel.onValidateButtonClick(progressBar);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
