package tv.melsadex.sdk.publisher;

import android.content.Context;
import android.view.ViewGroup;

import tv.melsadex.adserver.AdServerClient;
import tv.melsadex.adserver.AdServerListener;
import tv.melsadex.adserver.AdServerResponseListener;
import tv.melsadex.adserver.FunnelTracker;
import tv.melsadex.adserver.adData.VideoAdContentData;
import tv.melsadex.sdk.adContainer.AdContainerCallbacks;
import tv.melsadex.sdk.adContainer.InReadAdContainer;
import tv.melsadex.sdk.adContent.VideoAdContent;
import tv.melsadex.teadsevent.EventTracker;
import tv.melsadex.teadsevent.model.Event;
import tv.melsadex.utils.MelsadexError;

/**
 * An ad of a placement in the publisher's view. load() looks for the slot, asks the ad server for
 * an ad once the slot is there, and shows the ad when it has one and the reader reaches the slot;
 * the funnel beacons and tracking URLs go to the event endpoint. Built by MelsadexAdBuilder.
 */
public class MelsadexAd implements AdContainerCallbacks, AdServerListener, AdServerResponseListener {

    private final Context context;
    private final String pid;
    private final MelsadexAdListener listener;
    private final InReadAdContainer container;
    private final AdServerClient adServerClient;
    private FunnelTracker funnelTracker;
    private VideoAdContentData adContentData;
    private VideoAdContent adContent;
    private boolean slotReached;

    private MelsadexAd(MelsadexAdBuilder builder) {
        this.context = builder.context;
        this.pid = builder.pid;
        this.listener = builder.listener;
        // This object is the container's callbacks, so slot events come back to onSlotAvailability
        // and onSlotReached.
        this.container = new InReadAdContainer(context, this, builder.viewGroup, new MelsadexConfiguration(), null, null, null);
        this.adServerClient = new AdServerClient(context, this, 7000, null, null, pid);
        this.adServerClient.setPlacement(container.getType(), pid);
    }

    public void load() {
        // load() must run before any callback, since they all use this tracker. Each load gets a
        // new one.
        funnelTracker = new FunnelTracker(this);
        listener.melsadexAdWillLoad();
        funnelTracker.trackPlacementCallSDK(context, pid);
        // The answer comes through onSlotAvailability, and the ad request waits for it.
        container.checkSlotAvailability();
    }

    /**
     * True from onAdReceived until reset(); clean() leaves it as it is.
     */
    public boolean isLoaded() {
        return adContentData != null;
    }

    /**
     * Drops the ad and closes its view, so that load() can look for a new one.
     */
    public void reset() {
        adServerClient.cancel();
        if (adContent != null) {
            adContent.release();
            adContent = null;
        }
        adContentData = null;
        // Cleared so the next ad waits for the reader to reach the slot again.
        slotReached = false;
        container.reset();
    }

    public void onPause() {
        if (adContent != null) {
            adContent.pause();
        }
    }

    public void onResume() {
        if (adContent != null) {
            adContent.resume();
        }
    }

    /**
     * Frees the ad and takes its view out of the publisher's view; the ad is not used after.
     */
    public void clean() {
        adServerClient.cancel();
        // Unlike reset(), this also releases the client, and the container is cleaned rather than
        // reset.
        adServerClient.release();
        if (adContent != null) {
            adContent.release();
            adContent = null;
        }
        container.clean();
        listener.melsadexAdDidClean();
    }

    public void adRequestHideContainer() {
        listener.melsadexAdWillCollapse();
        container.collapse();
    }

    @Override
    public void onSlotAvailability(int slotStatus) {
        // 1 means a slot was found and -1 that there is none. Any other value is ignored.
        if (slotStatus == 1) {
            funnelTracker.trackSlotSDKAvailability(context, pid, true);
            // The ad is requested only once a slot exists.
            adServerClient.getAd(this);
        } else if (slotStatus == -1) {
            funnelTracker.trackSlotSDKAvailability(context, pid, false);
            listener.melsadexAdNoSlotAvailable();
        }
    }

    @Override
    public void onSlotReached() {
        slotReached = true;
        showIfReady();
    }

    @Override
    public void onAdReceived(VideoAdContentData adContentData) {
        this.adContentData = adContentData;
        funnelTracker.trackAdCallSDK(context, pid);
        listener.melsadexAdDidLoad();
        // The ad and the slot can arrive in either order; showIfReady waits for both.
        showIfReady();
    }

    @Override
    public void onFailure(MelsadexError error) {
        funnelTracker.trackError(context, pid, error);
        // A failure still counts as an ad call in the funnel, sent after the error itself.
        funnelTracker.trackAdCallSDK(context, pid);
        listener.melsadexAdDidFailLoading(error);
    }

    @Override
    public void onTrackUrl(String url) {
        // Every tracking URL, impressions included, goes to the event endpoint.
        EventTracker.getInstance().sendEvent(context, new Event(url));
    }

    private void showIfReady() {
        // Checking that adContent is null keeps a second slot-reached or ad callback from showing
        // the ad twice.
        if (adContentData != null && slotReached && adContent == null) {
            adContent = new VideoAdContent(context, adContentData, container, listener, this, pid);
            adContent.show();
        }
    }

    public static class MelsadexAdBuilder {
        private final Context context;
        private final String pid;
        private ViewGroup viewGroup;
        private MelsadexAdListener listener;

        public MelsadexAdBuilder(Context context, String pid) {
            this.context = context;
            this.pid = pid;
        }

        /**
         * The view the ad goes in: a scroll view, or a layout inside one.
         */
        public MelsadexAdBuilder viewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            return this;
        }

        /**
         * In-read is the only type, so every ad gets an in-read container.
         */
        public MelsadexAdBuilder containerType(MelsadexContainerType containerType) {
            return this;
        }

        public MelsadexAdBuilder eventListener(MelsadexAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * An event listener must be set before this, since MelsadexAd calls it without null
         * checks.
         */
        public MelsadexAd build() {
            return new MelsadexAd(this);
        }
    }
}
