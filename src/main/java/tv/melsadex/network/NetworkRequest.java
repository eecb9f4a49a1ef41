/*
 * Wraps an OkHttp Request built from a URL alone; the package-private field lets NetworkClient
 * hand it to OkHttp.
 */
package tv.melsadex.network;

import okhttp3.Request;

/**
 * A GET request to a URL.
 */
public class NetworkRequest {

    final Request request;

    private NetworkRequest(Request request) {
        this.request = request;
    }

    public static class Builder {
        private final Request.Builder builder = new Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        /**
         * OkHttp's builder rejects a request whose URL was never set.
         */
        public NetworkRequest build() {
            return new NetworkRequest(builder.build());
        }
    }
}
