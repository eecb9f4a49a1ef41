/*
 * Presents an Event in an upcoming-event item: poster, title, capitalized subtitle, and a
 * more-info button that is shown only when the event has a link. A click on that button opens the
 * link's URL in a web view or, when there is no URL and the link is a movie, opens the movie
 * screen with a poster view supplied by the caller.
 */
package com.gardenor.ccgsocle.mvvm.listing.events;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bratadex.model.constants.LinkType;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.local_sdk.model.object.Event;
import com.gardenor.util.string.StringUtil;

public class UpcomingEventVM extends BaseViewModel {

	@LayoutRes
	public static final int LAYOUT_ID = R.layout.item_upcoming_event;
	private static final String TYPE_ANDROID = "?app=android";

	private Event mEvent;

	public UpcomingEventVM(@NonNull Event event) {
		mEvent = event;
	}

	public String getPosterUrl() {
		return mEvent.getPoster();
	}

	public String getTitleText() {
		return mEvent.getTitle();
	}

	public String getSubtitleText() {
		return StringUtil.capitalize(mEvent.getSubtitle());
	}

	public int getMoreInfosButtonVisibility() {
		// onMoreInfosButtonClick dereferences the link without a null check, so it relies on this
		// getter hiding the button when there is no link.
		return mEvent.getLink() == null ? View.GONE : View.VISIBLE;
	}

	public void onMoreInfosButtonClick(View view, ImageView posterView) {
		// The URL wins over the link type, and link types other than MOVIE without a URL do
		// nothing. Unlike BaseEventVM, the caller passes in the poster view.
		if (mEvent.getLink().getUrl() != null) {
			mEvent.getLink().getUrl();
			WebViewActivity.openMe(view.getContext(), Uri.parse(mEvent.getLink().getUrl() + TYPE_ANDROID));
		} else if (mEvent.getLink().getLinkType() == LinkType.MOVIE) {
			BaseMovieActivity.openMe(view.getContext(), mEvent.getLink().getMovie(), posterView);
		}
	}
}
