/*
 * Describes one screening or theater amenity by its API key plus optional display attributes, a
 * label and a picture URL. Each is-method tests the key against one CCGAmenityKey value.
 * createWithId builds the two language tags locally instead of reading them from JSON. Instances
 * also travel through a Parcel as the key, then the attributes.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bratadex.model.interfaces.IAmenity;
import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.model.constant.CCGAmenityKey;

public class Amenity implements IAmenity {

    // --------------------------------------------
    // Members
    // --------------------------------------------

    @SerializedName("key")
    private String mKey;

    /**
     * Nested JSON object supplying the label and picto URL; it may be null, which getPictoUrl and
     * getLabel turn into a null result.
     */
    @SerializedName("attributes")
    private AmenityAttributes mAmenityAttributes;

    public Amenity(String amenityName, AmenityAttributes amenityAttributes) {
        mKey = amenityName;
        mAmenityAttributes = amenityAttributes;
    }

    /**
     * Zero selects the VF tag and any other value the VOST tag, each with a fixed label and
     * picture URL; a null argument throws NullPointerException when unboxed for the comparison.
     */
    public static Amenity createWithId(Integer originalVersion) {

        if (originalVersion == 0) {
            return new Amenity(
                    "VF",
                    new AmenityAttributes("VF", "https://static.tags.example/img/tags/tag_vf.png")
            );
        }

        return new Amenity(
                "VOST",
                new AmenityAttributes("VOST", "https://www.tags.example/image/tags/tag_VOST.png")
        );
    }

    // --------------------------------------------
    // Getter
    // --------------------------------------------

    public AmenityAttributes getmAmenityAttributes() {
        return mAmenityAttributes;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public boolean is3D() {
        // Matching is exact and case-sensitive, and the isEmpty guard makes a null or empty key
        // return false instead of failing. Every is-method below follows this same rule with its
        // own enum value.
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.THREE_D.getApiValue());
    }

    @Override
    public boolean isHandicapAccess() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.HANDICAP_ACCESS.getApiValue());
    }

    @Override
    public boolean isDolby() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.DOLBY.getApiValue());
    }

    @Override
    public boolean isIce() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.ICE.getApiValue());
    }

    @Override
    public boolean isImax() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.IMAX.getApiValue());
    }

    @Override
    public boolean isCinemax() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.CINEMAX.getApiValue());
    }

    @Override
    public boolean isLodge() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.LODGE.getApiValue());
    }

    @Override
    public boolean isAurore() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.AURORE.getApiValue());
    }

    @Override
    public boolean isScreenx() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.SCREENX.getApiValue());
    }

    @Override
    public boolean isCosy() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.COSY.getApiValue());
    }

    @Override
    public boolean isDolbyCinema() {
        return !TextUtils.isEmpty(mKey) && mKey.equals(CCGAmenityKey.DOLBY_CINEMA.getApiValue());
    }

    @Override
    public String getName() {
        // Returns the raw key, the same value as getKey; no separate name field exists.
        return mKey;
    }

    @Override
    public String getPictoUrl() {
        if (mAmenityAttributes != null) {
            return mAmenityAttributes.getPicto();
        }
        return null;
    }

    @Override
    public String getLabel() {
        if (mAmenityAttributes != null) {
            return mAmenityAttributes.getLabel();
        }
        return null;
    }

    // --------------------------------------------
    // Parcelable
    // --------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the key first and then the attributes, so these two writes
        // must keep this order.
        dest.writeString(this.mKey);
        dest.writeParcelable(this.mAmenityAttributes, flags);
    }

    protected Amenity(Parcel in) {
        this.mKey = in.readString();
        // AmenityAttributes is read with its own class loader so the nested Parcelable can be
        // recreated.
        this.mAmenityAttributes = in.readParcelable(AmenityAttributes.class.getClassLoader());
    }

    /**
     * Used by Parcel readers to rebuild Amenity objects through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Amenity> CREATOR = new Parcelable.Creator<Amenity>() {
        @Override
        public Amenity createFromParcel(Parcel source) {
            return new Amenity(source);
        }

        @Override
        public Amenity[] newArray(int size) {
            return new Amenity[size];
        }
    };
}
