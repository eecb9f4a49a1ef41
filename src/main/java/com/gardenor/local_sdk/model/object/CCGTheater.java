/*
 * Keeps only a theater's code and name, copied from any ILiteTheater or filled by Gson from "code"
 * and "name". The copy holds the values read at construction, even if the source changes later.
 * Both strings are parcelled with code first, and the Parcel constructor reads them back in that
 * same order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.interfaces.ILiteTheater;
import com.google.gson.annotations.SerializedName;

/**
 * The theater of a schedule or an order: its code and name only.
 */
public class CCGTheater implements ILiteTheater {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    /**
     * Each getter is read once here, and a null theater throws NullPointerException.
     */
    public CCGTheater(ILiteTheater theater) {
        code = theater.getCode();
        name = theater.getName();
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }

    protected CCGTheater(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public static final Parcelable.Creator<CCGTheater> CREATOR = new Parcelable.Creator<CCGTheater>() {
        @Override
        public CCGTheater createFromParcel(Parcel source) {
            return new CCGTheater(source);
        }

        @Override
        public CCGTheater[] newArray(int size) {
            return new CCGTheater[size];
        }
    };
}
