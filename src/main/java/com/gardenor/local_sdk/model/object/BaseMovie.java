package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * What every movie source (the cinema API's Movie, the movie-info API's ACMovie) answers. The
 * titles are parcelled first, before the fields of the subclass.
 */
public abstract class BaseMovie implements Parcelable {

    @SerializedName("title")
    protected String title;

    @SerializedName("originalTitle")
    protected String originalTitle;

    /**
     * A no-argument constructor for Gson and for subclasses that are built in code.
     */
    public BaseMovie() {
    }

    /**
     * Subclasses must call this first and then read their own fields, matching writeToParcel's
     * order.
     */
    protected BaseMovie(Parcel in) {
        title = in.readString();
        originalTitle = in.readString();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(originalTitle);
    }

    /**
     * True once the release date has passed.
     */
    public boolean isMovieAlreadyReleased() {
        Date releaseDate = getReleaseDate();
        return releaseDate != null && releaseDate.before(new Date());
    }

    public abstract String getCode();

    public abstract String getId();

    public abstract String getACMovieId();

    public abstract void setACMovieId(String acMovieId);

    public abstract String getWarning();

    public abstract String getFormattedRuntime();

    public abstract long getRuntimeInSec();

    public abstract Date getReleaseDate();

    public abstract String getCasting();

    public abstract String getDirectors();

    public abstract String getPosterUrl();

    public abstract String getMainGenre();

    public abstract String getSynopsis();
}
