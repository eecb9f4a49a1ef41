/*
 * Loads a bootstrap script into a web view by running inline JavaScript through loadUrl with a
 * javascript: URL, and a null view is ignored.
 */
package tv.melsadex.sdk.util;

import android.webkit.WebView;

public abstract class WebViewUtils {

    public static void injectBootstrap(WebView videoPauseAdWebView) {
        if (videoPauseAdWebView != null) {

            // Any script element with the fixed id is removed first, so repeated injection leaves
            // only one copy appended to the body.
            String bootstrapJs = "javascript:(function() { var scriptElement = document.getElementById('teadsbootstrap'); if(scriptElement) scriptElement.remove(); " +
                    "var script = document.createElement('script');" +
                    "script.setAttribute('src', 'https://cdn.adsdk.example/media/sdk/1.0.3/bootstrap.min.js?v=2.5.12');" +
                    "script.setAttribute('id', 'teadsbootstrap');" +
                    "script.setAttribute('type', 'text/javascript'); " +
                    "document.body.appendChild(script);" +
                    "})()";

            videoPauseAdWebView.loadUrl(bootstrapJs);
        }

    }

}
