/*
 * Issues plain GET requests and wraps the reply, reads a stream fully into text, joins a base
 * address with an encoded endpoint, and reports the device's active network. fetch has
 * openConnection2 configure a connection that is not yet connected, then readResponse sends it by
 * asking for the status code. readResponse packs the status, the Date header and the still unread
 * body stream into an HttpResponse, which callers can drain with readString. The network checks
 * query the connectivity service on every call and keep no state.
 */
package fr.evdevio.mesure.library.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fr.evdevio.mesure.library.android.internal.RequestDispatcher;
import fr.evdevio.mesure.library.android.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

public abstract class HttpHelper {
    public static HttpResponse fetch(String url, String contentType, Map headers) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        return readResponse(openConnection2(url, contentType, headers));
    }

    /**
     * getResponseCode is what actually sends the request. Only status 200 yields the normal
     * stream; any other code, including other 2xx codes, hands back the error stream, which
     * Android may return as null. A missing Date header gives 0.
     */
    private static HttpResponse readResponse(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        long date = conn.getHeaderFieldDate("Date", 0L);
        return HttpResponse.create(code == 200 ? conn.getInputStream() : conn.getErrorStream(), code, date);
    }

    public static String readString(InputStream inputStream) throws IOException {
        return readString(inputStream, "UTF-8");
    }

    /**
     * Reads 4096-character chunks until read returns -1, so an empty stream gives an empty string,
     * and a null encoding falls back to UTF-8. Closing the stream is left to the caller.
     */
    public static String readString(InputStream inputStream, String encoding) throws IOException {
        Reader in = new InputStreamReader(inputStream, encoding == null ? "UTF-8" : encoding);
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        for (int cnt; -1 != (cnt = in.read(buf));) {
            sb.append(buf, 0, cnt);
        }

        return sb.toString();
    }

    private static HttpURLConnection openConnection2(String url, String contentType, Map headers) throws IOException {
        Logger.debug(new StringBuilder().append("Make request : ").append(url).toString());
        HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(false);
        conn.setUseCaches(false);
        conn.setRequestMethod("GET");
        // Combines the platform agent string with the library's device agent, separated by one
        // space.
        conn.setRequestProperty("User-Agent", System.getProperty("http.agent") + " " +
                RequestDispatcher.DeviceInfo.getUserAgent());
        if (contentType != null) {
            conn.setRequestProperty("Content-Type", contentType);
        }

        conn.setRequestProperty("Connection", "close");
        // Caller headers go on last, so a key such as Content-Type or Connection replaces the
        // value set above. Each value must be a String or the cast fails.
        if (headers != null) {
            for (String key : (Set<String>)headers.keySet()) {
                conn.setRequestProperty(key, (String)headers.get(key));
            }

        }

        return conn;
    }

    public static String buildUrl(String baseUrl, String endpoint) {
        // A null or empty base falls back to the configured setting, then to a built-in default.
        // Otherwise one trailing slash is dropped, so base 'x/' and endpoint 'e' give 'x/e', not
        // 'x//e'. The endpoint is form-encoded as a whole, so 'a/b' becomes 'a%2Fb'.
        if (baseUrl == null || baseUrl.isEmpty()) {
            // The estat.auth.url setting (ESTAT_AUTH_URL) points the library at another collector.
            String setting = System.getProperty("estat.auth.url", System.getenv("ESTAT_AUTH_URL"));
            baseUrl = setting != null ? setting : "https://auth.estat.com";
        } else if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        return String.format("%s/%s", baseUrl, URLEncoder.encode(endpoint));
    }

    /**
     * With no context this reports connected without checking.
     */
    public static boolean isConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return (netInfo != null && netInfo.isConnected());
        }
        return true;
    }

    /**
     * The result is -1 when there is no context or no active network, otherwise the platform's
     * type constant.
     */
    public static int getNetworkType(Context context) {
        int networkType = -1;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null) {
                networkType = netInfo.getType();
            }
        }
        return networkType;
    }

    public static class HttpResponse {
        public int statusCode;
        public long date;
        public Object body;

        private HttpResponse(Object body, int statusCode, long date) {
            this.date = date;
            this.body = body;
            this.statusCode = statusCode;
        }

        public static HttpResponse create(Object body, int statusCode, long date) {
            return new HttpResponse(body, statusCode, date);
        }
    }
}
