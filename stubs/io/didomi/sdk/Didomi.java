// Stand-in for the Didomi consent SDK (not served here): the user's consent status. No consent
// notice is rebuilt: until consent is recorded, no vendor is enabled.
package io.didomi.sdk;

public final class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    private final UserStatus userStatus = new UserStatus();

    private Didomi() {
    }

    public static Didomi getInstance() {
        return INSTANCE;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }
}
