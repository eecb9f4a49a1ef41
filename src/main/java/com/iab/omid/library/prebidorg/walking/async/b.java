package com.iab.omid.library.prebidorg.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * The core asynchronous task to work on JSONs asynchronously.
 */
public abstract class b extends AsyncTask {
    /**
     * Completion listener, set by the queue before execution. It may stay null, in which case
     * completion is silent.
     */
    private a a;
    protected final b_2 b;

    /**
     * A listener to get notified of completion.
     */
    public interface a {
        /**
         * A hook to the calling class that can be notified of the completed JSON.
         * @param task The task that completed.
         */
        void a(b task);
    }

    /**
     * An abstraction for JSON manipulation.
     */
    public interface b_2 {
        /**
         * Returns the current JSON object.
         * @return The JSON object.
         */
        JSONObject a();

        /**
         * Sets the current JSON object.
         * @param json The JSON object.
         */
        void a(JSONObject json);
    }

    /**
     * Base constructor.
     * @param jsonData The JSON data to work with.
     */
    public b(b_2 jsonData) {
        // The holder is shared with the queue's other tasks, so subclasses read and replace the
        // current JSON through it.
        this.b = jsonData;

    }

    /**
     * Sets the completion listener to get notified asynchronously.
     * @param listener The listener.
     */
    public void a(a listener) {
        this.a = listener;
    }

    /**
     * Wrapper to call the listener, isolates potentially missing listener.
     * @param result The result of computing the current JSON.
     */
    protected void a(String result) {
        // Without a listener the result is dropped. The task still finishes normally.
        if (a != null) {
            a.a(this);
        }
    }

    /**
     * Exposes the underlying method to execute on a separate thread.
     * @param executor The executor to run on.
     */
    public void a(ThreadPoolExecutor executor) {
        // The executor is passed in rather than using the AsyncTask default, so the caller decides
        // the threading.
        executeOnExecutor(executor);
    }

    /**
     * Used internally to notify of completion, should not be called externally.
     * @param o The computed string of JSON. May in fact be null if no change was needed.
     */
    @Override
    protected void onPostExecute(Object o) {
        // Subclasses compute a String in the background
        a((String) o);
    }
}
