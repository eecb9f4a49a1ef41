// Stand-in for the Prebid Mobile SDK (not served here): why a Prebid creative's size was not found.
package org.prebid.mobile.addendum;

public final class PbFindSizeError {
    private final String description;

    public PbFindSizeError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "PbFindSizeError{" + description + "}";
    }
}
