/*
 * Wraps the library's ConnectivityUtil for one-off checks of connection, Wi-Fi and mobile data,
 * and reads the Bluetooth state through the system service. A single static listener in sListener
 * stores the opposite of each connected status in UserPreferences. startListening replaces any
 * earlier listener, so at most one is registered at a time. Start and stop both use the
 * application context, so the listener is added and removed on the same context.
 */
package com.gardenor.ccgsocle.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.util.network.ConnectivityUtil;
import com.gardenor.util.network.NetworkInfo;
import com.gardenor.util.network.OnConnectedStatusChangedListener;

/**
 * Network state of the device, and a listener that keeps whether the app went offline.
 */
public class ReachabilityHelper {

    private static OnConnectedStatusChangedListener sListener;

    /**
     * Each connection change is kept in the preferences (wasOfflineLastTime).
     */
    public static void startListening(final Context context) {
        // Removing first keeps a second start from leaving the old listener registered.
        stopListening(context);
        final Context appContext = context.getApplicationContext();
        sListener = connected -> UserPreferences.INSTANCE.setWasOfflineLastTime(appContext, !connected);
        ConnectivityUtil.addOnConnectedStatusChangedListener(appContext, sListener);
    }

    public static void stopListening(Context context) {
        if (sListener != null) {
            ConnectivityUtil.removeOnConnectedStatusChangedListener(context.getApplicationContext(), sListener);
            sListener = null;
        }
    }

    public static boolean isConnected(Context context) {
        return ConnectivityUtil.isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = ConnectivityUtil.getNetworkInfo(context);
        // A connection of any other network type, such as mobile, gives false here even when the
        // device is online.
        return info.getConnected() && info.getNetworkType() == ConnectivityUtil.WIFI;
    }

    public static boolean isMobileNetworkConnected(Context context) {
        NetworkInfo info = ConnectivityUtil.getNetworkInfo(context);
        return info.getConnected() && info.getNetworkType() == ConnectivityUtil.MOBILE;
    }

    /**
     * False when the device has no Bluetooth or the app may not read its state.
     */
    public static boolean isBluetoothConnected(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        try {
            // isEnabled reports whether the adapter is switched on, not whether any device is
            // paired or linked.
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }
}
