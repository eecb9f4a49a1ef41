/*
 * A theater is both a locality and a lite theater. On top of those it adds fares, contact details,
 * address, geolocation, screen count and web view content.
 */
package com.bratadex.model.interfaces;

import java.util.List;

/**
 * getCode and getName come from both parents with equal signatures, so one implementation serves
 * both.
 */
public interface ITheater extends ILocality, ILiteTheater {
    List<? extends IFare> getFares();

    String getSecondaryCode();

    String getFitting();

    String getCoverImageUrl();

    String getContactPhone();

    String getState();

    boolean hasA3DRoom();

    String getSiteId();

    String getEmail();

    int getScreenCount();

    String getCity();

    String getComment();

    String getAddress();

    String getArea();

    IGeoloc getGeoloc();

    boolean hasValidGeoloc();

    String getLocationForGMaps();

    boolean hasValidLocationForGMaps();

    String getPostalCode();

    String getPricesWebView();

    String getPromoWebView();
}
