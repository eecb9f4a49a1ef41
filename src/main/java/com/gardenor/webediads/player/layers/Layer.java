/*
 * Base class for player layers that run an ExoPlayerWrapper inside a RelativeLayout root view and
 * report playback, ad and analytics events to a PlayerInterface. The constructor finds the views,
 * skins the loading screen and cancel button, and maps IMA ad events to analytics actions and
 * cancel-button placement. play, pause and stop drive a Handler loop that ticks about once per
 * second and, when the TV resource flag is set, a MediaSession. VAST models load through
 * VASTClient, whose callback stores the model and then notifies an optional VastResponse.
 * Subclasses fill in hooks such as eachSecondProgress, continueUpdate, handleTrackingEvents,
 * handleMessages and onVideoEnded.
 */
package com.gardenor.webediads.player.layers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.gardenor.util.network.NetworkUtil;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.interfaces.OnBackClickListener;
import com.gardenor.webediads.player.interfaces.OnVolumeChangedListener;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.models.MediaData;
import com.gardenor.webediads.player.models.PercentProgressionChecker;
import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.StepProcess;
import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.models.tags.ga.CustomDimensions;
import com.gardenor.webediads.player.models.tags.ga.CustomMetrics;
import com.gardenor.webediads.player.models.tags.ga.TaggingGA;
import com.gardenor.webediads.player.models.tags.global.PercentTracking;
import com.gardenor.webediads.player.tv.NowPlayingUtils;
import com.gardenor.webediads.player.util.MediaPlayerStateWrapper;
import com.gardenor.webediads.player.util.exoplayer.ExoPlayerWrapper;
import com.gardenor.webediads.player.vast.VASTClient;
import com.gardenor.webediads.player.views.ImaCancelButton;
import com.gardenor.webediads.player.views.LoadingScreen;

import java.util.List;

import org.torroza.sourcekit.util.HttpTools;
import org.torroza.sourcekit.vast.model.TRACKING_EVENTS_TYPE;
import org.torroza.sourcekit.vast.model.VASTModel;

/**
 * Several methods below branch on whether this instance is a PostrollPlayerLayer or a
 * MainPlayerLayer, so behaviour also depends on the concrete subclass and not only on overrides.
 */
public abstract class Layer implements LoadingScreen.OnCancelLoadingListener, View.OnClickListener, OnBackClickListener, MediaPlayerStateWrapper.OnPreparedListener {

    private static final String TAG = "Layer";

    private OnVolumeChangedListener onVolumeChangedListener;
    private PlayerInterface playerInterface;
    private PlayerParams playerParams;

    /**
     * Milliseconds between progress ticks; LayerHandler also uses it to line each tick up on a
     * whole-second boundary of the playback position.
     */
    public static final int UPDATE_DELAY = 1000; // 1 seconde

    /**** VAST Error broadcast ***/
    /**
     * url VAST field name
     */
    public static final String VAST_URL = "com.gardenor.webediads.player.vastUrl";
    /**
     * error field name
     */
    public static final String VAST_ERROR = "com.gardenor.webediads.player.vastError";
    /**
     * layer type field name
     */
    public static final String LAYER_TYPE = "com.gardenor.webediads.player.layerType";
    /**
     * vast error action
     */
    public static final String VAST_ERROR_ACTION = "com.gardenor.webediads.player.action.VAST_ERROR";
    /**
     * is player start event has been sent
     */
    private static boolean isPlayerStartEventSent = false;

    /**
     * Set only by release(); nothing in this class resets it to false.
     */
    private boolean isReleased = false;
    /**
     * Reset by every setVideoURI call, so PlayerEvent.Start is raised once per loaded media, on
     * its first play().
     */
    private boolean isStartEventSent = false;

    /**
     * Callback registered through setVastResponse; when it is null, VAST results are only stored
     * in vastModel.
     */
    public interface VastResponse {
        void onVastSuccess();
        void onVastError(Exception e);
    }

