/*
 * Builds the string values of numbered analytics session dimensions from device and user state.
 * getSessionCustomDims calls appendSessionCustomDim for each of seven dimension numbers.
 * appendSessionCustomDim asks getSessionCustomDimValue for a value and stores it in a SparseArray
 * keyed by that number, leaving out null values. Values come from login state, GPS, Bluetooth and
 * network reachability, the app name resource, and the alert preferences combined by
 * isNotificationEnabled. getOpenType separately reads the launching intent.
 */
package com.gardenor.ccgsocle.analytics.ga;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.BaseUserPreferences;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.utils.ReachabilityHelper;
import com.gardenor.util.location.LocationUtil;

public class HelperGA {

    public static void appendSessionCustomDim(Context context, SparseArray<String> array, int dimension) {
        appendSessionCustomDim(context, array, dimension, null);
    }

    /**
     * Does nothing when the array or the value is null, so an unknown dimension number adds no
     * entry.
     */
    public static void appendSessionCustomDim(Context context, SparseArray<String> array, int dimension, Boolean isOnline) {
        String dimValue = getSessionCustomDimValue(context, dimension, isOnline);
        if (array != null && dimValue != null) {
            array.append(dimension, dimValue);
        }
    }

    public static SparseArray<String> getSessionCustomDims(Context context, boolean isOnline) {
        SparseArray<String> dims = new SparseArray<String>();

        // Keys are not appended in increasing order, but SparseArray.append still places each key
        // in sorted position, as put does.
        appendSessionCustomDim(context, dims, 14); // Authenticated
        appendSessionCustomDim(context, dims, 16); // BTHEnabled
        appendSessionCustomDim(context, dims, 15); // GPSEnabled
        appendSessionCustomDim(context, dims, 13); // NotificationEnabled
        // Only this dimension receives the online flag; the others go through the overload that
        // passes null.
        appendSessionCustomDim(context, dims, 12, isOnline); // OpenType
        appendSessionCustomDim(context, dims, 17); // WiFiEnabled
        appendSessionCustomDim(context, dims, 18); // ScreenName

        return dims;
    }

    public static String getSessionCustomDimValue(Context context, int dimension, Boolean isOnline) {
        switch (dimension) {
            case 12: // OpenType
                // Only an explicit false gives open_offline; a null flag, which the three-argument
                // appendSessionCustomDim supplies, is treated like true.
                return isOnline != null && !isOnline ? "open_offline" : "open_online";
            case 13: // NotificationEnabled
                return isNotificationEnabled(context) ? "auth_notifications_on" : "auth_notifications_off";
            case 14: // Authenticated
                return UserManager.INSTANCE.isLoggedIn() ? "YES" : "NO";
            case 15: // GPSEnabled
                return LocationUtil.isGPSActivated(context) ? "ON" : "OFF";
            case 16: // BTHEnabled
                return ReachabilityHelper.isBluetoothConnected(context) ? "YES" : "NO";
            case 17: // WiFiEnabled
                if (ReachabilityHelper.isWifiConnected(context)) {
                    return "wifi";
                } else if (ReachabilityHelper.isMobileNetworkConnected(context)) {
                    return "mobile_network";
                }
            case 18: // ScreenName
                // A null context yields null, so this entry is left out of the array.
                return context == null ? null : context.getString(R.string.app_name);
            default:
                return null;
        }
    }

    /**
     * @return true if at least one of alert preferences is enable
     */
    public static boolean isNotificationEnabled(Context context) {
        BaseUserPreferences userPreferences = UserPreferences.INSTANCE;
        return userPreferences.isAlertBeginingShowtime(context)
                || userPreferences.isAlertMovieOut(context)
                || userPreferences.isAlertSpecialEvents(context);
    }

    /**
     * @return custom dimension OpenType : 'notification' if intent has it as extra
     */
    public static String getOpenType(Intent intent) {
        // The extra is compared only when present, so a missing extra gives open_classic; the
        // intent itself must be non-null.
        if (intent.getStringExtra("from") != null && intent.getStringExtra("from").equals("notification")) {
            return "open_from_notif";
        } else {
            return "open_classic";
        }
    }
}
