/*
 * Backs one row of a locality picker, where the wrapped locality is either a theater or an
 * agglomeration that groups theaters. Data binding reads the row's title, subtitle, name
 * visibility, left indent, accessibility text and checkmark from it. The checkmark compares this
 * row's code with the separately held selected locality. Titles go through capitalizeString, and
 * an agglomeration's subtitle joins its theaters' names. A tap hands the wrapped locality to the
 * listener.
 */
package com.gardenor.ccgsocle.mvvm.listing.selector;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.Constants;

import java.util.List;

public abstract class BaseLocalityVM extends BaseViewModel {

	protected ILocality mLocality;
	protected final ILocality mSelectedLocality;
	protected OnLocalityClickListener mOnLocalityClickListener;

	/**
	 * When true, getMarginLeft indents the row by common_padding_side; otherwise the indent is 0.
	 */
	private final boolean mTheaterOfAgglomeration;

	public BaseLocalityVM(final ILocality locality, final ILocality selectedLocality,
			final OnLocalityClickListener onLocalityClickListener) {
		this(locality, selectedLocality, onLocalityClickListener, false);
	}

	public BaseLocalityVM(final ILocality locality, final ILocality selectedLocality,
			final OnLocalityClickListener onLocalityClickListener, final boolean theaterOfAgglomeration) {
		this.mLocality = locality;
		this.mSelectedLocality = selectedLocality;
		this.mOnLocalityClickListener = onLocalityClickListener;
		this.mTheaterOfAgglomeration = theaterOfAgglomeration;
	}

	/**
	 * The checkmark needs a selection, a non-empty code on this row and equal codes. An empty code
	 * never matches, so rows without a code stay unchecked even if the selection also has none.
	 */
	public int getCheckmarkVisibility() {
		if (mSelectedLocality != null && !TextUtils.isEmpty(mLocality.getCode())
			&& mLocality.getCode().equals(mSelectedLocality.getCode())) {
			return View.VISIBLE;
		}

		return View.GONE;
	}

	@BindingAdapter("layout_marginLeft_px")
	public static void setMarginLeft(final LinearLayout layout, final int marginLeft) {
		// The cast requires the LinearLayout's parent to give it FrameLayout params. Setting both
		// the left margin and the start margin keeps the indent in right-to-left layouts.
		final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
		layoutParams.setMargins(marginLeft, 0, 0, 0);
		layoutParams.setMarginStart(marginLeft);
	}

	public int getMarginLeft(final Context context) {
		if (mTheaterOfAgglomeration) {
			return context.getResources().getDimensionPixelSize(R.dimen.common_padding_side);
		}
		return 0;
	}

	public String getTitle() {
		// A theater is titled by its city and any other locality by its name, both recased by
		// capitalizeString.
		return capitalizeString(mLocality instanceof ITheater
			? ((ITheater) mLocality).getCity()
			: mLocality.getName());
	}

	public String getSubtitle() {
		// Any locality that is not an ITheater is cast to IAgglomeration, so only these two kinds
		// may be wrapped. Theaters show their name; agglomerations show their theaters' names.
		return mLocality instanceof ITheater ? mLocality.getName() : getTheatersNames(((IAgglomeration) mLocality).getTheaters());
	}

	/**
	 * Only theaters show the extra name line, which matches the subtitle chosen for them.
	 */
	public int getLocalityNameVisibility() {
		return mLocality instanceof ITheater ? View.VISIBLE : View.GONE;
	}

	/**
	 * Ex : MARSEILLES EST VAL D'ARC → Marseilles Est Val D'Arc
	 * Ex : Paris (75) -----------------------------> Paris (75)
	 */
	public static String capitalizeString(final String string) {
		if (string == null) {
			return null;
		}

		// The whole string is lowercased, then the first letter after each whitespace, '.',
		// apostrophe or hyphen is uppercased. For "VAL D'ARC", the space and the apostrophe each
		// reset the flag, giving "Val D'Arc".
		final char[] chars = string.toLowerCase().toCharArray();
		boolean found = false;

		for (int i = 0; i < chars.length; i++) {
			// Characters that are not letters, such as '(' or digits, neither set nor clear the
			// flag. In "(75)" nothing is recased, and in "(abc" the 'a' is still capitalized.
			if (!found && Character.isLetter(chars[i])) {
				chars[i] = Character.toUpperCase(chars[i]);
				found = true;
			} else if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'' || chars[i] == '-') {
				found = false;
			}
		}

		return String.valueOf(chars);
	}

	/**
	 * Ex : l'Agglomération Centre Loire possède les salles :
	 * Salle 1
	 * Salle 2
	 * Salle 3
	 * <p>
	 * → Salle 1, Salle 2, Salle 3
	 */
	private String getTheatersNames(final List<? extends ITheater> theaters) {
		// A null or empty list yields an empty subtitle.
		String theatersNames = "";

		if (theaters != null) {
			for (int i = 0, size = theaters.size(); i < size; i++) {
				final String theaterName = theaters.get(i).getName();
				theatersNames += theaterName;
				// The comma goes only between names, so ["Salle 1", "Salle 2"] gives "Salle 1,
				// Salle 2" with no trailing comma.
				if (i != size - 1) {
					theatersNames += ", ";
				}
			}
		}

		return theatersNames;
	}

	public String getContentDescription() {
		// A theater's description is its title, a space and its name. If its state is a key of
		// Constants.STATE_MAP, each occurrence of that abbreviation in the text is replaced by the
		// full state from Constants.getStateFromAbbreviation.
		String description = getTitle();
		if (mLocality instanceof ITheater) {
			description += " " + mLocality.getName();
			if (Constants.STATE_MAP.containsKey(((ITheater) mLocality).getState())) {
				final String state = ((ITheater) mLocality).getState();
				description = description.replace(state, Constants.getStateFromAbbreviation(state));
			}
		}
		return description;
	}

	public void onClick(final View view) {
		if (this.mOnLocalityClickListener != null) {
			// Row taps always report isManualImport as false.
			mOnLocalityClickListener.onLocalityClick(view, mLocality, false);
		}
	}

	public interface OnLocalityClickListener {
		void onLocalityClick(View view, ILocality locality, boolean isManualImport);
	}
}
