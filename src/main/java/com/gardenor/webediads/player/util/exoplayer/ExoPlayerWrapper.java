/*
 * Wraps a local ExoPlayer, with an optional IMA pre-roll ad and an optional disk cache, together
 * with a CastPlayer, and sends each playback command to whichever of the two is active: the cast
 * player while a cast session is available, the local one otherwise. The host gives the content
 * and pre-roll URIs through setVideoURI and forwards its lifecycle to onResume, onPause and
 * onDestroy. onPause saves the current item index and position, then releases the local player and
 * cache; onResume rebuilds them, seeks back and sets the stored source again. Player and ad
 * callbacks arrive on this object and are passed on to the ExoPlayerState and ChromeCastState
 * listeners. When a cast session starts, local playback pauses and the content moves to the cast
 * player at the local position; when it ends, local playback resumes.
 */
package com.gardenor.webediads.player.util.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.models.PlayerParams;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

public class ExoPlayerWrapper implements Player.Listener, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {
    private static final String TAG = "ExoPlayerWrapper";

    private Context mContext;

    private final PlayerParams mPlayerParams;
    private final StyledPlayerView mPlayerView;

    private Uri mUri;
    private Uri mPreRollUri;
    private ViewGroup mPreRollView;

    /**
     * Receives IMA ad events, a ready signal sent once until the tracks change or playback ends,
     * and the end of playback.
     */
    public interface ExoPlayerState {
        void onPlayerEvent(AdEvent adEvent);
        void onPlayerReadyToPlay();
        void onPlayerEnded();
    }

    /**
     * Told when a cast session becomes available, after the content has already been handed to the
     * cast player.
     */
    public interface ChromeCastState {
        void onSessionStarted();
    }

    /**
     * True once onPlayerReadyToPlay has fired; a track change or an end clears it so the next
     * STATE_READY notifies again.
     */
    private boolean mReadyStateSend;
    /**
     * Set when a media source is given to the local player and cleared when that player is
     * released, so initializePlayer sets the stored URIs again only on a fresh player.
     */
    private boolean mPlayerHasSourceSet;
    /**
     * Rebuilt for each local source that has a pre-roll; released before any new source is set and
     * on destroy.
     */
    private ImaAdsLoader mImaAdsLoader;

    /**
     * Created only when the params give a cache directory that exists or can be made; released
     * together with the player.
     */
    private Cache mCache;
    private HlsMediaSource.Factory mHlsMediaSourceFactory;
    private ProgressiveMediaSource.Factory mProgressiveMediaSourceFactory;

    private ExoPlayerState mExoPlayerState;
    private ChromeCastState mChromeCastState;

    private ExoPlayer player;

    private CastPlayer castPlayer;

    /**
     * Item index and position saved by releasePlayer; resumeWindow equal to C.INDEX_UNSET means no
     * resume is pending.
     */
    private int resumeWindow;
    private long resumePosition;

    /**
     * Position and duration of the local player at its last release, kept for callers after the
     * player is gone; they hold the unset sentinels until then.
     */
    private long lastCurrentPosition;
    private long lastDuration;

    /**
     * The constructor already calls initChromecast with this true; turning it off later stops new
     * cast players from being built and makes releaseChromecast keep an existing one.
     */
    private boolean isCastEnabled = true;

