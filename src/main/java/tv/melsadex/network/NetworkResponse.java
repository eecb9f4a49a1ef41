/*
 * Holds a status code and a body already read into a string, so nothing stays open.
 */
package tv.melsadex.network;

/**
 * The status code and body of an answer.
 */
public class NetworkResponse {

    private final int code;
    private final String body;

    public NetworkResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }

    /**
     * Only 2xx counts: 204 passes, 304 fails.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
