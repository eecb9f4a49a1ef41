/*
 * Signup form view model. It adds confirm-email and confirm-password fields, saved and restored
 * under their own keys next to the base fields. Six watchers keep the fields current. The validate
 * button is enabled only when every field passes isFormValid. The focus-change listeners check one
 * field when it loses focus and show or hide that field's inline error.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.StringRes;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.utils.FormUtil;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public class SignupFragmentVM extends AuthenticationVM {

	/**
	 * Bundle keys for the confirmation fields only; the base class stores the other four.
	 */
	private final static String PASSWORD_CONFIRM = "PASSWORD_CONFIRM";
	private final static String EMAIL_CONFIRM = "EMAIL_CONFIRM";

	private String mConfirmEmail;
	private String mConfirmPassword;

	public SignupFragmentVM(final RoundedButton validateButton,
	                        final OnValidateButtonClickListener onValidateButtonClickListener,
	                        final Bundle savedInstanceState) {
		super(validateButton, onValidateButtonClickListener, savedInstanceState);

		// Restoring happens after super(...), whose button check ran while both confirmation
		// fields were still null.
		if (savedInstanceState != null) {
			mConfirmEmail = savedInstanceState.getString(EMAIL_CONFIRM);
			mConfirmPassword = savedInstanceState.getString(PASSWORD_CONFIRM);
			// The confirmation fields are only restored now, so re-evaluate the button state
			validateButton.setEnable(shouldEnableButton());
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// super writes the four shared keys first, then the confirmations are added to the same
		// Bundle.
		super.onSaveInstanceState(outState);
		outState.putString(PASSWORD_CONFIRM, mConfirmPassword);
		outState.putString(EMAIL_CONFIRM, mConfirmEmail);
	}

	@Override
	protected boolean shouldEnableButton() {
		return isFormValid();
	}

	public TextWatcher getNameTextWatcher() {
		return new CustomTextWatcher(new OnTextChangeListener() {
			@Override
			public void onTextChanged(final String newString) {
				mName = newString;
			}
		});
	}

	public TextWatcher getFirstNameTextWatcher() {
		return new CustomTextWatcher(new OnTextChangeListener() {
			@Override
			public void onTextChanged(final String newString) {
				mFirstName = newString;
			}
		});
	}

	public TextWatcher getEmailTextWatcher() {
		return new CustomTextWatcher(new OnTextChangeListener() {
			@Override
			public void onTextChanged(final String newString) {
				mEmail = newString;
			}
		});
	}

	public TextWatcher getConfirmEmailTextWatcher() {
		return new CustomTextWatcher(new OnTextChangeListener() {
			@Override
			public void onTextChanged(final String newString) {
				mConfirmEmail = newString;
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

	public TextWatcher getConfirmPasswordTextWatcher() {
		return new CustomTextWatcher(new OnTextChangeListener() {
			@Override
			public void onTextChanged(final String newString) {
				mConfirmPassword = newString;
			}
		});
	}

	public View.OnFocusChangeListener getEmailOnFocusChangeListener(final IconedEditText view) {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				// Errors are checked only when focus leaves the field, so no error appears while
				// the user is still typing.
				if (!hasFocus) {
					toggleError(view, R.string.email_not_valid, !FormUtil.isValidEmail(mEmail));
				}
			}
		};
	}

	public View.OnFocusChangeListener getConfirmEmailOnFocusChangeListener(final IconedEditText view) {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				if (!hasFocus) {
					// The confirmation error reflects the current email too, so changing the email
					// afterwards can make a confirmation that matched before invalid.
					toggleError(view, R.string.email_not_the_same, !isConfirmEmailValid());
				}
			}
		};
	}

	public View.OnFocusChangeListener getPasswordOnFocusChangeListener(final IconedEditText view) {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				if (!hasFocus) {
					toggleError(view, R.string.password_not_valid, !FormUtil.isValidPassword(mPassword));
				}
			}
		};
	}

	public View.OnFocusChangeListener getConfirmPasswordOnFocusChangeListener(final IconedEditText view) {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {
				if (!hasFocus) {
					toggleError(view, R.string.password_not_the_same, !isConfirmPasswordValid());
				}
			}
		};
	}

	/**
	 * status true means the field is invalid and shows the message; false clears any shown error.
	 */
	private void toggleError(final IconedEditText editText, final @StringRes int errorStringId, final boolean status) {
		if (status) {
			editText.showError(getString(editText.getContext(), errorStringId));
		} else {
			editText.hideError();
		}
	}

	private boolean isFormValid() {
		// The checks short-circuit in order. Name and first name only need to be non-empty, while
		// the email and password must pass FormUtil and exactly match their confirmations.
		return !TextUtils.isEmpty(mName) &&
			!TextUtils.isEmpty(mFirstName) &&
			FormUtil.isValidEmail(mEmail) &&
			isConfirmEmailValid() &&
			FormUtil.isValidPassword(mPassword) &&
			isConfirmPasswordValid();
	}

	private boolean isConfirmEmailValid() {
		return mEmail != null && mEmail.equals(mConfirmEmail);
	}

	private boolean isConfirmPasswordValid() {
		// Same rule as the email check: a null password never matches, and the comparison is
		// exact.
		return mPassword != null && mPassword.equals(mConfirmPassword);
	}

	public String getConfirmEmail() {
		// Null maps to "" for binding, as with the base getters.
		if (TextUtils.isEmpty(mConfirmEmail))
			return "";
		return mConfirmEmail;
	}

	public String getConfirmPassword() {
		if (TextUtils.isEmpty(mConfirmPassword))
			return "";
		return mConfirmPassword;
	}
}
