// Stand-in for the Prebid Mobile SDK (not served here): called when a demand request ends.
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
