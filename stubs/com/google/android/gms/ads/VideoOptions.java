// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): video
// settings of native ads, which the stand-in never loads.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
