package tv.melsadex.teadsevent;

import android.content.Context;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.network.NetworkClient;
import tv.melsadex.network.NetworkFactory;
import tv.melsadex.teadsevent.internal.SessionManager;
import tv.melsadex.teadsevent.model.Event;

public class EventTracker {
    private static EventTracker instance = null;
    private String sessionId;

    private EventTracker() {
    }

    private void dispatchEvent(final Event e) {
        if (e == null) return;

        NetworkFactory factory = new NetworkFactory();

        factory.createNetworkClient();
        // Logged on every dispatch, whatever createNetworkClient returned; the event itself is not
        // sent from here.
        ConsoleLog.d("EventTracker", "Unable to instantiate a " + NetworkClient.class.getSimpleName());
    }


    public static EventTracker getInstance() {
        // Lazy creation without synchronization; only one thread should call this on first use.
        if (instance == null) instance = new EventTracker();
        return instance;
    }

    public void sendEvent(Context context, final Event e) {
        // Events without a URL are dropped before a session id is fetched.
        if (context == null || e == null || e.getUrl() == null) return;
        sessionId = SessionManager.getSessionId(context);
        dispatchEvent(e);
    }
}
