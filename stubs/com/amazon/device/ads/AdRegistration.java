// Stand-in for Amazon Publisher Services (APS, not served here): the SDK's registration and
// settings. Ad services are not rebuilt, so the settings change nothing.
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;

    private AdRegistration() {
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null) {
            instance = new AdRegistration();
        }
        return instance;
    }

    /**
     * Ignored here; in APS these settings configure the SDK.
     */
    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }
}
