/*
 * Drives the on-screen controls of the main content video and starts its playback as soon as the
 * layer is built. The constructor binds header, footer, seekbar and side-panel views, wires click,
 * seek and key listeners, and picks the video URI by local file or stored quality. Progress
 * arrives through onReadyToPlay, eachSecondProgress and seekbar drags, and each refreshes the
 * seekbar, the time texts and the postroll countdown shown by the languet. Handler messages 2 and
 * 4 hide the controls and the floating text after delays, and mSeekBarDragging pauses progress
 * updates while the user drags. A second handler counts down before the next video plays
 * automatically, and a VideoSummary collects scrub, pause, share, completion and exit data along
 * the way.
 */
package com.gardenor.webediads.player.layers;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteButton;

import com.bumptech.glide.Glide;
import com.gardenor.util.collection.IterUtil;
import com.gardenor.util.context.ContextUtil;
import com.gardenor.util.resource.ResourcesUtil;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.models.ContentMedia;
import com.gardenor.webediads.player.models.PercentProgressionChecker;
import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.QualityMedia;
import com.gardenor.webediads.player.models.ResultAPI;
import com.gardenor.webediads.player.models.ToolbarButtonParams;
import com.gardenor.webediads.player.models.VideoSummary;
import com.gardenor.webediads.player.models.tags.ga.TaggingGA;
import com.gardenor.webediads.player.util.MediaPlayerStateWrapper;
import com.gardenor.webediads.player.util.TimeFormat;
import com.gardenor.webediads.player.views.AutoPlayAnimation;
import com.gardenor.webediads.player.views.AutoPlayButton;
import com.gardenor.webediads.player.views.CheckableImageButton;
import com.gardenor.webediads.player.views.ImaCancelButton;
import com.gardenor.webediads.player.views.Languet;
import com.gardenor.webediads.player.views.ToolbarImageButton;
import com.gardenor.webediads.player.views.TypeFacedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Player layer for the main content: it listens for seekbar, click, expand-button and media player
 * events, and it receives the postroll VAST callbacks on itself.
 */
public class MainPlayerLayer extends Layer implements SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        MediaPlayerStateWrapper.OnPreparedListener, MediaPlayerStateWrapper.OnErrorListener, CheckableImageButton.OnCheckedChangeListener, MediaPlayerStateWrapper.OnCompletionListener, Layer.VastResponse {

    /**
     * Milliseconds before the end at which the postroll countdown may appear: with duration 60000
     * and position 49500, 10500 is left, which is at most 11000, so the languet shows if a
     * postroll follows.
     */
    private final static int POST_ROLL_ANTICIPATION_DELAY = 11000;
    /**
     * Milliseconds added or removed by the forward and rewind buttons: at position 25000, forward
     * asks for 35000.
     */
    private final static int SEEK_INTERVAL = 10000;
    /**
     * Private preferences file that holds the "quality" key; applyPlayerParams reads it and the
     * quality chooser writes it.
     */
    private static final String SHARED_VIDEO_PLAYER_NAME = "webediads-videoplayer";


    /**
     * Starts true; showControls, fixControls and hideControls keep it in step, and on TV onClick
     * reads it so a click on hidden controls only reveals them.
     */
    private boolean isControlDisplayed = true;
    public ViewGroup headerLayout;
    public ViewGroup footerLayout;
    public TypeFacedTextView title_position_1;
    public ImageButton closeButton;
    public ImageButton buttonLike;
    public ImageButton buttonShare;
    public ImageButton buttonFloatingMode;
    public TypeFacedTextView textVideoLength;
    public TypeFacedTextView textTimeRemaining;
    /**
     * Quality label in use; stays null until the multiple-quality path or changeVideoQuality sets
     * it, and updateQualityButtonIcon does nothing while it is null.
     */
    protected String mCurrentQuality;
    public ViewGroup postRollMessageContainer;
    public SeekBar seekbar;
    public ImageButton buttonQuality;
    public CheckableImageButton buttonExpand;
    public ImageButton buttonPlay;
    public ImageButton buttonForward;
    public ImageButton buttonRewind;
    public ViewGroup rightFragment;
    public ViewGroup videoContainer;
    public ViewGroup headerFooterLayout;
    public ViewGroup prerollLayout;
    public TypeFacedTextView floatingText;
    public MediaRouteButton mediaRouteButton;

    protected ResultAPI resultFromExternalAPI;

    /**
     * Filled only by refreshUiConfiguration, which the constructor skips on TV, so there it stays
     * null and isExtraToolbarButtonId returns false.
     */
    private ArrayList<ToolbarButtonParams> mExtraToolbarButtons;
    public ViewGroup headerControlsLayout;
    public ViewGroup headerControlsExtraLayout;
    public ViewGroup footerControlsExtraLayout;

    final VideoInterface videoInterface;


