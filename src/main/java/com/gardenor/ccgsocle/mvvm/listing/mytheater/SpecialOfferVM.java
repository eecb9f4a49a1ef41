/*
 * Turns one special-offer Event into the values that a list item binds to: title, subtitle, HTML
 * description, poster URL and the offer link. Each text has a visibility getter that hides its
 * view when the text is empty. A button click opens the link in the in-app web view, with the
 * Android query suffix added.
 */
package com.gardenor.ccgsocle.mvvm.listing.mytheater;

import android.content.Context;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.webview.WebViewActivity;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.local_sdk.model.object.Event;

public class SpecialOfferVM extends BaseViewModel {

    public static final int LAYOUT_ID = R.layout.item_special_offer;
    /**
     * Added verbatim to the end of the link URL, with no check for an existing query string.
     */
    private static final String TYPE_ANDROID = "?app=android";

    private Event mEvent;

    public SpecialOfferVM(Event specialOffer) {
        mEvent = specialOffer;
    }

    public String getTitle() {
        return mEvent.getTitle();
    }

    public int getTitleVisibility() {
        return TextUtils.isEmpty(mEvent.getTitle()) ? View.GONE : View.VISIBLE;
    }

    public String getSubtitle() {
        return mEvent.getSubtitle();
    }

    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(mEvent.getSubtitle()) ? View.GONE : View.VISIBLE;
    }

    public Spanned getDescription() {
        // The HTML is converted to styled text for display, but getDescriptionVisibility tests the
        // raw HTML string, not the converted text.
        return ResourceUtil.getSpannedFromHtml(mEvent.getDescription());
    }

    public int getDescriptionVisibility() {
        return TextUtils.isEmpty(mEvent.getDescription()) ? View.GONE : View.VISIBLE;
    }

    public void onButtonClick(Context context) {
        // A link ending in "/offer" opens as "/offer?app=android". The button is hidden when the
        // URL is empty, so in normal use this runs only for a non-empty link.
        WebViewActivity.openMe(context, Uri.parse(mEvent.getLink().getUrl() + TYPE_ANDROID));
    }

    public int getButtonVisibility() {
        return TextUtils.isEmpty(mEvent.getLink().getUrl()) ? View.GONE : View.VISIBLE;
    }

    public String getPosterUrl() {
        return mEvent.getPoster();
    }
}
