/*
 * Carries a list of most-waited movies across a Parcel. writeToParcel writes the list, and CREATOR
 * rebuilds it through the protected Parcel constructor.
 */
package com.gardenor.local_sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratadex.model.BaseMostWaitedMoviesWrapperParcelable;
import com.bratadex.model.interfaces.IMovie;

import java.util.ArrayList;
import java.util.List;

public class MostWaitedMoviesWrapperParcelable extends BaseMostWaitedMoviesWrapperParcelable {

    private final List<IMovie> mMovies;

    /**
     * Copies the list, so later changes to the caller's list do not show here. A null list throws
     * NullPointerException.
     */
    public MostWaitedMoviesWrapperParcelable(List<? extends IMovie> movies) {
        mMovies = new ArrayList<>(movies);
    }

    @Override
    public List<IMovie> getMostWaitedMovies() {
        return mMovies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by its runtime type, so every movie must be Parcelable or
        // of another type Parcel can write.
        dest.writeList(mMovies);
    }

    protected MostWaitedMoviesWrapperParcelable(Parcel in) {
        mMovies = new ArrayList<>();
        // IMovie's class loader is used to find the movie classes while reading. The list is the
        // only item, matching writeToParcel.
        in.readList(mMovies, IMovie.class.getClassLoader());
    }

    public static final Parcelable.Creator<MostWaitedMoviesWrapperParcelable> CREATOR = new Parcelable.Creator<MostWaitedMoviesWrapperParcelable>() {
        @Override
        public MostWaitedMoviesWrapperParcelable createFromParcel(Parcel source) {
            return new MostWaitedMoviesWrapperParcelable(source);
        }

        @Override
        public MostWaitedMoviesWrapperParcelable[] newArray(int size) {
            return new MostWaitedMoviesWrapperParcelable[size];
        }
    };
}
