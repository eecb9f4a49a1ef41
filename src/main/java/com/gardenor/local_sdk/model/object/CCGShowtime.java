/*
 * Holds one showtime whose fields are mapped from JSON keys through @SerializedName and carries it
 * across Android parcels. The start time arrives as text and is parsed into a Date only when first
 * requested, then cached in date. Each feature query (3D, Dolby, IMAX and the rest) scans the
 * amenity list for any entry with the matching flag. writeToParcel and the Parcel constructor must
 * keep the same field order, and CREATOR is the entry point Android uses to rebuild instances.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.IShowtime;
import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class CCGShowtime implements IShowtime {

    /**
     * Kept as a long and turned into text by getCode, so a value left at 0 is reported as "0".
     */
    @SerializedName("id")
    private long code;
    @SerializedName("startDateTime")
    private String startDateTime;
    @SerializedName("label")
    private String label;
    @SerializedName("amenities")
    private List<Amenity> amenities;
    @SerializedName("url")
    private String reservationUrl;

    /**
     * Cache for the parsed start time; it has no JSON key, so it is filled only by getShowTimeDate
     * or by reading a parcel.
     */
    private Date date;
    @SerializedName("exhibitorComment")
    private String mExhibitorComment;
    @SerializedName("isBookable")
    private Integer mIsBookable;

    @Override
    public Date getShowTimeDate() {
        // Parsing runs only while nothing is cached; a text that fails to parse leaves date null,
        // so every later call parses again and again returns null.
        if (date == null && startDateTime != null) {
            try {
                date = ModelDateUtil.INSTANCE.sdfyyyyMMddHHmmss.parse(startDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    @Override
    public Date getShowtimeDateInGMT() {
        // Returns the same cached value as getShowTimeDate, with no time-zone conversion of its
        // own.
        return getShowTimeDate();
    }

    @Override
    public boolean isIn3D() {
        // A response without an "amenities" key, or an empty list, gives false.
        if (amenities == null || amenities.isEmpty()) return false;
        // Stops at the first amenity whose flag is set; each has* method below repeats this
        // any-match scan with its own flag.
        for (Amenity amenity : amenities) {
            if (amenity.is3D()) return true;
        }
        return false;
    }

    @Override
    public boolean hasHandicapAccess() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isHandicapAccess()) return true;
        }
        return false;
    }

    @Override
    public boolean hasDolby() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isDolby()) return true;
        }
        return false;
    }

    @Override
    public boolean hasIce() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isIce()) return true;
        }
        return false;
    }

    @Override
    public boolean hasImax() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isImax()) return true;
        }
        return false;
    }

    @Override
    public boolean hasCinemax() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isCinemax()) return true;
        }
        return false;
    }

    @Override
    public boolean hasLodge() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isLodge()) return true;
        }
        return false;
    }

    @Override
    public boolean hasAurore() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isAurore()) return true;
        }
        return false;
    }

    @Override
    public boolean hasScreenx() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isScreenx()) return true;
        }
        return false;
    }

    @Override
    public boolean hasCosy() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isCosy()) return true;
        }
        return false;

    }

    @Override
    public boolean hasDolbyCinema() {
        if (amenities == null || amenities.isEmpty()) return false;
        for (Amenity amenity : amenities) {
            if (amenity.isDolbyCinema()) return true;
        }
        return false;
    }

    @Override
    public String getExhibitorComment() {
        return mExhibitorComment;
    }

    @Override
    public String getCode() {
        return String.valueOf(code);
    }


    @Override
    public List<Amenity> getAmenities() {
        return amenities;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getReservationUrl() {
        return reservationUrl;
    }

    @Override
    public Integer getIsBookable() {
        return mIsBookable;
    }

    /**
     * Leaves every field at its Java default; nothing is parsed or cached until a getter asks.
     */
    public CCGShowtime() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since a Parcel is read back
        // by position; a new field has to be added at the same place in both.
        dest.writeLong(this.code);
        dest.writeString(this.startDateTime);
        dest.writeString(this.label);
        dest.writeTypedList(this.amenities);
        dest.writeString(this.reservationUrl);
        // The cached date goes out as epoch milliseconds, with -1 marking a date not yet parsed;
        // the rebuilt object then parses again from startDateTime on demand.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeString(this.mExhibitorComment);
        // Written as a value so that a missing "isBookable" (null) survives parcelling.
        dest.writeValue(this.mIsBookable);
    }

    protected CCGShowtime(Parcel in) {
        this.code = in.readLong();
        this.startDateTime = in.readString();
        this.label = in.readString();
        // Rebuilds the list through Amenity.CREATOR, the counterpart of writeTypedList in
        // writeToParcel.
        this.amenities = in.createTypedArrayList(Amenity.CREATOR);
        this.reservationUrl = in.readString();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.mExhibitorComment = in.readString();
        // A null written before comes back as null.
        this.mIsBookable = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a showtime from the output of writeToParcel, and
     * newArray to size arrays of it.
     */
    public static final Parcelable.Creator<CCGShowtime> CREATOR = new Parcelable.Creator<CCGShowtime>() {
        @Override
        public CCGShowtime createFromParcel(Parcel source) {
            return new CCGShowtime(source);
        }

        @Override
        public CCGShowtime[] newArray(int size) {
            return new CCGShowtime[size];
        }
    };
}
