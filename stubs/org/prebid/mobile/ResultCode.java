// Stand-in for the Prebid Mobile SDK (not served here): how a demand request ended.
package org.prebid.mobile;

/**
 * Prebid's enum has more codes than these, such as a timeout and invalid ids.
 */
public enum ResultCode {
    SUCCESS,
    NO_BIDS,
    PREBID_SERVER_NOT_SPECIFIED
}
