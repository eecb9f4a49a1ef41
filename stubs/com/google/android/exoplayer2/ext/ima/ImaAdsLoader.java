/*
 * Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2.ext.ima, not served): the
 * ads loader that plays the pre-roll of an ad tag before the content. Google's IMA SDK is not
 * rebuilt: the ad tag is read with the VAST helpers of org.torroza.sourcekit, and the best media
 * file of its first ad becomes one ad at the start of the content, played by the player itself.
 * While it plays, the listener gets the ad events of its playback (LOADED, STARTED, the quartiles,
 * COMPLETED, ALL_ADS_COMPLETED) and the ad's impression and tracking URLs are hit. A VAST that
 * cannot be read, holds no ad or no media file, or whose media cannot be played is an ad error:
 * the Error URLs of a VAST that was read are hit with the VAST error code, the error listener is
 * told, and the content plays alone.
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.torroza.sourcekit.vast.model.TRACKING_EVENTS_TYPE;
import org.torroza.sourcekit.vast.model.VASTErrors;
import org.torroza.sourcekit.vast.model.VASTMediaFile;
import org.torroza.sourcekit.vast.model.VASTModel;
import org.torroza.sourcekit.vast.processor.VASTProcessor;

/**
 * Unlike the IMA extension, at most one ad is placed, as a single pre-roll group at time zero, so
 * the tag's mid-rolls, post-rolls and ad pods are never scheduled. The AdViewProvider is never
 * used, so no ad overlay, skip button or click-through is shown. handlePrepareComplete and
 * setSupportedContentTypes do nothing.
 */
