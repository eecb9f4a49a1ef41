/*
 * A Parcelable section title. writeToParcel and the Parcel constructor move the one string in the
 * same order, and CREATOR rebuilds sections from parcels, so a null title survives the round trip.
 */
package com.gardenor.core.recycler.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * A section header of a list, shown before the items of its section.
 */
public class Section implements Parcelable {
    private final String mTitle;

    public Section(String title) {
        mTitle = title;
    }

    protected Section(Parcel in) {
        mTitle = in.readString();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mTitle);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel in) {
            return new Section(in);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