    public TypeFacedTextView nextTitleText;
    public TypeFacedTextView nextVideoNextVideoText;
    public TypeFacedTextView nextVideoRemainingText;
    public ViewGroup nextVideoContainer;
    public ImageView contentPoster;
    public AutoPlayButton autoPlayBtn;
    /**
     * Seconds left before the next video starts; reset by showNextContentMediaInfo and decremented
     * once per tick of updateRemainingTextTask.
     */
    private int mAutoPlayRemainingTime;
    public ImaCancelButton cancelButton;
    public LinearLayout qualityChooserContainer;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; updateUI returns early and
     * continueUpdate reports false while it is set, so the timer does not move the thumb under the
     * finger.
     */
    private boolean mSeekBarDragging;
    /**
     * Both delays are in milliseconds and feed the delayed handler messages 2 and 4.
     */
    private static final int DELAY_BEFORE_HIDING_HEADERS_AND_FOOTERS = 3000;
    private static final int DELAY_BEFORE_HIDING_FLOATING_TEXT = 3000;

    protected Languet languet;

    /**
     * Created in the constructor before applyPlayerParams, because setContentId writes into it.
     */
    protected VideoSummary videoSummary;

    /**
     * Refreshes the UI with the player's position, but only while it is playing.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            if (getExoPlayerWrapper().isPlaying()) {
                updateUI(getExoPlayerWrapper().getCurrentPosition());
            }
        }
    };

    /**
     * Separate from the layer handler so the autoplay countdown can be cancelled on its own by
     * removing updateRemainingTextTask.
     */
    private final Handler mRemainingHandler = new Handler();

