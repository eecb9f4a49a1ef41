package fr.evdevio.mesure.library.android;

/**
 * Streaming tagger, obtained with {@link Estat#getStreaming}: the player notifies its PLAY, PAUSE
 * and STOP events, which are sent with the media fields, the levels and the positions.
 */
public interface EstatStreamingTagger extends Tagger {

    String getLevel1();

    String getLevel2();

    String getLevel3();

    String getLevel4();

    String getLevel5();

    String getMediaGenre();

    String getMediaProvider();

    String getMediaName();

    String getMediaUrl();

    int getMediaLength();

    void setMediaLength(int length);

    int getMediaVolume();

    void setMediaVolume(int volume);

    PositionCallback getPositionCallback();

    void notifyEvent(StreamingEvent event);

    void notifyEvent(StreamingEvent event, int position);

    void onActivityPause();

    void onActivityResume();

    void snooze();

    void wakeup();

    void disable();

    /**
     * Player event; its code is the value sent as the player state.
     */
    enum StreamingEvent {
        PLAY(1), PAUSE(2), STOP(3);

        private final int code;

        StreamingEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Null for an unknown code.
         */
        public static StreamingEvent fromCode(int code) {
            // Codes 1 to 3 map to events. Any other code gives null, so callers must check the
            // result before use.
            for (StreamingEvent event : values()) {
                if (event.code == code) {
                    return event;
                }
            }
            return null;
        }

        /**
         * PLAY may be followed by PAUSE or STOP, PAUSE by PLAY or STOP, STOP only by PLAY.
         */
        public boolean isNextEventValid(StreamingEvent next) {
            // A repeated event, such as PLAY after PLAY, is never a valid transition. A null next
            // event is rejected too.
            if (next == null || next == this) {
                return false;
            }
            // Only STOP narrows what may follow. After PLAY or PAUSE any other event is valid.
            // PAUSE then STOP is accepted; STOP then PAUSE is not.
            return this != STOP || next == PLAY;
        }

        /**
         * STOP closes the session: the next PLAY opens a new one.
         */
        public boolean shouldRenewSession() {
            return this == STOP;
        }

        /**
         * STOP is sent at once, even inside a throttle window.
         */
        public boolean shouldBypassThrottling() {
            return this == STOP;
        }
    }

    enum StreamingType {
        REPLAY, LIVE, LIVE_TIME_SHIFTING;

        /**
         * A live stream has no position to report.
         */
        public boolean shouldReportPositions() {
            // REPLAY and LIVE_TIME_SHIFTING both report positions. LIVE is the only type that does
            // not.
            return this != LIVE;
        }
    }

    enum ConsentType {
        OPTIN, OPTOUT
    }

    enum SendingMode {
        FULL, COMPACT
    }

    interface PositionCallback {
    }

    interface PlayerStateCallback {
    }

    /**
     * Streaming settings; the defaults leave probing off and add no level, auth or collect URL.
     */
    class StreamingConfig {
        public String authUrl;
        public String fallbackCollectUrl;
        public boolean probeEnabled;
        public String consentString;
        public String customData;
        public String level1, level2, level3, level4, level5;
        public String mediaGenre;
        public String mediaProvider;

        public String getAuthUrl() {
            return authUrl;
        }

        public String getFallbackCollectUrl() {
            return fallbackCollectUrl;
        }

        public boolean isProbeEnabled() {
            return probeEnabled;
        }

        public String getConsentString() {
            return consentString;
        }

        public String getCustomData() {
            return customData;
        }

        public String getLevel1() {
            return level1;
        }

        public String getLevel2() {
            return level2;
        }

        public String getLevel3() {
            return level3;
        }

        public String getLevel4() {
            return level4;
        }

        public String getLevel5() {
            return level5;
        }

        public String getMediaGenre() {
            return mediaGenre;
        }

        public String getMediaProvider() {
            return mediaProvider;
        }
    }
}
