/*
 * Plays a chain of postroll ads from a VAST model inside the main player layer, one ad per pass.
 * start() either launches the next ad or reports the step done to the VideoInterface. Completion
 * and playback errors go back through stop() and start(), so the chain advances until hasNextAd()
 * is false; a click ends the step at once. Once media is prepared, the layer fires impression URLs
 * and builds the progression tracker that eachSecondProgress feeds. The languet banner is
 * refreshed on every control show or hide: it counts down to the next postroll near the end, or
 * shows the current ad's title while controls are visible.
 */
package com.gardenor.webediads.player.layers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.gardenor.util.network.NetworkUtil;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.interfaces.OnVolumeChangedListener;
import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.PlayerParams;
import com.gardenor.webediads.player.models.ResultAPI;
import com.gardenor.webediads.player.models.VideoProgressionTrackingEvents;
import com.gardenor.webediads.player.models.VideoSummary;
import com.gardenor.webediads.player.models.tags.ga.CustomMetrics;
import com.gardenor.webediads.player.util.MediaPlayerStateWrapper;
import com.gardenor.webediads.player.views.Languet;

import org.torroza.sourcekit.vast.model.TRACKING_EVENTS_TYPE;
import org.torroza.sourcekit.vast.model.VASTErrors;
import org.torroza.sourcekit.vast.model.VASTMediaFile;

public class PostrollPlayerLayer extends MainPlayerLayer implements OnVolumeChangedListener, Languet.OnLanguetClicked {

    /**
     * Lookup result for the ad now playing, copied from resultFromExternalAPI when an ad launches;
     * the countdown branch of the languet reads resultFromExternalAPI instead, for the upcoming
     * ad.
     */
    protected ResultAPI currentResultApi;
    /**
     * Media picked by getBestMedia for the current ad; null after a launch means no usable file
     * was found.
     */
    protected VASTMediaFile currentVastMediaFile;
    /**
     * Stays null until the first onPrepared, which is why eachSecondProgress checks it.
     */
    private VideoProgressionTrackingEvents videoProgressionTrackingEvents;

	public PostrollPlayerLayer(View layout, PlayerInterface playerListener, PlayerParams playerParams,
                               VideoInterface postRollInterface, FragmentManager fragmentManager) {
		super(layout, playerListener, playerParams, postRollInterface, fragmentManager);
		// Registered so that mute and unmute become VAST tracking events.
		setOnVolumeChangedListener(this);
		languet.setOnLanguetClicked(this);
	}
	
	@Override
	public void onPrepared(final MediaPlayerStateWrapper mp) {
		super.onPrepared(mp);
		// Built after super.onPrepared so the player duration is known; the progress ticks, which
		// start with play(), send no tracking before it exists.
		videoProgressionTrackingEvents = new VideoProgressionTrackingEvents(getVastModel().getTrackingEvents(), getExoPlayerWrapper().getDuration());
		manageImpressionEvent();
	}

	public void manageImpressionEvent() {
        // Sends the current ad's impression URLs; since onPrepared calls this, a hit goes out each
        // time an ad is prepared.
        NetworkUtil.hit(getVastModel().getImpressions());
    }

    /**
     * This ResultAPI is used to show the click view on the CTA.Since
     * VastModel don't have resultApi, it can be used to save ResultAPI used to launch PostRoll.
     */
    public void setCurrentResultFromExternalAPI(final ResultAPI currentResultApi) {
        this.currentResultApi = currentResultApi;
    }

    @Override
    public void setResultFromExternalAPI(final ResultAPI resultFromExternalAPI) {
        // Stores data requested through onExtraDataNeeded for the ad after the current one;
        // launchNextPostroll later promotes it to currentResultApi.
        this.resultFromExternalAPI = resultFromExternalAPI;
    }