    /**
     * Clears the resume data first so initializePlayer does not seek, then builds the local player
     * and, when allowed, the cast player; no source is set until setVideoURI.
     */
    public ExoPlayerWrapper(Context context, StyledPlayerView playerView, ViewGroup preRollView, final PlayerParams playerParams) {
        mContext = context;
        mPreRollView = preRollView;
        mPlayerParams = playerParams;
        mPlayerView = playerView;
        clearResumePosition();
        initializePlayer();
        initChromecast();
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setCastEnabled(boolean castEnabled) {
        isCastEnabled = castEnabled;
    }

    public void setExoPlayerState(ExoPlayerState exoPlayerState) {
        mExoPlayerState = exoPlayerState;
    }

    public void setChromeCastState(ChromeCastState chromeCastState) {
        mChromeCastState = chromeCastState;
    }

    public long getLastDuration() {
        return lastDuration;
    }

    public long getLastCurrentPosition() {
        return lastCurrentPosition;
    }

    /**
     * Reads the local player even while casting, and returns -1 once it has been released.
     */
    public int getDuration() {
        if (null != player) {
            return (int) player.getDuration();
        } else {
            return -1;
        }
    }

    /**
     * While casting, each call also records the cast position in lastChromecastPosition, which is
     * where local playback resumes when the session ends.
     */
    public int getCurrentPosition() {
        Player currentPlayer = getWrappedPlayer();
        if (currentPlayer instanceof CastPlayer) {
            lastChromecastPosition = currentPlayer.getCurrentPosition();
        }
        if (null == currentPlayer) {
            return 0;
        }
        return (int) currentPlayer.getCurrentPosition();
    }

    /**
     * Playing means playWhenReady is set and the active player is in STATE_READY; buffering or
     * paused counts as not playing.
     */
    public boolean isPlaying() {
        Player currentPlayer = getWrappedPlayer();
        return (null != currentPlayer && currentPlayer.getPlayWhenReady() && currentPlayer.getPlaybackState() == Player.STATE_READY);
    }

    public boolean isStopped() {
        return getPlaybackState() == Player.STATE_ENDED || getPlaybackState() == Player.STATE_IDLE;
    }

    /**
     * With no active player the state is reported as STATE_ENDED, so isStopped and isCompleted
     * both return true.
     */
    public int getPlaybackState() {
        Player currentPlayer = getWrappedPlayer();
        int state = Player.STATE_ENDED;
        if (null != currentPlayer) {
            state = currentPlayer.getPlaybackState();
        }
        return state;
    }

    /**
     * Both URIs are kept for later rebuilds and cast hand-offs. While casting only the content
     * goes to the cast player, with no pre-roll; locally the source is set with the position reset
     * to the start.
     */
    public void setVideoURI(Uri preRollUri, Uri contentUri) {
        this.mUri = contentUri;
        mPreRollUri = preRollUri;
        if (isPlaybackRemote()) {
            setDistantVideoUrl(contentUri);
        } else {
            setLocalVideoURI(preRollUri, contentUri, true, true);
        }
    }

    /**
     * isResetPosition false keeps the position that initializePlayer has just sought to. A null
     * content URI leaves the current source in place.
     */
    private void setLocalVideoURI(Uri preRollUri, Uri contentUri, boolean isResetPosition, boolean isResetState) {
        if (null == contentUri) {
            return;
        }
        MediaSource contentMediaSource = getContentMediaSourceFactory(contentUri)
                .createMediaSource(MediaItem.fromUri(contentUri));
        // Any loader from a previous source is released before a new one is built, so at most one
        // is bound to the player.
        releaseAdsLoader();
        if (null != preRollUri) {
            mImaAdsLoader = new ImaAdsLoader.Builder(mContext)
                    .setAdEventListener(this)
                    .setAdErrorListener(this)
                    .build();
            mImaAdsLoader.setPlayer(player);
            // The ad tag URI serves as both the tag DataSpec and the ads id; ad media is loaded
            // through the factory chosen from that same URI, and the ad UI is drawn in the
            // pre-roll view.
            MediaSource adsMediaSource = new AdsMediaSource(
                    contentMediaSource,
                    new DataSpec(preRollUri),
                    preRollUri,
                    getContentMediaSourceFactory(preRollUri),
                    mImaAdsLoader,
                    () -> mPreRollView
            );
            player.setMediaSource(adsMediaSource, isResetPosition);
            player.prepare();
        } else {
            player.setMediaSource(contentMediaSource, isResetPosition);
            player.prepare();
        }
        mPlayerHasSourceSet = true;
    }

    private void releaseAdsLoader() {
        if (null != mImaAdsLoader) {
            mImaAdsLoader.setPlayer(null);
            mImaAdsLoader.release();
            mImaAdsLoader = null;
        }
    }

    /**
     * Picks HLS when ExoPlayer infers it from the URI, for example a path ending in .m3u8, and
     * progressive otherwise. Both factories are built in initializePlayer, so a player must have
     * been initialized first.
     */
    private MediaSource.Factory getContentMediaSourceFactory(Uri uri) {
        if (Util.inferContentType(uri) == C.CONTENT_TYPE_HLS) {
            return mHlsMediaSourceFactory;
        } else {
            return mProgressiveMediaSourceFactory;
        }
    }

    /**
     * play, pause, seekTo and stop act on the active player, which is the cast player while a
     * session is available.
     */
    public void play() {
        getWrappedPlayer().setPlayWhenReady(true);
    }

    public void pause() {
        getWrappedPlayer().setPlayWhenReady(false);
    }

    /**
     * Besides pausing, this releases the cast player when casting is enabled; initChromecast must
     * run again before casting afterwards.
     */
    public void stop() {
        getWrappedPlayer().setPlayWhenReady(false);
        releaseChromecast();
    }

    public boolean isPaused() {
        // The state and playWhenReady both come from the player currently in use.
        return (getPlaybackState() == Player.STATE_READY && !getWrappedPlayer().getPlayWhenReady());
    }

    public void seekTo(long position) {
        getWrappedPlayer().seekTo(position);
    }

    public boolean isIdle() {
        return getPlaybackState() == Player.STATE_IDLE;
    }

    public boolean isCompleted() {
        return getPlaybackState() == Player.STATE_ENDED;
    }

    public int getBufferPercentage() {
        return player.getBufferedPercentage();
    }

    public boolean isPlaybackLocal() {
        return !isPlaybackRemote();
    }

    /**
     * Remote only while a cast player exists and reports an available session; every state getter
     * that uses getWrappedPlayer follows this choice.
     */
    public boolean isPlaybackRemote() {
        return (null != castPlayer && castPlayer.isCastSessionAvailable());
    }

    private Player getWrappedPlayer() {
        if (isPlaybackRemote()) {
            return castPlayer;
        }
        return player;
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        // A new track set lets the ready callback fire again for it.
        mReadyStateSend = false;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            // onPlayerReadyToPlay fires once; later STATE_READY changes after seeks or buffering
            // are ignored until the flag is reset.
            case Player.STATE_READY -> {
                if (null != mExoPlayerState && !mReadyStateSend) {
                    mExoPlayerState.onPlayerReadyToPlay();
                    mReadyStateSend = true;
                }
            }
            case Player.STATE_ENDED -> {
                if (null != mExoPlayerState) {
                    mExoPlayerState.onPlayerEnded();
                    mReadyStateSend = false;
                }
            }
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // An ad failure restarts playback with the content only
        if (null != error.getCause() && error.getCause().getCause() instanceof AdError) {
            // A null pre-roll releases the ads loader and sets only the content, from the start;
            // while casting the content goes to the cast player instead.
            setVideoURI(null, mUri);
        }
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
    }

    /**
     * Rebuilds what onPause released; it reads mContext for a new player, so it cannot follow
     * onDestroy.
     */
    public void onResume() {
        initializePlayer();
        initChromecast();
    }

    /**
     * Saves the resume position, then releases the local player, the cache and the cast player.
     */
    public void onPause() {
        releasePlayer();
    }

    /**
     * Detaches ad views from the pre-roll container and drops the context; the ads loader is
     * released before the player it is bound to.
     */
    public void onDestroy() {
        if (null != mPreRollView) {
            mPreRollView.removeAllViews();
            mPreRollView = null;
        }
        mContext = null;
        releaseAdsLoader();
        releasePlayer();
        releaseChromecast();
    }

    private void initializePlayer() {
        if (player == null) {
            // The app label feeds the HTTP user agent; control and non-ASCII characters become '?'
            // so the header value stays plain ASCII.
            String applicationName = toHumanReadableAscii(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString());

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
            OkHttpDataSource.Factory okHttpFactory = new OkHttpDataSource.Factory(okHttpClient);
            okHttpFactory.setUserAgent(Util.getUserAgent(mContext, applicationName));
            DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(mContext, okHttpFactory);
            File cacheDirectory = null;
            String cacheDirectoryPath = mPlayerParams.getCacheDir();
            if (cacheDirectoryPath != null) {
                cacheDirectory = new File(cacheDirectoryPath);
            }
            // The cache is used only when the directory exists or mkdirs succeeds; otherwise
            // requests go straight to the network data source.
            if (cacheDirectory != null && (cacheDirectory.exists() || cacheDirectory.mkdirs())) {
                mCache = new SimpleCache(cacheDirectory, new NoOpCacheEvictor(), new StandaloneDatabaseProvider(mContext));
                // With a null write sink factory, cached data is read but nothing new is written,
                // and the no-op evictor never removes entries.
                dataSourceFactory = new CacheDataSource.Factory()
                        .setCache(mCache)
                        .setUpstreamDataSourceFactory(dataSourceFactory)
                        .setCacheWriteDataSinkFactory(null);
            }
            mProgressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
            mHlsMediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true);
            player = new ExoPlayer.Builder(mContext)
                    .build();
            player.addListener(this);
            mPlayerView.setPlayer(player);
        }
        // After onPause, this seeks the new player to the saved item and position and starts
        // playback; the source is set below without resetting the position, so the seek is kept.
        boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
        if (haveResumePosition) {
            player.seekTo(resumeWindow, resumePosition);
            play();
        }
        // Only a rebuilt player needs the source again; the stored pre-roll URI is passed along
        // with the content.
        if (null != mUri && !mPlayerHasSourceSet) {
            setLocalVideoURI(mPreRollUri, mUri, !haveResumePosition, false);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // Resume data and last values are read before release, since the player is dropped
            // right after.
            updateResumePosition();
            lastCurrentPosition = player.getCurrentPosition();
            lastDuration = player.getDuration();
            player.release();
            player = null;
            mPlayerHasSourceSet = false;
        }
        if (mCache != null) {
            // A SimpleCache holds its directory until released, and initializePlayer opens a new
            // one on the same folder.
            mCache.release();
            mCache = null;
        }
        releaseChromecast();
    }

