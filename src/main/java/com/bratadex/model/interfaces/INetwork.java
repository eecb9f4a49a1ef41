package com.bratadex.model.interfaces;

import android.location.Location;

import java.util.List;

/**
 * The localities (theaters and agglomerations) of one cinema network.
 */
public interface INetwork {
    List<? extends ILocality> getLocalities();

    /**
     * Takes the device Location, the same reference point sortLocationsByDistanceFromUser uses.
     */
    boolean hasCloseToUserLocations(Location location);

    /**
     * The localities, the closest to the location first.
     */
    List<? extends ILocality> sortLocationsByDistanceFromUser(Location location);
}
