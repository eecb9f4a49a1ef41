package tv.melsadex.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One request on its way; the callback is told on a background thread.
 */
public class NetworkCall {

    private final Call call;
    /**
     * Volatile because cancel() may swap the callback from another thread while OkHttp reports on
     * its own thread.
     */
    private volatile NetworkCallback callback;

    NetworkCall(Call call) {
        this.call = call;
    }

    public void enqueue(NetworkCallback networkCallback) {
        this.callback = networkCallback;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                NetworkCallback current = callback;
                if (current != null) {
                    current.onFailure(NetworkCall.this, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body;
                try {
                    // Reads the whole body as text; a response without a body gives null.
                    body = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    // A body that cannot be read is reported as a failure, not as a response.
                    onFailure(c, e);
                    return;
                } finally {
                    // Closed in every case so the connection is freed. The status code can still
                    // be read afterwards.
                    response.close();
                }
                // Read again here, so a callback swapped in by cancel() is the one told.
                NetworkCallback current = callback;
                if (current != null) {
                    current.onResponse(NetworkCall.this, new NetworkResponse(response.code(), body));
                }
            }
        });
    }

    /**
     * Stops the call; the given callback, in place of the one enqueued, hears of it (none when
     * null).
     */
    public void cancel(NetworkCallback networkCallback) {
        // Set before cancelling, so OkHttp's failure report reaches the new callback, or no one
        // when it is null.
        this.callback = networkCallback;
        call.cancel();
    }
}
