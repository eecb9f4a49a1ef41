/*
 * Describes one endpoint: its URL, host, access level and a flag set once a request to it has
 * succeeded. isAllowed combines the access level with that flag, so the answer can change after
 * markAuthorized is called.
 */
package fr.evdevio.mesure.library.android.internal.auth;

public class EndpointConfig {
    public static enum AccessLevel {
        FULL {
            @Override
            protected boolean allows(boolean authorized) {
                return true;
            }
        }, RESTRICTED {
            @Override
            protected boolean allows(boolean authorized) {
                // A RESTRICTED endpoint allows requests only until it is marked authorized, then
                // refuses every later one.
                return !authorized;
            }
        }, DENIED {
            @Override
            protected boolean allows(boolean authorized) {
                return false;
            }
        };

        protected abstract boolean allows(boolean authorized);
    }

    public String url;
    public AccessLevel mode;
    public String hostUrl;
    public boolean authRequired;
    private String streamingUrl;

    private boolean authorized;

    public EndpointConfig(String url, AccessLevel mode, String hostUrl) {
        this(url, mode, hostUrl, false);
    }

    private EndpointConfig(String url, AccessLevel mode, String hostUrl, boolean authRequired) {
        this.url = url;
        this.mode = mode;
        this.hostUrl = hostUrl;
        this.authRequired = authRequired;

        this.authorized = false;
    }

    public static EndpointConfig forProfile(String serial) {
        // The profile endpoint is built with full access and with authRequired set to true, unlike
        // endpoints from the public constructor.
        return new EndpointConfig(serial, AccessLevel.FULL, "https://profile.audience.example/m/web/", true);
    }

    public boolean isAllowed() {
        return mode.allows(authorized);
    }

    public void markAuthorized() {
        this.authorized = true;
    }

    public void setStreamingUrl(String url) {
        // A slash is appended when missing, so "a/b" is stored as "a/b/" and "a/b/" is kept as is.
        this.streamingUrl = url != null && !url.endsWith("/") ? url + "/" : url;
    }

    public String getStreamingUrl() {
        // A null or empty streaming URL falls back to the built-in default.
        return this.streamingUrl != null && !this.streamingUrl.isEmpty() ? this.streamingUrl : "https://stream.audience.example/m/web/";
    }
}