    @Override
	protected void adjustPostRollMessageCountDown(final int duration, final int position) {
		// There are two modes. When canShowLanguet allows, the banner counts down to the next
		// postroll. Otherwise, if the ad has parameters and a current result, it shows the current
		// ad's title, but only while controls are displayed.
		if (canShowLanguet(duration, position)) {
			String title = "";
			if (getVastModel().getNextPostrollAdParameters().getTitle() != null) {
				title = getVastModel().getNextPostrollAdParameters().getTitle();
			}
			// The remaining time is duration minus position; for example, duration 30000 at
			// position 22000 passes 8000 to getCountDownMessage.
			final String timeRemaining = getCountDownMessage(duration - position);
            if (resultFromExternalAPI != null) {
                String thumbnailURL = resultFromExternalAPI.getThumbnailURL();
                languet.loadImage(thumbnailURL);
            }

			languet.show(timeRemaining, title);

		} else if (getVastModel() != null && getVastModel().hasAdParameters() && currentResultApi != null) {
			if (isControlDisplayed()) {
				String title = "";
				if (getVastModel().getPostrollAdParameters().getTitle() != null) {
					title = getVastModel().getPostrollAdParameters().getTitle();
				}
                final String openLink = getContext().getString(R.string.webediads_player_more_infos);
                final String nextPrefix = getContext().getString(R.string.webediads_player_now_watching);
                String thumbnailURL = "";
                if (currentResultApi != null) {
                    thumbnailURL = currentResultApi.getThumbnailURL();
                }
                // TV builds show a "now watching" prefix in white; other devices show the title
                // with a more-infos link in the seek bar progress colour.
                if (getResources().getBoolean(R.bool.webediads_player_is_TV)) {
                    languet.show(nextPrefix, title, getResources().getColor(android.R.color.white));
                } else {
                    languet.show(title, openLink, getUiConfiguration().getColorSeekBarProgress());
                }
                languet.loadImage(thumbnailURL);

            } else { // must hide languet if control is not displayed
				languet.hide();
			}
		}
	}

	/**
	 * Postroll completed, starting a new one or ending it.
	 */
	public void nextAdOrEnd() {
		// stop() runs first so the finished player is halted before start() either sets up the
		// next ad or ends the step.
		stop();
		start();
	}
	
	public void start() {
		if (getVastModel().hasNextAd()) {
			launchNextPostroll();
		} else {
			postrollCompleted();
		}
	}

	protected void postrollCompleted() {
		// Hands control back through the VideoInterface; it is reached when no ad remains or after
		// a click-through.
		videoInterface.onStepCompleted();
	}
	
