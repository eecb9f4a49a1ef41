/*
 * Holds a network's localities as Gson reads them from "agglomerations" and "theaters", and
 * answers location questions over them. getLocalities builds one flat list, and both the proximity
 * check and the distance sort work on that list. The distance to an agglomeration is the distance
 * to its nearest theater that has a position, so a locality with no such theater sorts last.
 */
package com.gardenor.local_sdk.model.object;

import android.location.Location;

import com.bratadex.model.interfaces.IGeoloc;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.INetwork;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The theaters of a network: the agglomerations, then the theaters that belong to none.
 */
public class Network implements INetwork {

    @SerializedName("agglomerations")
    private List<Agglomeration> mAgglomerations;

    @SerializedName("theaters")
    private List<Theater> mTheaters;

    @Override
    public List<? extends ILocality> getLocalities() {
        // A new list is built on each call, with agglomerations before theaters. A missing JSON
        // array adds nothing, so a network with neither array gives an empty list.
        List<Locality> localities = new ArrayList<>();
        if (mAgglomerations != null) {
            localities.addAll(mAgglomerations);
        }
        if (mTheaters != null) {
            localities.addAll(mTheaters);
        }
        return localities;
    }

    @Override
    public boolean hasCloseToUserLocations(Location location) {
        // Stops at the first locality that reports itself close; with no localities the answer is
        // false. location must not be null.
        for (ILocality locality : getLocalities()) {
            if (locality.isCloseToUserLocation(location.getLatitude(), location.getLongitude())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<? extends ILocality> sortLocationsByDistanceFromUser(final Location location) {
        List<? extends ILocality> localities = getLocalities();
        // Sorts the fresh list from getLocalities, so the stored lists keep their JSON order.
        // Distances are computed again on every comparison.
        Collections.sort(localities, new Comparator<ILocality>() {
            @Override
            public int compare(ILocality first, ILocality second) {
                return Float.compare(distance(first, location), distance(second, location));
            }
        });
        return localities;
    }

    /**
     * The distance in meters to the locality's closest theater that has a position; theaters
     * without one are the farthest.
     */
    private static float distance(ILocality locality, Location location) {
        List<Theater> theaters = new ArrayList<>();
        // Localities come from getLocalities, so each one is an Agglomeration or a Theater. Any
        // other ILocality would fail the cast below.
        if (locality instanceof Agglomeration) {
            theaters.addAll(((Agglomeration) locality).getTheaters());
        } else {
            theaters.add((Theater) locality);
        }
        // Example: theaters at 1200 m and 800 m give 800. With no valid position the value stays
        // Float.MAX_VALUE, and the locality sorts after all others.
        float distance = Float.MAX_VALUE;
        for (Theater theater : theaters) {
            if (theater.hasValidGeoloc()) {
                IGeoloc geoloc = theater.getGeoloc();
                float[] results = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), geoloc.getLatitude(), geoloc.getLongitude(), results);
                distance = Math.min(distance, results[0]);
            }
        }
        return distance;
    }
}
