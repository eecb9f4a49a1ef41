/*
 * Stand-in for the Batch push SDK (com.batch.android), which the registry does not serve: only the
 * members the project calls. No push service is reached; the installation gets an id of its own.
 */
package com.batch.android;

import java.util.UUID;

public final class Batch {

    private Batch() {
    }

    public static final class User {

        private static final String INSTALLATION_ID = UUID.randomUUID().toString();

        private User() {
        }

        /** The id of this installation, made once per process. */
        public static String getInstallationID() {
            return INSTALLATION_ID;
        }
    }
}
