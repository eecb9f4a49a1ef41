// Stand-in for Amazon Publisher Services (APS, not served here): the SDK's registration and
// settings. Ad services are not rebuilt.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;

    private final String appKey;
    private DTBAdNetworkInfo adNetworkInfo;
    private String[] mraidVersions = new String[0];
    private MRAIDPolicy mraidPolicy;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        instance.adNetworkInfo = info;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        instance.mraidVersions = versions.clone();
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        instance.mraidPolicy = policy;
    }
}
