package fr.evdevio.mesure.library.android.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.SerializedConverter;

import fr.evdevio.mesure.library.android.internal.auth.EndpointConfig;
import fr.evdevio.mesure.library.android.internal.auth.SessionManager;
import fr.evdevio.mesure.library.android.network.HttpHelper;
import fr.evdevio.mesure.library.android.request.AudienceRequest;
import fr.evdevio.mesure.library.android.request.BaseRequest;
import fr.evdevio.mesure.library.android.internal.util.EventStore;
import fr.evdevio.mesure.library.android.internal.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Central point to handle log requests.
 */
public abstract class RequestDispatcher {

    /**
     * Counter used to generate request ids.
     */
    private static final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Queue storage to handle pending request.
     */
    private static volatile FileObjectQueue<BaseRequest> queue;
    /**
     * Collect storage to persist data.
     */
    public static EventStore storage;
    /**
     * Handler to work with a specific thread.
     */
    private static Handler handler;
    /**
     * Last SDK project identifier.
     */
    private static String appId;
    /**
     * Gets the application's context reference attached to this dispatcher.
     */
    private static Context context;


    /**
     * Start this static dispatcher. Calls after the first one have no effect.
     * Init setup internal elements of the dispatcher action and set up
     * the context will be used in any future operation.
     *
     * @param context   any valid app/application/activity context.
     * @param privateKey privateKey we wish to work with.
     */
    public static void init(final Context context, String privateKey) {
        // A non-null context marks the dispatcher as started; it is set below before the thread
        // and queue exist, so a second call during the first can return early.
        if (RequestDispatcher.context != null) {
            return;
        }

        // The private key is stored as the app id and stamped on each request when it is sent.
        RequestDispatcher.appId = privateKey;
        storage = EventStore.getInstance(context);

        // The application context is kept so no activity is held for the life of the process.
        RequestDispatcher.context = context.getApplicationContext();

        // Create a thread and handler.
        HandlerThread thread = new HandlerThread("estat");
        thread.start();
        handler = new Handler(thread.getLooper(), callback);

        // Register to receive connectivity changes.
        RequestDispatcher.context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Restore pending queue if existing.
        try {
            // If the queue file cannot be opened, queue stays null and enqueue sends everything
            // directly, with no persistence.
            queue = new FileObjectQueue<BaseRequest>(new File(RequestDispatcher.context.getFilesDir(), "estat"), new SerializedConverter<BaseRequest>());
            BaseRequest req = peekRequest();
            // The counter restarts from the tagger id of the oldest persisted request, or 0 when
            // none are left.
            requestCounter.set(req != null ? req.getTaggerId() : 0);
            scheduleProcessing();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receiver interested in any connectivity changes.
     * Useful to know if we can process request.
     */
    private static BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Network Connectivity changed.
            // Maybe we should wake up our IO Thread to process pending requests.
            refreshQueue();
        }
    };

