package tv.melsadex.network;

import tv.melsadex.logger.ConsoleLog;

/**
 * Makes the SDK's HTTP client and requests; it returns null when the HTTP library (OkHttp) is not
 * in the application.
 */
public class NetworkFactory {

    public NetworkClient createNetworkClient() {
        try {
            return new NetworkClient();
        } catch (NoClassDefFoundError e) {
            ConsoleLog.e("NetworkFactory", "No HTTP library", e);
            return null;
        }
    }

    public NetworkRequest.Builder createNetworkRequestBuilder() {
        try {
            // Creating this builder loads OkHttp's Request.Builder, so a missing library shows up
            // here too.
            return new NetworkRequest.Builder();
        } catch (NoClassDefFoundError e) {
            ConsoleLog.e("NetworkFactory", "No HTTP library", e);
            return null;
        }
    }
}
