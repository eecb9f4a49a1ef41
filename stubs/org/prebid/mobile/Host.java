// Stand-in for the Prebid Mobile SDK (not served here): the Prebid server to ask for bids.
package org.prebid.mobile;

public final class Host {
    public static final Host RUBICON = new Host();

    private Host() {
    }

    /**
     * The url is dropped here; Prebid's custom host keeps it as the server to ask.
     */
    public static Host createCustomHost(String url) {
        return new Host();
    }
}
