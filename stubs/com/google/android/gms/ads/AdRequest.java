// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+ is not served here): an ad request
// with its keywords, content URL, request agent, network extras and custom targeting.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private final List<String> keywords;
    private final String contentUrl;
    private final String requestAgent;
    private final Map<Class<?>, Bundle> networkExtras;
    private final Bundle customTargeting;

    protected AdRequest(Builder builder) {
        keywords = new ArrayList<>(builder.keywords);
        contentUrl = builder.contentUrl;
        requestAgent = builder.requestAgent;
        networkExtras = new HashMap<>(builder.networkExtras);
        customTargeting = new Bundle(builder.customTargeting);
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getRequestAgent() {
        return requestAgent;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();
        String contentUrl;
        String requestAgent;
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        protected final Bundle customTargeting = new Bundle();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setContentUrl(String url) {
            contentUrl = url;
            return this;
        }

        public Builder setRequestAgent(String agent) {
            requestAgent = agent;
            return this;
        }

        /** Extras of one adapter class merge into those already given for it. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            Bundle current = networkExtras.get(adapterClass);
            if (current == null) {
                networkExtras.put(adapterClass, new Bundle(extras));
            } else {
                current.putAll(extras);
            }
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