    /**
     * Handler Callback to process incoming messages.
     */
    private static Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Dispatch message based what event we got.
            switch (msg.what) {
                // Messages are handled one at a time on the "estat" thread, so queue access here
                // is never concurrent.
                case 1: // process next request from the queue
                    discardStale();
                    BaseRequest request = peekRequest();
                    if (request != null && HttpHelper.isConnected(context)) {
                        if (!RequestDispatcher.send(request)) {
                            // A failed send keeps the head; it is retried on the next connectivity
                            // change or new request.
                            return true;
                        }
                        queue.remove();
                    }
                    // Reschedules so the queue drains one request per message while items remain
                    // and the device is online.
                    RequestDispatcher.refreshQueue();
                    return true;

                case 2: // add a request to the queue
                    BaseRequest req = (BaseRequest) msg.obj;
                    // Adding first and then trimming keeps at most 500 entries and drops stale
                    // heads before the next send.
                    queue.add(req);
                    RequestDispatcher.discardStale();
                    RequestDispatcher.refreshQueue();
                    return true;

                case 3: // send a request directly
                    RequestDispatcher.send((BaseRequest) msg.obj);
                    return true;
            }
            return false;
        }
    };

    /**
     * Get the application context.
     *
     * @return the application context, {@code null} before init.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Add a request for sending. Audience requests, or any request
     * when there is no {@link RequestDispatcher#queue}, are sent directly;
     * others are added to the queue.
     *
     * @param req {@link BaseRequest} to safe send.
     */
    public static void enqueue(BaseRequest req) {
        // Labels are set on the caller's thread so the session in use at enqueue time is captured
        // before any later renewal.
        applyAuth(req, true);

        Logger.debug(String.format(Locale.getDefault(), "%s %s", "Add Request", req.toString()));
        // Audience requests are never persisted; they go straight to send.
        if (req instanceof AudienceRequest || queue == null) {
            // Cannot add to queue. Send directly.
            handler.obtainMessage(3, req).sendToTarget();
        } else {
            handler.obtainMessage(2, req).sendToTarget();
        }
    }

    /**
     * With label true only cached sessions are used, with no network; with false the session is
     * fetched if missing, under the SessionManager lock, on the handler thread.
     */
    private static void applyAuth(BaseRequest req, boolean label) {
        if (req.isStreaming()){
            if (label){
                if (req.getLabel() == null){
                    if (req.isRenewSession()){
                        // A renewing request takes the current session as its label and clears it,
                        // so the next request gets a new one.
                        req.setLabel(SessionManager.removeSession(req.getTaggerId(),req.getSerial()));
                    } else {
                        req.setLabel(SessionManager.peekSession(req.getTaggerId(), req.getSerial()));
                    }

                } else if (req.isRenewSession()){
                    SessionManager.removeSession(req.getTaggerId(), req.getSerial());
                }
            } else {
                synchronized (SessionManager.class) {
                    if (req.getLabel() == null) {
                        String session = SessionManager.getOrRetrieveSession(req.getTaggerId(), req.getSerial(), req.getSessionId());
                        req.setLabel(session);
                    }

                    if (req.isRenewSession()) {
                        SessionManager.removeSession(req.getTaggerId(), req.getSerial());
                    }
                }
            }
        }
    }

    /**
     * Generate next unique request id for current tagger.
     *
     * @return a unique value
     */
    public static int nextRequestId() {
        return requestCounter.incrementAndGet();
    }

    /**
     * Send the current request using the main {@link #handler}.
     * This method is usable by the {@link #handler} to sync current
     * request from its queue before processing it.</br>
     * User access level will be checked here.</br>
     *
     * @param req {@link BaseRequest} we are sending.
     * @return false if sending failed with an error, true otherwise.
     */
    private static boolean send(BaseRequest req) {
        // Auth is fetched over the network on first use for this tagger and serial and then
        // cached.
        EndpointConfig auth = SessionManager.getOrRetrieveAuth(req.getTaggerId(), req.getSerial(), req.getSessionId());

        if (req.getContentId() != null && !req.getContentId().isEmpty()) {
            // A non-empty content id changes the streaming URL on the shared cached config, so it
            // affects later requests for the same key.
            auth.setStreamingUrl(req.getContentId());
        }

        // RESTRICTED allows only until the first 200 reply; after markAuthorized further sends are
        // refused.
        if (auth.isAllowed()) {
            applyAuth(req,false);
            if (HttpHelper.isConnected(context)) {
                HttpHelper.HttpResponse response = null;
                try {
                    long offset = SessionManager.getTimeOffset();
                    String label = req.getLabel();
                    if (appId != null) {
                        req.setAppId(appId);
                    }
                    response = HttpHelper.fetch(req.buildUrl(auth, label, offset), null, null);
                    if (response.statusCode == HttpURLConnection.HTTP_OK) {
                        // Mark this endpoint as authorized.
                        auth.markAuthorized();
                    }
                } catch (IOException e) {
                    // Only these exceptions give false; a non-200 status still returns true.
                    return false;
                } catch (KeyManagementException e) {
                    return false;
                } catch (NoSuchAlgorithmException e) {
                    return false;
                } finally {
                    Logger.debug(String.format(Locale.getDefault(), "%s %s", "Send Request", req.toString()));
                    if (response != null && response.body != null) {
                        try {
                            ((InputStream) response.body).close();
                        } catch (IOException e) {
                            // Ignored
                        }
                    }
                }
            }
        } else {
            Logger.debug("Cannot send request due to auth...");
        }

        return true;
    }

    /**
     * Sanitize {@link #queue} to handle in front of it
     * only the freshest data.
     */
    static void discardStale() {
        discardOldRequests();
    }

    /**
     * Process next request by reloading Handler queue.
     */
    static void refreshQueue() {
        scheduleProcessing();
    }

    /**
     * Get the next element from queue, suppressing
     * any corrupted one.
     *
     * @return the oldest {@link BaseRequest} in queue. {@code null} if none.
     */
    private static BaseRequest peekRequest() {
        BaseRequest req = null;

        if (queue != null) {
            // Entries that fail to read are removed one by one until a readable one is found or
            // the queue is empty.
            while (req == null && queue.size() > 0) {
                try {
                    req = queue.peek();
                } catch (AssertionError assertionError) {
                    queue.remove();
                } catch (Exception exception) {
                    queue.remove();
                }
            }
        }

        return req;
    }

    /**
     * Schedule processing on {@link #handler}.
     *
     * <p>
     * Removes the pending queue processing message if the queue is empty or the
     * device is offline, so nothing more is processed until the device is back online.
     */
    private static void scheduleProcessing() {
        if (queue == null) {
            return;
        }

        // If we have more elements in the future, schedule them.
        if (queue.size() > 0 && HttpHelper.isConnected(context)) {
            // At most one process message is pending at a time, so the queue is not drained in
            // parallel.
            if (!handler.hasMessages(1)) {
                Logger.debug(String.format(Locale.getDefault(), "Process next request from Queue ( size : %d )", queue.size()));
                handler.obtainMessage(1).sendToTarget();
            }
        } else {
            // Offline or empty: pending work is dropped until a connectivity broadcast or a new
            // request reschedules it.
            handler.removeMessages(1);
            Logger.debug(String.format(Locale.getDefault(), "Stop Processing Queue ( size : %d connectivity : %s )", queue.size(), HttpHelper.isConnected(context)));
        }
    }

    /**
     * Discard from the {@link #queue} any items that are not within a safe distance in the past.
     */
    private static void discardOldRequests() {
        // peekRequest inside isStale has already dropped unreadable heads, so the head logged here
        // is readable.
        while (isStale()) {
            Logger.debug(String.format(Locale.getDefault(), "%s %s", "Discard Request", peekRequest().toString()));
            queue.remove();
        }
    }

    /**
     * Check whether the oldest queued request has to be discarded.
     *
     * @return true if the queue holds more than 500 requests or the oldest one is too old.
     */
    private static boolean isStale() {

        if (!(queue == null || queue.size() == 0)) {

            // More than 500 entries always drops the head, whatever its age.
            if (queue.size() > 500) {
                return true;
            }

            BaseRequest last = peekRequest();
            if (last == null) return false;

            Calendar lastRequest = Calendar.getInstance();
            long offset = SessionManager.getTimeOffset();
            // Both times are shifted by the server clock offset, so staleness follows server time
            // rather than the device clock.
            lastRequest.setTimeInMillis(offset + last.getTimestamp());

            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(now.getTimeInMillis() + offset);

            if (now.get(Calendar.YEAR) == lastRequest.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == lastRequest.get(Calendar.DAY_OF_YEAR)) {

                return false;

            } else {

                // A request from the previous day survives until 03:00 of today; e.g. one queued
                // at 23:00 is dropped at 03:00 the next day, and anything two or more days old is
                // dropped at once.
                lastRequest.add(Calendar.DAY_OF_YEAR, 1);

                if (now.get(Calendar.YEAR) == lastRequest.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == lastRequest.get(Calendar.DAY_OF_YEAR)) {

                    if (now.get(Calendar.HOUR_OF_DAY) >= 3) {
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Device details stamped on each request: screen and format from the collect storage, density
     * from the context.
     */
    public static abstract class DeviceInfo {

        public static Point getScreenSize() {
            return storage.getScreenSize();
        }

        public static float getDensity() {
            return context.getResources().getDisplayMetrics().density;
        }

        public static String getOs() {
            return storage.getDeviceType();
        }

        public static String getUserAgent() {
            return String.format(Locale.US, "Estat/7.0.1 (Android %s; %s)", Build.VERSION.RELEASE, Build.MODEL);
        }
    }

}
