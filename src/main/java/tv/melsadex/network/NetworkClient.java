package tv.melsadex.network;

import okhttp3.OkHttpClient;

/**
 * Sends the SDK's requests; all clients share one connection pool.
 */
public class NetworkClient {

    private static OkHttpClient okHttpClient;

    NetworkClient() {
        // Locks on the class so constructors running at the same time build only one OkHttpClient
        // and share it.
        synchronized (NetworkClient.class) {
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient();
            }
        }
    }

    public NetworkCall newCall(NetworkRequest request) {
        return new NetworkCall(okHttpClient.newCall(request.request));
    }
}
