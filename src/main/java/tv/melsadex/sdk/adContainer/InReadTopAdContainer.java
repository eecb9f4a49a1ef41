/*
 * Abstract container that receives video view callbacks; its constructor passes null for all three
 * AdContainer arguments.
 */
package tv.melsadex.sdk.adContainer;

import tv.melsadex.sdk.adContent.video.ui.views.VideoViewInterface;

public abstract class InReadTopAdContainer extends AdContainer implements VideoViewInterface.VideoViewCallback {

    protected InReadTopAdContainer() {
        super(null, null, null);
    }

}
