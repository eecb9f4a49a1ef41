package com.bratadex.model;

import android.os.Parcelable;

import com.bratadex.model.interfaces.IMovie;

import java.util.List;

/**
 * The most waited movies, shown as one row of the coming soon list.
 */
public abstract class BaseMostWaitedMoviesWrapperParcelable implements Parcelable {
    /**
     * Subclasses must also supply describeContents, writeToParcel and a CREATOR, which this class
     * does not implement.
     */
    public abstract List<IMovie> getMostWaitedMovies();
}
