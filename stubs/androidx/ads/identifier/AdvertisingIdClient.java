// Stand-in for androidx.ads:ads-identifier (not served here): the advertising ID of the device's
// ID provider. No provider app is rebuilt, so the lookup fails with
// AdvertisingIdNotAvailableException.
package androidx.ads.identifier;

import android.content.Context;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /**
     * This always fails, unlike the library, which resolves when a provider exists.
     */
    public static ListenableFuture<Info> getAdvertisingIdInfo(Context context) {
        ResolvableFuture<Info> future = ResolvableFuture.create();
        future.setException(new AdvertisingIdNotAvailableException("No advertising ID provider on this device."));
        return future;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