public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {

        private final Context context;
        @Nullable
        private AdEvent.AdEventListener adEventListener;
        @Nullable
        private AdErrorEvent.AdErrorListener adErrorListener;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(this);
        }
    }

    /** VAST error codes: no ad, no playable media file, media that cannot be displayed. */
    private static final int VAST_NO_AD = 303;
    private static final int VAST_NO_MEDIA_FILE = 403;
    private static final int VAST_MEDIA_PLAY_ERROR = 405;
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static final OkHttpClient pings = new OkHttpClient();

    private final Context context;
    @Nullable
    private final AdEvent.AdEventListener adEventListener;
    @Nullable
    private final AdErrorEvent.AdErrorListener adErrorListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player player, Player.Events events) {
            updateAdProgress();
        }
    };
    private final Runnable progressUpdate = this::updateAdProgress;

    @Nullable
    private Player player;
    @Nullable
    private EventListener eventListener;
    @Nullable
    private DataSpec adTagDataSpec;
    @Nullable
    private AdPlaybackState adPlaybackState;
    @Nullable
    private VASTModel vastModel;
    private boolean adStarted;
    private boolean adEnded;
    /** The quartiles (1 to 3) already reported. */
    private int quartilesReported;

    private ImaAdsLoader(Builder builder) {
        context = builder.context;
        adEventListener = builder.adEventListener;
        adErrorListener = builder.adErrorListener;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        this.eventListener = eventListener;
        this.adTagDataSpec = adTagDataSpec;
        if (player != null) {
            player.addListener(playerListener);
        }
        if (adPlaybackState != null) {
            eventListener.onAdPlaybackState(adPlaybackState);
            return;
        }
        String adTagUrl = adTagDataSpec.uri.toString();
        new Thread(() -> {
            try {
                VASTModel model = new VASTProcessor().processURL(adTagUrl);
                handler.post(() -> onVastLoaded(adsId, model));
            } catch (Exception e) {
                // Any failure to fetch or parse the tag, a timeout included, is reported here as
                // 303, whereas the IMA SDK reports its own distinct error codes.
                handler.post(() -> onAdError(adsId, AdError.AdErrorType.LOAD, VAST_NO_AD, e.toString()));
            }
        }, "ImaAdsLoader").start();
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        if (player != null) {
            player.removeListener(playerListener);
        }
        handler.removeCallbacks(progressUpdate);
        this.eventListener = null;
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {
        if (adPlaybackState != null) {
            adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup);
            notifyAdError(AdError.AdErrorType.PLAY, VAST_MEDIA_PLAY_ERROR, exception.toString());
        }
    }

    private void onVastLoaded(Object adsId, VASTModel model) {
        vastModel = model;
        model.nextAd();
        VASTMediaFile mediaFile = model.hasCurrentAd() ? model.getBestMedia(context) : null;
        if (mediaFile == null) {
            ping(VASTErrors.format(model.getErrorOnVAST(), model.hasCurrentAd() ? VAST_NO_MEDIA_FILE : VAST_NO_AD));
            onAdError(adsId, AdError.AdErrorType.LOAD, model.hasCurrentAd() ? VAST_NO_MEDIA_FILE : VAST_NO_AD, "No ad to play");
            return;
        }
        adPlaybackState = new AdPlaybackState(adsId, /* adGroupTimesUs= */ 0)
                .withAdCount(0, 1)
                .withAvailableAdUri(0, 0, Uri.parse(mediaFile.getValue()));
        notifyAdEvent(AdEvent.AdEventType.LOADED);
        notifyAdPlaybackState();
    }

    /**
     * Without ads the content plays alone.
     */
    private void onAdError(Object adsId, AdError.AdErrorType type, int code, String message) {
        adPlaybackState = new AdPlaybackState(adsId);
        notifyAdError(type, code, message);
    }

    private void notifyAdError(AdError.AdErrorType type, int code, String message) {
        AdError error = new AdError(type, code, message);
        if (vastModel != null && vastModel.hasCurrentAd() && type == AdError.AdErrorType.PLAY) {
            ping(VASTErrors.format(vastModel.getErrorOnAd(), code));
        }
        if (adErrorListener != null) {
            adErrorListener.onAdError(new AdErrorEvent() {
                @Override
                public AdError getError() {
                    return error;
                }

                @Override
                public Object getUserRequestContext() {
                    return null;
                }
            });
        }
        notifyAdPlaybackState();
        if (eventListener != null) {
            eventListener.onAdLoadError(AdsMediaSource.AdLoadException.createForAllAds(error), adTagDataSpec);
        }
    }

    /**
     * Follows the ad as the player plays it: its start, its quartiles while it plays, its end.
     */
    private void updateAdProgress() {
        handler.removeCallbacks(progressUpdate);
        if (player == null || vastModel == null || adEnded) {
            return;
        }
        if (player.isPlayingAd()) {
            if (!adStarted && player.isPlaying()) {
                adStarted = true;
                ping(vastModel.getImpressions());
                ping(vastModel.getTrackingEvent(TRACKING_EVENTS_TYPE.start));
                notifyAdEvent(AdEvent.AdEventType.STARTED);
            }
            long duration = player.getDuration();
            if (adStarted && duration > 0) {
                int quartile = (int) Math.min(3, player.getCurrentPosition() * 4 / duration);
                while (quartilesReported < quartile) {
                    quartilesReported++;
                    ping(vastModel.getTrackingEvent(QUARTILE_TRACKING[quartilesReported - 1]));
                    notifyAdEvent(QUARTILE_EVENTS[quartilesReported - 1]);
                }
            }
            handler.postDelayed(progressUpdate, PROGRESS_INTERVAL_MS);
        } else if (adStarted) {
            adEnded = true;
            ping(vastModel.getTrackingEvent(TRACKING_EVENTS_TYPE.complete));
            notifyAdEvent(AdEvent.AdEventType.COMPLETED);
            adPlaybackState = adPlaybackState.withPlayedAd(0, 0);
            notifyAdPlaybackState();
            notifyAdEvent(AdEvent.AdEventType.ALL_ADS_COMPLETED);
        }
    }

    private static final TRACKING_EVENTS_TYPE[] QUARTILE_TRACKING = {
            TRACKING_EVENTS_TYPE.firstQuartile, TRACKING_EVENTS_TYPE.midpoint, TRACKING_EVENTS_TYPE.thirdQuartile};
    private static final AdEvent.AdEventType[] QUARTILE_EVENTS = {
            AdEvent.AdEventType.FIRST_QUARTILE, AdEvent.AdEventType.MIDPOINT, AdEvent.AdEventType.THIRD_QUARTILE};

    private void notifyAdPlaybackState() {
        if (eventListener != null && adPlaybackState != null) {
            eventListener.onAdPlaybackState(adPlaybackState);
        }
    }

    private void notifyAdEvent(AdEvent.AdEventType type) {
        if (adEventListener == null) {
            return;
        }
        adEventListener.onAdEvent(new AdEvent() {
            @Override
            public Ad getAd() {
                return null;
            }

            @Override
            public AdEventType getType() {
                return type;
            }

            @Override
            public Map<String, String> getAdData() {
                // Always empty here, so no extra ad data reaches the listener, whereas the IMA SDK
                // fills it for events such as LOG.
                return Collections.emptyMap();
            }
        });
    }

    /**
     * Fire and forget, as an ad SDK does; the [TIMESTAMP] macro is filled in.
     */
    private static void ping(@Nullable List<?> urls) {
        if (urls == null) {
            return;
        }
        for (Object url : urls) {
            try {
                Request request = new Request.Builder()
                        .url(url.toString().replace("[TIMESTAMP]", String.valueOf(System.currentTimeMillis())))
                        .build();
                pings.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                    }
                });
            } catch (IllegalArgumentException ignored) {
                // not an HTTP URL
            }
        }
    }
}
