// Stand-in for the Prebid Mobile SDK (not served here): how the SDK start-up ended.
package org.prebid.mobile.api.data;

public enum InitializationStatus {
    SUCCEEDED,
    FAILED
}
