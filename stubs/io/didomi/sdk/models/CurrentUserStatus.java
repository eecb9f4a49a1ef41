// Stand-in for the Didomi consent SDK (not served here): the status of each vendor, none until
// consent is recorded.
package io.didomi.sdk.models;

import java.util.LinkedHashMap;
import java.util.Map;

public class CurrentUserStatus {
    private final Map<String, VendorStatus> vendors = new LinkedHashMap<>();

    public Map<String, VendorStatus> getVendors() {
        return vendors;
    }

    public static class VendorStatus {
        private final boolean enabled;

        public VendorStatus(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean getEnabled() {
            return enabled;
        }
    }
}
