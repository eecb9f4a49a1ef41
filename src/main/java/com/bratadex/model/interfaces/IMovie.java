/*
 * Describes a parcelable movie: its display data, trailer and media, and its schedules. It also
 * answers queries over the schedules, such as lists by 3D, version or accessibility, matching
 * against filters, and whether the movie is released or valid. It can build an express showtime or
 * a new movie from another one.
 */
package com.bratadex.model.interfaces;

import android.net.Uri;
import android.os.Parcelable;

import com.bratadex.model.IMedia;
import com.bratadex.model.ITrailer;

import java.util.Date;
import java.util.List;

public interface IMovie extends Parcelable {
    String getTitle();

    String getOriginalTitle();

    String getCode();

    /**
     * The code, id and other movie id each have a setter, so implementations are mutable.
     */
    void setCode(String code);

    String getId();

    void setId(String id);

    String getACMovieId();

    void setACMovieId(String id);

    IMedia getMedia();

    String getCasting();

    Date getReleaseDate();

    String getDirectors();

    String getSynopsis();

    String getWarning();

    String getFormattedRuntime();

    /**
     * Gives the runtime as a long count of seconds, alongside the text form from
     * getFormattedRuntime.
     */
    long getRuntimeInSec();

    IStatistics getStatistics();

    Uri getAllocineDeeplink();

    String getPosterUrl();

    String getMainGenre();

    String getCertificate();

    String getTrailerUrl();

    ITrailer getTrailer();

    String getExhibitorComment();

    String getLightMovieAsJson();

    List<? extends IAmenity> getMovieTags();

    boolean hasSchedules();

    List<? extends ISchedule> getSchedules();

    void setSchedules(List<? extends ISchedule> schedules);

    Date getFirstScheduleDate();

    Date getFirstWeekStartDate();

    List<? extends ISchedule> get3DSchedules();

    List<? extends ISchedule> getOriginalVersionSchedules();

    List<? extends ISchedule> getFrenchVersionSchedules();

    List<? extends ISchedule> getHandicapAccessSchedules();

    boolean has3DSchedule();

    boolean hasOriginalVersionSchedule();

    boolean hasFrenchVersionSchedule();

    boolean hasHandicapAccessSchedule();

    boolean hasPreviewSession();

    boolean isMovieAlreadyReleased();

    boolean isMovieValid();

    /**
     * Takes List<IFilter> rather than a wildcard list, so a list typed to a subtype of IFilter
     * does not fit without a cast.
     */
    boolean isFiltersCompliant(List<IFilter> filters);

    void filterSchedules(List<IFilter> filters);

    IMovie getNewMovie(IMovie movie);

    IExpressShowtime getExpressShowtime(ISchedule schedule, IShowtime showtime);
}
