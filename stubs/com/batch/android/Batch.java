/*
 * Stand-in for the Batch push SDK (com.batch.android), which the registry does not serve: only the
 * members the project calls. No push service is reached; the installation gets an id of its own,
 * the opt-out is kept in the app's preferences and the user's tag collections in memory.
 */
package com.batch.android;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Batch {

    private static final String PREFERENCES = "batch_standin";
    private static final String OPTED_OUT = "opted_out";

    private static Config config;

    private Batch() {
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    /**
     * Does nothing in this stub, whereas Batch's own onStart starts the SDK for the activity.
     */
    public static void onStart(Activity activity) {
    }

    public static void optIn(Context context) {
        setOptedOut(context, false);
    }

    public static void optOut(Context context) {
        setOptedOut(context, true);
    }

    public static boolean isOptedOut(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(OPTED_OUT, false);
    }

    private static void setOptedOut(Context context, boolean optedOut) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(OPTED_OUT, optedOut).apply();
    }

    public static final class Push {
        private static final ChannelsManager CHANNELS_MANAGER = new ChannelsManager();

        private Push() {
        }

        public static void setSmallIconResourceId(int resourceId) {
        }

        public static void setNotificationsColor(int color) {
        }

        public static ChannelsManager getChannelsManager() {
            return CHANNELS_MANAGER;
        }
    }

    public static final class ChannelsManager {
        private String channelIdOverride;

        public void setChannelIdOverride(String channelId) {
            channelIdOverride = channelId;
        }
    }

    public static final class Actions {
        private static BatchDeeplinkInterceptor deeplinkInterceptor;

        private Actions() {
        }

        public static void setDeeplinkInterceptor(BatchDeeplinkInterceptor interceptor) {
            deeplinkInterceptor = interceptor;
        }
    }

    public static final class User {

        private static final String INSTALLATION_ID = UUID.randomUUID().toString();
        private static final Map<String, Set<String>> TAG_COLLECTIONS = new HashMap<>();

        private User() {
        }

        /** The id of this installation, made once per process. */
        public static String getInstallationID() {
            // A new random id is made each time the process starts, unlike Batch, where the
            // installation id lasts across launches of the app.
            return INSTALLATION_ID;
        }

        public static Editor editor() {
            return new Editor();
        }

        /** The collections as saved so far. */
        public static void fetchTagCollections(Context context, BatchTagCollectionsFetchListener listener) {
            Map<String, Set<String>> collections = new HashMap<>();
            synchronized (TAG_COLLECTIONS) {
                for (Map.Entry<String, Set<String>> entry : TAG_COLLECTIONS.entrySet()) {
                    collections.put(entry.getKey(), new LinkedHashSet<>(entry.getValue()));
                }
            }
            listener.onSuccess(collections);
        }

        /** Changes of the user's data, applied together by save. */
        public static final class Editor {
            private final Map<String, Set<String>> added = new HashMap<>();
            private final Set<String> cleared = new LinkedHashSet<>();

            private Editor() {
            }

            public Editor clearTagCollection(String collection) {
                cleared.add(collection);
                added.remove(collection);
                return this;
            }

            public Editor addTag(String collection, String tag) {
                Set<String> tags = added.get(collection);
                if (tags == null) {
                    tags = new LinkedHashSet<>();
                    added.put(collection, tags);
                }
                tags.add(tag);
                return this;
            }

            /** No attribute is kept, so there is nothing to clear. */
            public Editor clearAttributes() {
                return this;
            }

            /**
             * Only changes collections held in memory for this process. Batch's own save also
             * sends the changes to its servers.
             */
            public void save() {
                synchronized (TAG_COLLECTIONS) {
                    for (String collection : cleared) {
                        TAG_COLLECTIONS.remove(collection);
                    }
                    for (Map.Entry<String, Set<String>> entry : added.entrySet()) {
                        Set<String> tags = TAG_COLLECTIONS.get(entry.getKey());
                        if (tags == null) {
                            tags = new LinkedHashSet<>();
                            TAG_COLLECTIONS.put(entry.getKey(), tags);
                        }
                        tags.addAll(entry.getValue());
                    }
                }
            }
        }
    }
}
