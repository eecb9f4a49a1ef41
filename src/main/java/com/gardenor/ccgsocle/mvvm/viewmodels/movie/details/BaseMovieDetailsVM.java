/*
 * Base for movie details models. Each getter pairs a text built from the movie with a visibility
 * that hides the row when the data is missing, and each getter handles a null movie. Labels are
 * formatted from string resources with the textColorLabel color injected, then rendered as HTML.
 * Two flags passed at construction gate the casting row and the preview warning row; subclasses
 * fix those flags and supply the release text.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.details;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.ResourceUtil;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.util.string.StringUtil;

import java.util.Date;

public abstract class BaseMovieDetailsVM extends BaseViewModel {

    protected IMovie mMovie;
    /**
     * When false, the casting row stays hidden even if the movie has a cast.
     */
    protected boolean hasCasting;
    protected boolean hasPreviewWarning;

    public BaseMovieDetailsVM(IMovie movie, boolean hasCasting, boolean hasPreviewWarning) {
        mMovie = movie;
        this.hasCasting = hasCasting;
        this.hasPreviewWarning = hasPreviewWarning;
    }

    public abstract Spanned getReleaseText(Context context);

    public int getReleaseTextVisibility() {
        // A release date at or before the epoch (new Date(0)) is treated like a missing one, so
        // the row is hidden even if a subclass would still format that date.
        if (mMovie == null || mMovie.getReleaseDate() == null || !mMovie.getReleaseDate().after(new Date(0))) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public Spanned getDirectorsText(Context context) {
        if (mMovie == null) {
            return null;
        }
        // Does not check for empty directors; getDirectorsVisibility hides the row in that case.
        return ResourceUtil.getSpannedFromHtml(getString(context,
                R.string.movie_details_of,
                ResourceUtil.getColorForHtml(context, R.color.textColorLabel),
                mMovie.getDirectors()));
    }

    public int getDirectorsVisibility() {
        if (mMovie == null || TextUtils.isEmpty(mMovie.getDirectors())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public String getMovieInfosText(Context context) {
        if (mMovie == null) {
            return null;
        }

        // Runtime and genre are joined with the X_dash_X format when both exist. Either one is
        // shown alone otherwise, and the result is null when both are empty. The genre is
        // capitalized in every case.
        if (!TextUtils.isEmpty(mMovie.getFormattedRuntime()) && !TextUtils.isEmpty(mMovie.getMainGenre())) {
            return getString(context, R.string.X_dash_X, mMovie.getFormattedRuntime(), StringUtil.capitalize(mMovie.getMainGenre()));
        } else if (!TextUtils.isEmpty(mMovie.getFormattedRuntime())) {
            return mMovie.getFormattedRuntime();
        } else if (!TextUtils.isEmpty(mMovie.getMainGenre())) {
            return StringUtil.capitalize(mMovie.getMainGenre());
        } else {
            return null;
        }
    }

    public MovieTagsVM getMovieTagsViewModel() {
        return mMovie == null ? null : new MovieTagsVM(mMovie);
    }

    public int getMovieTagsVisibility() {
        return mMovie != null && mMovie.getMovieTags() != null && !mMovie.getMovieTags().isEmpty() ? View.VISIBLE : View.GONE;
    }

    public int getMovieInfosVisibility() {
        if (mMovie == null || (TextUtils.isEmpty(mMovie.getFormattedRuntime()) && TextUtils.isEmpty(mMovie.getMainGenre()))) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public Spanned getMovieCastingText(Context context) {
        if (mMovie == null) {
            return null;
        }

        return ResourceUtil.getSpannedFromHtml(getString(context,
                R.string.movie_details_with,
                ResourceUtil.getColorForHtml(context, R.color.textColorLabel),
                mMovie.getCasting()));
    }

    public int getMovieCastingVisibility() {
        if (!hasCasting || mMovie == null || TextUtils.isEmpty(mMovie.getCasting())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public int getMoviePreviewWarningVisibility() {
        // The instanceof test also fails for a null movie, so the calls after it never see null.
        // Only the concrete Movie type can show the warning, and its schedules must be non-null.
        if (mMovie instanceof Movie
                && mMovie.getSchedules() != null
                && hasPreviewWarning
                && mMovie.hasPreviewSession()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}
