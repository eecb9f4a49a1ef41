/*
 * Abstract base holding the state that ad containers share: context, callbacks, configuration,
 * window manager and display, slot and visibility flags, content id and media height. Subclasses
 * fill in the window manager, the display and the flags. clean drops the context, callbacks,
 * configuration, window manager and display, so code that uses them must not run after it.
 */
package tv.melsadex.sdk.adContainer;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import tv.melsadex.sdk.adContainer.layout.touch.TouchEventListener;
import tv.melsadex.sdk.adContent.AdContent;
import tv.melsadex.sdk.publisher.MelsadexConfiguration;

/**
 * This class handle the ad display
 */
public abstract class AdContainer implements AdContainerInterface, TouchEventListener {
    protected Context context;
    protected AdContainerCallbacks callbacks;

    protected MelsadexConfiguration configuration;
    protected WindowManager windowManager;
    protected Display display;

    protected boolean slotAvailable;
    protected boolean slotReached;
    protected boolean visible;
    protected Integer contentId;
    private boolean layoutPending = false;
    protected int mediaHeight;

    protected AdContainer(Context context, AdContainerCallbacks parentRenderer, MelsadexConfiguration configuration) {
        this.context = context;
        this.callbacks = parentRenderer;

        this.configuration = configuration;
    }

    public Integer getContentId() {
        return contentId;
    }

    abstract public void setViewListener();

    public AdContent getAdContent() {
        return null;
    }

    private boolean hasVisibilityChanged(boolean isVisible) {
        return visible != isVisible;
    }

    /**
     * Returns early when visibility is unchanged and not forced. For example, with stored false,
     * new false and force true, it still continues.
     */
    protected void updateVisibility(boolean isVisible, boolean force) {
        if (!hasVisibilityChanged(isVisible) && !force) {
            return;
        }

        getAdContent();
    }

    public void clean() {
        this.context = null;
        this.windowManager = null;
        this.display = null;
        this.configuration = null;
        this.callbacks = null;
    }
}
