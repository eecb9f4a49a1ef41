package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A showtime known by its id; the id is parcelled before the fields of the subclass.
 */
public abstract class BaseMovieShowtime implements Parcelable {

    @SerializedName("id")
    protected String id;

    /**
     * Subclasses must call this before reading their own fields, since the id is written first.
     */
    protected BaseMovieShowtime(Parcel in) {
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
