/*
 * Merges two sources for one film behind IMovie: the original movie passed to the constructor and
 * an optional ACMovie attached later with setACMovie. Each getter picks its own precedence: title,
 * casting, directors and synopsis come from the ACMovie first; media, statistics, deeplink,
 * trailer and certificate come only from it; code, id, release date and poster come from the
 * original first; schedules, filtering, tags and flags delegate only to the original. Most getters
 * tolerate a missing source by falling back to the other one or to null, false, 0, "" or "0".
 * Parcelling writes the base fields, then the ACMovie, then the original.
 */
package com.gardenor.local_sdk.model.object;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bratadex.model.IMedia;
import com.bratadex.model.ITrailer;
import com.bratadex.model.interfaces.IAmenity;
import com.bratadex.model.interfaces.IExpressShowtime;
import com.bratadex.model.interfaces.IFilter;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.IStatistics;

import java.util.Date;
import java.util.List;

public class FusionnedMovie extends BaseMovie
        implements IMovie {

    /**
     * Stays null until setACMovie is called; while null, the ACMovie-first getters use the
     * original movie or return null.
     */
    private ACMovie mACMovie;
    /**
     * Set only by the constructors; setCode and setId write through to this object, so the wrapper
     * holds no copy of those values.
     */
    private IMovie mOriginalMovie;

    public FusionnedMovie(IMovie movie) {
        mOriginalMovie = movie;
    }

    /**
     * Can be called after construction to enrich an already wrapped movie; passing null detaches
     * it and returns the getters to their original-only paths.
     */
    public void setACMovie(ACMovie acMovie) {
        mACMovie = acMovie;
    }

    @Override
    public String getTitle() {
        // The original title is used only when no ACMovie is attached; an attached ACMovie's title
        // is returned as is.
        if (mACMovie == null) {
            return mOriginalMovie == null ? null : mOriginalMovie.getTitle();
        }
        return mACMovie.getTitle();
    }

    @Override
    public String getACMovieId() {
        if (mACMovie != null) {
            return mACMovie.getACMovieId();
        }
        return null;
    }

    @Override
    public IMedia getMedia() {
        if (mACMovie != null) {
            return mACMovie.getMedia();
        }
        return null;
    }

    @Override
    public void setACMovieId(String id) {
        // Without an ACMovie the id is dropped, so getACMovieId keeps returning null.
        if (mACMovie != null) {
            mACMovie.setACMovieId(id);
        }
    }

    @Override
    public String getCode() {
        // An empty code counts as missing: an original code of "" falls through to the ACMovie
        // code, and "" comes back only when neither has text.
        if (mOriginalMovie != null && !TextUtils.isEmpty(mOriginalMovie.getCode())) {
            return mOriginalMovie.getCode();
        }
        if (mACMovie != null && !TextUtils.isEmpty(mACMovie.getCode())) {
            return mACMovie.getCode();
        }
        return "";
    }

    @Override
    public void setCode(String code) {
        // Writes into the original only; an attached ACMovie's code is never changed here.
        if (mOriginalMovie != null) {
            mOriginalMovie.setCode(code);
        }
    }

    @Override
    public void setId(String id) {
        if (mOriginalMovie != null) {
            mOriginalMovie.setId(id);
        }
    }

    @Override
    public String getCasting() {
        if (mACMovie != null) {
            return mACMovie.getCasting();
        } else if (mOriginalMovie != null) {
            return mOriginalMovie.getCasting();
        }
        return null;
    }

    @Override
    public Date getReleaseDate() {
        // Original first, then ACMovie: with an original release date of null and an ACMovie date
        // present, the ACMovie date is returned.
        if (mOriginalMovie == null || mOriginalMovie.getReleaseDate() == null) {
            if (mACMovie == null || mACMovie.getReleaseDate() == null) {
                return null;
            }
            return mACMovie.getReleaseDate();
        }

        return mOriginalMovie.getReleaseDate();

    }

    @Override
    public String getDirectors() {
        if (mACMovie != null) {
            return mACMovie.getDirectors();
        } else if (mOriginalMovie != null) {
            return mOriginalMovie.getDirectors();
        }
        return null;
    }

    @Override
    public String getSynopsis() {
        // Unlike getCasting and getDirectors, an empty ACMovie synopsis falls through to the
        // original, so a blank string is never returned, only text or null.
        if (mACMovie != null && !TextUtils.isEmpty(mACMovie.getSynopsis())) {
            return mACMovie.getSynopsis();
        } else if (mOriginalMovie != null && !TextUtils.isEmpty(mOriginalMovie.getSynopsis())) {
            return mOriginalMovie.getSynopsis();
        }
        return null;
    }


    @Override
    public String getWarning() {
        if (mOriginalMovie != null) {
            return mOriginalMovie.getWarning();
        }
        return null;
    }

    @Override
    public String getFormattedRuntime() {
        if (mOriginalMovie != null && !TextUtils.isEmpty(mOriginalMovie.getSynopsis())) {
            return mOriginalMovie.getFormattedRuntime();
        }
        if (mACMovie != null && !TextUtils.isEmpty(mACMovie.getSynopsis())) {
            return mACMovie.getFormattedRuntime();
        }
        return null;
    }

    @Override
    public long getRuntimeInSec() {
        if (mOriginalMovie != null && !TextUtils.isEmpty(mOriginalMovie.getSynopsis())) {
            return mOriginalMovie.getRuntimeInSec();
        }
        if (mACMovie != null && !TextUtils.isEmpty(mACMovie.getSynopsis())) {
            return mACMovie.getRuntimeInSec();
        }
        return 0;
    }

    @Override
    public String getId() {
        // An original id that is null or empty falls through, and "0" is the last resort rather
        // than null.
        if (mOriginalMovie != null && !TextUtils.isEmpty(mOriginalMovie.getId())) {
            return mOriginalMovie.getId();
        }
        if (mACMovie != null && !TextUtils.isEmpty(mACMovie.getSynopsis())) {
            return String.valueOf(mACMovie.getCode());
        }
        return "0";
    }

    @Override
    public IStatistics getStatistics() {
        if (mACMovie != null) {
            if (mACMovie.getStatistics() != null) {
                return mACMovie.getStatistics();
            }
        }
        return null;
    }

    @Override
    public Uri getAllocineDeeplink() {
        if (mACMovie != null) {
            if (mACMovie.getAllocineDeeplink() != null) {
                return mACMovie.getAllocineDeeplink();
            }
        }
        return null;
    }

    @Override
    public String getPosterUrl() {
        // An original poster URL must be non-empty to win; the ACMovie URL is returned as is,
        // possibly null or empty.
        if (mOriginalMovie != null && !TextUtils.isEmpty(mOriginalMovie.getPosterUrl())) {
            return mOriginalMovie.getPosterUrl();
        }
        if (mACMovie != null) {
            return mACMovie.getPosterUrl();
        }
        return null;
    }

    @Override
    public boolean hasSchedules() {
        // Schedules belong only to the original movie; without one the wrapper reports none.
        if (mOriginalMovie != null) {
            return mOriginalMovie.hasSchedules();
        }
        return false;
    }

    @Override
    public String getMainGenre() {
        if (mOriginalMovie != null && !TextUtils.isEmpty(mOriginalMovie.getSynopsis())) {
            return mOriginalMovie.getMainGenre();
        }
        if (mACMovie != null && !TextUtils.isEmpty(mACMovie.getSynopsis())) {
            return mACMovie.getMainGenre();
        }
        return null;
    }

    @Override
    public String getCertificate() {
        // Each link of the certificate chain is checked for null, and an empty value counts as
        // absent, so callers get either text or null.
        if (mACMovie != null && mACMovie.getMovieCertificate() != null &&
                mACMovie.getMovieCertificate().getCertificate() != null &&
                !TextUtils.isEmpty(mACMovie.getMovieCertificate().getCertificate().getValue())) {
            return mACMovie.getMovieCertificate().getCertificate().getValue();
        }
        return null;
    }

    @Override
    public List<? extends ISchedule> getSchedules() {
        if (mOriginalMovie != null) {
            return mOriginalMovie.getSchedules();
        }
        return null;
    }

    @Override
    public void setSchedules(List<? extends ISchedule> schedules) {
    }

    @Override
    public String getTrailerUrl() {
        if (mACMovie != null && mACMovie.getTrailer() != null &&
                !TextUtils.isEmpty(mACMovie.getTrailer().getHref())) {
            return mACMovie.getTrailer().getHref();
        }
        return null;
    }

    @Override
    public ITrailer getTrailer() {
        if (mACMovie != null) {
            return mACMovie.getTrailer();
        }
        return null;
    }

    @Override
    public IMovie getNewMovie(IMovie movie) {
        // The new wrapper starts with no ACMovie attached, whatever this instance holds.
        return new FusionnedMovie(movie);
    }

    /**
     * The wrapper keeps no per-format schedule lists: these four getters return null and the four
     * has* checks below return false.
     */
    @Override
    public List<? extends ISchedule> get3DSchedules() {
        return null;
    }

    @Override
    public List<? extends ISchedule> getOriginalVersionSchedules() {
        return null;
    }

    @Override
    public List<? extends ISchedule> getFrenchVersionSchedules() {
        return null;
    }

    @Override
    public List<? extends ISchedule> getHandicapAccessSchedules() {
        return null;
    }

    @Override
    public boolean has3DSchedule() {
        return false;
    }

    @Override
    public boolean hasOriginalVersionSchedule() {
        return false;
    }

    @Override
    public boolean hasFrenchVersionSchedule() {
        return false;
    }

    @Override
    public boolean hasHandicapAccessSchedule() {
        return false;
    }

    @Override
    public String getLightMovieAsJson() {
        if (mOriginalMovie != null) {
            return mOriginalMovie.getLightMovieAsJson();
        }
        return null;
    }

    @Override
    public String getOriginalTitle() {
        if (mOriginalMovie != null) {
            return mOriginalMovie.getOriginalTitle();
        }
        return null;
    }

    @Override
    public Date getFirstScheduleDate() {
        if (mOriginalMovie != null) {
            return mOriginalMovie.getFirstScheduleDate();
        }
        return null;
    }

    @Override
    public List<? extends IAmenity> getMovieTags() {
        if (mOriginalMovie != null) {
            return mOriginalMovie.getMovieTags();
        }
        return null;
    }

    @Override
    public Date getFirstWeekStartDate() {
        if (mOriginalMovie != null) {
            return mOriginalMovie.getFirstWeekStartDate();
        }
        return null;
    }

    @Override
    public boolean hasPreviewSession() {
        return mOriginalMovie != null && mOriginalMovie.hasPreviewSession();
    }

    @Override
    public boolean isMovieValid() {
        // Valid when either source is valid: a missing or invalid original still passes if an
        // attached ACMovie reports itself valid.
        if (mOriginalMovie == null || !mOriginalMovie.isMovieValid()) {
            if (mACMovie == null || !mACMovie.isMovieValid()) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean isFiltersCompliant(List<IFilter> filters) {
        // With no original there are no schedules to test, so the movie is reported as not
        // compliant with any filter list.
        if (mOriginalMovie != null) {
            return mOriginalMovie.isFiltersCompliant(filters);
        }
        return false;
    }

    @Override
    public void filterSchedules(List<IFilter> filters) {
        if (mOriginalMovie != null) {
            mOriginalMovie.filterSchedules(filters);
        }
    }

    @Override
    public IExpressShowtime getExpressShowtime(ISchedule schedule, IShowtime showtime) {
        // Passes the original movie rather than this wrapper, so ACMovie fields are not handed to
        // the express showtime.
        return new ExpressShowtime(mOriginalMovie, schedule, showtime);
    }

    @Override
    public String getExhibitorComment() {
        // Like the other delegating getters, null comes back when there is no original movie.
        if (mOriginalMovie != null) {
            return mOriginalMovie.getExhibitorComment();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The ACMovie goes before the original, and the Parcel constructor reads them in that
        // order after the base fields; either may be written as null.
        out.writeParcelable(this.mACMovie, flags);
        out.writeParcelable(this.mOriginalMovie, flags);
    }

    protected FusionnedMovie(Parcel in) {
        super(in);
        this.mACMovie = in.readParcelable(ACMovie.class.getClassLoader());
        // The original is read with Movie's class loader, which must be able to load whatever
        // IMovie class was written.
        this.mOriginalMovie = in.readParcelable(Movie.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild a wrapper, with both of its sources, from the output of
     * writeToParcel.
     */
    public static final Parcelable.Creator<FusionnedMovie> CREATOR = new Parcelable.Creator<FusionnedMovie>() {
        @Override
        public FusionnedMovie createFromParcel(Parcel source) {
            return new FusionnedMovie(source);
        }

        @Override
        public FusionnedMovie[] newArray(int size) {
            return new FusionnedMovie[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