    /**
     * The order matters: views are looked up first, the side panel is attached, listeners and skin
     * are applied, the VideoSummary is created, then applyPlayerParams sets the URI and play
     * starts at once.
     */
    public MainPlayerLayer(View mainContentView, PlayerInterface playerInterface, PlayerParams playerParams, VideoInterface videoInterface, FragmentManager fragmentManager) {
        super(mainContentView, playerInterface, playerParams);
        this.videoInterface = videoInterface;

        headerLayout = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_header_video);
        footerLayout = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_footer_video);
        title_position_1 = (TypeFacedTextView) mainContentView.findViewById(R.id.webediads_player_title_position_1);
        closeButton = (ImageButton) mainContentView.findViewById(R.id.webediads_player_close_button);
        buttonLike = (ImageButton) mainContentView.findViewById(R.id.webediads_player_like_btn);
        buttonShare = (ImageButton) mainContentView.findViewById(R.id.webediads_player_share_btn);
        buttonFloatingMode = (ImageButton) mainContentView.findViewById(R.id.webediads_player_floating_mode_btn);
        textVideoLength = (TypeFacedTextView) mainContentView.findViewById(R.id.webediads_player_length_text);
        textTimeRemaining = (TypeFacedTextView) mainContentView.findViewById(R.id.webediads_player_remaining_time_text);
        postRollMessageContainer = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_languet_container);
        seekbar = (SeekBar) mainContentView.findViewById(R.id.webediads_player_seekBar);
        buttonQuality = (CheckableImageButton) mainContentView.findViewById(R.id.webediads_player_quality_btn);
        buttonExpand = (CheckableImageButton) mainContentView.findViewById(R.id.webediads_player_expand_btn);
        buttonPlay = (ImageButton) mainContentView.findViewById(R.id.webediads_player_play_btn);
        buttonForward = (ImageButton) mainContentView.findViewById(R.id.webediads_player_forward_btn);
        buttonRewind = (ImageButton) mainContentView.findViewById(R.id.webediads_player_backward_btn);
        rightFragment = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_additional_layer_container);
        videoContainer = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_video_view_container);
        headerFooterLayout = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_video_main_header_footer);
        prerollLayout = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_video_preroll_header_footer);
        floatingText = (TypeFacedTextView) mainContentView.findViewById(R.id.webediads_player_floating_text);
        mediaRouteButton = (MediaRouteButton) mainContentView.findViewById(R.id.webediads_player_media_route_buttonn);
        headerControlsLayout = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_menu_items_container);
        headerControlsExtraLayout = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_menu_extra_items_container);
        footerControlsExtraLayout = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_footer_extra_buttons);
        nextTitleText = (TypeFacedTextView) mainContentView.findViewById(R.id.webediads_player_next_video_title_text);
        nextVideoNextVideoText = (TypeFacedTextView) mainContentView.findViewById(R.id.webediads_player_next_video_text);
        nextVideoRemainingText = (TypeFacedTextView) mainContentView.findViewById(R.id.webediads_player_next_video_remaining_text);
        nextVideoContainer = (ViewGroup) mainContentView.findViewById(R.id.webediads_player_next_video);
        contentPoster = (ImageView) mainContentView.findViewById(R.id.webediads_player_next_video_img);
        autoPlayBtn = (AutoPlayButton) mainContentView.findViewById(R.id.webediads_player_auto_play_btn);
        // The cancel button is built in code and skinned from the UI configuration rather than
        // found in the layout.
        cancelButton = new ImaCancelButton(getContext());
        cancelButton.skin(playerParams.getUiConfiguration());
        qualityChooserContainer = (LinearLayout) mainContentView.findViewById(R.id.webediads_player_quality_chooser_container);
        languet = new Languet(mainContentView, videoInterface, getUiConfiguration());

        // Resets visibility before attaching the side fragment, so attachAdditionalLayout can
        // still hide the panel when there is no fragment.
        toggleVisibility();
        attachAdditionalLayout(fragmentManager, playerInterface.getAdditionalLayout(getCurrentStep()));

        // Off TV the toolbar configuration is applied; on TV the media play/pause key on four
        // buttons instead shows the controls and clicks play.
        boolean isTV = getResources().getBoolean(R.bool.webediads_player_is_TV);
        if (!isTV) {
            refreshUiConfiguration();
        } else {
            View.OnKeyListener onKeyListener = new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only ACTION_DOWN is handled, so one press toggles playback once instead of
                    // also on key up; returning true consumes the key.
                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && event.getAction() == KeyEvent.ACTION_DOWN) {
                        showControls();
                        buttonPlay.requestFocus();
                        buttonPlay.performClick();
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            buttonPlay.setOnKeyListener(onKeyListener);
            buttonForward.setOnKeyListener(onKeyListener);
            buttonRewind.setOnKeyListener(onKeyListener);
            closeButton.setOnKeyListener(onKeyListener);
        }

        videoContainer.setOnClickListener(this);
        buttonPlay.setOnClickListener(this);
        if (buttonRewind != null)
            buttonRewind.setOnClickListener(this);
        if (buttonForward != null)
            buttonForward.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Every child of the postroll container sends its clicks to onClick; ids that match no
        // branch just restart the hide timer.
        for (int i = 0; i < postRollMessageContainer.getChildCount(); i++) {
            postRollMessageContainer.getChildAt(i).setOnClickListener(this);
        }

        MainUiHandler.handleSkinConfiguration(this);

        // Must exist before applyPlayerParams and play, which write the content id and title into
        // it; the postroll flag is true only for PostrollPlayerLayer instances.
        videoSummary = new VideoSummary();
        videoSummary.setOrientation(getResources().getConfiguration().orientation);
        videoSummary.setIsPostroll(this instanceof PostrollPlayerLayer);

        applyPlayerParams();

        play();

    }

    /**
     * Can be called again: addExtrasToolbarIcons clears the extra containers first, so buttons are
     * not duplicated. Like and share are hidden when the configuration disables them.
     */
    public void refreshUiConfiguration() {
        mExtraToolbarButtons = getUiConfiguration().getExtraToolbarButtons();
        addExtrasToolbarIcons();
        buttonExpand.setOnCheckedChangeListener(this);
        if (getUiConfiguration().hasLikeButton())
            buttonLike.setOnClickListener(this);
        else
            buttonLike.setVisibility(View.GONE);

        if (getUiConfiguration().hasShareButton())
            buttonShare.setOnClickListener(this);
        else
            buttonShare.setVisibility(View.GONE);

        buttonFloatingMode.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);

        MainUiHandler.centerTitle(this);

    }

    /**
     * Picks the source in three ways: a local file when local playing is on and its URL is not
     * empty, the URL for the chosen quality when the media has several, or otherwise the full list
     * of quality medias. The preroll VAST URL goes along with each choice.
     */
    protected void applyPlayerParams() {

        setFloatingInformation(getPlayerParams().getFloatingText());
        setOrientation(getResources().getConfiguration().orientation);

        String vastUri = null;
        // Stays null when there is no preroll, so playback starts without an ad.
        if(getPlayerParams().hasPrerollVastUrl())
            vastUri = getPlayerParams().getContentMedia().getPrerollVastUrl();

        //FOR OFFLINE PLAYING
        if (getPlayerParams().isLocalPlayingEnabled() && !TextUtils.isEmpty(getPlayerParams().getContentMedia().getContentLocalURL())) {
            if (buttonQuality != null) {
                buttonQuality.setVisibility(View.GONE);
            }
            setVideoURI(vastUri, getPlayerParams().getContentMedia().getContentLocalURL());
        } else if (getPlayerParams().getContentMedia().hasMultipleQualities()) {
            // Uses the stored quality, or the params' default when none is stored yet.
            mCurrentQuality = getContext().getSharedPreferences(SHARED_VIDEO_PLAYER_NAME, Context.MODE_PRIVATE)
                    .getString("quality", getPlayerParams().getDefaultVideoQuality());

            // If the media lacks the stored label, its default quality replaces it; when
            // getDefault returns null, the unmatched label is kept.
            if (!getPlayerParams().getContentMedia().hasQuality(mCurrentQuality)) {
                QualityMedia qualityMedia =  getPlayerParams().getContentMedia().getDefault();
                if (qualityMedia != null)
                    mCurrentQuality = qualityMedia.getContentQuality();
            }
            updateQualityButtonIcon();
            if (buttonQuality != null) {
                buttonQuality.setVisibility(View.VISIBLE);
                buttonQuality.setOnClickListener(this);
            }
            setVideoURI(vastUri, getPlayerParams().getContentMedia().getContentURL(mCurrentQuality));
        } else {
            if (buttonQuality != null) {
                buttonQuality.setVisibility(View.GONE);
            }
            setVideoURI(vastUri, getPlayerParams().getContentMedia().getQualityMedias());
        }
        setVideoTitle(getPlayerParams().getContentMedia().getContentTitle());
        setContentId(getPlayerParams().getContentMedia().getContentId());
        setVideoInfos(getPlayerParams().getContentMedia().getContentTitle(), getPlayerParams().getChromecastImageHdUrl(), getPlayerParams().getChromecastImageLdUrl());
    }

    /**
     * Registers this layer as the VAST receiver before loading, so the result reaches
     * onVastSuccess or onVastError; it returns at once when no postroll URL is set.
     */
    public void preloadPostrollVastModel() {
        if (!getPlayerParams().hasPostrollVastUrl()) {
            return;
        }
        setVastResponse(this);
        loadVastModel(getPlayerParams().getContentMedia().getPostrollVastUrl());
    }


    /**
     * Moves the model to its next ad; when that ad has parameters, the title becomes the languet's
     * bottom label and the code is handed to the player interface as extra data to fetch.
     */
    @Override
    public void onVastSuccess() {
        hitEventualBlackAd();
        if (getVastModel().hasNextAd()) {
            getVastModel().nextAd();
            if (getVastModel().hasAdParameters()) {
                String title = getVastModel().getPostrollAdParameters().getTitle();
                if (title != null) {
                    languet.setBottomLabel(title);
                }
                String autopromoUrl = getVastModel().getPostrollAdParameters().getCode();
                getPlayerInterface().onExtraDataNeeded(autopromoUrl);
            }
        }
    }

    /**
     * Reports the failure both to analytics and as a VAST error event tied to the postroll URL.
     */
    @Override
    public void onVastError(Exception e) {
        raiseGoogleAnalyticsEventCrash("video-postroll", "crash", e.getMessage());
        sendVastErrorEvent(getPlayerParams().getContentMedia().getPostrollVastUrl(), e);

    }

    /**
     * The argument must not be null since it is dereferenced; a thumbnail is loaded into the
     * languet only when its URL is present.
     */
    public void setResultFromExternalAPI(ResultAPI resultFromExternalAPI) {
        this.resultFromExternalAPI = resultFromExternalAPI;
        if (resultFromExternalAPI.getThumbnailURL() != null)
            languet.loadImage(resultFromExternalAPI.getThumbnailURL());
    }

    public ResultAPI getResultFromExternalAPI() {
        return resultFromExternalAPI;
    }

    /**
     * Called on each progress update and drag: it shows the countdown while a postroll follows and
     * the end is near, and hides the languet otherwise.
     */
    protected void adjustPostRollMessageCountDown(int duration, int currentPosition) {
        if (canShowLanguet(duration, currentPosition)) {
            String countDownText = getCountDownMessage(duration - currentPosition);
            languet.setTopLabel(countDownText);
            displayLanguet();
        } else {
            languet.hide();
        }

    }

    /**
     * The analytics event fires only on the change from hidden to visible, not on each update.
     */
    protected void displayLanguet() {
        if (!languet.isVisible()) {
            languet.display();
            raiseGoogleAnalyticsEvent("video-postroll", "preview-overlay-appears");
        }
    }

    /**
     * The time is cut to whole seconds: 10999 ms left formats as 10. The params' message wins over
     * the default string resource.
     */
    protected String getCountDownMessage(int timeLeft) {
        String messageFormat = getPlayerParams().getVideoPostrollMessage() != null ? getPlayerParams().getVideoPostrollMessage() : getContext().getResources().getString(R.string.webediads_player_default_postroll_message);
        return String.format(messageFormat, timeLeft / 1000);
    }

    public boolean canShowLanguet(int duration, int currentPosition) {
        return isPostrollFollowing() && isTimeForNextAdLanguet(duration, currentPosition);
    }

    /**
     * True when the VAST model holds a current or next ad; false before any model is loaded.
     */
    public boolean isPostrollFollowing() {
        return getVastModel() != null && (getVastModel().hasCurrentAd() || getVastModel().hasNextAd());
    }

    /**
     * Does nothing unless the video interface is added. A fragment replaces the side container;
     * commitAllowingStateLoss lets the commit run after state is saved. Without a fragment the
     * panel is hidden and the expand button is made invisible with zero width.
     */
    public void attachAdditionalLayout(FragmentManager fragmentManager, Fragment additionalLayout) {
        if (videoInterface.isAdded()) {
            if (additionalLayout != null) {
                fragmentManager
                        .beginTransaction()
                        .replace(rightFragment.getId(), additionalLayout)
                        .commitAllowingStateLoss();
            } else {
                rightFragment.setVisibility(View.GONE);
                if (buttonExpand != null) {
                    buttonExpand.setVisibility(View.INVISIBLE);
                    ((RelativeLayout.LayoutParams) (buttonExpand.getLayoutParams())).width = 0;
                }

            }
        }
    }

    protected void toggleVisibility() {
        prerollLayout.setVisibility(View.GONE);
        rightFragment.setVisibility(View.VISIBLE);
        nextVideoContainer.setVisibility(View.GONE);

    }

    /**
     * Skips all work with no player view or during a drag. The seekbar max is the duration in ms,
     * so buffer percent maps to ms: 40% of 120000 gives secondary progress 48000.
     */
    private void updateUI(int currentPosition) {

        if (getExoPlayerView() == null || mSeekBarDragging) {
            // If mediaController not instantiate or user is seeking -> don't touch anything
            return;
        }

        // Receives the current position in whole seconds.
        getVideoSummary().setMaxPosition(currentPosition / 1000); // needs seconds

        // On récupère la durée
        int duration = getExoPlayerWrapper().getDuration();

        // On setProgress sur la seekbar
        if (seekbar != null && duration > 0) {
            seekbar.setProgress(currentPosition);
            int bufferPercentage = getExoPlayerWrapper().getBufferPercentage();
            seekbar.setSecondaryProgress(bufferPercentage * duration / 100);
        }

        // On affiche le temps restant
        if (textTimeRemaining != null) {
            textTimeRemaining.setText("- " + TimeFormat.getInstance().stringForTime(duration - currentPosition));
        }

        // On affiche le temps écoulé
        if (textVideoLength != null) {
            textVideoLength.setText(TimeFormat.getInstance().stringForTime(currentPosition));
        }

        adjustPostRollMessageCountDown(duration, currentPosition);
    }


    /**
     * Each percentage mark reported for this position is first stored as a viewed segment, then
     * sent as its analytics action; latestPercentProgression ends as the last mark in the list.
     */
    protected void handleTagging(int currentPosition) {

        // GOOGLE ANALYTICS
        if (percentProgressionChecker != null) {
            List<Integer> progresses = percentProgressionChecker.getPercentageWhen(currentPosition);

            for (int i = 0; i < progresses.size(); i++) {
                getVideoSummary().setSegmendViewed(progresses.get(i));
            }

            for (int i = 0; i < progresses.size(); i++) {
                latestPercentProgression = progresses.get(i);
                raiseGoogleAnalyticsEvent(TaggingGA.Content.Actions.getAction(progresses.get(i)));
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mSeekBarDragging) {

            getExoPlayerWrapper().seekTo(progress);
            int duration = getExoPlayerWrapper().getDuration();

            // On affiche le temps restant
            if (textTimeRemaining != null) {
                textTimeRemaining.setText("- " + TimeFormat.getInstance().stringForTime(duration - progress));
            }

            // On affiche le temps écoulé
            if (textVideoLength != null) {
                textVideoLength.setText(TimeFormat.getInstance().stringForTime(progress));
            }

            adjustPostRollMessageCountDown(duration, progress);

            raisePlayerEvent(PlayerEvent.Move);

        }
    }

    /**
     * Removing message 2 keeps the controls from hiding mid-drag; each drag counts as one scrub.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mSeekBarDragging = true;
        // keep the controls visible while dragging
        getHandler().removeMessages(2);

        getVideoSummary().setHasBeenScrubbed(true);
        getVideoSummary().incrementScrubbedCount();
    }

    /**
     * Restarts the per-second timer, which stopped because continueUpdate returned false during
     * the drag, then schedules the controls to hide.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mSeekBarDragging = false;
        // Ensure that progress is properly updated in the future
        startEachSecondTimer();
        requestForHidingHeadersInAWhile();

        raiseGoogleAnalyticsEvent("seek");
    }

    /**
     * The video area, close button, TV first-click and play branches return early; all other
     * branches end by restarting the 3-second hide timer.
     */
    @Override
    public void onClick(View v) {

        // On TV, when controls are not displayed, a click only displays them
        boolean isTV = getResources().getBoolean(R.bool.webediads_player_is_TV);
        if (isTV && !isControlDisplayed()) {
            showControls();
            return;
        }

        int id = v.getId();
        if (id == R.id.webediads_player_video_view_container) {
            // When the side panel is open, a click closes it
            if (rightFragment.getLayoutParams().width > 0) {
                if (buttonExpand != null)
                    buttonExpand.toggle();
            } else {
                toggleControls();
            }
            return;
        }
        if (id == R.id.webediads_player_close_button) {
            close();
            return;
        }
        if (id == R.id.webediads_player_play_btn) {
            // Toggles between pause and play
                if (getExoPlayerWrapper().isPlaying()) {
                    pause();
                } else {
                    resume();
                }
        } else if (id == R.id.webediads_player_like_btn) {
            like();
        } else if (id == R.id.webediads_player_share_btn) {
            share();
        } else if (id == R.id.webediads_player_floating_mode_btn) {
            // no action for the floating mode button
        } else if (id == R.id.webediads_player_forward_btn) {
            // Seeks and updates the UI at once with the computed position rather than waiting for
            // the next timer tick.
            int newPos = getExoPlayerWrapper().getCurrentPosition() + SEEK_INTERVAL;
            getExoPlayerWrapper().seekTo(newPos);
            updateUI(newPos);
        } else if (id == R.id.webediads_player_backward_btn) {
            int newPos = getExoPlayerWrapper().getCurrentPosition() - SEEK_INTERVAL;
            getExoPlayerWrapper().seekTo(newPos);
            updateUI(newPos);
        } else if (id == R.id.webediads_player_quality_btn) {
            showQualityChooser();
            Bundle bundle = new Bundle();
            bundle.putInt("WEBEDIADS_BUNDLE_EXTRA_TOOLBAR_BUTTON_ID", id);
            raisePlayerEvent(PlayerEvent.Quality, bundle);
        } else if (isExtraToolbarButtonId(id)) {
            Bundle bundle = new Bundle();
            bundle.putInt("WEBEDIADS_BUNDLE_EXTRA_TOOLBAR_BUTTON_ID", id);
            raisePlayerEvent(PlayerEvent.ExtraToolbarButtonClicked, bundle);
        }

        requestForHidingHeadersInAWhile();
    }

    /**
     * Pauses and rebuilds one card per quality, marking the current one. A card click switches to
     * its quality, stores it in preferences and hides the chooser; a click on the container
     * background hides it and resumes play.
     */
    private void showQualityChooser() {
        pause();
        View.OnClickListener onCLick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String quality = String.valueOf(v.getTag());
                changeVideoQuality(quality);

                MainPlayerLayer.this.getContext()
                        .getSharedPreferences(SHARED_VIDEO_PLAYER_NAME, Context.MODE_PRIVATE)
                        .edit().putString("quality", quality).apply();
                qualityChooserContainer.setVisibility(View.INVISIBLE);
            }
        };
        qualityChooserContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualityChooserContainer.setVisibility(View.INVISIBLE);
                play();
            }
        });
        qualityChooserContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (String quality : getPlayerParams().getContentMedia().getQualities()) {
            TextView tv = (TextView) inflater.inflate(R.layout.webedias_player_quality_card, qualityChooserContainer, false);
            tv.setText(quality);
            tv.setTag(quality);
            tv.setOnClickListener(onCLick);
            if (quality.equals(mCurrentQuality)) {
                tv.setBackgroundResource(R.drawable.webediads_player_quality_bg_pressed);
            }
            qualityChooserContainer.addView(tv);
        }

        qualityChooserContainer.setVisibility(View.VISIBLE);
    }

    /**
     * An empty label only resumes playback. Otherwise the loading screen shows, the icon updates
     * and the new URL is set without a preroll before play.
     */
    public void changeVideoQuality(String quality) {
        if (!TextUtils.isEmpty(quality)) {
            showLoadingScreen();
            mCurrentQuality = quality;
            updateQualityButtonIcon();
            setVideoURI(getPlayerParams().getContentMedia().getContentURL(mCurrentQuality));
            play();
        } else {
            play();
        }
    }

    /**
     * A configured resource wins; 0 means none, so it falls back to a drawable named from the
     * lowercased label, e.g. "HD" looks up webediads_player_bt_hd. When neither exists the icon is
     * left unchanged.
     */
    private void updateQualityButtonIcon() {
        if (mCurrentQuality != null && buttonQuality != null) {
            int qualityBtnResId = getPlayerParams().getUiConfiguration().getQualityButtonRes(mCurrentQuality);
            if (qualityBtnResId == 0) {
                String id = mCurrentQuality.toLowerCase();
                qualityBtnResId = ResourcesUtil.getResourceId(R.drawable.class, "webediads_player_bt_" + id);
            }
            if (qualityBtnResId != 0) {
                buttonQuality.setImageResource(qualityBtnResId);
                if (getPlayerParams().getUiConfiguration().colorQualityButtons())
                    MainUiHandler.colorButton(this, buttonQuality);
            }
        }
    }

    /**
     * Sends the content id with the Share event, logs analytics and marks the summary as shared.
     */
    protected void share() {
        Bundle bundle = new Bundle();
        bundle.putString("WEBEDIADS_BUNDLE_VIDEO_CODE", getPlayerParams().getContentMedia().getContentId());
        raisePlayerEvent(PlayerEvent.Share, bundle);
        raiseGoogleAnalyticsEvent("share");
        getVideoSummary().setDidShare(true);
    }

    protected void like() {
        raisePlayerEvent(PlayerEvent.Favor);
    }

    @Override
    public void onCheckedChanged(CheckableImageButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.webediads_player_expand_btn) {
            switchRightFragmentState(buttonView);
        }
    }

    /**
     * On TV focus moves to the close button unless play already has it; the play button is then
     * selected, the floating text and controls are shown, and the summary gets the title.
     */
    @Override
    public void play() {

        super.play();
        boolean isTV = getResources().getBoolean(R.bool.webediads_player_is_TV);
        if(isTV && !buttonPlay.hasFocus()){
            closeButton.requestFocus();
        }

        buttonPlay.setSelected(true);
        showFloatingText();
        showControls();
        getVideoSummary().setVideoTitle(getPlayerParams().getContentMedia().getContentTitle());
    }

    /**
     * Unlike play called from the constructor, it adds a "resume" analytics event.
     */
    public void resume() {
        play();
        raiseGoogleAnalyticsEvent("resume");

    }

    /**
     * Shown only when text is set; message 4 hides it after 3000 ms.
     */
    protected void showFloatingText() {
        if (floatingText.getText() != null && !floatingText.getText().equals("")) {
            floatingText.setVisibility(View.VISIBLE);
            getHandler().sendEmptyMessageDelayed(4, DELAY_BEFORE_HIDING_FLOATING_TEXT);
        }

    }


    /**
     * Each pause is counted in the summary, besides the analytics event.
     */
    @Override
    public void pause() {
        super.pause();
        buttonPlay.setSelected(false);
        raiseGoogleAnalyticsEvent("pause");

        getVideoSummary().setHasBeenPaused(true);
        getVideoSummary().incrementPauseCount();
    }


    @Override
    public void setOrientation(int orientation) {
        MainUiHandler.setOrientation(this, orientation);
    }

    /**
     * Removing the pending message first restarts the 3-second delay on each interaction, so only
     * the latest one counts.
     */
    public void requestForHidingHeadersInAWhile() {
        mHandler.removeMessages(2);
        mHandler.sendEmptyMessageDelayed(2, DELAY_BEFORE_HIDING_HEADERS_AND_FOOTERS);
    }

    /**
     * Checked opens the panel to the drawer width and hides the title; unchecked collapses it to
     * zero and shows the title. The width is changed in place, so requestLayout is needed to apply
     * it.
     */
    private void switchRightFragmentState(CheckableImageButton buttonView) {
        MainUiHandler.enableAnimations(this);

        if (!buttonView.isChecked()) {
            rightFragment.getLayoutParams().width = 0;
            rightFragment.requestLayout();
            title_position_1.setVisibility(View.VISIBLE);
        } else {
            rightFragment.getLayoutParams().width = rightFragment.getResources().getDimensionPixelSize(R.dimen.webediads_player_right_drawer_width);
            rightFragment.requestLayout();
            title_position_1.setVisibility(View.INVISIBLE);
        }

        requestForHidingHeadersInAWhile();
    }


    public void setVideoTitle(String videoTitle) {
        title_position_1.setText(videoTitle);
    }


    /**
     * Clears per-video UI: floating text, title and languet.
     */
    protected void reinitializeData() {
        floatingText.setVisibility(View.INVISIBLE);
        setVideoTitle("");
        languet.hide();
    }

    /**
     * A null value keeps the previous text.
     */
    public void setFloatingInformation(String floatingInformation) {
        if (floatingInformation != null) {
            floatingText.setText(floatingInformation);
        }

    }


    @Override
    public void onPrepared(MediaPlayerStateWrapper magicMediaPlayer) {
        onReadyToPlay();
    }

    @Override
    protected void onReadyToPlay() {
        super.onReadyToPlay();
        // On récupère la durée
        int duration = getExoPlayerWrapper().getDuration();

        getVideoSummary().setDuration(duration / 1000); // in seconds

        seekbar.setMax(duration);
        seekbar.setSecondaryProgress(0);
        updateUI(getExoPlayerWrapper().getCurrentPosition());
    }

    @Override
    protected void onVideoEnded() {
        getVideoSummary().setCompleted(true);
        getVideoSummary().setExitReason(VideoSummary.ExitReason.VIDEO_COMPLETED);
        stop();
        if (videoInterface != null) {
            videoInterface.onStepCompleted();
        }
        buttonPlay.setSelected(false);

    }

    @Override
    public boolean onError(MediaPlayerStateWrapper magicMediaPlayer, final int what, final int extra) {

        buttonPlay.setSelected(false);
        getVideoSummary().setExitReason(VideoSummary.ExitReason.ERROR);

        raiseGoogleAnalyticsEventCrash("video-content", "crash", "What : " + String.valueOf(what) + " Extra : " + String.valueOf(extra));

        stop();
        release();

        getPlayerInterface().onMainContentVideoError(what, extra);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayerStateWrapper magicMediaPlayer) {
        onVideoEnded();
    }


    /**
     * Cancels any autoplay countdown before the player interface handles the close.
     */
    protected void close() {
        mRemainingHandler.removeCallbacks(updateRemainingTextTask);
        getVideoSummary().setExitReason(VideoSummary.ExitReason.USER_EXIT);
        getPlayerInterface().onCloseButtonClicked();
    }

    @Override
    public void release() {
        super.release();
        mHandler.removeMessages(2);
        mHandler.removeMessages(4);
        mRemainingHandler.removeCallbacks(updateRemainingTextTask);
    }



    @Override
    protected void handleMessages(Message msg) {
        switch (msg.what) {
            case 2: // hide header and footer
                getHandler().removeMessages(2);
                hideControls();
                break;
            case 4: // hide floating text
                floatingText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onVideoViewChanged() {
        super.onVideoViewChanged();
    }


    @Override
    protected void eachSecondProgress(int currentPosition) {
        if (getExoPlayerWrapper().isPlaying()) {
            updateUI(currentPosition);
            handleTagging(currentPosition);
        }
    }

    @Override
    protected boolean continueUpdate() {
        return !mSeekBarDragging;
    }


    public boolean isControlDisplayed() {
        return isControlDisplayed;
    }

    /**
     * Any vertical offset of the header counts as hidden, so the click shows the controls; at zero
     * offset they are hidden.
     */
    public void toggleControls() {
        if (headerLayout.getTranslationY() != 0) {
            showControls();
        } else {
            hideControls();
        }
    }

    /**
     * Shows the header and footer through the two-argument variant with false, and marks the
     * controls as displayed.
     */
    public void fixControls() {
        MainUiHandler.showHeaderAndFooter(this, false);
        isControlDisplayed = true;
    }

    public void showControls() {
        MainUiHandler.showHeaderAndFooter(this);
        isControlDisplayed = true;
    }


    public void hideControls() {
        MainUiHandler.hideHeaderAndFooter(this);
        isControlDisplayed = false;
    }

    /**
     * Needs a next content media. The countdown length in seconds comes from an integer resource
     * and also sets the button animation's duration. The poster loads only when the context
     * resolves to an AppCompatActivity. A tap on the panel cancels the countdown and launches at
     * once.
     */
    public void showNextContentMediaInfo() {
        ContentMedia nextContentMedia = getPlayerParams().getNextContentMedia();
        mAutoPlayRemainingTime = getResources().getInteger(R.integer.webediads_player_auto_play_remaining_time);
        nextTitleText.setText(nextContentMedia.getContentTitle());
        AppCompatActivity activity = ContextUtil.toAppCompatActivity(getContext());
        if (activity != null) {
            Glide.with(activity)
                    .load(nextContentMedia.getContentPoster())
                    .into(contentPoster);
        }

        mRemainingHandler.post(updateRemainingTextTask);
        Animation animation = new AutoPlayAnimation(autoPlayBtn);
        animation.setDuration(TimeUnit.SECONDS.toMillis(mAutoPlayRemainingTime));
        autoPlayBtn.startAnimation(animation);
        nextVideoContainer.setVisibility(View.VISIBLE);
        nextVideoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemainingHandler.removeCallbacks(updateRemainingTextTask);
                launchNextVideo();
            }
        });
    }

    /**
     * Its fields are set when the layer is built. Each tick with seconds left shows the text,
     * colours from the end of the first part to the end, decrements and reposts after 1 s; at zero
     * it launches the next video. Starting at 5, it shows 5, 4, 3, 2, 1, then launches.
     */
    private final Runnable updateRemainingTextTask = new Runnable() {

        final String firstPart = getContext().getString(R.string.webediads_player_remaining_time_first_part);
        final int accentColor = ContextCompat.getColor(getContext(), R.color.webediads_player_auto_play_accent_color);

        @Override
        public void run() {
            if (mAutoPlayRemainingTime > 0) {
                String remainingText = firstPart + " " + getContext().getResources().getQuantityString(R.plurals.webediads_player_remaining_time, mAutoPlayRemainingTime, mAutoPlayRemainingTime);
                nextVideoRemainingText.setText(remainingText, TextView.BufferType.SPANNABLE);
                Spannable spanRange = (Spannable) nextVideoRemainingText.getText();
                spanRange.setSpan(new ForegroundColorSpan(accentColor), firstPart.length(), remainingText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAutoPlayRemainingTime--;
                mRemainingHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
            } else {
                launchNextVideo();
            }
        }
    };

    /**
     * The interface is told to move first; the Next event bundle carries the params' video
     * position, not the argument.
     */
    public void launchVideoAtPosition(int position) {
        videoInterface.onVideoAtPosition(position);
        Bundle bundle = new Bundle();
        bundle.putInt("WEBEDIADS_BUNDLE_NEXT_VIDEO_POSITION", getPlayerParams().getVideoPosition());
        raisePlayerEvent(PlayerEvent.Next, bundle);
    }

    /**
     * The next index is the current one plus one: position 3 launches 4.
     */
    public void launchNextVideo() {
        launchVideoAtPosition(getPlayerParams().getVideoPosition() + 1);
    }

    /**
     * Inclusive: exactly 11000 ms left already counts as time to show.
     */
    public boolean isTimeForNextAdLanguet(int duration, int currentPosition) {
        return duration - currentPosition <= POST_ROLL_ANTICIPATION_DELAY;
    }


    public void setContentId(String contentId) {
        videoSummary.setVideoId(contentId);
    }

    public VideoSummary getVideoSummary() {
        return videoSummary;
    }

    /**
     * Off TV only; the button is searched under the header controls and recoloured when it allows
     * it.
     */
    public void updateToolbarButton(int buttonId, int drawableId) {
        if (headerControlsLayout != null && !getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            ToolbarImageButton button = (ToolbarImageButton) headerControlsLayout.findViewById(buttonId);
            if (button != null) {
                button.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableId));
                if(button.canColor())
                    MainUiHandler.colorActionBarButton(this, button);
            }
        }
    }

    /**
     * Compares ids against the configured extra buttons; a null or empty list gives false.
     */
    protected boolean isExtraToolbarButtonId(int buttonId) {
        if (!IterUtil.isEmpty(mExtraToolbarButtons)) {
            for (ToolbarButtonParams params : mExtraToolbarButtons) {
                if (params.getId() == buttonId)
                    return true;
            }
        }
        return false;
    }

    /**
     * Clears both containers, then adds each button in list order at the end of its container:
     * position 0 goes in the header, any other value in the footer.
     */
    protected void addExtrasToolbarIcons() {
        removeAllExtraToolbarButtons();
        if (!IterUtil.isEmpty(mExtraToolbarButtons)) {
            for (ToolbarButtonParams params : mExtraToolbarButtons) {
                ToolbarImageButton button = new ToolbarImageButton(getContext());
                button.setId(params.getId());
                button.setImageDrawable(ContextCompat.getDrawable(getContext(), params.getButtonRes()));
                button.setOnClickListener(this);
                button.setCanColor(params.canColor());
                // position 0 puts the button in the header, any other in the footer
                ViewGroup layout = params.getPosition() == 0 ? headerControlsExtraLayout : footerControlsExtraLayout;
                layout.addView(button, layout.getChildCount());
            }
        }
    }

    protected void removeAllExtraToolbarButtons() {
        if (headerControlsExtraLayout != null) {
            headerControlsExtraLayout.removeAllViews();
        }
        if (footerControlsExtraLayout != null) {
            footerControlsExtraLayout.removeAllViews();
        }
    }

    /**
     * Collects only the direct ImageButton children of the header controls; nested views are not
     * searched.
     */
    public ArrayList<ImageButton> getToolbarIcons() {
        ArrayList<ImageButton> icons = new ArrayList<>();
        for (int i = 0; i < headerControlsLayout.getChildCount(); i++) {
            View view = headerControlsLayout.getChildAt(i);
            if (view instanceof ImageButton) {
                icons.add((ImageButton) view);
            }
        }
        return icons;
    }

}
