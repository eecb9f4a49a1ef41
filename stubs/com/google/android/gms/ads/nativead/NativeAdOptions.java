// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the settings
// of a native ad request, which the stand-in never fills.
package com.google.android.gms.ads.nativead;

import androidx.annotation.IntDef;

import com.google.android.gms.ads.VideoOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    @IntDef({ADCHOICES_TOP_LEFT, ADCHOICES_TOP_RIGHT, ADCHOICES_BOTTOM_RIGHT, ADCHOICES_BOTTOM_LEFT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdChoicesPlacement {
    }

    private NativeAdOptions() {
    }

    /**
     * Each setter ignores its argument and build returns options that hold nothing, unlike the
     * SDK, whose builder keeps every setting for the request.
     */
    public static final class Builder {
        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            return this;
        }

        public Builder setRequestMultipleImages(boolean multipleImages) {
            return this;
        }

        public Builder setAdChoicesPlacement(@AdChoicesPlacement int placement) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
