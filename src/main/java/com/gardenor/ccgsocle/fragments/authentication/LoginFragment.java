/*
 * Runs the email and password login screen. onCreateView builds a LoginFragmentVM that calls back
 * onValidateButtonClick, which asks the shared UserManager to connect. The outcome arrives later
 * through a LoginListener registered in onAttach and unregistered in onDetach. Success finishes
 * the host activity. An error hides the progress bar, shows the button again and opens a dialog
 * whose button callbacks come back to this fragment.
 */
package com.gardenor.ccgsocle.fragments.authentication;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bratadex.data.IUserManager;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentLoginBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.AuthenticationVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.LoginFragmentVM;
import com.gardenor.ccgsocle.utils.AdjustUtil;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public class LoginFragment extends BaseFragment implements OrientableDialogFragment.OrientableDialogButtonListener,
        AuthenticationVM.OnValidateButtonClickListener {

    /**
     * Created in onCreateView; onSaveInstanceState depends on it, so it must run after the view
     * exists.
     */
    private LoginFragmentVM viewModel;
    private RoundedButton mLoginButton;
    private ProgressBar mLoader;
    /**
     * Stays null until the first onAttach, so onDetach unregisters only a listener that was
     * actually registered.
     */
    private LoginListener mLoginListener;

    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A fresh listener is made on each attach and registered with the singleton, so login
        // results reach this fragment only while it is attached.
        mLoginListener = new LoginFragment.LoginListener(UserManager.INSTANCE);
        UserManager.INSTANCE.registerListener(mLoginListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (mLoginListener != null) {
            UserManager.INSTANCE.unregisterListener(mLoginListener);
        }
    }

    @Override
    protected void tagScreen() {
        TagManager.ga()
                .screen("My_Connect")
                .tag();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentLoginBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        mLoginButton = binding.loginButton;
        mLoader = binding.progressBar;
        // The fragment is passed as the validate-click listener, and savedInstanceState lets the
        // view model restore what onSaveInstanceState stored through it.
        viewModel = new LoginFragmentVM(mLoginButton, this, savedInstanceState);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }


    @Override
    public void onValidateButtonClick(String firstName, String lastName, String email, String password) {
        // Only email and password are used here; the name fields are ignored. No result is
        // returned: success or failure comes back through LoginListener. The last argument is
        // false, while SignupFragment passes true when it logs in after creating an account.
        UserManager.INSTANCE.connectWithEmail(email, password, 478, false);

    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        // The dialog only reports an error, so its positive button just closes it.
        dialog.dismiss();
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
        // do nothing
    }


    /**
     * Non-static inner class, so its callbacks can reach this fragment's views, resources and
     * activity.
     */
    private class LoginListener extends LoginBroadcastReceiver {
        public LoginListener(IUserManager userManager) {
            super(userManager);
        }

        @Override
        public void onLogout() {
            //do nothing
        }

        @Override
        public void onLoginSuccess(boolean isUserCreated) {
            // Records the login in tracking, then closes the hosting activity to leave the login
            // flow.
            AdjustUtil.Companion.trackAdjustEvent("ADJUST_EVENT_TOKEN");
            getActivity().finish();
        }

        @Override
        public void onLoginError() {
            // Login errors can arrive after the fragment is detached or stopped (under the signup
            // screen); without this check, getString, getChildFragmentManager or show would throw.
            if (isAdded() && !isStateSaved()) {
                // Hiding the loader and showing the button again lets the user retry.
                mLoader.setVisibility(View.GONE);
                mLoginButton.setVisibility(View.VISIBLE);

                OrientableDialogFragment dialog = OrientableDialogFragment.getInstance(getString(R.string.oops_login_fail), getString(R.string.login_error_happened), getString(R.string.ok),null, R.style.DialogStyle);
                dialog.setOrientableDialogButtonListener(LoginFragment.this);
                // The child fragment manager ties the dialog to this fragment, and its button
                // clicks go to onDialog*ButtonClicked above.
                dialog.show(getChildFragmentManager(), "dialog");

            }
        }
    }
}
