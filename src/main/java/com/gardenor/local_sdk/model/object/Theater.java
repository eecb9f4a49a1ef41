/*
 * Holds a cinema's profile as filled by Gson, adding theater details on top of the Locality fields
 * it inherits. update copies a fuller profile fetched later into an existing instance. Several
 * interface methods return fixed values: empty strings, false, or a constant marker. Parcelling
 * writes the Locality part first through super and then this class's fields, and the Parcel
 * constructor reads them back in that same order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ITheater;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Theater extends Locality implements Parcelable, ITheater {

    /**
     * Together with APP_FORMAT, appended to the theater url by getPricesWebView.
     */
    private static final String FARES = "tarifs/";
    private static final String APP_FORMAT = "?app=1";

    @SerializedName("id")
    private String mSiteId;

    @SerializedName("fullName")
    private String mFullName;

    @SerializedName("address")
    private String address;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("city")
    private String city;

    @SerializedName("atmos")
    private boolean mHasAtmos;

    @SerializedName("area")
    private String area;

    @SerializedName("cinemaChain")
    private MinimalEntity cinemaChain;

    @SerializedName("screensCount")
    private int screenCount;

    @SerializedName("comment")
    private String comment;

    @SerializedName("geoloc")
    private Geoloc geoloc;

    @SerializedName("email")
    private String email;

    @SerializedName("openToSales")
    private int openToSales;

    @SerializedName("link")
    private List<Link> links;

    @SerializedName("screen")
    private List<Screen> screens;

    @SerializedName("fare")
    private List<Fare> fares;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("iceScreens")
    private boolean mHasIceScreen;

    @SerializedName("premiumCinemaxScreens")
    private boolean mHasCinemaxScreens;

    @SerializedName("screensForDisabled")
    private boolean mHasScreenForDisabled;

    @SerializedName("fitting")
    private String mFitting;

    @SerializedName("urlSignIn")
    private String mUrlSignIn;

    private boolean mHasImaxFilter;

    @Override
    public boolean hasAtmos() {
        return mHasAtmos;
    }

    @Override
    public boolean hasImaxFilter() {
        return mHasImaxFilter;
    }

    @Override
    public List<Fare> getFares() {
        return fares;
    }

    @Override
    public boolean hasIceScreens() {
        return mHasIceScreen;
    }

    @Override
    public boolean hasCinemaxScreens() {
        return mHasCinemaxScreens;
    }

    @Override
    public boolean hasScreensForDisabled() {
        return mHasScreenForDisabled;
    }

    /**
     * Gives the same value as getCode(). getFormattedCodeForAPI below reads the inherited code
     * field directly instead.
     */
    @Override
    public String getSecondaryCode() {
        return getCode();
    }

    @Override
    public String getFormattedCodeForAPI() {
        return code;
    }

    @Override
    public String getFitting() {
        return mFitting;
    }

    /**
     * Along with getContactPhone and getState, always returns an empty string, never null.
     */
    @Override
    public String getCoverImageUrl() {
        return "";
    }

    @Override
    public String getContactPhone() {
        return "";
    }

    @Override
    public String getState() {
        return "";
    }

    @Override
    public boolean hasA3DRoom() {
        // Returns false when the theater has no screens or no screen list.
        if (screens == null || screens.isEmpty()) {
            return false;
        }
        for (Screen screen : screens) {
            if (screen.is3D()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getSiteId() {
        return mSiteId;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getUrlSignIn() {
        return mUrlSignIn;
    }

    @Override
    public String getName() {
        return mFullName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public int getScreenCount() {
        return screenCount;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getArea() {
        return area;
    }

    @Override
    public Geoloc getGeoloc() {
        return geoloc;
    }

    @Override
    public boolean hasValidGeoloc() {
        // Treats a coordinate of exactly 0 as missing, so a point on the equator or the prime
        // meridian also counts as invalid.
        return geoloc != null && geoloc.getLatitude() != 0 && geoloc.getLongitude() != 0;
    }

    @Override
    public String getLocationForGMaps() {
        // Expects a non-null geoloc; call hasValidLocationForGMaps first. Example: latitude 48.85
        // and longitude 2.35 give "48.85, 2.35".
        return geoloc.getLatitude() + ", " + geoloc.getLongitude();
    }

    @Override
    public boolean hasValidLocationForGMaps() {
        return hasValidGeoloc();
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getPricesWebView() {
        // Plain concatenation with no separator added, so the url must end with "/". A url U/
        // gives U/tarifs/?app=1. A null url yields a string starting with "null".
        return getUrl() + FARES + APP_FORMAT;
    }

    @Override
    public String getPromoWebView() {
        // Returns the fixed string "wv" whatever the theater.
        return "wv";
    }

    @Override
    public boolean isCloseToUserLocation(double latitude, double longitude) {
        // Returns false for any coordinates; no distance is computed.
        return false;
    }

    /* ***************************************************************************
     * PARCELABLE
     * ****************************************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Must come first, because Theater(Parcel) calls super(parcel) before reading anything
        // else. Adding or moving a write here needs the same change in the Parcel constructor.
        super.writeToParcel(parcel, flags);
        parcel.writeString(mFullName);
        parcel.writeString(address);
        parcel.writeString(postalCode);
        parcel.writeString(city);
        // Booleans are written as 1 or 0 ints and read back with == 1.
        parcel.writeInt(mHasAtmos ? 1 : 0);
        parcel.writeString(area);
        // Nested parcelables are written with flags 0 rather than the flags passed in.
        parcel.writeParcelable(cinemaChain, 0);
        parcel.writeInt(screenCount);
        parcel.writeString(comment);
        parcel.writeParcelable(geoloc, 0);
        parcel.writeString(email);
        parcel.writeInt(openToSales);
        parcel.writeTypedList(links);
        parcel.writeTypedList(screens);
        parcel.writeTypedList(fares);
        parcel.writeString(mUrl);
        parcel.writeInt(mHasIceScreen ? 1 : 0);
        parcel.writeInt(mHasCinemaxScreens ? 1 : 0);
        parcel.writeInt(mHasImaxFilter ? 1 : 0);
        parcel.writeInt(mHasScreenForDisabled ? 1 : 0);
        // mSiteId and mUrlSignIn follow mFitting, in the same order as the reads.
        parcel.writeString(mFitting);
        parcel.writeString(mSiteId);
        parcel.writeString(mUrlSignIn);
    }

    /**
     * Takes the full profile of this theater, as the theater request answers it.
     */
    public void update(Theater profile) {
        // Copies the profile fields except mSiteId, mFullName, mFitting and mUrlSignIn, which keep
        // this instance's values. The lists are assigned by reference, so this theater and the
        // profile share them afterwards.
        setAddress(profile.address);
        setPostalCode(profile.postalCode);
        setCity(profile.city);
        setArea(profile.area);
        setCinemaChain(profile.cinemaChain);
        setScreenCount(profile.screenCount);
        setComment(profile.comment);
        setGeoloc(profile.geoloc);
        setHasAtmos(profile.mHasAtmos);
        setUrl(profile.mUrl);
        setEmail(profile.email);
        setOpenToSales(profile.openToSales);
        setLinks(profile.links);
        setScreens(profile.screens);
        setFares(profile.fares);
        setHasScreenForDisabled(profile.mHasScreenForDisabled);
        setHasIceScreen(profile.mHasIceScreen);
        setHasCinemaxScreens(profile.mHasCinemaxScreens);
        setHasImax(profile.mHasImaxFilter);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCinemaChain(MinimalEntity cinemaChain) {
        this.cinemaChain = cinemaChain;
    }

    public void setScreenCount(int screenCount) {
        this.screenCount = screenCount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGeoloc(Geoloc geoloc) {
        this.geoloc = geoloc;
    }

    public void setHasAtmos(boolean mHasAtmos) {
        this.mHasAtmos = mHasAtmos;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOpenToSales(int openToSales) {
        this.openToSales = openToSales;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public void setScreens(List<Screen> screens) {
        this.screens = screens;
    }

    public void setFares(List<Fare> fares) {
        this.fares = fares;
    }

    public void setHasScreenForDisabled(boolean hasScreenForDisabled) {
        this.mHasScreenForDisabled = hasScreenForDisabled;
    }

    public void setHasIceScreen(boolean hasIceScreen) {
        this.mHasIceScreen = hasIceScreen;
    }

    public void setHasCinemaxScreens(boolean hasCinemaxScreens) {
        this.mHasCinemaxScreens = hasCinemaxScreens;
    }

    public void setHasImax(boolean hasImax) {
        this.mHasImaxFilter = hasImax;
    }

    /**
     * Each read mirrors a write in writeToParcel, in the same position.
     */
    public Theater(Parcel parcel) {
        super(parcel);
        mFullName = parcel.readString();
        address = parcel.readString();
        postalCode = parcel.readString();
        city = parcel.readString();
        mHasAtmos = parcel.readInt() == 1;
        area = parcel.readString();
        cinemaChain = parcel.readParcelable(MinimalEntity.class.getClassLoader());
        screenCount = parcel.readInt();
        comment = parcel.readString();
        geoloc = parcel.readParcelable(Geoloc.class.getClassLoader());
        email = parcel.readString();
        openToSales = parcel.readInt();
        // Each list is rebuilt with its element type's CREATOR, matching the writeTypedList calls.
        links = parcel.createTypedArrayList(Link.CREATOR);
        screens = parcel.createTypedArrayList(Screen.CREATOR);
        fares = parcel.createTypedArrayList(Fare.CREATOR);
        mUrl = parcel.readString();
        mHasIceScreen = parcel.readInt() == 1;
        mHasCinemaxScreens = parcel.readInt() == 1;
        mHasImaxFilter = parcel.readInt() == 1;
        mHasScreenForDisabled = parcel.readInt() == 1;
        mFitting = parcel.readString();
        mSiteId = parcel.readString();
        mUrlSignIn = parcel.readString();
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild theaters and arrays of
     * them.
     */
    public static final Creator<Theater> CREATOR = new Creator<Theater>() {
        @Override
        public Theater createFromParcel(Parcel source) {
            return new Theater(source);
        }

        @Override
        public Theater[] newArray(int size) {
            return new Theater[size];
        }
    };
}
