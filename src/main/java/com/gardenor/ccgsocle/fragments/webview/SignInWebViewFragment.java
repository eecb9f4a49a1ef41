/*
 * Adds only getInstance to WebViewFragment: it attaches the given Uri to the new fragment through
 * BundleManager.
 */
package com.gardenor.ccgsocle.fragments.webview;

import android.net.Uri;

import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * The cinema's sign-in (account creation) web page.
 */
public class SignInWebViewFragment extends WebViewFragment {

    public static SignInWebViewFragment getInstance(Uri uri) {
        SignInWebViewFragment fragment = new SignInWebViewFragment();
        new BundleManager().attachUri(uri).into(fragment);
        return fragment;
    }
}
