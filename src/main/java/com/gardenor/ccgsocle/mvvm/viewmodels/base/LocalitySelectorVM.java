/*
 * Backs a locality selector header. It shows the current locality's name and shows an arrow only
 * when the header is clickable. A tap opens LocalitySelectorActivity for a result on behalf of the
 * caller fragment, passing the listing type. The clickableOrNot adapter receives isClickable and
 * the click listener together and wires the view from both.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.base;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ILocality;
import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;

public class LocalitySelectorVM extends BaseViewModel {

	private final boolean mIsClickable;
	private ILocality mLocality;
	private final Fragment mCallerFragment;
	/**
	 * Passed unchanged to LocalitySelectorActivity.openMeForResult.
	 */
	private final int mLocalityListingType;

	public LocalitySelectorVM(final @Nullable ILocality currentLocality,
	                          final boolean isClickable,
	                          final Fragment callerFragment,
	                          final int localityListingType) {
		mLocality = currentLocality;
		mIsClickable = isClickable;
		mCallerFragment = callerFragment;
		mLocalityListingType = localityListingType;
	}

	public String getLocalityName() {
		// The constructor accepts a null locality, in which case there is no name to show.
		return mLocality != null ? mLocality.getName() : null;
	}

	public boolean isClickable() {
		return mIsClickable;
	}

	public View.OnClickListener getClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Without a caller fragment there is nothing to open the selector for, so the tap
				// does nothing.
				if (mCallerFragment != null) {
					LocalitySelectorActivity.openMeForResult(v.getContext(), mCallerFragment, mLocalityListingType);
				}
			}
		};
	}

	public int getArrowVisibility() {
		// The arrow follows clickability, so it only appears on headers that open the selector.
		return mIsClickable ? View.VISIBLE : View.GONE;
	}

	@BindingAdapter({"isClickable", "clickListener"})
	public static void clickableOrNot(final View view, final boolean isClickable, final View.OnClickListener clickListener) {
		if (isClickable) {
			view.setOnClickListener(clickListener);
		} else {
			// The null listener is set first because setOnClickListener makes a view clickable.
			// Only the setClickable(false) that follows leaves it not clickable.
			view.setOnClickListener(null);
			view.setClickable(false);
		}
	}
}
