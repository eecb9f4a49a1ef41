/*
 * Abstract base type for ad content, holding two shared enums: the placement kind of an ad and
 * whether its playback is user-controlled or automatic.
 */
package tv.melsadex.sdk.adContent;

public abstract class AdContent {


    public enum PlacementAdType {
        PlacementAdTypeBanner,
        PlacementAdTypeInterstitial,
        PlacementAdTypeTab,
        PlacementAdTypeNativeVideo;

        @Override
        public String toString() {
            // Gives each placement a short label, such as Banner or Tab, and keeps "unknown" for
            // any constant not listed in the switch.
            String result = "unknown";
            switch (this) {
                case PlacementAdTypeBanner:
                    result = "Banner";
                    break;

                case PlacementAdTypeInterstitial:
                    result = "Interstitial";
                    break;

                case PlacementAdTypeTab:
                    result = "Tab";
                    break;

                case PlacementAdTypeNativeVideo:
                    // Falling through into default changes nothing, so the result stays
                    // "NativeVideo".
                    result = "NativeVideo";

                default:
                    break;
            }

            return result;
        }
    }

    public enum PlaybackControl {

        /**
         * external playback control (user triggered).
         */
        EXTERNAL,

        /**
         * automatic playback control.
         */
        AUTOMATIC;
    }
}
