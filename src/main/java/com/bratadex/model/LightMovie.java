/*
 * Holds a movie's code, titles and poster, and moves them through a Parcel. The Parcel constructor
 * rebuilds the object by reading the fields in the order writeToParcel writes them.
 */
package com.bratadex.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The few fields of a movie kept when it is saved as JSON or handed to a notification.
 */
public class LightMovie implements Parcelable {
    /**
     * Stored as a long but handed out as a String by getCode.
     */
    private long code;
    private String title;
    private String originalTitle;
    private String poster;

    public LightMovie(long code, String title, String originalTitle, String poster) {
        this.code = code;
        this.title = title;
        this.originalTitle = originalTitle;
        this.poster = poster;
    }

    /**
     * String.valueOf of the long, so code 42 gives "42".
     */
    public String getCode() {
        return String.valueOf(code);
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public String getPosterUrl() {
        return poster;
    }

    @Override
    public int describeContents() {
        // Nothing here writes file descriptors, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a long, then three strings, and it must match the Parcel constructor
        // exactly. Changing one side alone shifts every later field.
        dest.writeLong(code);
        dest.writeString(title);
        dest.writeString(originalTitle);
        dest.writeString(poster);
    }

    protected LightMovie(Parcel in) {
        code = in.readLong();
        title = in.readString();
        originalTitle = in.readString();
        poster = in.readString();
    }

    public static final Parcelable.Creator<LightMovie> CREATOR = new Parcelable.Creator<LightMovie>() {
        @Override
        public LightMovie createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in the order they were
            // written.
            return new LightMovie(source);
        }

        @Override
        public LightMovie[] newArray(int size) {
            return new LightMovie[size];
        }
    };
}
