// Stand-in for Amazon Publisher Services (APS, not served here): why a bid request failed.
package com.amazon.device.ads;

public final class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{" + message + "}";
    }
}
