package com.bratadex.model.interfaces;

import android.os.Parcelable;

/**
 * A place the user can pick: a single theater or an agglomeration of theaters.
 */
public interface ILocality extends Parcelable {
    /**
     * Raw code; the API takes getFormattedCodeForAPI instead.
     */
    String getCode();

    String getName();

    /**
     * The code(s) as the API expects them in a theaterCode parameter.
     */
    String getFormattedCodeForAPI();

    boolean hasIceScreens();

    boolean hasCinemaxScreens();

    boolean hasImaxFilter();

    boolean hasScreensForDisabled();

    boolean hasAtmos();

    String getUrl();

    String getUrlSignIn();

    /**
     * Takes bare coordinates, whereas INetwork.hasCloseToUserLocations takes a Location.
     */
    boolean isCloseToUserLocation(double latitude, double longitude);
}
