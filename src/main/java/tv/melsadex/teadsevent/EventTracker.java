/*
 * Sends tracking events as fire-and-forget HTTP requests through a lazily created singleton.
 * sendEvent checks its input and refreshes the stored session id from the given context.
 * dispatchEvent then builds a new client and request for each event and enqueues the request to
 * run asynchronously. The outcome is only logged, and none of the code here retries a request or
 * records a failure.
 */
package tv.melsadex.teadsevent;

import android.content.Context;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.network.NetworkCall;
import tv.melsadex.network.NetworkCallback;
import tv.melsadex.network.NetworkClient;
import tv.melsadex.network.NetworkFactory;
import tv.melsadex.network.NetworkRequest;
import tv.melsadex.network.NetworkResponse;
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

        NetworkClient client = factory.createNetworkClient();
        NetworkRequest.Builder builder = factory.createNetworkRequestBuilder();
        // If the factory cannot supply both a client and a builder, the event is dropped after a
        // debug log.
        if (client == null || builder == null) {
            ConsoleLog.d("EventTracker", "Unable to instantiate a " + NetworkClient.class.getSimpleName());
            return;
        }
        // The request targets only the event URL, and the callbacks run later, using e only for
        // logging.
        client.newCall(builder.url(e.getUrl()).build()).enqueue(new NetworkCallback() {
            @Override
            public void onFailure(NetworkCall call, Exception exception) {
                ConsoleLog.w("EventTracker", "Event not sent: " + e.getUrl() + " " + exception);
            }

            @Override
            public void onResponse(NetworkCall call, NetworkResponse response) {
                ConsoleLog.d("EventTracker", "Event sent: " + e.getUrl() + " " + response.code());
            }
        });
    }


    public static EventTracker getInstance() {
        if (instance == null) instance = new EventTracker();
        return instance;
    }

    public void sendEvent(Context context, final Event e) {
        // Events with no URL are dropped silently, as are calls without a context.
        if (context == null || e == null || e.getUrl() == null) return;
        sessionId = SessionManager.getSessionId(context);
        dispatchEvent(e);
    }
}
