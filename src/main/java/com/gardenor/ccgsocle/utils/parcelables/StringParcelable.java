/*
 * A parcelable list row holding one string, written as a single string and read back from the same
 * slot by its CREATOR.
 */
package com.gardenor.ccgsocle.utils.parcelables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text row of a list, such as a title.
 */
public class StringParcelable implements Parcelable {

    private final String mValue;

    public StringParcelable(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so createFromParcel must read exactly one string back; a
        // null value comes back as null.
        dest.writeString(mValue);
    }

    public static final Creator<StringParcelable> CREATOR = new Creator<StringParcelable>() {
        @Override
        public StringParcelable createFromParcel(Parcel source) {
            return new StringParcelable(source.readString());
        }

        @Override
        public StringParcelable[] newArray(int size) {
            return new StringParcelable[size];
        }
    };
}
