package com.gardenor.local_sdk.model.object;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bratadex.model.ITrailer;
import com.bratadex.model.LightMovie;
import com.bratadex.model.interfaces.IAmenity;
import com.bratadex.model.interfaces.IExpressShowtime;
import com.bratadex.model.interfaces.IFilter;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.IStatistics;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.local_sdk.utils.StringsUtilSdk;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Movie extends BaseMovie implements Parcelable, Cloneable, IMovie {

    @SerializedName("casting")
    private String mCasting;

    /**
     * Runtime in minutes: getRuntimeInSec and getFormattedRuntime multiply it by 60, and
     * isMovieValid rejects 0.
     */
    @SerializedName("length")
    private long mLength;

    @SerializedName("poster")
    private String mPoster;

    @SerializedName("releaseDate")
    private String mReleaseDate;

    @SerializedName("schedules")
    private List<Schedule> mSchedules;

    /**
     * Read from the JSON key allocineId and used, as a string, as the identity that isSameMovie
     * compares; setCode(null) stores -1, while the no-argument constructor leaves 0.
     */
    @SerializedName("allocineId")
    private long code;

    @SerializedName("director")
    private String mDirector;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("warning")
    private String mWarning;

    /**
     * Comma-separated genre list; getMainGenre returns its first entry.
     */
    @SerializedName("genre")
    private String mGenres;

    @SerializedName("movieTags")
    private List<Amenity> movieTags;

    /**
     * Cache of the parsed release date, filled by getReleaseDate or restored from a parcel; once
     * set, mReleaseDate is no longer parsed.
     */
    public Date date;

    /**
     * After removeDuplicates this can hold several ids joined by commas, appended by addId.
     */
    @SerializedName("id")
    private String id;

    /**
     * Has no SerializedName, so Gson maps it under the field name itself.
     */
    private String acMovieId;

    /**
     * Copies fields one by one. The schedule list is a new list that holds the same Schedule
     * objects, so adding to the copy's list leaves the source list unchanged, while editing a
     * shared Schedule affects both.
     */
    public Movie(Movie movie) {
        super();
        this.title = movie.title;
        this.originalTitle = movie.originalTitle;
        this.id = movie.getId();
        this.code = movie.code;
        this.mDirector = movie.mDirector;
        this.mCasting = movie.mCasting;
        this.mGenres = movie.mGenres;
        this.mLength = movie.mLength;
        this.mPoster = movie.mPoster;
        this.mReleaseDate = movie.mReleaseDate;
        this.mSchedules = movie.mSchedules != null ? new ArrayList<>(movie.mSchedules) : null;
        this.date = movie.date;
        this.mSummary = movie.mSummary;
        this.mWarning = movie.mWarning;
        // A null tag list becomes an empty mutable list in the copy.
        this.movieTags = new ArrayList<>(movie.movieTags != null ? movie.movieTags : Collections.<Amenity>emptyList());
    }

    /**
     * Reads in the same order writeToParcel writes: superclass, code, id, director, casting,
     * genres, length, summary, warning, poster, release string, schedules, date, tags.
     */
    protected Movie(Parcel in) {
        super(in);
        code = in.readLong();
        id = in.readString();
        mDirector = in.readString();
        mCasting = in.readString();
        mGenres = in.readString();
        mLength = in.readLong();
        mSummary = in.readString();
        mWarning = in.readString();
        mPoster = in.readString();
        mReleaseDate = in.readString();
        this.mSchedules = in.createTypedArrayList(Schedule.CREATOR);
        long tmpDate = in.readLong();
        // -1 is the marker writeToParcel uses for a null date.
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.movieTags = in.createTypedArrayList(Amenity.CREATOR);
    }

    public static final Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public Movie createFromParcel(Parcel in) {
            return new Movie(in);
        }

        @Override
        public Movie[] newArray(int size) {
            return new Movie[size];
        }
    };

    public Movie(long code) {
        this.code = code;
    }

    public Movie() {

    }

    /**
     * Collects every schedule of every movie whose code equals baseMovie's code, in list order; an
     * empty movie list or a null baseMovie gives a new empty list.
     */
    public static List<ISchedule> getMovieSchedules(List<IMovie> movies, BaseMovie baseMovie) {
        if (movies.isEmpty() || baseMovie == null)
            return new ArrayList<>();

        List<ISchedule> schedules = new ArrayList<>();

        for (IMovie movie : movies) {
            if (movie.getCode().equals(baseMovie.getCode())) {
                schedules.addAll(movie.getSchedules());
            }
        }
        return schedules;
    }

    public String getWarning() {
        return mWarning;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(code);
        dest.writeString(id);
        dest.writeString(mDirector);
        dest.writeString(mCasting);
        dest.writeString(mGenres);
        dest.writeLong(mLength);
        dest.writeString(mSummary);
        dest.writeString(mWarning);
        dest.writeString(mPoster);
        dest.writeString(mReleaseDate);
        dest.writeTypedList(mSchedules);
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeTypedList(movieTags);
    }

    @Override
    public String getTrailerUrl() {
        return null;
    }

    @Override
    public String getCertificate() {
        return null;
    }

    /**
     * Returns the code as a decimal string, so 0 gives "0" and -1 gives "-1".
     */
    public String getCode() {
        return code != -1 ? String.valueOf(code) : "-1";
    }

    /**
     * A non-numeric string makes Long.valueOf throw NumberFormatException; null maps to the -1
     * marker.
     */
    public void setCode(String code) {
        if (code == null) {
            this.code = -1;
        } else {
            this.code = Long.valueOf(code);
        }
    }

    public ITrailer getTrailer() {
        return null;
    }

    public Media getMedia() {
        return null;
    }

    public String getExhibitorComment() {
        return "";
    }

    public IStatistics getStatistics() {
        return null;
    }

    public Uri getAllocineDeeplink() {
        return null;
    }

    public String getCasting() {
        return mCasting;
    }

    /**
     * Parses mReleaseDate only while the cache is empty. A parse failure prints the stack trace
     * and returns null, and the next call tries the parse again.
     */
    public Date getReleaseDate() {
        if (date == null && mReleaseDate != null) {
            try {
                date = ModelDateUtil.INSTANCE.sdfyyyyMMddHHmmss.parse(mReleaseDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public String getDirectors() {
        return mDirector;
    }

    public String getSynopsis() {
        return mSummary;
    }

    /**
     * Converts minutes to seconds before formatting, e.g. mLength 95 is passed as "5700".
     */
    public String getFormattedRuntime() {
        return StringsUtilSdk.runtimeToHours(mLength * 60 + "");
    }

    public long getRuntimeInSec() {
        return mLength * 60;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setACMovieId(String acMovieId) {
        this.acMovieId = acMovieId;
    }

    public String getACMovieId() {
        return acMovieId;
    }

    /**
     * Builds a comma-joined id list, e.g. id "12" plus "34" becomes "12,34".
     */
    private void addId(String id) {
        this.id += ',' + id;
    }

    public String getPosterUrl() {
        return mPoster;
    }

    public boolean hasSchedules() {
        return mSchedules != null && !mSchedules.isEmpty();
    }

    /**
     * Serializes only code, both titles and poster through a LightMovie.
     */
    public String getLightMovieAsJson() {
        return new Gson().toJson(new LightMovie(code, title, originalTitle, mPoster), LightMovie.class);
    }

    /**
     * Returns the first comma-separated entry without trimming, e.g. "Drame,Comédie" gives
     * "Drame". A value made only of commas, such as ",", splits into zero parts, so null is
     * returned.
     */
    public String getMainGenre() {
        if (!TextUtils.isEmpty(mGenres)) {
            String[] splitted = mGenres.split(",");
            if (splitted.length != 0) {
                return splitted[0];
            }
        }
        return null;
    }

    /**
     * Week start of the first schedule in list order, or null when there are no schedules.
     */
    public Date getFirstScheduleDate() {
        return getSchedules() != null && !getSchedules().isEmpty() ? getSchedules().get(0).getWeekStartDate() : null;
    }

    public List<? extends IAmenity> getMovieTags() {
        return movieTags;
    }

    public Date getFirstWeekStartDate() {
        return getSchedules() != null && !getSchedules().isEmpty() ? getSchedules().get(0).getWeekStartDate() : null;
    }

    /**
     * This and the following scans iterate mSchedules directly, so it must be non-null; each has*
     * method stops at the first match and each get* method returns a new list.
     */
    public boolean hasOriginalVersionSchedule() {
        for (ISchedule schedule : mSchedules) {
            if (schedule.isOriginalVersion()) {
                return true;
            }
        }
        return false;
    }

    public List<ISchedule> getOriginalVersionSchedules() {
        List<ISchedule> schedules = new ArrayList<>();
        for (ISchedule schedule : mSchedules) {
            if (schedule.isOriginalVersion()) {
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    public boolean hasFrenchVersionSchedule() {
        for (ISchedule schedule : mSchedules) {
            if (schedule.isFrenchVersion()) {
                return true;
            }
        }
        return false;
    }

    public List<ISchedule> getFrenchVersionSchedules() {
        List<ISchedule> schedules = new ArrayList<>();
        for (ISchedule schedule : mSchedules) {
            if (schedule.isFrenchVersion()) {
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    public boolean has3DSchedule() {
        for (ISchedule schedule : mSchedules) {
            if (schedule.isIn3D()) {
                return true;
            }
        }
        return false;
    }

    public List<ISchedule> get3DSchedules() {
        List<ISchedule> schedules = new ArrayList<>();
        for (ISchedule schedule : mSchedules) {
            if (schedule.isIn3D()) {
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    public boolean hasHandicapAccessSchedule() {
        for (ISchedule schedule : mSchedules) {
            if (schedule.hasHandicapAccess()) {
                return true;
            }
        }
        return false;
    }

    public List<ISchedule> getHandicapAccessSchedules() {
        List<ISchedule> schedules = new ArrayList<>();
        for (ISchedule schedule : mSchedules) {
            if (schedule.hasHandicapAccess()) {
                schedules.add(schedule);
            }
        }
        return schedules;
    }

    /**
     * Returns one entry per code, in order of first appearance. Each entry is a copy whose
     * schedules include those of every later movie with the same code; e.g. codes [A, B, A] give
     * [A with both A schedule sets, B]. This runs in quadratic time.
     */
    public static List<IMovie> fusionSameMovies(List<Movie> movies) {
        List<IMovie> moviesFiltered = new ArrayList<>();
        int size = movies.size();

        for (int i = 0; i < size; ++i) {
            // Works on a copy, whose new schedule list can grow without changing the source
            // movies.
            Movie movie = new Movie(movies.get(i));

            // A code already emitted had its later duplicates merged when it first appeared, so
            // this occurrence is dropped.
            if (hasMovie(moviesFiltered, movie)) {
                continue;
            }

            for (int j = i + 1; j < size; ++j) {
                Movie innerMovie = movies.get(j);

                // A merge happens only when both lists exist; a copy with null schedules stays
                // without schedules.
                if (isSameMovie(movie, innerMovie) && movie.getSchedules() != null
                        && innerMovie.getSchedules() != null) {
                    movie.getSchedules().addAll(innerMovie.getSchedules());
                }
            }
            moviesFiltered.add(movie);
        }

        return moviesFiltered;
    }

    /**
     * Keeps the first movie for each code and mutates it in place instead of copying: a later
     * duplicate can move the first schedule's week start earlier, and its id is appended.
     */
    public static List<Movie> removeDuplicates(List<Movie> sourceMovies) {
        List<Movie> movies = new ArrayList<>();
        for (Movie sourceMovie : sourceMovies) {
            if (!replaceWeekStartDateOfSameMovieIfThere(movies, sourceMovie)) {
                movies.add(sourceMovie);
            }
        }
        return movies;
    }

    private static boolean hasMovie(List<IMovie> movies, IMovie movie) {
        for (IMovie m : movies) {
            if (isSameMovie(m, movie)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both movies must have a non-empty schedule list whose first entry has a week start date,
     * otherwise this throws.
     */
    private static boolean replaceWeekStartDateOfSameMovieIfThere(List<Movie> movies, IMovie movie) {
        for (Movie m : movies) {
            if (isSameMovie(m, movie)) {
                ISchedule mSchedule = m.getSchedules().get(0);
                ISchedule movieSchedule = movie.getSchedules().get(0);
                // Keeps the earlier week start, e.g. a kept schedule starting on the 14th takes
                // the duplicate's 7th, but a duplicate starting on the 21st changes nothing.
                if (mSchedule.getWeekStartDate().after(movieSchedule.getWeekStartDate())) {
                    mSchedule.setWeekStartDate(movieSchedule.getWeekStartDateStr());
                }
                m.addId(movie.getId());
                return true;
            }
        }
        return false;
    }


    /**
     * Identity is code string equality, so movies with different ids but the same code count as
     * one.
     */
    private static boolean isSameMovie(IMovie movie1, IMovie movie2) {
        return movie1.getCode().equals(movie2.getCode());
    }

    public List<Schedule> getSchedules() {
        return mSchedules;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    /**
     * The cast is unchecked; the list must really hold Schedule objects, because the filter
     * methods iterate it as Schedule.
     */
    public void setSchedules(List<? extends ISchedule> schedules) {
        mSchedules = (List<Schedule>) schedules;
    }

    /**
     * The argument must be a Movie, otherwise the cast throws ClassCastException.
     */
    public IMovie getNewMovie(IMovie iMovie) {
        return new Movie((Movie) iMovie);
    }

    public IExpressShowtime getExpressShowtime(ISchedule schedule, IShowtime iShowtime) {
        return new ExpressShowtime(this, schedule, iShowtime);
    }

    /**
     * True when the first schedule's week starts before the release date, e.g. a week starting on
     * the 1st for a film released on the 3rd; any missing piece gives false.
     */
    @Override
    public boolean hasPreviewSession() {
        return getReleaseDate() != null &&
                getSchedules() != null &&
                !getSchedules().isEmpty() &&
                getSchedules().get(0) != null &&
                getSchedules().get(0).getWeekStartDate() != null &&
                getSchedules().get(0).getWeekStartDate().before(getReleaseDate());
    }

    /**
     * With an empty code only a title is required; otherwise title, casting, genres, a non-zero
     * length, poster, release string, synopsis and the value of getTrailerUrl must all be present.
     */
    @Override
    public boolean isMovieValid() {
        if (TextUtils.isEmpty(getCode()))
            return !TextUtils.isEmpty(getTitle());

        return !TextUtils.isEmpty(getTitle()) &&
                !TextUtils.isEmpty(mCasting) &&
                !TextUtils.isEmpty(mGenres) &&
                mLength != 0 &&
                !TextUtils.isEmpty(getPosterUrl()) &&
                !TextUtils.isEmpty(mReleaseDate) &&
                !TextUtils.isEmpty(getSynopsis()) &&
                !TextUtils.isEmpty(getTrailerUrl());
    }

    /**
     * True as soon as one schedule complies with the filters.
     */
    public boolean isFiltersCompliant(List<IFilter> filters) {
        for (Schedule schedule : mSchedules) {
            if (schedule.isFiltersCompliant(filters)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the list instead of removing from it, so a list shared with another object, such as
     * the one a caller passed to setSchedules, keeps all its schedules.
     */
    public void filterSchedules(List<IFilter> filters) {
        List<Schedule> filteredSchedules = new ArrayList<>();

        for (Schedule schedule : mSchedules) {
            if (schedule.isFiltersCompliant(filters)) {
                filteredSchedules.add(schedule);
            }
        }
        mSchedules = filteredSchedules;
    }
}
