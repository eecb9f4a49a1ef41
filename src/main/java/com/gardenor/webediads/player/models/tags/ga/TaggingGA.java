/*
 * Groups Google Analytics event category and action names by video phase: content, preroll,
 * postroll and player start. getAction maps a playback percentage to the matching action name, and
 * getCategory chooses the category from the type of the player layer.
 */
package com.gardenor.webediads.player.models.tags.ga;

import com.gardenor.webediads.player.layers.Layer;
import com.gardenor.webediads.player.layers.MainPlayerLayer;
import com.gardenor.webediads.player.layers.PostrollPlayerLayer;

public abstract class TaggingGA {

    public interface Content {
        String CATEGORY = "video-content";
        public abstract class Actions {
            public static final String STARTS = "starts";
            public static final String PLAY_25 = "play-25";
            public static final String PLAY_50 = "play-50";
            public static final String PAUSE = "pause";
            public static final String PLAY_75 = "play-75";
            public static final String SHARE = "share";
            public static final String CHROMECAST = "chromecast";
            public static final String FINISH = "finish";
            public static final String SEEK = "seek";
            public static final String CRASH = "crash";
            public static final String RESUME = "resume";

            /**
             * Only exact values match: 0 gives starts, 25, 50 and 75 give the play actions, and 95
             * gives finish. Any other value, such as 30 or 100, gives an empty string.
             */
            public static String getAction(int percent) {
                switch (percent) {
                    case 0: return STARTS;
                    case 25: return PLAY_25;
                    case 50: return PLAY_50;
                    case 75: return PLAY_75;
                    case 95: return FINISH;
                    default: return "";
                }
            }
        }
    }
    public interface Preroll {
        String CATEGORY = "video-preroll";
        public abstract class Actions {
            public static final String STARTS = "starts";
            public static final String PLAY_25 = "play-25";
            public static final String PLAY_50 = "play-50";
            public static final String PLAY_75 = "play-75";
            public static final String CLICK = "click";
            public static final String FINISH = "finish";
            public static final String SKIP = "skip";
            public static final String CRASH = "crash";

            /**
             * Uses the same percentage mapping as the content actions, with 95 also reporting
             * finish.
             */
            public static String getAction(int percent) {
                switch (percent) {
                    case 0: return STARTS;
                    case 25: return PLAY_25;
                    case 50: return PLAY_50;
                    case 75: return PLAY_75;
                    case 95: return FINISH;
                    default: return "";
                }
            }
        }
    }
    public interface Postroll {
        String CATEGORY = "video-postroll";
        /**
         * Postroll events are triggered by overlay interactions, so there is no percentage-based
         * getAction here.
         */
        public abstract class Actions {
            public static final String OVERLAY_CLIC = "overlay-clic";
            public static final String PREVIEW_OVERLAY_APPEARS = "preview-overlay-appears";
            public static final String PREVIEW_OVERLAY_CLOSE = "preview-overlay-close";
            public static final String CRASH = "crash";

        }
    }

    /**
     * Player-level events such as the ad request, which are not tied to a content, preroll or
     * postroll phase.
     */
    public interface Start {
        String CATEGORY = "video-player";
        public abstract class Actions {
        public static final String CALLS_VAST = "calls-vast";
        public static final String CRASH = "crash";
        public static final String STARTS = "starts";
        }
    }

    /**
     * The postroll type is tested before the main type, so a layer that is an instance of both
     * reports the postroll category. Any other layer, or null, gives an empty string.
     */
    public static String getCategory(Layer layer) {
        if(layer instanceof PostrollPlayerLayer) {
            return Postroll.CATEGORY;
        } else if(layer instanceof MainPlayerLayer) {
            return Content.CATEGORY;
        }
        return "";
    }
}
