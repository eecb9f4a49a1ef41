/*
 * Carries one media rendition through a Parcel. The public constructor sets only the URL and
 * leaves the quality and local path null. writeToParcel and the Parcel constructor handle the
 * three strings in the same order, which both must keep.
 */
package com.gardenor.webediads.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rendition of a content media: its URL, its quality label and the path of a local copy.
 */
public class QualityMedia implements Parcelable {

    private String mContentURL;
    private String mContentQuality;
    private String mContentLocalURL;

    public QualityMedia(String contentURL) {
        this.mContentURL = contentURL;
    }

    public String getContentURL() {
        return mContentURL;
    }

    /**
     * Null for a media given by its URL alone.
     */
    public String getContentQuality() {
        return mContentQuality;
    }

    public String getContentLocalURL() {
        return mContentLocalURL;
    }

    /**
     * Gives only the URL, not the quality or local path.
     */
    @Override
    public String toString() {
        return mContentURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mContentURL);
        dest.writeString(this.mContentQuality);
        dest.writeString(this.mContentLocalURL);
    }

    /**
     * Reads in the exact order writeToParcel writes. Swapping two lines here would silently swap
     * the values.
     */
    protected QualityMedia(Parcel in) {
        this.mContentURL = in.readString();
        this.mContentQuality = in.readString();
        this.mContentLocalURL = in.readString();
    }

    /**
     * Parcel uses this to rebuild single instances and arrays of them.
     */
    public static final Parcelable.Creator<QualityMedia> CREATOR = new Parcelable.Creator<QualityMedia>() {
        @Override
        public QualityMedia createFromParcel(Parcel source) {return new QualityMedia(source);}

        @Override
        public QualityMedia[] newArray(int size) {return new QualityMedia[size];}
    };
}
