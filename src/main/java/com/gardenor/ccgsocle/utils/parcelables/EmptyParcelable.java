/*
 * A parcelable list row that carries no data: writing it puts nothing in the parcel, and reading
 * it back builds a new empty row.
 */
package com.gardenor.ccgsocle.utils.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The row of a list that has nothing to show.
 */
public class EmptyParcelable implements Parcelable {

    public EmptyParcelable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel source) {
            // Reads nothing, matching writeToParcel, which writes nothing.
            return new EmptyParcelable();
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };
}
