/*
 * Displays one URI in a WebView and is the parent of the reservation web view. The URI comes from
 * the arguments or the saved state and is saved back. onCreateView inflates the reservation
 * layout, configures the WebView with JavaScript and pinch zoom, then calls performInitialLoad.
 * That method adds an app=1 query parameter before loading, and subclasses can override it.
 * BaseWebViewClient toggles the progress bar, scrolls to the top when a page finishes and sends
 * ".pdf" links to PdfOpenHelper instead of loading them. handleBack lets the host step back
 * through the page history.
 */
package com.gardenor.ccgsocle.fragments.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.PdfOpenHelper;

public class WebViewFragment extends BaseFragment {

    private static final String TAG = "WebViewFragment";
    private static final String TOKEN_API_CCG = "token_apiccg=";
    protected WebView mWebView;
    protected ProgressBar mProgressBar;
    protected Uri mUri;
    protected View mMask;
    String APP_ANDROID_URL_SUFFIX = "?app=1";

    public static WebViewFragment getInstance(Uri uri) {
        WebViewFragment fragment = new WebViewFragment();
        new BundleManager()
                .attachUri(uri)
                .into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state wins over the arguments, so the stored URI is the one restored.
        mUri = savedInstanceState == null ?
                new BundleManager().from(this).extractUri() :
                new BundleManager().from(savedInstanceState).extractUri();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        new BundleManager()
                .attachUri(mUri)
                .into(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_webview, container, false);
        mWebView = view.findViewById(R.id.webview);
        mWebView.setWebViewClient(getWebViewClient());
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With multiple windows off, links that ask for a new window load in this same WebView.
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        mProgressBar = view.findViewById(R.id.progressbar);

        mMask = view.findViewById(R.id.mask);

        // Called after mProgressBar and mMask are assigned, since the client's callbacks use the
        // progress bar once loading starts.
        performInitialLoad();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation bar insets are applied to the whole inflated view once it exists.
        EdgeToEdgeHelper.applyNavigationBarToContent(view);
    }

    protected void performInitialLoad() {
        mUri = mUri.buildUpon().appendQueryParameter("app", "1").build();
        mWebView.loadUrl(mUri.toString());
    }

    public WebViewClient getWebViewClient() {
        return new BaseWebViewClient();
    }

    public class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            view.scrollTo(0, 0);
            super.onPageFinished(view, url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The legacy overload has no request object, so null is passed and the URL string
            // alone decides.
            return this.shouldOverrideUrlLoading(view, null, url);
        }

        @Override
        @TargetApi(21)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return this.shouldOverrideUrlLoading(view, request, request.getUrl().toString());
        }

        protected boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request, String url) {
            // Only URLs whose full text ends with ".pdf" are taken; a trailing query string keeps
            // the page in the WebView.
            if (url.endsWith(".pdf")) {
                openPdf(url);
                return true;
            }
            return false;
        }
    }

    private void openPdf(String url) {
        PdfOpenHelper.openPdfFromUrl(url, getActivity());
    }


    /**
     * Returns true when a history step was taken; false means the WebView is absent or has no
     * history, and the host should handle the back press.
     */
    public boolean handleBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
