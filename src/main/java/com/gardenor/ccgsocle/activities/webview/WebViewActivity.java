/*
 * Shows a URI inside a web-view fragment under a non-collapsing toolbar. openMe packs the URI and
 * an optional title into the intent through BundleManager. onCreate unpacks them into mUri and
 * mTitle, which getContentFragment and createToolbarParams then read. Back presses go to the
 * fragment first and reach the activity only when the fragment does not take them.
 */
package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.webview.WebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

public class WebViewActivity extends BaseToolbarActivity {

    protected Uri mUri;
    protected String mTitle;

    public static void openMe(Context context, Uri uri) {
        // Passes a null title, which the three-argument form skips, so no title extra is attached.
        openMe(context, null, uri);
    }

    public static void openMe(Context context, String title, Uri uri) {
        Intent intent = new Intent(context, WebViewActivity.class);
        BundleManager manager = new BundleManager();
        manager.attachUri(uri);
        if (!TextUtils.isEmpty(title)) {
            manager.attachString(title);
        }
        manager.into(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Gets args in order to fill toolbar title and web view corresponding url.
        BundleManager manager = new BundleManager().from(this);
        mUri = manager.extractUri();
        mTitle = manager.extractString();

        // The theme is set before super.onCreate because a theme applied after the views are
        // created would not take effect on them.
        if (useNeutralThemeForDatePicker()) {
            setTheme(R.style.NeutralThemeForDatePicker);
        }

        super.onCreate(savedInstanceState);
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return WebViewFragment.getInstance(mUri);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams toolbarParams = new EasyToolbarParams();
        toolbarParams.title = mTitle;
        toolbarParams.isCollapsing = false;

        return toolbarParams;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = mDelegate.getCreatedContentFragment();
        // handleBack returning true means the fragment consumed the press; in any other case,
        // including a missing or different fragment, the default back behavior runs.
        if (fragment == null || !(fragment instanceof WebViewFragment) || !((WebViewFragment) fragment).handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Hook for subclasses; returning true here swaps in NeutralThemeForDatePicker during onCreate.
     */
    protected boolean useNeutralThemeForDatePicker() {
        return false;
    }
}