	public void launchNextPostroll() {
		// The guard lets this be called directly with no model loaded or with the list exhausted.
		if (getVastModel() == null || !getVastModel().hasNextAd()) {
			return;
		}
		// Inherited state is reset before nextAd(); getBestMedia and the parameter getters below
		// are all read after that call.
		reinitializeData();
		getVastModel().nextAd();
		currentVastMediaFile = getVastModel().getBestMedia(getContext());

		if (currentVastMediaFile != null) {
			getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.creativeView);
			// Promotes the data fetched earlier for this ad to currentResultApi before a new
			// request can overwrite resultFromExternalAPI.
			setCurrentResultFromExternalAPI(resultFromExternalAPI);

			// Requests extra data for the ad after this one, only when such an ad exists and
			// carries parameters.
			if (getVastModel().hasNextAd() && getVastModel().hasNextAdParameters()) {
				getPlayerInterface().onExtraDataNeeded(getVastModel().getNextPostrollAdParameters().getCode());
			}
			setVideoURI(currentVastMediaFile.getValue());
			if (currentResultApi != null) {
                String videoTitle = getVastModel().getPostrollAdParameters() != null ? getVastModel().getPostrollAdParameters().getTitle() : "";
                setVideoInfos(videoTitle, currentResultApi.getHdImageURL(), currentResultApi.getThumbnailURL());
			}
			if (getVastModel().hasAdParameters()) {
				setVideoTitle(getVastModel().getPostrollAdParameters().getTitle());
			}
		} else {
			// A what of -1004 equals MediaPlayer.MEDIA_ERROR_IO, and with extra 403 onError
			// reports VAST code 403 and moves on to the next ad.
			onError(null, -1004, 403); // NO MEDIA FILE FOUND
		}
	}

	public VASTMediaFile getCurrentVastMediaFile() {
		return currentVastMediaFile;
	}
	
	@Override
	public void onBackClicked() {
		super.onBackClicked();
		getHandler().sendTrackingEvent(TRACKING_EVENTS_TYPE.closeLinear);
	}

	/**
	 * This override is empty, so the base class's player-parameter handling does not run for
	 * postrolls.
	 */
	@Override
	protected void applyPlayerParams() {
	}

	@Override
	protected void eachSecondProgress(final int position) {
		super.eachSecondProgress(position);
		// Progression URLs are sent for whatever the tracker reports at this position.
		if (videoProgressionTrackingEvents != null)
			NetworkUtil.hit(videoProgressionTrackingEvents.getProgressionHitURLWhen(position));
	}

    @Override
	public void onCompletion(final MediaPlayerStateWrapper mp) {
		// The summary is marked before nextAdOrEnd, because that call can reach postrollCompleted
		// and hand control away.
		getVideoSummary().setCompleted(true);
		getVideoSummary().setExitReason(VideoSummary.ExitReason.VIDEO_COMPLETED);
		nextAdOrEnd();
		buttonPlay.setSelected(false);
	}

	@Override
	public boolean onError(final MediaPlayerStateWrapper mp, final int what, final int extra) {
		buttonPlay.setSelected(false);
		getVideoSummary().setExitReason(VideoSummary.ExitReason.ERROR);
		raiseGoogleAnalyticsEventCrash("video-postroll", "crash",
				"What : " + String.valueOf(what) + " Extra : " + String.valueOf(extra));
		// Any unlisted what keeps 405. For example, MEDIA_ERROR_IO with extra 403 gives 403, with
		// any other extra it stays 405, and MEDIA_ERROR_UNKNOWN gives 900.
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
		// The chosen code is formatted into the ad's error URL before the chain advances.
		NetworkUtil.hit(VASTErrors.format(getVastModel().getErrorOnAd(), vastErrorCode));
		getVastModel().getCurrentAdIndex();
		// go get next one...
		nextAdOrEnd();
		return true;
	}

	public void clickAction() {
		// Click tracking is sent first, and the click-through opens only for a non-empty URL.
		// Either way, the step then ends and the host is told the player closed.
		NetworkUtil.hit(getVastModel().getClickTracking());
		raiseGoogleAnalyticsEvent("video-postroll", "overlay-clic");
		String clickThroughUrl = getVastModel().getClickThrough();
		if (clickThroughUrl != null && !clickThroughUrl.isEmpty()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickThroughUrl));
			getContext().startActivity(intent);
		}
		getVideoSummary().setExitReason(VideoSummary.ExitReason.USER_EXIT);
		stop();
		postrollCompleted();
		getPlayerInterface().onCloseButtonClicked();
	}
	
	@Override
	protected void share() {
		Bundle data = null;
		// The share bundle carries the ad code only when both the parameters and the code exist;
		// otherwise raisePlayerEvent gets null.
		if (this.getVastModel().getPostrollAdParameters() != null && this.getVastModel().getPostrollAdParameters().getCode() != null) {
			data = new Bundle();
			data.putString("WEBEDIADS_BUNDLE_VIDEO_CODE", this.getVastModel().getPostrollAdParameters().getCode());
		}
		raisePlayerEvent(PlayerEvent.Share, data);
	}

	@Override
	protected void handleTrackingEvents(final TRACKING_EVENTS_TYPE type) {
		// Resolves the URLs for this tracking type from the VAST model and sends them.
		NetworkUtil.hit(getVastModel().getTrackingEvent(type));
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
	public void onLanguetClicked() {
		clickAction();
	}
	
	@Override
	public void showControls() {
		super.showControls();
		// Recomputes the languet from live timing so that its visibility follows the controls.
		adjustPostRollMessageCountDown(getExoPlayerWrapper().getDuration(), getExoPlayerWrapper().getCurrentPosition());
	}
	
	@Override
	public void hideControls() {
		super.hideControls();
		adjustPostRollMessageCountDown(getExoPlayerWrapper().getDuration(), getExoPlayerWrapper().getCurrentPosition());
	}

	@Override
	protected void handleTagging(final int position) {
		super.handleTagging(position);
	}
	
	@Override
	protected void showFloatingText() {
	}

    @Override
    public CustomMetrics getCustomMetrics() {
        final CustomMetrics customMetrics = super.getCustomMetrics();
        if (getVastModel() != null) {
            // The reported position is 1-based, so the ad at index 0 reports 1.
            customMetrics.putVideoPostrollPosition(getVastModel().getCurrentAdIndex() + 1);
        }
        return customMetrics;
    }

    @Override
    public boolean isPostrollFollowing() {
        // True while the model still holds another ad after the current one.
        return getVastModel() != null && getVastModel().hasNextAd();
    }
}
