package tv.melsadex.teadsevent.internal;

import android.content.Context;

import java.util.UUID;

/**
 * Id of the application's session, sent with its events: one for the life of the process.
 */
public abstract class SessionManager {

    private static String sessionId;

    /**
     * synchronized so two threads calling first cannot make two different ids.
     */
    public static synchronized String getSessionId(Context context) {
        // Nothing is stored, so each new process gets a new id.
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        return sessionId;
    }
}
