// Stand-in for the Prebid Mobile SDK (not served here): an ad unit whose demand is asked for before
// the ad server request. There is no Prebid server: the request gets no bids and the ad server
// request is left as it is.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class AdUnit {
    private final Map<String, String> parameters = new HashMap<>();

    /**
     * The config id is dropped here; Prebid's ad unit sends it in its bid request.
     */
    protected AdUnit(String configId) {
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        ResultCode code = PrebidMobile.getPrebidServerHost() == null ? ResultCode.PREBID_SERVER_NOT_SPECIFIED : ResultCode.NO_BIDS;
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(code));
    }
}
