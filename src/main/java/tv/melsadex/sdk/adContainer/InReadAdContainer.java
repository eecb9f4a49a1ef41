/*
 * Gives the expandable container an in-read type. Its constructor passes every argument unchanged
 * to ExpandableAdContainer and adds no behavior of its own.
 */
package tv.melsadex.sdk.adContainer;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import tv.melsadex.sdk.publisher.MelsadexConfiguration;

public class InReadAdContainer extends ExpandableAdContainer {

    public InReadAdContainer(Context context, AdContainerCallbacks listener, ViewGroup rootView, MelsadexConfiguration tConf, WebViewClient webClient, ViewGroup adRoot, ViewGroup overlayView) {
        super(context, listener, rootView, tConf, webClient, adRoot, overlayView);
    }

}
