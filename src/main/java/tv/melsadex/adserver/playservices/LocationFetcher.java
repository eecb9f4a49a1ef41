/*
 * Finds the device's last known location through Google Play Services' fused location API and
 * reports it through LocationListener.onResponse, as "latitude,longitude" on success or as a short
 * reason on failure. requestLocation answers at once from a static cache shared by all instances.
 * Otherwise it checks for fine or coarse location permission, builds a client and connects, and
 * the connection callbacks deliver the answer. Every failure stores an empty string in the cache,
 * and every connection outcome ends by disconnecting the client.
 */
package tv.melsadex.adserver.playservices;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * Find the last known location of the device using Google Play Services.
 * If no permission is given to find the position, Google Play Services is not called.
 */
public class LocationFetcher implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient apiClient;
    private LocationListener listener;

    /**
     * Shared by all instances. An empty string marks a failed lookup, so only a non-empty value
     * lets a later request skip the client and retry nothing.
     */
    private static String cachedLocation;

    public LocationFetcher(LocationListener listener) {
        this.listener = listener;
    }

    public interface LocationListener {
        void onResponse(boolean isSuccess, String reason);
    }


    /**
     * Removes this object as a callback target, then disconnects. Does nothing when
     * requestLocation returned before building a client.
     */
    private void disconnectClient() {
        if (apiClient != null) {
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
            apiClient.disconnect();
        }
    }

    /**
     * Ask Google Play Services to find the latest position (no actual localisation request made)
     */
    void requestLocation(final Context context) {
        // A cached value such as "48.85,2.35" is passed back synchronously, and no client is
        // built.
        if (!TextUtils.isEmpty(cachedLocation)) {
            listener.onResponse(true, cachedLocation);
            return;
        }

        // Either permission is enough. With neither, the failure is reported synchronously and no
        // client is created.
        if (context.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED
                || context.getPackageManager().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {

            apiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            // connect returns at once. The answer arrives later in onConnected, onConnectionFailed
            // or onConnectionSuspended.
            apiClient.connect();
        } else {
            cachedLocation = "";
            listener.onResponse(false, "No permission");
        }

    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            Location location = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (location != null) {
                // The doubles are concatenated, so latitude 48.8566 and longitude 2.3522 give
                // "48.8566,2.3522".
                cachedLocation = location.getLatitude() + "," + location.getLongitude();
                listener.onResponse(true, cachedLocation);
            } else {
                cachedLocation = "";
                listener.onResponse(false, "Null location");
            }
        } catch (Throwable e) {
            cachedLocation = "";
            listener.onResponse(false, "Exception " + e.toString());
        }


        disconnectClient();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        cachedLocation = "";
        listener.onResponse(false, "Connection failed");
        disconnectClient();
    }

    @Override
    public void onConnectionSuspended(int i) {
        cachedLocation = "";
        listener.onResponse(false, "Connection suspended");
        disconnectClient();
    }
}
