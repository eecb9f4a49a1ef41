/*
 * Wraps an IEvent for a landscape event list item. It exposes display strings and GONE/VISIBLE
 * flags that the layout binds to, and sends taps either to an in-app web view or to a movie
 * screen. Every getter reads the wrapped event on each call, so bound values follow the event's
 * current state. Events whose type matches "avp" get a localized preview label instead of their
 * raw type.
 */
package com.gardenor.ccgsocle.mvvm.listing.events;

import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bratadex.model.constants.LinkType;
import com.bratadex.model.interfaces.IEvent;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.util.string.StringUtil;

public abstract class BaseEventVM extends BaseViewModel {

	@LayoutRes
	public static final int LAYOUT_ID = R.layout.item_event_as_landscape;
	private String AVP_TYPE = "avp";
	private static final String TYPE_ANDROID = "?app=android";

	/**
	 * Set once in the constructor; every getter and the click handler read from it.
	 */
	protected final IEvent mEvent;

	public BaseEventVM(@NonNull IEvent event) {
		mEvent = event;
	}

	public String getTitle() {
		return mEvent.getTitle();
	}

	public int getTitleVisibility() {
		return TextUtils.isEmpty(mEvent.getTitle()) ? View.GONE : View.VISIBLE;
	}

	/**
	 * The shared row is hidden only when both parts are hidden. For example, an empty type and a
	 * site with a name gives VISIBLE.
	 */
	public int getTypeAndSiteLayoutVisibility() {
		return (getTypeVisibility() == View.VISIBLE
				|| getSiteVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE;
	}

	public String getType() {
		// Visibility is decided by the raw type in getTypeVisibility, so a preview event always
		// has its label shown, because its type is non-empty.
		return isAvp() ? StringUtil.capitalize(getString(R.string.preview)) : StringUtil.capitalize(mEvent.getType());
	}

	public int getTypeVisibility() {
		return TextUtils.isEmpty(mEvent.getType()) ? View.GONE : View.VISIBLE;
	}

	public String getSite() {
		// Returns null when there is no site; getSiteVisibility also hides the site when its name
		// is empty.
		return mEvent.getSite() != null ? StringUtil.capitalize(mEvent.getSite().getName()) : null;
	}

	public int getSiteVisibility() {
		return (mEvent.getSite() != null && !TextUtils.isEmpty(mEvent.getSite().getName())) ? View.VISIBLE : View.GONE;
	}

	public int getDescriptionVisibility() {
		// The description is hidden in this base class even when the event has one; getDescription
		// still builds the text if it is called.
		return View.GONE;
	}

	public Spanned getDescription() {
		return ResourceUtil.getSpannedFromHtml(StringUtil.capitalize(mEvent.getDescription()));
	}

	public String getSubtitle() {
		return mEvent.getSubtitle();
	}

	public int getSubtitleVisibility() {
		return TextUtils.isEmpty(mEvent.getSubtitle()) ? View.GONE : View.VISIBLE;
	}

	public String getPosterUrl() {
		return mEvent.getPoster();
	}

	public void onClick(View view) {
		// With no link, a tap does nothing.
		if (mEvent.getLink() == null) {
			return;
		}

		// A URL takes precedence over the link type. The "?app=android" suffix is appended to the
		// URL string as it is before parsing. Link types other than MOVIE that lack a URL are
		// ignored.
		if (mEvent.getLink().getUrl() != null) {
			WebViewActivity.openMe(view.getContext(), Uri.parse(mEvent.getLink().getUrl() + TYPE_ANDROID));
		} else if (mEvent.getLink().getLinkType() == LinkType.MOVIE) {
			// The bg_image found inside the tapped view is handed to the movie screen opener along
			// with the linked movie.
			ImageView posterView = (ImageView) view.findViewById(R.id.bg_image);
			BaseMovieActivity.openMe(view.getContext(), mEvent.getLink().getMovie(), posterView);
		}
	}

	public Boolean isAvp() {
		// Case-insensitive comparison made by lowercasing the type; a null type gives false.
		return mEvent.getType() != null && mEvent.getType().toLowerCase().equals(AVP_TYPE);
	}
}
