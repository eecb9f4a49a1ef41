package com.gardenor.webediads.player.util;

/**
 * The media player as the layers' callbacks name it; playback itself goes through ExoPlayerWrapper.
 */
public class MediaPlayerStateWrapper {

    /**
     * Each callback gets this wrapper as its argument, not the object that actually plays.
     */
    public interface OnPreparedListener {
        void onPrepared(MediaPlayerStateWrapper mediaPlayer);
    }

    public interface OnErrorListener {
        /**
         * @return true when the error was handled
         */
        boolean onError(MediaPlayerStateWrapper mediaPlayer, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayerStateWrapper mediaPlayer);
    }
}
