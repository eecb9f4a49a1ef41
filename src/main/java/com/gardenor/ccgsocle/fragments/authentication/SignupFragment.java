/*
 * Creates an account, then logs into it. onValidateButtonClick passes the form values to
 * createAccount, which sends a User to ApiObservable.createUser. On success it tags an analytics
 * event and logs in with the same credentials through UserManager. The login outcome arrives at
 * LoginListener, which opens ValidationActivity on success or shows an error dialog. A failure to
 * create the account is mapped from its HTTP status to a message and shown in a dialog.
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
import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.ValidationActivity;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.FragmentSignupBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.AuthenticationVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication.SignupFragmentVM;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.User;

import retrofit2.HttpException;

public class SignupFragment extends BaseFragment implements OrientableDialogFragment.OrientableDialogButtonListener,
        AuthenticationVM.OnValidateButtonClickListener {

    private SignupFragmentVM viewModel;
    private RoundedButton mValidateButton;
    private ProgressBar mLoader;
    /**
     * Created once with the fragment, so the same instance is registered in onAttach and
     * unregistered in onDetach across every attach cycle.
     */
    private LoginListener mLoginListener = new LoginListener(UserManager.INSTANCE);

    public static SignupFragment getInstance() {
        return new SignupFragment();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga()
                .screen("My_Connect")
                .tag();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays registered until onDetach, so login results from connectAccount are
        // delivered only while the fragment is attached.
        UserManager.INSTANCE.registerListener(mLoginListener);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        UserManager.INSTANCE.unregisterListener(mLoginListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentSignupBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup, container, false);

        mValidateButton = binding.validateButton;
        mLoader = binding.progressBar;
        viewModel = new SignupFragmentVM(mValidateButton, this, savedInstanceState);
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
        createAccount(firstName, lastName, email, password);
    }

    private void createAccount(String firstName, String lastName, String email, String password) {

        // Names are passed as lastName then firstName, the reverse of this method's parameter
        // order.
        User user = new User(478, email, password, lastName, firstName);

        ApiRequestParams params = new ApiRequestParams();
        params.user = user;

        // The subscription is not kept, so its callbacks can fire after the fragment is detached;
        // both callbacks must cope with that.
        ApiObservable.INSTANCE.createUser(params).subscribe(new BaseSubscriber<IUser>() {
            @Override
            public void onFailure(Throwable error) {
                // isAdded guards getString and getChildFragmentManager, which need an attached
                // fragment; a failure that arrives after detach is dropped silently.
                if (isAdded()) {
                    mLoader.setVisibility(View.GONE);
                    mValidateButton.setVisibility(View.VISIBLE);
                    // Non-HTTP errors keep this default, and so does any HTTP status that is not
                    // matched below. For example, a 400 gives password_not_valid, a 419 gives
                    // account_blocked, and a 409 falls through to email_already_used.
                    String errorMessage = getString(R.string.email_already_used);
                    if (error instanceof HttpException){
                        HttpException e = (HttpException) error;
                        switch (e.code()){
                            case 400:{
                                errorMessage = getString(R.string.password_not_valid);
                                break;
                            }
                            case 403:{
                                errorMessage = getString(R.string.deactivated_account);
                                break;
                            }
                            case 419:{
                                errorMessage = getString(R.string.account_blocked);
                                break;
                            }
                            default:{
                                errorMessage = getString(R.string.email_already_used);
                                break;
                            }
                        }
                    }
                    // The dialog's button callbacks come back to this fragment, where the positive
                    // button only dismisses it.
                    OrientableDialogFragment dialog = OrientableDialogFragment.getInstance(getString(R.string.oops_signup_fail), errorMessage, getString(R.string.ok), null, R.style.DialogStyle);
                    dialog.setOrientableDialogButtonListener(SignupFragment.this);
                    dialog.show(getChildFragmentManager(), "dialog");
                }
            }

            @Override
            public void next(IUser iUser) {
                // The event is tagged before the login attempt, so it counts created accounts even
                // when the login that follows fails.
                TagManager.ga()
                        .event("Account", "Subscription")
                        .label("My_Account_Created")
                        .tag();

                // Logs in with the credentials the account was just created with; the result
                // reaches LoginListener, not this subscriber.
                connectAccount(email, password);
            }
        });
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {
        // do nothing
    }

    private void connectAccount(String email, String password) {
        // The true flag is the one difference from LoginFragment's call, which passes false.
        UserManager.INSTANCE.connectWithEmail(email, password, 478, true);
    }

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
            // The next screen is started before the host activity finishes, so it replaces the
            // signup flow.
            ValidationActivity.openMe(getContext());
            getActivity().finish();
        }

        /**
         * Login errors after signup reset the loader and show a dialog so the user can retry.
         */
        @Override
        public void onLoginError() {
            // The account already exists at this point, so the dialog reuses the signup-failure
            // title with an empty message, and the user can retry through the restored button.
            if (isAdded()) {
                mLoader.setVisibility(View.GONE);
                mValidateButton.setVisibility(View.VISIBLE);
                OrientableDialogFragment dialog = OrientableDialogFragment.getInstance(getString(R.string.oops_signup_fail), "", getString(R.string.ok), null, R.style.DialogStyle);
                dialog.setOrientableDialogButtonListener(SignupFragment.this);
                dialog.show(getChildFragmentManager(), "dialog");
            }
        }
    }
}
