/*
 * Runs the preroll ad sequence on its own layer. The constructor hides the main header, footer and
 * side panel, fills the video area, and starts loading the VAST document from the content media's
 * preroll URL. onVastSuccess starts the chain: each ad is launched, prepared, played and tracked
 * every second. Completion, skip or a playback error all go through nextAdOrEnd, which stops and
 * calls start again until no ad remains and prerollCompleted notifies the VideoInterface. Each
 * second the layer also updates the remaining-time text and the skip countdown, revealing the
 * close button once the skip offset is reached.
 */
package com.gardenor.webediads.player.layers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.gardenor.util.network.NetworkUtil;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.interfaces.OnVolumeChangedListener;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.VideoProgressionTrackingEvents;
import com.gardenor.webediads.player.models.tags.ga.TaggingGA;
import com.gardenor.webediads.player.util.MediaPlayerStateWrapper;
import com.gardenor.webediads.player.util.TimeFormat;
import com.gardenor.webediads.player.views.TypeFacedTextView;

import java.util.Date;
import java.util.List;

import org.torroza.sourcekit.vast.model.PrerollAdParameters;
import org.torroza.sourcekit.vast.model.TRACKING_EVENTS_TYPE;
import org.torroza.sourcekit.vast.model.VASTErrors;
import org.torroza.sourcekit.vast.model.VASTMediaFile;

