// Stand-in for androidx.ads:ads-identifier (not served here): no advertising ID can be had.
package androidx.ads.identifier;

public final class AdvertisingIdNotAvailableException extends Exception {
    public AdvertisingIdNotAvailableException(String message) {
        super(message);
    }
}
