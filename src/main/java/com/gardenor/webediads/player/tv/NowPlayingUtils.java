/*
 * Static helpers that drive one MediaSession. createMediaSession reuses or creates the session,
 * setMediaSessionState publishes the playback state, and updateMetadata publishes the title,
 * poster and duration. The session must exist before either setter is called, since both use it
 * without a null check.
 */
package com.gardenor.webediads.player.tv;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.gardenor.webediads.player.models.MediaData;

/**
 * The media session behind the TV's now-playing card.
 */
public abstract class NowPlayingUtils {

    /**
     * The same tag names every session created here.
     */
    private static final String SESSION_TAG = "webediads-player";

    /**
     * The given session when there is one, else a new one.
     */
    public static MediaSession createMediaSession(Context context, MediaSession session) {
        return session != null ? session : new MediaSession(context, SESSION_TAG);
    }

    public static void setMediaSessionState(MediaSession session, int state, int position) {
        // Always advertises play, pause and play-pause, whatever the state, and reports a playback
        // speed of 1.
        session.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE)
                .setState(state, position, 1f)
                .build());
    }

    /**
     * Nothing is set before the media is known.
     */
    public static void updateMetadata(Context context, MediaSession session, MediaData mediaData) {
        if (mediaData == null) {
            return;
        }
        // Uses the HD poster when set. If the HD URL is null and the plain URL is set, the plain
        // URL is used.
        String posterUrl = mediaData.getPosterHdUrl() != null ? mediaData.getPosterHdUrl() : mediaData.getPosterUrl();
        // The duration goes in as milliseconds, the unit METADATA_KEY_DURATION expects.
        session.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, mediaData.getTitle())
                .putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, mediaData.getTitle())
                .putString(MediaMetadata.METADATA_KEY_ART_URI, posterUrl)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, mediaData.getDuration())
                .build());
    }
}
