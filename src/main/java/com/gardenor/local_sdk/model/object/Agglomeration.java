/*
 * Represents a named group of theaters and answers questions about the group by delegating to its
 * members. Codes are gathered into a lowercase list or a comma-separated API string. Each feature
 * check is true once any non-null theater reports it, and URLs come from the first non-null
 * theater. The name and theater list travel through a Parcel after the inherited Locality fields.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IAgglomeration;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Agglomeration extends Locality implements Parcelable, IAgglomeration {

    @SerializedName("theaters")
    private List<Theater> mTheaters;

    @SerializedName("name")
    private String mName;

    // --------------------------------------------
    // Getter - API
    // --------------------------------------------

    @Override
    public List<Theater> getTheaters() {
        return mTheaters;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public List<String> getCodesToLowerCase() {
        // Theaters that are null or have a null code are left out, so the result can be shorter
        // than the theater list.
        List<String> lowerCaseTheaterCodes = new ArrayList<String>();
        for (Locality theater : mTheaters) {
            if (theater != null && theater.getCode() != null) {
                lowerCaseTheaterCodes.add(theater.getCode().toLowerCase());
            }
        }
        return lowerCaseTheaterCodes;
    }

    @Override
    public String getFormattedCodeForAPI() {
        String formattedCode = "";
        // No theater list gives an empty string rather than null.
        if (mTheaters == null) {
            return formattedCode;
        }
        int theatersSize = mTheaters.size();
        // The comma is decided by index, not by what was already appended: theaters with codes A,
        // B and C give "A,B,C".
        for (int i = 0; i < theatersSize; i++) {
            Theater theater = mTheaters.get(i);
            if (theater != null) {
                formattedCode += theater.getCode();
                if (i != (theatersSize - 1)) {
                    formattedCode += ",";
                }
            }
        }
        return formattedCode;
    }

    @Override
    public boolean hasIceScreens() {
        // An empty list is answered early; otherwise the loop returns on the first theater with
        // ICE screens, skipping null entries.
        if (mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater != null && theater.hasIceScreens()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasCinemaxScreens() {
        if (mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater != null && theater.hasCinemaxScreens()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasImaxFilter() {
        if (mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater != null && theater.hasImaxFilter()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasScreensForDisabled() {
        if (mTheaters.isEmpty()) {
            return false;
        }
        for (Theater theater : mTheaters) {
            if (theater != null && theater.hasScreensForDisabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasAtmos() {
        if (mTheaters.isEmpty()) {
            return  false;
        }
        for (Theater theater : mTheaters) {
            if (theater != null && theater.hasAtmos()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getUrl() {
        // Only the first non-null theater is consulted, and its URL is returned even if null; an
        // empty string means no such theater exists.
        if (mTheaters.isEmpty()) {
            return "";
        }
        for (Theater theater : mTheaters) {
            if (theater != null) {
                return theater.getUrl();
            }
        }
        return "";
    }

    @Override
    public String getUrlSignIn() {
        if (mTheaters.isEmpty()) {
            return  "";
        }
        for (Theater theater : mTheaters) {
            if (theater != null) {
                return theater.getUrlSignIn();
            }
        }
        return "";
    }

    // --------------------------------------------
    // Parcelable
    // --------------------------------------------

    @Override
    public boolean isCloseToUserLocation(double mLatitude, double mLongitude) {
        // Always returns false, whatever coordinates are passed.
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: Locality writes first, then the name, then the theaters, exactly as the
        // private constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mName);
        dest.writeTypedList(this.mTheaters);
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR.
     */
    private Agglomeration(Parcel in) {
        super(in);
        this.mName = in.readString();
        // Each theater is rebuilt through Theater.CREATOR, so the list elements come back as new
        // Theater objects.
        this.mTheaters = in.createTypedArrayList(Theater.CREATOR);
    }

    public static final Parcelable.Creator<Agglomeration> CREATOR = new Parcelable.Creator<Agglomeration>() {
        @Override
        public Agglomeration createFromParcel(Parcel source) {
            return new Agglomeration(source);
        }

        @Override
        public Agglomeration[] newArray(int size) {
            return new Agglomeration[size];
        }
    };
}
