// Stand-in for the Didomi consent SDK (not served here): the user's consent status. No consent
// notice or preferences screen is rebuilt: until consent is recorded, no vendor is enabled.
package io.didomi.sdk;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;
import io.didomi.sdk.models.CurrentUserStatus;

import java.util.ArrayList;
import java.util.List;

public final class Didomi {
    private static final Didomi INSTANCE = new Didomi();

    private final UserStatus userStatus = new UserStatus();
    private final CurrentUserStatus currentUserStatus = new CurrentUserStatus();
    private final List<DidomiEventListener> eventListeners = new ArrayList<>();
    private boolean ready;

    private Didomi() {
    }

    public static Didomi getInstance() {
        return INSTANCE;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public void addEventListener(DidomiEventListener listener) {
        eventListeners.add(listener);
    }

    /** The SDK is ready once initialized; the parameters are not read. */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        ready = true;
    }

    public CurrentUserStatus getCurrentUserStatus() throws DidomiNotReadyException {
        checkReady();
        return currentUserStatus;
    }

    /** No preferences screen is shown. */
    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        checkReady();
    }

    private void checkReady() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
    }
}
