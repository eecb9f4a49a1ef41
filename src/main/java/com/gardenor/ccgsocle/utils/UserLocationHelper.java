/*
 * subscribe returns a cold Observable, so the permission check and the location query run again
 * for each subscriber. With either the fine or the coarse permission, the fused provider is asked
 * for the last location. A found location is emitted and the stream then completes, a null result
 * completes with no item, and a failed query goes to onError.
 */
package com.gardenor.ccgsocle.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;

import rx.Emitter;
import rx.Observable;

/**
 * The last known location of the device, as one item (none without the location permission or a
 * known location).
 */
public class UserLocationHelper {

    private final Context mContext;

    public UserLocationHelper(Context context) {
        // The application context is kept so the helper does not hold an activity alive.
        mContext = context.getApplicationContext();
    }

    public Observable<Location> subscribe() {
        return Observable.create(emitter -> {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                emitter.onCompleted();
                return;
            }
            LocationServices.getFusedLocationProviderClient(mContext).getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null) {
                            emitter.onNext(location);
                        }
                        emitter.onCompleted();
                    })
                    .addOnFailureListener(emitter::onError);
        }, Emitter.BackpressureMode.LATEST);
    }
}
