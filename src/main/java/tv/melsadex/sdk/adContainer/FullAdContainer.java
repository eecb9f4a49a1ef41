package tv.melsadex.sdk.adContainer;

import android.content.Context;

import tv.melsadex.sdk.publisher.MelsadexConfiguration;

/**
 * Base of the containers that hold one ad: the ad-container names of the container interface
 * (getTypeName, closeAdContainer, resetAdContainer, cleanAdContainer) and what a container that
 * overrides none of them does.
 */
public abstract class FullAdContainer extends AdContainer {

    protected boolean adReady;
    protected Integer adContentId;

    protected FullAdContainer(Context context, AdContainerCallbacks callbacks, MelsadexConfiguration configuration) {
        super(context, callbacks, configuration);
    }

    /**
     * Unless a subclass overrides it, this is the subclass's simple class name. MelsadexAd sends
     * it as the placement type.
     */
    public String getTypeName() {
        return getClass().getSimpleName();
    }

    @Override
    public String getType() {
        return getTypeName();
    }

    /**
     * Reports the slot through the callbacks; by default by starting to listen to the view.
     */
    public void checkSlotAvailability() {
        // Starts listening to the view; the result comes back later through the callbacks.
        setViewListener();
    }

    @Override
    public void setViewListener() {
    }

    public void closeAdContainer() {
    }

    @Override
    public void collapse() {
        // The interface names only route to the overridable names, so subclasses override
        // closeAdContainer, resetAdContainer and cleanAdContainer.
        closeAdContainer();
    }

    public void resetAdContainer() {
    }

    @Override
    public void reset() {
        resetAdContainer();
    }

    public void cleanAdContainer() {
        // Calls the base clean(). Calling this.clean() here would loop back into this method
        // through the override.
        super.clean();
    }

    @Override
    public void clean() {
        cleanAdContainer();
    }

    /**
     * Hands the container's current visibility on to its ad content.
     */
    protected void updateContainer() {
        updateVisibility(visible, true);
    }

    /**
     * These hooks and the touch callbacks below do nothing here; a container overrides only the
     * ones it needs.
     */
    public void onVideoPaused() {
    }

    public void onVideoStateChanged() {
    }

    public void onLayoutComplete() {
    }

    public void onWidthChanged() {
    }

    public void onMediaReady() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onScroll() {
    }

    @Override
    public void onScrollEnd() {
    }

    @Override
    public void onLayoutUpdate() {
    }

    @Override
    public void onPositionChanged() {
    }

    @Override
    public void onViewReady() {
    }
}