@Deprecated
public class PrerollPlayerLayer extends Layer implements MediaPlayerStateWrapper.OnPreparedListener,
		MediaPlayerStateWrapper.OnErrorListener, MediaPlayerStateWrapper.OnCompletionListener,
		Layer.VastResponse, OnVolumeChangedListener {

	/**
	 * Format arguments by index: 1 is the current time in milliseconds, 2 the advertising id, 3 is
	 * "0" when the user opted out of ad tracking and "1" otherwise, and 4 is DIGITAL_AD_RATING_ID.
	 */
	private static final String DIGITAL_AD_RATING_HIT_URL = "http://secure-cert.imrworldwide.com/cgi-bin/m?ci=nlsnci535&am=3&at=view&rt=banner&st=image&ca=nlsn12452&cr=crtve&pc=gardenor_plc0001&ce=gardenor&r=%1$d&c9=%2$s&c13=%4$s&uoo=%3$s";
	private static final String DIGITAL_AD_RATING_ID = "YOUR_DIGITAL_AD_RATING_ID";
	/**
	 * Marks a duration not yet read from the player; updateUI retries the read while this value
	 * holds.
	 */
	private static final int NO_VIDEO_DURATION = -1;
	private int currentVideoDuration = NO_VIDEO_DURATION;

	/**
	 * The close button skips the current ad rather than closing the whole preroll.
	 */
	protected View.OnClickListener onCloseClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			skip();
		}
	};
	/**
	 * Shared by the video area and the call-to-action text; both are attached in onPrepared.
	 */
	public View.OnClickListener onMoreInfosClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			clickAction();
		}
	};
	private ViewGroup videoContainer;
	public TypeFacedTextView remainingPrerollTime;
	public TypeFacedTextView remainingTimeToClosable;
	public TypeFacedTextView callToAction;
	public TypeFacedTextView endTrailer;
	private View rightFragment;
	private View headerFooterLayout;
	private ViewGroup prerollLayout;
	private View closeButton;
    private View countdownContainer;
	private VideoProgressionTrackingEvents videoProgressionTrackingEvents;
	private VideoInterface preRollInterface;

	public PrerollPlayerLayer(View layout, PlayerInterface playerListener, PlayerParams playerParams,
							  VideoInterface preRollInterface) {
		super(layout, playerListener, playerParams);
		this.preRollInterface = preRollInterface;
		videoContainer = (ViewGroup) layout.findViewById(R.id.webediads_player_video_view_container);
		rightFragment = layout.findViewById(R.id.webediads_player_additional_layer_container);
		headerFooterLayout = layout.findViewById(R.id.webediads_player_video_main_header_footer);
		remainingPrerollTime = (TypeFacedTextView) layout.findViewById(R.id.webediads_player_preroll_remaining_time_text);
		prerollLayout = (ViewGroup) layout.findViewById(R.id.webediads_player_video_preroll_header_footer);
        remainingTimeToClosable = (TypeFacedTextView) layout.findViewById(R.id.webediads_player_preroll_remaining_time_to_close);
        closeButton = layout.findViewById(R.id.webediads_player_preroll_close_button);
        callToAction = (TypeFacedTextView) layout.findViewById(R.id.webediads_player_preroll_call_to_action);
        endTrailer = (TypeFacedTextView) layout.findViewById(R.id.webediads_player_preroll_end_trailer);
        countdownContainer = layout.findViewById(R.id.webediads_player_preroll_countdown_container);
		closeButton.setOnClickListener(onCloseClickListener);

		// Must follow the findViewById calls above, since it changes those views.
		toggleVisibility();

		PrerollUiHandler.applyConfiguration(this);
		setOnVolumeChangedListener(this);
		
		// VAST loading and the rating hit happen only with a non-empty preroll URL. The layer
		// registers as VastResponse before loading, so the result reaches onVastSuccess or
		// onVastError.
		if (getPlayerParams().getContentMedia().getPrerollVastUrl() != null && !getPlayerParams().getContentMedia().getPrerollVastUrl().isEmpty()) {
			setVastResponse(this);
			final String url = getPlayerParams().getContentMedia().getPrerollVastUrl();
			loadVastModel(url);
			// The rating hit is skipped when the opt-out state is null.
			if (getPlayerInterface().isAdvertisingOptOut() != null) {
				NetworkUtil.hit(String.format(DIGITAL_AD_RATING_HIT_URL, System.currentTimeMillis(), getPlayerInterface().getAdvertisingId(),
						getPlayerInterface().isAdvertisingOptOut() ? "0" : "1", DIGITAL_AD_RATING_ID));
			}
		}
	}
	
	@Override
	public void onResume() {
		// Resume is forwarded to the base only once a VAST model exists, so nothing resumes before
		// loading.
		if (getVastModel() != null) {
			super.onResume();
		}
	}
	
	protected void toggleVisibility() {
		headerFooterLayout.setVisibility(View.INVISIBLE);
		rightFragment.setVisibility(View.GONE);
		// A MATCH_PARENT height makes the video fill the layout while prerolls play.
		videoContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
	}

	public void skip() {
		// Skip tracking and analytics are sent before moving on, since nextAdOrEnd stops the
		// current ad.
		getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.skip);
		raiseGoogleAnalyticsEvent("skip");
		nextAdOrEnd();
	}

	public void clickAction() {
		// A click only tracks and opens the URL; playback is not stopped and the sequence does not
		// advance.
		NetworkUtil.hit(getVastModel().getClickTracking());
		raiseGoogleAnalyticsEvent("click");
		final String clickThroughUrl = getVastModel().getClickThrough();
		if (clickThroughUrl != null && !clickThroughUrl.isEmpty()) {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughUrl));
			getContext().startActivity(intent);
		}
	}

	@Override
	public void onPrepared(final MediaPlayerStateWrapper mp) {
		super.onPrepared(mp);
		// The stored duration feeds updateUI's remaining time; click listeners are attached only
		// once media is ready.
		currentVideoDuration = getExoPlayerWrapper().getDuration();
		videoContainer.setOnClickListener(onMoreInfosClickListener);
		if (callToAction != null) {
			callToAction.setOnClickListener(onMoreInfosClickListener);
		}
		// Playback starts before the countdown header is shown and before impressions and the
		// progression tracker are set up.
		play();

		prerollLayout.setVisibility(View.VISIBLE);
		// handleTagging reads this tracker without a null check, so it must exist before
		// per-second progress reaches handleTagging.
		videoProgressionTrackingEvents = new VideoProgressionTrackingEvents(getVastModel().getTrackingEvents(), getExoPlayerWrapper().getDuration());
		manageImpressionEvent();
	}

	public void manageImpressionEvent() {
        NetworkUtil.hit(getVastModel().getImpressions());
    }

	@Override
	public boolean onError(final MediaPlayerStateWrapper mp, final int what, final int extra) {
		// The mapping is the same as the postroll layer's: default 405, MEDIA_ERROR_TIMED_OUT 402,
		// MEDIA_ERROR_SERVER_DIED 401, malformed or IO with extra 403 gives 403, and
		// MEDIA_ERROR_UNKNOWN 900.
		int vastErrorCode = 405;
		switch (what) {
		default:
			break;
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
			vastErrorCode = 402;
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			vastErrorCode = 401;
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
		case MediaPlayer.MEDIA_ERROR_IO:
			switch (extra) {
			case 403:
				vastErrorCode = 403;
				break;
			default:
				break;
			}
			break;
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			vastErrorCode = 900;
			break;
		}

		NetworkUtil.hit(VASTErrors.format(getVastModel().getErrorOnAd(), vastErrorCode));
		getVastModel().getCurrentAdIndex();
		raiseGoogleAnalyticsEventCrash("video-preroll", "crash",
				"What : " + String.valueOf(what) + " Extra : " + String.valueOf(extra));
		// The player is released before nextAdOrEnd, which stops it and, if another ad remains,
		// sets a new video URI.
		release();
		// go get next one...
		nextAdOrEnd();
		return true;
	}

	@Override
	public void onCompletion(final MediaPlayerStateWrapper mp) {
		nextAdOrEnd();
	}

	private void launchNextPreroll() {
		// Returns quietly when the list is exhausted; start() checks the same condition first.
		if (!getVastModel().hasNextAd()) {
			return;
		}
		getVastModel().nextAd();

		// The countdown header stays hidden until onPrepared shows it for the new ad.
		prerollLayout.setVisibility(View.GONE);
		final VASTMediaFile vastMediaFile = getVastModel().getBestMedia(getContext());

		if (vastMediaFile != null) {
			getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.creativeView);
			// Each ad starts with the close button hidden and its countdown text shown, and
			// updateUI swaps them at the skip offset. Non-skippable ads hide the countdown
			// container.
			closeButton.setVisibility(View.INVISIBLE);
			remainingTimeToClosable.setVisibility(View.VISIBLE);
			if (getVastModel().isSkippable()) {
				countdownContainer.setVisibility(View.VISIBLE);
			} else {
				countdownContainer.setVisibility(View.INVISIBLE);
			}
			
			final PrerollAdParameters params = getVastModel().getPrerollAdParameters();
			if (params != null && params.getCallToAction() != null) {
				callToAction.setText(params.getCallToAction());
			}

			setVideoURI(vastMediaFile.getValue());
		} else { // no media file found
			// A what of -1004 equals MediaPlayer.MEDIA_ERROR_IO, and with extra 403 onError
			// reports VAST code 403, releases the player and advances.
			onError(null, -1004, 403);
		}

	}

	public void start() {
		if (getVastModel().hasNextAd()) {
			launchNextPreroll();
		} else {
			prerollCompleted();
		}
	}

	/**
	 * Preroll completed, starting a new one or ending it.
	 */
	public void nextAdOrEnd() {
		stop();
		start();
	}

	protected void prerollCompleted() {
		preRollInterface.onStepCompleted();
	}

	@Override
	protected void eachSecondProgress(final int position) {
		super.eachSecondProgress(position);
		// The UI update runs before tagging on each tick.
		updateUI(position);
		handleTagging(position);
	}

	public void handleTagging(final int position) {
		NetworkUtil.hit(videoProgressionTrackingEvents.getProgressionHitURLWhen(position));
		// Each percentage milestone reached at this position raises its analytics action and is
		// recorded in turn, so after the loop latestPercentProgression holds the list's last
		// entry.
		List<Integer> currentProgressions = percentProgressionChecker.getPercentageWhen(position);
		int j = 0;
		for (int i = 0; i < currentProgressions.size(); i++) {
			raiseGoogleAnalyticsEvent(TaggingGA.Preroll.Actions.getAction(currentProgressions.get(j)));
			latestPercentProgression = currentProgressions.get(j);
			j++;
		}
	}


	private int updateUI(final int position) {
		if (getExoPlayerWrapper() == null) {
			return 0;
		}
		// Retries the duration read when onPrepared stored the sentinel.
		if (currentVideoDuration == NO_VIDEO_DURATION) {
			currentVideoDuration = getExoPlayerWrapper().getDuration();
		}

		if (currentVideoDuration != NO_VIDEO_DURATION) {
			// Remaining time is formatted as a Date offset; for example, duration 30000 at
			// position 12000 formats 18000.
			final String timeLeft = TimeFormat.getInstance().sec.format(new Date(currentVideoDuration - position));
			remainingPrerollTime.setText(timeLeft);
		}

		if (getVastModel().isSkippable()) {
			long timeToSkip = getVastModel().getSkipOffset().getTime() - position;
			
			// The close button appears once under 100 remains before the skip offset. The
			// visibility check makes the swap and focus request happen once per ad, and the early
			// return skips the countdown text.
			if (timeToSkip < 100 && closeButton.getVisibility() != View.VISIBLE) {
				closeButton.setVisibility(View.VISIBLE);
				remainingTimeToClosable.setVisibility(View.INVISIBLE);
				closeButton.requestFocus();

				return position;
			}

            // Integer division rounds to the nearest 1000, so 4499 becomes 4000 and 4500 becomes
            // 5000.
            timeToSkip = (timeToSkip + 500) / 1000 * 1000;

            final String timeToClose = TimeFormat.getInstance().sec.format(new Date(timeToSkip));
			remainingTimeToClosable.setText(timeToClose);

		}

		return position;
	}

	@Override
	protected void handleTrackingEvents(final TRACKING_EVENTS_TYPE type) {
		NetworkUtil.hit(getVastModel().getTrackingEvent(type));
	}

	@Override
	public void onVideoViewChanged() {
		super.onVideoViewChanged();
	}
	
	@Override
	public void onBackClicked() {
		super.onBackClicked();
		getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.closeLinear);
	}

	@Override
	public void onMute() {
		getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.mute);
	}

	@Override
	public void onUnmute() {
		getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.unmute);
	}

	@Override
	public void onVastSuccess() {
		// The first ad starts only after hitEventualBlackAd runs.
		hitEventualBlackAd();
		start();
	}

	@Override
	public void onVastError(final Exception e) {
		// A VAST load failure reports the crash and the error, then ends the preroll step without
		// playing anything.
		raiseGoogleAnalyticsEventCrash("video-preroll", "crash", e.getMessage());
		sendVastErrorEvent(getPlayerParams().getContentMedia().getPrerollVastUrl(), e);
		prerollCompleted();
	}

    /**
     * This override is empty, so the base class's orientation handling does not run here.
     */
    @Override
    public void setOrientation(int orientation) {
    }
}
