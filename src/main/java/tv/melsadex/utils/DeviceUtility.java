/*
 * Gathers device, app and network facts as strings. Most getters compute a value once and keep it
 * in a static field, so the first context passed decides the result for the rest of the process.
 * getAppDeviceFamily and getDeviceType instead recompute on every call, and getNetworkType keeps
 * any non-empty result. The user-agent getter builds on the app id and version getters, so it
 * shares their caches.
 */
package tv.melsadex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Access to useful information about the device
 */
public abstract class DeviceUtility {

    private static String appId            = null;
    private static String appVersion       = null;
    private static String userAgent        = null;
    private static String deviceLocale     = null;
    private static String deviceModel      = null;
    private static String deviceFamily     = "mobile";
    private static String networkType      = null;
    private static String carrier          = null;
    private static String country          = null;
    private static String platformVersion  = null;

    /**
     * Uppercases only the first character, so 'abc' becomes 'Abc'. Null or empty input gives an
     * empty string, and text that already starts uppercase is returned unchanged.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }

        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Returns the device family
     *
     * @param context
     * @return smartphone or tablet
     */
    public static String getAppDeviceFamily(Context context) {
        // Reads a boolean resource whose id is resolved by name at runtime, mapping true to tablet
        // and false to smartphone, and the field is overwritten on every call.
        boolean isTablet = context.getResources().getBoolean(MelsadexRes.getResId(context, "bool", "melsadex_isTablet"));

        deviceFamily = isTablet ? "tablet" : "smartphone";
        return deviceFamily;
    }

    /**
     * Returns the application Id of the device
     *
     * @param context
     * @return application Id
     */
    public static String getAppId(Context context) {
        if (appId == null) {
            appId = context.getPackageName();
        }

        return appId;
    }

    /**
     * Returns the application version name of the device
     *
     * @param context
     * @return application version name
     */
    public static String getAppVersion(Context context) {
        if (appVersion == null) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package yields the placeholder '?', which is then cached like a real
                // version.
                appVersion = "?";
            }
        }

        return appVersion;
    }

    /**
     * Returns the mobile operator of the device
     *
     * @param context
     * @return operator
     */
    public static String getCarrier(Context context) {
        if (carrier == null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Whatever the telephony service reports is cached, even an empty string, because only
            // null triggers a new lookup.
            carrier = telephonyManager.getNetworkOperatorName();
        }
        return carrier;
    }

    /**
     * Returns the country of the device
     *
     * @param context
     * @return country
     */
    public static String getCountry(Context context) {
        if (country == null) {
            // Takes the country from the configuration locale, for example 'US' from 'en_US'.
            country = context.getResources().getConfiguration().locale.getCountry();
        }

        return country;
    }

    /**
     * Returns the local of the device
     *
     * @param context
     * @return locale such as "en_US"
     */
    public static String getDeviceLocale(Context context) {
        if (deviceLocale == null) {
            Locale local = context.getResources().getConfiguration().locale;
            // When the locale is null nothing is cached and null is returned, so the next call
            // tries again.
            if (local != null) {
                deviceLocale = context.getResources().getConfiguration().locale.toString();
            }
        }

        return deviceLocale;
    }

    /**
     * Returns the model of the device
     *
     * @return model
     */
    public static String getDeviceModel() {
        if (deviceModel == null) {
            // Joins manufacturer and model as they are, unlike getDeviceType, so the maker can
            // appear twice when the model already begins with it.
            deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        }

        return deviceModel;
    }

    /**
     * Returns the type of device
     *
     * @return type of device
     */
    public static String getDeviceType() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Avoids repeating the maker: manufacturer 'abc' with model 'abc Z1' gives 'Abc Z1', and
        // model 'Z1' also gives 'Abc Z1'. The prefix check is case sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns the user agent of the device
     *
     * @param context
     * @return get user Agent
     */
    public static String getDeviceUserAgent(Context context) {
        // Without a context and before any value is cached, the bare system agent is returned and
        // nothing is stored. Once a value is built, it is returned even for a null context.
        if (context == null && userAgent == null) {
            return System.getProperty("http.agent");
        }

        if (userAgent == null) {
            // The result is the system agent, a space, then appId/version, such as
            // 'com.example.app/1.2'.
            userAgent = System.getProperty("http.agent") + " " + getAppId(context) + "/" + getAppVersion(context);
        }
        return userAgent;
    }

    /**
     * Returns the environment name
     * @return sdk-inapp
     */
    public static String getEnvironement(){
        return "sdk-inapp";
    }

    /**
     * Returns the type of network, 2g,3g,4g and wifi
     *
     * @param context
     * @return type of network
     */
    public static String getNetworkType(Context context) {
        // Any stored non-empty result, including none or unknown, is returned without querying
        // connectivity again.
        if (networkType != null && !networkType.isEmpty()) return networkType;

        ConnectivityManager manager = ((ConnectivityManager) context.getApplicationContext().getSystemService
                (Context.CONNECTIVITY_SERVICE));
        NetworkInfo info = manager.getActiveNetworkInfo();
        String result = "none";

        // Wi-Fi maps to wifi, and mobile subtypes fall into 2g, 3g or 4g, so an LTE subtype gives
        // 4g. Other mobile subtypes and other connection types store unknown and return early.
        if (info != null && info.isConnected()) {
            int type = info.getType();
            int subType = info.getSubtype();

            if (type == ConnectivityManager.TYPE_WIFI) {
                result = "wifi";
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        result = "2g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        result = "3g";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        result = "4g";
                        break;
                    default:
                        networkType = "unknown";
                        return networkType;
                }
            } else {
                networkType = "unknown";
                return networkType;
            }

        } else {
            networkType = "none";
        }

        networkType = result;
        return networkType;
    }

    /**
     * Returns the platform version
     *
     * @return SDK level as a string
     */
    public static String getPlatformVersion() {
        if (platformVersion == null) {
            // Caches the SDK level as text, so level 30 becomes '30'.
            platformVersion = "" + Build.VERSION.SDK_INT;
        }

        return platformVersion;
    }
}
