// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): the settings
// of a native ad request.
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

    private final Builder builder;

    private NativeAdOptions(Builder builder) {
        this.builder = builder;
    }

    public boolean shouldReturnUrlsForImageAssets() {
        return builder.returnUrls;
    }

    public int getMediaAspectRatio() {
        return builder.mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return builder.videoOptions;
    }

    public static final class Builder {
        private boolean returnUrls;
        private int mediaAspectRatio;
        private boolean multipleImages;
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        private VideoOptions videoOptions;

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            this.returnUrls = returnUrls;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public Builder setRequestMultipleImages(boolean multipleImages) {
            this.multipleImages = multipleImages;
            return this;
        }

        public Builder setAdChoicesPlacement(@AdChoicesPlacement int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
