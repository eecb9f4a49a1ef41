/*
 * Keeps an older listener API working on top of the newer application state manager in
 * com.gardenor.core.state. One shared instance registers a single bridging listener with that
 * manager, and the bridge passes each foreground and background event to every listener in its own
 * set. The query methods pass straight through to the newer manager.
 */
package com.gardenor.core.application.managers;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import java.util.Set;

/**
 * Tracks the foreground/background state of the application by delegating to the newer state manager.
 *
 * @deprecated use {@link com.gardenor.core.state.EasyApplicationStateManager} instead.
 */
@Deprecated
public class EasyApplicationStateManager {

    private static EasyApplicationStateManager sInstance;

    private com.gardenor.core.state.EasyApplicationStateManager    mDelegate;
    /**
     * A set, so adding the same listener twice delivers each event to it only once.
     */
    private Set<EasyApplicationStateListener> mListeners = new ArraySet<>();

    @Deprecated
    public interface EasyApplicationStateListener {

        void onBecameForeground(Activity activity, long backgroundDurationMs);

        void onBecameBackground();
    }

    private EasyApplicationStateManager(@NonNull Context context) {
        mDelegate = com.gardenor.core.state.EasyApplicationStateManager.get(context);
        // Registered once for the life of the singleton and never removed; it reads mListeners at
        // event time, so listeners added later still receive events.
        mDelegate.addStateListener(new com.gardenor.core.state.EasyApplicationStateListener() {
            @Override
            public void onBecameForeground(Activity activity, long backgroundDurationMs) {
                for (EasyApplicationStateListener listener : mListeners) {
                    listener.onBecameForeground(activity, backgroundDurationMs);
                }
            }

            @Override
            public void onBecameBackground() {
                for (EasyApplicationStateListener listener : mListeners) {
                    listener.onBecameBackground();
                }
            }
        });
    }

    /**
     * The instance is built lazily on the first call; context is used only then, and later calls
     * return the same instance whatever context they pass.
     */
    public static EasyApplicationStateManager get(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new EasyApplicationStateManager(context);
        }

        return sInstance;
    }

    public void addStateListener(EasyApplicationStateListener listener) {
        mListeners.add(listener);
    }

    public void removeStateListener(EasyApplicationStateListener listener) {
        mListeners.remove(listener);
    }

    public boolean isAppInBackground() {
        return mDelegate.isAppInBackground();
    }

    public long getLastBackgroundTimestamp() {
        return mDelegate.getLastBackgroundTimestamp();
    }

    public Activity getLastActivity() {
        return mDelegate.getLastActivity();
    }

    public boolean hasActiveActivity() {
        return mDelegate.hasActiveActivity();
    }
}