    public RelativeLayout rootView;
    private StyledPlayerView exoPlayerView;
    /**
     * Holds the ad header and footer views; the cancel button is added to and removed from this
     * layout as ads load and complete.
     */
    private final ViewGroup prerollLayout;
    private LoadingScreen loadingScreen;
    private final ImaCancelButton cancelButton;
    private ExoPlayerWrapper exoPlayerWrapper;
    /**
     * Defaults to true and is pushed to the wrapper in the constructor and again on each
     * setCastEnabled call.
     */
    private boolean isCastEnabled = true;

    /**
     * Stays null unless play() runs with the TV resource flag set, which is why every other use
     * checks it for null first.
     */
    MediaSession mSession;
    /**
     * Created by setVideoURI; setVideoInfos and onReadyToPlay use it without a null check, so a
     * media URI must be set before either runs.
     */
    MediaData mMediaData;
    private VolumeKeyReceiver keyReceiver;

    private VastResponse vastResponse;
    protected int latestPercentProgression;
    /**
     * Rebuilt in onReadyToPlay from the media duration each time the player becomes ready.
     */
    protected PercentProgressionChecker percentProgressionChecker;
    protected VASTModel vastModel;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * Layer, so progress ticks and tracking messages run on that thread.
     */
    protected LayerHandler mHandler = new LayerHandler();

    VASTClient.Response vastLoadingResponse = new VASTClient.Response() {
        @Override
        public void onVASTSuccess(VASTModel model) {
            if (model != null) {
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < model.getCountAd(); i++) {
                    ids.append(model.getAdId()).append(' ');
                }
            }

            // The model is stored even when it is null, before any listener is notified, so
            // getVastModel already holds the new value inside onVastSuccess.
            setVastModel(model);
            if (vastResponse != null) {
                vastResponse.onVastSuccess();
            }
            HttpTools.recordWID(getContext());
        }

