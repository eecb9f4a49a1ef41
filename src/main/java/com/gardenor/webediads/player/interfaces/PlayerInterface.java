package com.gardenor.webediads.player.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.webediads.player.models.PlayerEvent;
import com.gardenor.webediads.player.models.StepProcess;
import com.gardenor.webediads.player.models.tags.ga.CustomDimensions;
import com.gardenor.webediads.player.models.tags.ga.CustomMetrics;

/**
 * What the player asks of its host, the activity or parent fragment of the PlayerFragment.
 */
public interface PlayerInterface {

    /**
     * The fragment shown beside the video for this step, or null for none.
     */
    Fragment getAdditionalLayout(StepProcess step);

    /**
     * The bundle is null for most events.
     */
    void onPlayerEvent(StepProcess step, PlayerEvent event, Bundle bundle);

    /**
     * customDimensions holds nothing when PlayerParams has no dimension ids, since its puts are
     * then dropped.
     */
    void onTaggingGoogleAnalytics(CustomDimensions customDimensions, CustomMetrics customMetrics,
                                  String category, String action, String qualityMedias);

    /**
     * The code of a postroll ad, for which the host fetches a ResultAPI.
     */
    void onExtraDataNeeded(String code);

    void onMainContentVideoError(int what, int extra);

    void onCancelLoading();

    void onCloseButtonClicked();

    void onPlayerEnd();

    /**
     * Null when the opt-out state is not known.
     */
    Boolean isAdvertisingOptOut();

    String getAdvertisingId();
}
