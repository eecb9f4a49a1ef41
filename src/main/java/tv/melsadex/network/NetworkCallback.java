/*
 * Outcome of an enqueued NetworkCall: a failure, or a status-and-body response.
 */
package tv.melsadex.network;

public interface NetworkCallback {

    void onFailure(NetworkCall call, Exception exception);

    void onResponse(NetworkCall call, NetworkResponse response);
}