        @Override
        public void onVASTError(Exception e) {
            // An error leaves any earlier vastModel in place; it is only forwarded to the
            // listener.
            if (vastResponse != null) {
                vastResponse.onVastError(e);
            }
        }
    };


    /**
     * The view must be a RelativeLayout containing the player, preroll and loading-screen ids; any
     * other view type fails the cast below with a ClassCastException.
     */
    public Layer(View view, PlayerInterface playerInterface, PlayerParams params) {
        this.playerInterface = playerInterface;
        this.playerParams = params;

        this.rootView = (RelativeLayout) view;
        // The flag is static, so this "starts" event is raised once per process, however many
        // Layer instances are created.
        if (!Layer.isPlayerStartEventSent) {
            isPlayerStartEventSent = true;
            raiseGoogleAnalyticsEvent("video-player", "starts");
        }

        exoPlayerView = view.findViewById(R.id.webediads_exo_player_video_view);
        prerollLayout = view.findViewById(R.id.webediads_player_video_preroll_header_footer);

        loadingScreen = view.findViewById(R.id.webediads_player_loading_screen);
        loadingScreen.skin(params.getUiConfiguration());

        cancelButton = new ImaCancelButton(getContext());
        cancelButton.skin(params.getUiConfiguration());

        loadingScreen.setOnCancel(this);

        // The loading screen stays visible until setVideoURI or play() hides it.
        showLoadingScreen();

        exoPlayerWrapper = new ExoPlayerWrapper(getContext(), exoPlayerView, prerollLayout, params);
        exoPlayerWrapper.setCastEnabled(isCastEnabled);
        exoPlayerWrapper.setExoPlayerState(new ExoPlayerWrapper.ExoPlayerState() {
            @Override
            public void onPlayerReadyToPlay() {
                // Readiness comes from ExoPlayer and not from a MediaPlayerStateWrapper, so null
                // is passed; onPrepared ignores its argument.
                onPrepared(null);
            }

            @Override
            public void onPlayerEnded() {
                onVideoEnded();
            }

            @Override
            public void onPlayerEvent(AdEvent event) {
                switch (event.getType()) {
                    case LOADED:
                        // The cancel button is added to the preroll layout when the ad loads and
                        // removed when all ads are done. A LOADED event that comes again before
                        // ALL_ADS_COMPLETED leaves the view where it already is.
                        showCancelButton();
                        raiseGoogleAnalyticsEvent("video-player", "calls-vast");
                        break;

                    case STARTED:
                        raiseGoogleAnalyticsEvent("starts");
                        // STARTED comes after the ad views are in place, so moving the button to
                        // the top of its parent's z-order keeps it above them.
                        cancelButton.bringToFront();
                        break;

                    case FIRST_QUARTILE:
                        raiseGoogleAnalyticsEvent("play-25");
                        break;

                    case MIDPOINT:
                        raiseGoogleAnalyticsEvent("play-50");
                        break;

                    case THIRD_QUARTILE:
                        raiseGoogleAnalyticsEvent("play-75");
                        break;

                    case COMPLETED:
                        raiseGoogleAnalyticsEvent("finish");
                        break;

                    case CLICKED:
                        raiseGoogleAnalyticsEvent("click");
                        break;

                    case SKIPPED:
                        // The skip is queued as handler message 5, so handleTrackingEvents runs
                        // later on the handler thread and only if a VAST model is loaded by then.
                        getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.skip);
                        raiseGoogleAnalyticsEvent("skip");
                        break;

                    case ALL_ADS_COMPLETED:
                        // After removal, the next LOADED event adds the button again through
                        // showCancelButton.
                        prerollLayout.removeView(cancelButton);
                        break;
                }
            }
        });

        exoPlayerWrapper.setChromeCastState(new ExoPlayerWrapper.ChromeCastState() {
            @Override
            public void onSessionStarted() {
                raisePlayerEvent(PlayerEvent.Chromecast);
                raiseGoogleAnalyticsEvent("chromecast");
            }
        });

        // onVideoViewChanged can be overridden; an override called here runs before the subclass's
        // own field initializers have run.
        onVideoViewChanged();
    }

    public void setCastEnabled(boolean castEnabled) {
        isCastEnabled = castEnabled;
        // The constructor always creates a wrapper, but setExoPlayerWrapper can replace it with
        // null, hence the check.
        if (exoPlayerWrapper != null) {
            exoPlayerWrapper.setCastEnabled(isCastEnabled);
        }
    }

    /**
     * The three lifecycle methods below only forward to the wrapper and should be called from the
     * host's matching lifecycle callbacks.
     */
    public void onResume() {
        exoPlayerWrapper.onResume();
    }

    public void onPause() {
        exoPlayerWrapper.onPause();
    }

    public void onDestroy() {
        exoPlayerWrapper.onDestroy();
    }

    public boolean isReleased() {
        return this.isReleased;
    }

    /**
     * Passing null unregisters the volume receiver. The media session is deactivated and released,
     * but the wrapper is not destroyed here; onDestroy does that separately.
     */
    public void release() {
        this.isReleased = true;
        setOnVolumeChangedListener(null);
        stopEachSecondTimer();

        if (mSession != null) {
            mSession.setActive(false);
            mSession.release();
        }
    }

    /**
     * A null listener unregisters the volume receiver; a non-null one registers a new receiver
     * against the root view's Context.
     */
    public void setOnVolumeChangedListener(OnVolumeChangedListener onVolumeChangedListener) {
        this.onVolumeChangedListener = onVolumeChangedListener;

        if (this.onVolumeChangedListener == null) {
            unsetVolumeChangedListener();
        }
        else {
            setVolumeChangedListener();
        }
    }

    private void setVolumeChangedListener() {
        keyReceiver = new VolumeKeyReceiver();
        IntentFilter filter = new IntentFilter();
        // This system broadcast is sent whenever a stream volume changes, and its extras carry the
        // new and previous values read below.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        getContext().registerReceiver(keyReceiver, filter);
    }

    private void unsetVolumeChangedListener() {
        if (keyReceiver != null) {
            getContext().unregisterReceiver(keyReceiver);
            keyReceiver = null;
        }
    }

    private class VolumeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseBundle extras = intent.getExtras();

            // Missing keys read as 0, which handleVolumeChanged counts as muted; if both are
            // missing, no callback fires.
            int newVolume = extras.getInt("android.media.EXTRA_VOLUME_STREAM_VALUE");
            int oldVolume = extras.getInt("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE");

            handleVolumeChanged(newVolume, oldVolume);
        }
    }

    /**
     * Empty default handlers that subclasses override as needed.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackClicked() {
    }

    @Override
    public void onCancelLoading() {
        // Forwards a cancel from the loading screen to the host; it is ignored when no
        // PlayerInterface was given.
        if (playerInterface != null) {
            playerInterface.onCancelLoading();
        }
    }

    @Override
    public void onPrepared(MediaPlayerStateWrapper mediaPlayer) {
        onReadyToPlay();
    }

    /**
     * Stores the wrapper's duration in mMediaData, refreshes the TV now-playing metadata if a
     * session exists, and builds the progression checker from that duration and the global
     * tracking percentages.
     */
    protected void onReadyToPlay() {
        int videoDuration = getExoPlayerWrapper().getDuration();
        mMediaData.setDuration(videoDuration);

        if (mSession != null) {
            NowPlayingUtils.updateMetadata(getContext(), mSession, mMediaData);
        }

        percentProgressionChecker = new PercentProgressionChecker(videoDuration, PercentTracking.trackingPercentages);
    }

    protected void onVideoEnded() {
    }

    /**
     * Only transitions across zero fire callbacks: old 0 to new 5 calls onUnmute, old 3 to new 0
     * calls onMute, and old 3 to new 7 calls nothing.
     */
    protected void handleVolumeChanged(int newVolume, int oldVolume) {
        if (onVolumeChangedListener != null) {
            if (oldVolume == 0 && newVolume > 0) {
                onVolumeChangedListener.onUnmute();
            }
            else if (oldVolume > 0 && newVolume == 0) {
                onVolumeChangedListener.onMute();
            }
        }
    }

    public void showLoadingScreen() {
        loadingScreen.show();
    }

    public void hideLoadingScreen() {
        loadingScreen.hide();
    }

    public abstract void setOrientation(int orientation);

    @Deprecated
    public void onVideoViewChanged() {
    }

    private void blackScreen() {
    }

    /**
     * Receives the current position in the same unit as UPDATE_DELAY on each tick.
     */
    protected void eachSecondProgress(int currentPosition) {
    }

    /**
     * Returning false ends the loop after the current tick, since no further message is scheduled.
     */
    protected boolean continueUpdate() {
        return true;
    }

    public void startEachSecondTimer() {
        // The message is handled at once; the handler drops any pending tick before it schedules
        // the next, so repeated starts do not stack several loops.
        mHandler.sendEmptyMessage(1);
    }

    public void stopEachSecondTimer() {
        mHandler.removeMessages(1);
    }

    /**
     * A null vastUrl loads the media with no ad. A new MediaData replaces the old one, so a title
     * or posters set earlier must be set again through setVideoInfos.
     */
    public void setVideoURI(String vastUrl, String mediaUrl) {
        isStartEventSent = false;
        Uri vastUri = vastUrl != null ? Uri.parse(vastUrl) : null;
        getExoPlayerWrapper().setVideoURI(vastUri, Uri.parse(mediaUrl));
        this.mMediaData = new MediaData();
        mMediaData.setContentUrl(mediaUrl);
        hideLoadingScreen();
    }

    public void setVideoURI(String mediaUrl) {
        setVideoURI(null, mediaUrl);
    }

    public void setVideoInfos(String title, String hdPosterUrl, String posterUrl) {
        // Throws NullPointerException if called before any setVideoURI, since mMediaData is still
        // null.
        mMediaData.setTitle(title);
        mMediaData.setPosterHdUrl(hdPosterUrl);
        mMediaData.setPosterUrl(posterUrl);
        if (mSession != null) {
            NowPlayingUtils.updateMetadata(getContext(), mSession, mMediaData);
        }
    }

    public void play() {
        hideLoadingScreen();
        getExoPlayerWrapper().play();
        startEachSecondTimer();
        // Play is raised on every call; Start follows it only on the first play of the current
        // media.
        raisePlayerEvent(PlayerEvent.Play);

        if (!isStartEventSent) {
            isStartEventSent = true;
            raisePlayerEvent(PlayerEvent.Start);
        }

        if (getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            // The existing session, null on the first call, is handed to createMediaSession, and
            // the result replaces it.
            mSession = NowPlayingUtils.createMediaSession(getContext(), mSession);
            mSession.setActive(true);

            int currentPlaybackState = PlaybackState.STATE_PLAYING;
            int currentPosition = (int) getExoPlayerWrapper().getCurrentPosition();
            NowPlayingUtils.setMediaSessionState(mSession, currentPlaybackState, currentPosition);
            NowPlayingUtils.updateMetadata(getContext(), mSession, mMediaData);
        }
    }

    public void pause() {
        if(mSession != null) {
            // The session is moved to paused at the current position before the wrapper itself
            // pauses.
            NowPlayingUtils.setMediaSessionState(mSession, PlaybackState.STATE_PAUSED, (int) getExoPlayerWrapper().getCurrentPosition());
        }
        getExoPlayerWrapper().pause();
        stopEachSecondTimer();
        raisePlayerEvent(PlayerEvent.Pause);
    }

    public void stop() {
        getExoPlayerWrapper().stop();
        stopEachSecondTimer();
        raisePlayerEvent(PlayerEvent.Stop);
        if (mSession != null) {
            // The session is only deactivated here; release() is what releases it.
            mSession.setActive(false);
        }
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public StyledPlayerView getExoPlayerView() {
        return exoPlayerView;
    }

    public void setExoPlayerView(StyledPlayerView exoPlayerView) {
        this.exoPlayerView = exoPlayerView;
    }

    public ExoPlayerWrapper getExoPlayerWrapper() {
        return exoPlayerWrapper;
    }

    public void setExoPlayerWrapper(ExoPlayerWrapper exoPlayerWrapper) {
        this.exoPlayerWrapper = exoPlayerWrapper;
    }

    public LayerHandler getHandler() {
        return mHandler;
    }

    public StepProcess getCurrentStep() {
        // PostrollPlayerLayer is tested first; any layer that is neither subclass yields null, and
        // that null is passed as the step with every player event.
        if (this instanceof PostrollPlayerLayer) {
            return StepProcess.POSTROLL;
        }
        else if (this instanceof MainPlayerLayer) {
            return StepProcess.CONTENT;
        }
        else {
            return null;
        }
    }

    public void loadVastModel(String url) {
        // The "calls-vast" event is raised before the request starts. The result arrives later
        // through vastLoadingResponse, which stores the model and then calls any VastResponse.
        raiseGoogleAnalyticsEvent("video-player", "calls-vast");
        VASTClient vastClient = new VASTClient(vastLoadingResponse);
        vastClient.execute(url);
    }

    public VASTModel getVastModel() {
        return vastModel;
    }

    public VastResponse getVastResponse() {
        return vastResponse;
    }

    public void setVastModel(VASTModel vastModel) {
        this.vastModel = vastModel;
    }

    public void setVastResponse(VastResponse vastResponse) {
        this.vastResponse = vastResponse;
    }

    public PlayerInterface getPlayerInterface() {
        return playerInterface;
    }

    public PlayerParams getPlayerParams() {
        return playerParams;
    }

    public UiConfiguration getUiConfiguration() {
        return playerParams.getUiConfiguration();
    }

    public void raisePlayerEvent(PlayerEvent event) {
        // Sends no extras bundle; use the two-argument overload to attach one.
        getPlayerInterface().onPlayerEvent(getCurrentStep(), event, null);
    }

    private void showCancelButton() {
        // addView throws IllegalStateException for a child that already has a parent, so a
        // repeated LOADED event leaves the button where it is.
        if (cancelButton.getParent() == null) {
            prerollLayout.addView(cancelButton);
        }
    }

    public void raisePlayerEvent(PlayerEvent event, Bundle bundle) {
        getPlayerInterface().onPlayerEvent(getCurrentStep(), event, bundle);
    }

    /**
     * Like the other overloads, this does nothing unless analytics ids are configured; otherwise
     * it adds the crash details to the usual dimensions.
     */
    public void raiseGoogleAnalyticsEventCrash(String category, String action, String crashDetails) {
        if (!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }

        CustomDimensions customDimensions = getCustomDimensions();

        customDimensions.putCrashDetails(crashDetails);
        raiseGoogleAnalyticsEvent(customDimensions, getCustomMetrics(), category, action, playerParams.getContentMedia().getQualityMedias());
    }

    public void raiseGoogleAnalyticsEvent(String action) {
        if (!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }
        // The category comes from TaggingGA for this layer, and the quality list from the content
        // media.
        raiseGoogleAnalyticsEvent(TaggingGA.getCategory(this), action, playerParams.getContentMedia().getQualityMedias());
    }

    public void raiseGoogleAnalyticsEvent(final String category, final String action) {
        if (!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }
        raiseGoogleAnalyticsEvent(category, action, playerParams.getContentMedia().getQualityMedias());
    }

    public void raiseGoogleAnalyticsEvent(final String category,
                                          final String action, final String qualityMedias) {
        if (!PlayerParams.hasGoogleAnalyticsIds()) {
            return;
        }

        raiseGoogleAnalyticsEvent(getCustomDimensions(), getCustomMetrics(), category, action, qualityMedias);
    }

    /**
     * Unlike the other overloads, this one does not check hasGoogleAnalyticsIds and always
     * forwards to the PlayerInterface.
     */
    public void raiseGoogleAnalyticsEvent(CustomDimensions customDimensions, CustomMetrics customMetrics,
                                    String category, String action, String qualityMedias) {
        getPlayerInterface().onTaggingGoogleAnalytics(customDimensions, customMetrics, category, action, qualityMedias);
    }

    /**
     * Each dimension is added only when its value is non-null, so a main layer with no title and
     * no quality gets an empty set.
     */
    public CustomDimensions getCustomDimensions() {
        CustomDimensions customDimensions = new CustomDimensions();

        if (playerParams.getContentMedia().getContentTitle() != null) {
            customDimensions.putVideoTitle(playerParams.getContentMedia().getContentTitle());
        }

        String videoPlayingTitle = getCustomDimensionVideoPlayingTitle();
        if (videoPlayingTitle != null) {
            customDimensions.putVideoPlayingTitle(videoPlayingTitle);
        }

        String customDimensionVastURL = getCustomDimensionVastURL();
        if (customDimensionVastURL != null) {
            customDimensions.putVastUrl(customDimensionVastURL);
        }

        String customDimensionVideoPlayingQuality = getCustomDimensionVideoPlayingQuality();
        if (customDimensionVideoPlayingQuality != null) {
            customDimensions.putVideoPlayingQuality(customDimensionVideoPlayingQuality);
        }

        return customDimensions;
    }

    public String getCustomDimensionVastURL() {
        // Only postroll layers report a VAST URL dimension; every other layer returns null.
        if (this instanceof PostrollPlayerLayer) {
            return playerParams.getContentMedia().getPostrollVastUrl();
        }
        else {
            return null;
        }
    }

    protected String getCustomDimensionVideoPlayingTitle() {
        // A postroll layer reports the ad parameters' title from its VAST model, a main layer
        // reports the content title, and anything else, or any missing link in these chains,
        // yields null.
        if (this instanceof PostrollPlayerLayer) {
            PostrollPlayerLayer postroll = (PostrollPlayerLayer) this;
            if (postroll.getVastModel() != null && postroll.getVastModel().getPostrollAdParameters() != null && postroll.getVastModel().getPostrollAdParameters().getTitle() != null) {
                return postroll.getVastModel().getPostrollAdParameters().getTitle();
            }
        }
        else if (this instanceof MainPlayerLayer) {
            if (playerParams != null && playerParams.getContentMedia() != null && playerParams.getContentMedia().getContentTitle() != null) {
                return playerParams.getContentMedia().getContentTitle();
            }
        }

        return null;
    }

    public String getCustomDimensionVideoPlayingQuality() {
        if (this instanceof MainPlayerLayer) {
            MainPlayerLayer mainPlayerLayer = (MainPlayerLayer) this;
            // Reads the main layer's current quality field directly; it may be null, in which case
            // the dimension is left out.
            return mainPlayerLayer.mCurrentQuality;
        }
        else {
            return null;
        }
    }

    public CustomMetrics getCustomMetrics() {
        CustomMetrics customMetrics = new CustomMetrics();

        // A duration of -1 is left out of the metrics, so the length is sent only when the wrapper
        // reports a real value.
        if (getExoPlayerWrapper() != null && getExoPlayerWrapper().getDuration() != -1) {
            customMetrics.putVideoPlayingLength(getExoPlayerWrapper().getDuration());
        }

        return customMetrics;
    }

    protected void sendVastErrorEvent(final String url, final Throwable throwable) {
        // Sent through LocalBroadcastManager, so only receivers registered with it for
        // VAST_ERROR_ACTION get the layer class name, the URL and the throwable.
        Intent intent = new Intent(VAST_ERROR_ACTION);
        intent.putExtra(LAYER_TYPE, this.getClass().getName());
        intent.putExtra(VAST_URL, url);
        intent.putExtra(VAST_ERROR, throwable);

        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
    }

    protected void handleTrackingEvents(TRACKING_EVENTS_TYPE type) {
    }

    protected void handleMessages(Message msg) {
    }

    public void hitEventualBlackAd() {
        if (vastModel != null) {
            // Hits every bad-ad impression URL before the bad ads are removed from the model.
            List<String> blackAds = vastModel.getBadAdImpression();

            NetworkUtil.hit(blackAds);

            // remove the bad ads, then clear the cache if any were removed
            if (vastModel.removeBadAd() > 0) {
                vastModel.clearCache();
            }
        }
    }

    public Resources getResources() {
        return rootView.getResources();
    }

    /**
     * what 1 is the progress tick, what 5 is a tracking event carrying its type in obj, and any
     * other message goes to handleMessages.
     */
    protected class LayerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Clears any other pending tick, so only one tick loop stays scheduled at a
                    // time.
                    this.removeMessages(1);

                    int currentPosition = (int) getExoPlayerWrapper().getCurrentPosition();
                    eachSecondProgress(currentPosition);

                    if (continueUpdate()) {
                        // The delay runs to the next whole second: at position 2350 it is 1000 -
                        // 350 = 650, so the next tick lands near 3000; at exactly 3000 it is a
                        // full 1000.
                        sendMessageDelayed(obtainMessage(1), UPDATE_DELAY - (currentPosition % UPDATE_DELAY));
                    }
                    break;

                case 5:
                    // Tracking events that arrive before a VAST model is set are dropped, not kept
                    // for later.
                    if (getVastModel() != null) {
                        handleTrackingEvents((TRACKING_EVENTS_TYPE) msg.obj);
                    }
                    break;

                default:
                    handleMessages(msg);
                    break;
            }
        }

        /**
         * Queues a what-5 message with the type as obj, so the event is handled in order with
         * ticks on the handler's thread.
         */
        public void sendTrackingEvent(TRACKING_EVENTS_TYPE type) {
            sendMessage(obtainMessage(5, type));
        }
    }
}
