package tv.melsadex.adserver.adData;

import android.content.Context;

import tv.melsadex.adserver.playservices.AsynchronousParameterManager;
import tv.melsadex.utils.DeviceUtility;

public abstract class AdContentData {

	/**
	 * Macro tags of the timestamp
	 */
	public static final String[] MELSADEX_MACRO_TIMESTAMP = new String[] { "[RANDOM]", "[TIMESTAMP]",
	        "[CACHE_BREAKER]", "[RND]", "[CACHEBUSTING]" };

    /**
     * Replace macro from the given URL.
     */
    public static String replaceMacros(Context context, String urlMacro, String _id, String pid, MediaFile mediaFile, Integer reportedViewability) {
        // A null template yields null rather than an empty string, so callers must handle a null
        // result.
        if (urlMacro == null) {
            return null;
        }
        String url = urlMacro;

        // Each optional argument is substituted only when non-null, leaving its macro in the URL
        // otherwise.
        if (_id != null) {
            url = url.replace("[ACTION]", _id);
        }

        // [DOMAIN]	string	Domain name
        // [BUNDLEID]	string	Bundle ID
        // [ENV]	string	The environment in which the ads were served
        // [BANDWIDTH]	string	Bandwidth
        url = url.replace("[DOMAIN]", DeviceUtility.getAppId(context));
        // These four replacements run unconditionally, so a null from a DeviceUtility call would
        // fail String.replace.
        url = url.replace("[BANDWIDTH]", DeviceUtility.getNetworkType(context));
        url = url.replace("[BUNDLEID]", DeviceUtility.getAppId(context));
        url = url.replace("[ENV]", DeviceUtility.getEnvironement());

        if (reportedViewability != null) {
            url = url.replace("[VIEWABILITY]", String.valueOf(reportedViewability));
        }

        if (pid != null) {
            url = url.replace("[PID]", pid);
        }

        // for MELSADEX_MACRO_TIMESTAMP
        // ----------------------------
        String timestamp = ((Long) (System.currentTimeMillis() / 1000)).toString();
        // All timestamp macros share one value in seconds, e.g. 1700000000123 ms becomes
        // "1700000000".
        for (String macro : MELSADEX_MACRO_TIMESTAMP) {
            url = url.replace(macro, timestamp);
        }

        // for device
        // ----------
        // [DEVICEID]	string	advertising id
        // [LIMIT_TRACKING]	bool	opt-out flag
        if (AsynchronousParameterManager.sAdvertisingId != null) {
            url = url.replace("[DEVICEID]", AsynchronousParameterManager.sAdvertisingId);
        }
        if (AsynchronousParameterManager.sIsOptout != null) {
            url = url.replace("[LIMIT_TRACKING]",
                    String.valueOf(AsynchronousParameterManager.sIsOptout));
        }

        return url;
    }

}
