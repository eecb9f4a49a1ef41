// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): an ad request.
// Ad services are not rebuilt, so of what the request carries only its custom targeting is read.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Bundle customTargeting;

    protected AdRequest(Builder builder) {
        customTargeting = new Bundle(builder.customTargeting);
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        protected final Bundle customTargeting = new Bundle();

        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder setContentUrl(String url) {
            return this;
        }

        public Builder setRequestAgent(String agent) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
