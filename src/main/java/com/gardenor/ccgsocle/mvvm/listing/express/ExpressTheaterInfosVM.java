/*
 * Gives the express list's theater header its text from an ITheater. The name is wrapped in the
 * cinema_X string, and the address is built from street address, postal code and city through a
 * three-argument format string. Each getter formats with the context it is given.
 */
package com.gardenor.ccgsocle.mvvm.listing.express;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;

/**
 * The theater heading the express list: its name and address.
 */
public class ExpressTheaterInfosVM extends BaseViewModel {

	@LayoutRes
	public static final int LAYOUT_ID = R.layout.item_express_cinema_infos;

	private final ITheater mTheater;

	public ExpressTheaterInfosVM(ITheater theater) {
		mTheater = theater;
	}

	public String getTheaterName(Context context) {
		return getString(context, R.string.cinema_X, mTheater.getName());
	}

	public String getTheaterAddress(Context context) {
		return getString(context, R.string.X_coma_X_space_X, mTheater.getAddress(), mTheater.getPostalCode(), mTheater.getCity());
	}
}
