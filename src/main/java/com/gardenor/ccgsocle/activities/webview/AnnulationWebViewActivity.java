/*
 * openMe attaches the cancellation URI, the title and the order. onCreate keeps the order, and the
 * nested fragment loads mUri, which comes from WebViewActivity. When the page at that exact URL
 * finishes loading, the fragment calls onOrderCancelled, which opens OrderCancelledActivity with
 * the order and closes this screen.
 */
package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.IOrder;
import com.gardenor.ccgsocle.activities.mytickets.OrderCancelledActivity;
import com.gardenor.ccgsocle.fragments.webview.TheatreWebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * The cancellation page of an order; once the page has been loaded the order is cancelled, and
 * the confirmation screen replaces this one.
 */
public class AnnulationWebViewActivity extends WebViewActivity {

    /**
     * Kept only to pass on to the cancelled-order screen.
     */
    private IOrder mOrder;

    public static void openMe(Context context, String title, Uri uri, IOrder order) {
        Intent intent = new Intent(context, AnnulationWebViewActivity.class);
        new BundleManager().attachUri(uri).attachString(title).attachOrder(order).into(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the order is set before the base class builds its
        // content.
        mOrder = new BundleManager().from(this).extractOrder();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment getContentFragment() {
        return AnnulationWebViewFragment.getInstance(mUri);
    }

    /**
     * Package-private so the nested fragment can call it on its host.
     */
    void onOrderCancelled() {
        OrderCancelledActivity.Companion.openMe(this, mOrder);
        // Finishing keeps Back from returning to the cancellation page.
        finish();
    }

    /**
     * The cancellation page, telling the activity when it has been loaded.
     */
    public static class AnnulationWebViewFragment extends TheatreWebViewFragment {

        public static AnnulationWebViewFragment getInstance(Uri uri) {
            AnnulationWebViewFragment fragment = new AnnulationWebViewFragment();
            // Only the URI is attached; the fragment does not need the order.
            new BundleManager().attachUri(uri).into(fragment);
            return fragment;
        }

        @Override
        public WebViewClient getWebViewClient() {
            return new BaseWebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The match is an exact string comparison with the starting URI, so a page at
                    // any other URL, such as a redirect target, does not count. The instanceof
                    // test also skips a null activity when the fragment is detached.
                    if (url.equals(mUri.toString()) && getActivity() instanceof AnnulationWebViewActivity) {
                        ((AnnulationWebViewActivity) getActivity()).onOrderCancelled();
                    }
                }
            };
        }
    }
}
