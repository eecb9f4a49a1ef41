/*
 * Login form view model: the email and password watchers fill the base fields, and the validate
 * button is enabled once the email passes FormUtil and the password is non-empty. The signup link
 * opens a web sign-in page when the API supplies its URL, otherwise the native signup screen. The
 * forgotten-password link opens a web view on the current secondary locality's site.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.SignupActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.activities.webview.SignInWebViewActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.utils.FormUtil;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public class LoginFragmentVM extends AuthenticationVM {

	/**
	 * Appended last to the forgotten-password URL as its query string.
	 */
	private final static String APP_ANDROID_URL_SUFFIX = "?app=android";
	private final static String PASSWORD_FORGOTTEN = "espace-client/mot-de-passe-oublie/";

	public LoginFragmentVM(final RoundedButton validateButton,
	                       final OnValidateButtonClickListener onValidateButtonClickListener,
	                       final Bundle savedInstanceState) {
		super(validateButton, onValidateButtonClickListener, savedInstanceState);
	}

	public TextWatcher getLoginTextWatcher() {
		return new CustomTextWatcher(new OnTextChangeListener() {
			@Override
			public void onTextChanged(final String newString) {
				mEmail = newString;
			}
		});
	}

	public TextWatcher getPasswordTextWatcher() {
		return new CustomTextWatcher(new OnTextChangeListener() {
			@Override
			public void onTextChanged(final String newString) {
				mPassword = newString;
			}
		});
	}

	private boolean isValidPassword(final String password) {
		// Login only requires a non-empty password, while signup applies FormUtil.isValidPassword.
		return !TextUtils.isEmpty(password);
	}

	@Override
	protected boolean shouldEnableButton() {
		return FormUtil.isValidEmail(mEmail) && isValidPassword(mPassword);
	}

	public void onSignupButtonClick(final Context context) {
		if (SignInWebViewActivity.Companion.isSignInUrlFromApi()) {
			SignInWebViewActivity.openMe(context);
		} else {
			SignupActivity.openMe(context);
		}
	}

	public void onPasswordForgottenClick(final Context context) {
		// The URL is built by plain concatenation: the secondary locality's URL, then
		// PASSWORD_FORGOTTEN, then "?app=android". The locality URL must therefore end with '/'
		// for the path to be well formed.
		DrawerWebViewActivity.openMe(context,
			getString(context, R.string.password_forgotten),
			Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + PASSWORD_FORGOTTEN + APP_ANDROID_URL_SUFFIX));
	}
}
