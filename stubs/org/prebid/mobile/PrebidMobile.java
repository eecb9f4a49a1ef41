// Stand-in for the Prebid Mobile SDK (not served here): its settings and start-up. There is no
// Prebid server to reach: the SDK starts on its own and every demand request gets no bids.
package org.prebid.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

public final class PrebidMobile {
    private static Host host;
    private static boolean initialized;

    private PrebidMobile() {
    }

    /**
     * This does nothing here; Prebid sends the account id with each bid request.
     */
    public static void setPrebidServerAccountId(String id) {
    }

    public static void setPrebidServerHost(Host serverHost) {
        host = serverHost;
    }

    static Host getPrebidServerHost() {
        return host;
    }

    public static void setTimeoutMillis(int millis) {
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
