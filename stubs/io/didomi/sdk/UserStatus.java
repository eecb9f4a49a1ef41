// Stand-in for the Didomi consent SDK (not served here): the vendors the user has enabled.
package io.didomi.sdk;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UserStatus {
    private final Vendors vendors = new Vendors();

    public Vendors getVendors() {
        return vendors;
    }

    public static final class Vendors {
        private final Ids global = new Ids();

        /** The vendors' status over every purpose. */
        public Ids getGlobal() {
            return global;
        }
    }

    public static final class Ids {
        private final Set<String> enabled = new LinkedHashSet<>();

        public Set<String> getEnabled() {
            return enabled;
        }
    }
}
