// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): an Ad Manager
// request, which adds custom targeting to the plain request.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class AdManagerAdRequest extends AdRequest {
    protected AdManagerAdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdRequest.Builder {
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        /** Several values are sent as one comma-separated value. */
        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.putString(key, TextUtils.join(",", values));
            return this;
        }

        @Override
        public Builder addKeyword(String keyword) {
            return (Builder) super.addKeyword(keyword);
        }

        @Override
        public Builder setContentUrl(String url) {
            return (Builder) super.setContentUrl(url);
        }

        @Override
        public Builder setRequestAgent(String agent) {
            return (Builder) super.setRequestAgent(agent);
        }

        @Override
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return (Builder) super.addNetworkExtrasBundle(adapterClass, extras);
        }

        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
