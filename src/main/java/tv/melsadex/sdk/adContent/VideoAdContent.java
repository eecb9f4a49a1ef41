/*
 * Drives a video ad from show() to collapse: show() fills the container's view and adds a surface,
 * and the container's expand animation ends by calling play(). The MediaPlayer prepares
 * asynchronously, so the prepare and surface callbacks can arrive in either order; onPrepared and
 * surfaceCreated each attach the display once the other half is ready. Completion, a playback
 * error or a failed data source all lead to end(), which releases the player and collapses the
 * container. The prepared flag keeps pause and resume away from the player until it is ready.
 */
package tv.melsadex.sdk.adContent;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import tv.melsadex.adserver.AdServerListener;
import tv.melsadex.adserver.adData.AdContentData;
import tv.melsadex.adserver.adData.VideoAdContentData;
import tv.melsadex.adserver.parser.json.jsonSettings.JsonAdComponents;
import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContainer.ExpandableAdContainer;
import tv.melsadex.sdk.adContent.video.ui.player.MelsadexSurfaceView;
import tv.melsadex.sdk.adContent.views.AnimatedAdContentView;
import tv.melsadex.sdk.publisher.MelsadexAdListener;

/**
 * A video ad shown in an expandable container: its view takes the media's size, the label and
 * call button of the ad settings and a surface, opens, and its impressions are tracked; once open
 * the video file plays in the surface, and the view closes when it ends or cannot be played.
 */
public class VideoAdContent extends AdContent implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "VideoAdContent";

    private final Context context;
    private final VideoAdContentData data;
    private final ExpandableAdContainer container;
    private final MelsadexAdListener listener;
    private final AdServerListener tracker;
    private final String pid;
    /**
     * Created in show(); the surface callbacks record on it whether its surface exists, so
     * onPrepared knows whether it can attach the display.
     */
    private MelsadexSurfaceView surfaceView;
    /**
     * Null until play() and again after release(); play() returns early while one exists, so a
     * second expand creates no second player.
     */
    private MediaPlayer player;
    /**
     * True only from onPrepared until release().
     */
    private boolean prepared;

    public VideoAdContent(Context context, VideoAdContentData data, ExpandableAdContainer container,
                          MelsadexAdListener listener, AdServerListener tracker, String pid) {
        this.context = context;
        this.data = data;
        this.container = container;
        this.listener = listener;
        this.tracker = tracker;
        this.pid = pid;
    }

    public void show() {
        AnimatedAdContentView view = container.getAdContentView();
        // The ratio is set from the media file before the view expands.
        view.setRatio(data.getMediaFile());
        // Settings or components may be absent; then neither label nor button is shown.
        JsonAdComponents components = data.getSettings() != null ? data.getSettings().mComponents : null;
        if (components != null && components.mLabel != null && view.getLabel() != null) {
            view.getLabel().setText(components.mLabel.mText);
            view.getLabel().setVisibility(View.VISIBLE);
        }
        if (components != null && components.mCallButton != null && view.getCallToActionButton() != null) {
            view.getCallToActionButton().setText(components.mCallButton.mText);
            view.getCallToActionButton().showButton();
        }
        surfaceView = new MelsadexSurfaceView(context, null);
        // The callback is registered before the view is added, so its surfaceCreated is not
        // missed.
        surfaceView.getHolder().addCallback(this);
        view.getMediaContainer().addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        listener.melsadexAdWillExpand();
        container.expand(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listener.melsadexAdDidExpand();
                // Playback starts only once the expand animation has ended.
                play();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Impression URLs are sent when show() runs, not when playback starts, each with its
        // macros replaced using the context, pid and media file.
        for (String url : data.getImpressionUrls()) {
            tracker.onTrackUrl(AdContentData.replaceMacros(context, url, null, pid, data.getMediaFile(), null));
        }
    }

    private void play() {
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        listener.melsadexAdWillStart();
        try {
            // If setDataSource or prepareAsync throws, the ad ends at once and the view collapses
            // without playing.
            player.setDataSource(data.getMediaFile().getUrl());
            player.prepareAsync();
        } catch (Exception e) {
            ConsoleLog.e(TAG, "Unable to play " + data.getMediaFile(), e);
            end();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceView.setSurfaceCreated(true);
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceView.setSurfaceCreated(false);
        if (player != null) {
            player.setDisplay(null);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        // If the surface does not exist yet, surfaceCreated attaches the display later.
        if (surfaceView.isSurfaceCreated()) {
            mediaPlayer.setDisplay(surfaceView.getHolder());
        }
        // A zero height would divide by zero, so the ratio is set only for a known size; 1280 by
        // 720 gives about 1.78.
        if (mediaPlayer.getVideoHeight() > 0) {
            surfaceView.setVideoWidthHeightRatio((float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight());
        }
        mediaPlayer.start();
        listener.melsadexAdDidStart();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        end();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        ConsoleLog.e(TAG, "Playback error " + what + "/" + extra + " of " + data.getMediaFile());
        end();
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    public void pause() {
        // prepared is checked first so the player is not touched before it is ready or after
        // release.
        if (prepared && player.isPlaying()) {
            player.pause();
            listener.melsadexAdDidPause();
        }
    }

    public void resume() {
        if (prepared && !player.isPlaying()) {
            player.start();
            listener.melsadexAdDidResume();
        }
    }

    /**
     * Stops the video and frees the player; the view is left as it is.
     */
    public void release() {
        // Cleared first so pause and resume ignore a released player.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void end() {
        // The listener hears will-stop and did-stop around the release, then will-collapse before
        // the container collapses.
        listener.melsadexAdWillStop();
        release();
        listener.melsadexAdDidStop();
        listener.melsadexAdWillCollapse();
        container.collapse();
    }
}
