/*
 * Holds one measurement hit as a serializable map of query parameters plus the tagger's identity,
 * session and timing data, and turns it into a GET URL. The constructor copies the tagger's id,
 * serial and custom data, then fills the map with device, version, consent and level values.
 * Subclasses and setters such as setAppId or setDeviceId add further keys to the same map
 * afterwards. buildUrl reads the map last, so every key put before it is sent. putParam is the
 * single path into the map and drops null or empty values.
 */
package fr.evdevio.mesure.library.android.request;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;

import fr.evdevio.mesure.library.android.EstatStreamingTagger;
import fr.evdevio.mesure.library.android.Tagger;
import fr.evdevio.mesure.library.android.internal.RequestDispatcher;
import fr.evdevio.mesure.library.android.internal.auth.EndpointConfig;
import fr.evdevio.mesure.library.android.internal.util.IdHasher;
import fr.evdevio.mesure.library.android.internal.util.Logger;
import fr.evdevio.mesure.library.android.network.HttpHelper;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Random;
import java.util.TreeMap;

public abstract class BaseRequest implements Serializable {
    private static transient Random random = new Random();
    protected int taggerId;
    protected String serial;
    protected String label;
    protected String contentId;
    protected boolean renewSession;
    protected boolean offline;
    protected String sessionId;
    protected long timestamp;
    protected HashMap params;
    protected String customData;

    public BaseRequest(Tagger tag, boolean renewSession, boolean offline) {
        taggerId = tag.getId();
        serial = tag.getSerial();
        // customData must be set before buildParams runs, since buildParams reads this field for
        // crmid.
        customData = tag.getCustomData();
        this.renewSession = renewSession;
        this.offline = offline;
        params = buildParams(tag, new HashMap());
        setTimestamp(System.currentTimeMillis());
    }

    /**
     * Maps the active network type to Gsm for any mobile variant, Wifi for Wi-Fi or WiMAX, and
     * Unknown otherwise, including the -1 returned when there is no context or network.
     */
    protected static String getConnectionKind(Context context) {
        int networkType = HttpHelper.getNetworkType(context);
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return "Gsm";
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
                return "Wifi";
        }
        return "Unknown";
    }

    public String buildUrl(EndpointConfig config, String external, long startTimestamp) {
        StringBuilder sb = new StringBuilder();
        // Online requests go to a fixed collector host, while offline ones use the host from
        // config. The serial then forms the path before the query.
        sb.append(isOnline() ? "https://c.estat.com/m/web/" : config.hostUrl);

        sb.append(serial);
        sb.append("?");

        putParam("m_ntwk", getConnectionKind(RequestDispatcher.getContext()), params);

        if (isOnline()) {
            // ts is in whole seconds: a timestamp of 1500 ms plus a startTimestamp of 2500 ms
            // gives 4000 ms and sends 4.
            putParam("ts", String.valueOf(((timestamp + startTimestamp) / 1000)), params);
        }

        int offset = 0;
        // Sorting by key makes the query order stable. Values are form-encoded, and keys are
        // written as they are. m_ntwk and ts are stored in params, so building again overwrites
        // them.
        TreeMap<String, String> sortedParams = new TreeMap<String, String>(params);
        for (String key : sortedParams.keySet()) {
            if (offset > 0) {
                sb.append("&");
            }
            sb.append(key).append("=").append(URLEncoder.encode((String) params.get(key)));

            offset++;
        }

        return sb.toString();
    }

    protected HashMap buildParams(Tagger tag, HashMap params) {
        Point screenSize = RequestDispatcher.DeviceInfo.getScreenSize();

        putParam("tag_type", "apps", params);
        putParam("tn", "android", params);
        putParam("scp", "32", params);
        putParam("scw", String.valueOf(screenSize.x), params);
        putParam("sch", String.valueOf(screenSize.y), params);
        putParam("n", String.valueOf(random.nextInt()), params);
        putParam("v", "7.0.1", params);

        // The consent name is upper-cased and matched to ConsentType. Only OPTIN adds the
        // installation id as uid, and a name with no match throws IllegalArgumentException.
        if (EstatStreamingTagger.ConsentType.valueOf(tag.getConsentType().name().toUpperCase())
                == EstatStreamingTagger.ConsentType.OPTIN) {
            putParam("uid", IdHasher.getInstallationId(RequestDispatcher.getContext()), params);
        }

        putParam("crmid", customData, params);
        putParam("ds", String.valueOf(RequestDispatcher.DeviceInfo.getDensity()), params);
        putParam("m_os", RequestDispatcher.DeviceInfo.getOs(), params);
        putParam("m_fw", Build.VERSION.RELEASE, params);

        // Level and media values are cut to 256 characters.
        putParam("ml1", tag.getNewLevel1(), 256, params);
        putParam("ml2", tag.getNewLevel2(), 256, params);
        putParam("ml3", tag.getNewLevel3(), 256, params);
        putParam("ml4", tag.getNewLevel4(), 256, params);
        putParam("ml5", tag.getNewLevel5(), 256, params);
        putParam("ml6", tag.getNewLevel6(), 256, params);
        putParam("ml7", tag.getNewLevel7(), 256, params);
        putParam("ml8", tag.getNewLevel8(), 256, params);
        putParam("ml9", tag.getNewLevel9(), 256, params);
        putParam("ml10", tag.getNewLevel10(), 256, params);
        putParam("ml11", tag.getNewLevel11(), 256, params);

        putParam("msCid", tag.getMediaContentId(), 256, params);
        putParam("msDm", tag.getMediaDiffMode(), 256, params);
        putParam("msCh", tag.getMediaChannel(), 256, params);
        putParam("miCh", tag.getNetMeasurement(), 256, params);
        return params;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAppId(String appId) {
        putParam("appid", appId, params);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    protected void putParam(String key, String value, int truncateBylimit, HashMap params) {
        // Null or empty values leave any existing entry untouched. A limit of zero or less keeps
        // the whole value, while a limit of 256 on a 300-character value keeps its first 256.
        if ((value != null) && (!value.equals(""))) {
            params.put(key, truncateBylimit > 0 ? value.substring(0, Math.min(truncateBylimit, value.length())) : value);
        }
    }

    protected void putParam(String key, String value, HashMap params) {
        putParam(key, value, -1, params);
    }

    public abstract boolean isStreaming();

    public String getSessionId() {
        return sessionId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSerial() {
        return serial;
    }

    public void setDeviceId(String deviceId) {
        putParam("did", deviceId, params);
        // Logs the stored did, which stays at any earlier value, or null, when deviceId is empty.
        Logger.info("setup DID : " + (String) params.get("did"));
    }

    public boolean isRenewSession() {
        return renewSession;
    }

    /**
     * Returns the live map, so subclass writes feed straight into buildUrl.
     */
    protected HashMap getParams() {
        return params;
    }

    public String getLabel() {
        return label;
    }

    public int getTaggerId() {
        return taggerId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isOnline() {
        return !offline;
    }
}
