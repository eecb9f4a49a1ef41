// Stand-in for the Prebid Mobile SDK (not served here): the Prebid server to ask for bids.
package org.prebid.mobile;

public final class Host {
    public static final Host RUBICON = new Host("https://prebid-server.rubiconproject.com/openrtb2/auction");

    private final String url;

    private Host(String url) {
        this.url = url;
    }

    public static Host createCustomHost(String url) {
        return new Host(url);
    }

    public String getHostUrl() {
        return url;
    }
}
