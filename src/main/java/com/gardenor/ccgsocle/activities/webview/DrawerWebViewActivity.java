package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.fragments.webview.TheatreWebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * A page of the drawer (account pages of the cinema's site, legal pages of the app), loaded as
 * given.
 */
public class DrawerWebViewActivity extends WebViewActivity {

    public static void openMe(Context context, String title, Uri uri) {
        context.startActivity(getOpenIntent(context, title, uri));
    }

    /**
     * Kept apart from openMe so a caller can start or wrap the intent itself.
     */
    public static Intent getOpenIntent(Context context, String title, Uri uri) {
        Intent intent = new Intent(context, DrawerWebViewActivity.class);
        new BundleManager().attachUri(uri).attachString(title).into(intent);
        return intent;
    }

    @Override
    public Fragment getContentFragment() {
        return TheatreWebViewFragment.getInstance(mUri);
    }
}