    private void clearResumePosition() {
        resumeWindow = C.INDEX_UNSET;
        resumePosition = C.TIME_UNSET;
        lastCurrentPosition = C.INDEX_UNSET;
        lastDuration = C.TIME_UNSET;
    }

    private void updateResumePosition() {
        resumeWindow = player.getCurrentMediaItemIndex();
        // Content position leaves out an ad in progress; any negative value is clamped, so -200
        // becomes 0.
        resumePosition = Math.max(0, player.getContentPosition());
    }

    /**
     * The cast player is released only while casting is enabled, but its listener is always
     * detached. A released cast player is cleared, so initChromecast can build a new one.
     */
    private void releaseChromecast() {
        if (isCastEnabled && castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
            castPlayer.release();
            castPlayer = null;
        }
        if (castPlayer != null) {
            castPlayer.setSessionAvailabilityListener(null);
        }
    }

    //Chromecast
    public void initChromecast() {
        // A cast player is built only if casting is enabled, the TV resource flag is false, none
        // exists yet and Google Play services report SUCCESS.
        if (isCastEnabled && !mContext.getResources().getBoolean(R.bool.webediads_player_is_TV) && castPlayer == null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
            castPlayer = new CastPlayer(CastContext.getSharedInstance(mContext), MediaItemConverter.INSTANCE);
            castPlayer.setSessionAvailabilityListener(mSessionAvailabilityListener);
        }
    }

