// Stand-in for the Didomi consent SDK (not served here): the SDK's entry point. initialize reads the
// vendors of the app's consent configuration (the asset didomi_config.json); the preferences screen
// is a plain dialog with one checkable row per vendor, whose saved choice is recorded in memory (the
// user's status and the current user's vendors) and told to every event listener.
package io.didomi.sdk;

import android.app.Application;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;
import io.didomi.sdk.models.CurrentUserStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Didomi {
    private static final Didomi INSTANCE = new Didomi();
    private static final String CONFIGURATION = "didomi_config.json";

    private final UserStatus userStatus = new UserStatus();
    private final CurrentUserStatus currentUserStatus = new CurrentUserStatus();
    private final List<DidomiEventListener> eventListeners = new ArrayList<>();
    /** The configured vendors: id to name, in the configuration's order. */
    private final Map<String, String> vendors = new LinkedHashMap<>();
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

    /** Reads the vendors of the app's consent configuration; the SDK is then ready. */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        // The parameters are ignored and only this asset is read; the SDK takes its API key and
        // configuration sources from them.
        try (InputStream in = application.getAssets().open(CONFIGURATION)) {
            JSONArray list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("vendors");
            vendors.clear();
            for (int i = 0; i < list.length(); i++) {
                vendors.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i).getString("name"));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + CONFIGURATION, e);
        }
        ready = true;
    }

    public CurrentUserStatus getCurrentUserStatus() throws DidomiNotReadyException {
        checkReady();
        return currentUserStatus;
    }

    /** Shows one checkable row per vendor, checked as recorded; saving records the choice. */
    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        checkReady();
        final String[] ids = vendors.keySet().toArray(new String[0]);
        final boolean[] enabled = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            enabled[i] = userStatus.getVendors().getGlobal().getEnabled().contains(ids[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("Vos choix de consentement")
                .setMultiChoiceItems(vendors.values().toArray(new String[0]), enabled,
                        (dialog, which, isChecked) -> enabled[which] = isChecked)
                .setPositiveButton("Enregistrer", (dialog, which) -> save(ids, enabled))
                .show();
    }

    private void save(String[] ids, boolean[] enabled) {
        Set<String> globalEnabled = userStatus.getVendors().getGlobal().getEnabled();
        globalEnabled.clear();
        for (int i = 0; i < ids.length; i++) {
            if (enabled[i]) {
                globalEnabled.add(ids[i]);
            }
            currentUserStatus.getVendors().put(ids[i], new CurrentUserStatus.VendorStatus(enabled[i]));
        }
        for (DidomiEventListener listener : eventListeners) {
            listener.consentChanged(new ConsentChangedEvent());
        }
    }

    private void checkReady() throws DidomiNotReadyException {
        if (!ready) {
            throw new DidomiNotReadyException();
        }
    }
}
