/*
 * Shared base for the login and signup forms. It holds name, first name, email and password, which
 * subclasses update through CustomTextWatcher instances. Each edit stores the new text and then
 * re-evaluates the subclass's shouldEnableButton to enable or disable the validate button. The
 * constructor disables the button and restores fields from a saved Bundle, and onSaveInstanceState
 * writes them back under the same keys. Validation hides the button, shows the progress bar and
 * sends the four raw values to the listener.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public abstract class AuthenticationVM extends BaseViewModel {

	interface OnTextChangeListener {
		void onTextChanged(String newString);
	}

	public interface OnValidateButtonClickListener {
		void onValidateButtonClick(String name, String firstName, String email, String password);
	}

	/**
	 * These Bundle keys must stay identical between the constructor and onSaveInstanceState, or
	 * restored fields come back null.
	 */
	private final static String NAME = "NAME";
	private final static String FIRST_NAME = "FIRST_NAME";
	private final static String EMAIL = "EMAIL";
	private final static String PASSWORD = "PASSWORD";

	private final RoundedButton mValidateButton;
	private OnValidateButtonClickListener mOnValidateButtonClickListener;

	String mName;
	String mFirstName;
	String mEmail;
	String mPassword;

	AuthenticationVM(final RoundedButton validateButton,
	                 final OnValidateButtonClickListener onValidateButtonClickListener,
	                 final Bundle savedInstanceState) {
		mValidateButton = validateButton;
		mOnValidateButtonClickListener = onValidateButtonClickListener;
		// The button starts disabled and is only enabled once input is judged valid.
		mValidateButton.setEnable(false);

		if (savedInstanceState != null) {
			mName = savedInstanceState.getString(NAME);
			mFirstName = savedInstanceState.getString(FIRST_NAME);
			mEmail = savedInstanceState.getString(EMAIL);
			mPassword = savedInstanceState.getString(PASSWORD);
			// This runs inside the base constructor, before any subclass constructor body.
			// Subclass-only fields are therefore still unset when shouldEnableButton is called
			// here.
			mValidateButton.setEnable(shouldEnableButton());
		}
	}

	public void onValidateButtonClick(final ProgressBar progressBar) {
		mValidateButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		if (mOnValidateButtonClickListener != null) {
			// The raw fields are passed, so a field never typed or restored arrives as null, not
			// the "" the getters return.
			mOnValidateButtonClickListener.onValidateButtonClick(mName, mFirstName, mEmail, mPassword);
		}
	}

	public void onSaveInstanceState(final Bundle outState) {
		outState.putString(NAME, mName);
		outState.putString(FIRST_NAME, mFirstName);
		outState.putString(EMAIL, mEmail);
		outState.putString(PASSWORD, mPassword);
	}

	public String getName() {
		// Null or empty maps to "", so bound text fields never receive null. The same holds for
		// the other getters.
		if (TextUtils.isEmpty(mName))
			return "";
		return mName;
	}

	public String getFirstName() {
		if (TextUtils.isEmpty(mFirstName))
			return "";
		return mFirstName;
	}

	public String getEmail() {
		if (TextUtils.isEmpty(mEmail))
			return "";
		return mEmail;
	}

	public String getPassword() {
		if (TextUtils.isEmpty(mPassword))
			return "";
		return mPassword;
	}

	protected class CustomTextWatcher implements TextWatcher {

		private final OnTextChangeListener mOnTextChangeListener;

		CustomTextWatcher(final OnTextChangeListener onTextChangeListener) {
			mOnTextChangeListener = onTextChangeListener;
		}

		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			//Nothing to do
		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			// The field is updated before shouldEnableButton runs, so the check sees the text just
			// typed.
			mOnTextChangeListener.onTextChanged(s.toString());
			mValidateButton.setEnable(shouldEnableButton());
		}

		@Override
		public void afterTextChanged(final Editable s) {
			//Nothing to do
		}
	}

	/**
	 * Called from the base constructor and after every edit, so implementations must cope with
	 * fields that are null.
	 */
	protected abstract boolean shouldEnableButton();
}
