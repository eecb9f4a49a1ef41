/*
 * Builds the card reload URL from the current secondary locality's URL, the reload path and query
 * parameters, then opens it in WebViewActivity titled with the credit_my_card string.
 */
package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratadex.model.interfaces.ICard;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * The page of the theater's site where a fidelity card is reloaded.
 */
public class ReloadCardWebViewActivity extends WebViewActivity {

    /**
     * Appended directly to the locality URL, so that URL must end with a slash for the path to be
     * well formed.
     */
    private static final String RELOAD_CARD = "fid/recharge/";

    public static void openMe(Context context, ICard card) {
        // appendQueryParameter encodes the card number, so any characters it contains are escaped.
        Uri uri = Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + RELOAD_CARD)
                .buildUpon()
                .appendQueryParameter("app", "android")
                .appendQueryParameter("card", card.getNumber())
                .build();
        Intent intent = new Intent(context, ReloadCardWebViewActivity.class);
        new BundleManager().attachUri(uri).attachString(context.getString(R.string.credit_my_card)).into(intent);
        context.startActivity(intent);
    }
}
