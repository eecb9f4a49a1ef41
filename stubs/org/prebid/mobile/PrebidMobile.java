// Stand-in for the Prebid Mobile SDK (not served here): its settings and start-up. There is no
// Prebid server to reach: the SDK starts on its own and every demand request gets no bids.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public final class PrebidMobile {
    private static String accountId = "";
    private static Host host;
    private static int timeoutMillis = 2000;
    private static boolean initialized;

    private PrebidMobile() {
    }

    public static void setPrebidServerAccountId(String id) {
        accountId = id;
    }

    public static String getPrebidServerAccountId() {
        return accountId;
    }

    public static void setPrebidServerHost(Host serverHost) {
        host = serverHost;
    }

    public static Host getPrebidServerHost() {
        return host;
    }

    public static void setTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public static int getTimeoutMillis() {
        return timeoutMillis;
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    /** Succeeds once a server host is set, later on the main thread. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = host != null;
            if (listener != null) {
                listener.onInitializationComplete(initialized ? InitializationStatus.SUCCEEDED : InitializationStatus.FAILED);
            }
        });
    }
}