    SessionAvailabilityListener mSessionAvailabilityListener = new SessionAvailabilityListener() {
        @Override
        public void onCastSessionAvailable() {
            onChromeCastConnected();
            if (null != mChromeCastState) {
                mChromeCastState.onSessionStarted();
            }
            lastChromecastPosition = null;
        }

        @Override
        public void onCastSessionUnavailable() {
            onChromeCastDisconnected();
            lastChromecastPosition = null;
        }
    };

    /**
     * Last cast position seen by getCurrentPosition in the current session; null when none has
     * been polled, and then local playback resumes where it was paused.
     */
    private Long lastChromecastPosition;

    private void onChromeCastConnected() {
        if (null != player) {
            player.setPlayWhenReady(false);
        }
        setDistantVideoUrl(mUri);
    }

    private void onChromeCastDisconnected() {
        if (null != player) {
            if (lastChromecastPosition != null) {
                player.seekTo(lastChromecastPosition);
            }
            player.setPlayWhenReady(true);
        }
    }

    private void setDistantVideoUrl(Uri uri) {
        // getDuration returns milliseconds, as MediaItemInfo takes them. Needs both castPlayer
        // and player to be non-null.
        MediaItemInfo mediaItemInfo = new MediaItemInfo(uri, mPlayerParams, getDuration());
        castPlayer.setMediaItem(mediaItemInfo.toMediaItem(), player.getCurrentPosition());
    }

    /**
     * Returns s unchanged when every code point is between 0x20 and 0x7e. Otherwise the prefix
     * before the first bad code point is copied and each later code point is kept or replaced by
     * '?', so Café becomes Caf?; a supplementary character takes two chars but yields one '?'.
     */
    private String toHumanReadableAscii(String s) {
        for (int i = 0, length = s.length(), c; i < length; i += Character.charCount(c)) {
            c = s.codePointAt(i);
            if (c <= 0x1f || c >= 0x7f) {
                // This string is not human readable ASCII. Return a transformed string.
                Buffer buffer = new Buffer();
                buffer.writeUtf8(s, 0, i);
                for (int j = i; j < length; j += Character.charCount(c)) {
                    c = s.codePointAt(j);
                    buffer.writeUtf8CodePoint((c > 0x1f && c < 0x7f) ? c : '?');
                }
                return buffer.readUtf8();
            }
        }
        return s;
    }

    @Override
    public void onAdEvent(@NonNull AdEvent adEvent) {
        // IMA ad events from the current loader are forwarded unchanged, but only when a state
        // listener is set.
        if (null != mExoPlayerState) {
            mExoPlayerState.onPlayerEvent(adEvent);
        }
    }

    @Override
    public void onAdError(@NonNull AdErrorEvent adErrorEvent) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }
    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
    }
    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
    }

}
