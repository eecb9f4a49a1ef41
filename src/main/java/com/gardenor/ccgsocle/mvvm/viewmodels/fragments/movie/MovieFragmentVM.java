/*
 * Concrete movie screen view model that reuses the base constructor unchanged. It shows the link
 * section only for a released movie and always shows the notes section, whatever the release state
 * or statistics.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie;

import android.content.Context;
import android.view.View;

import com.bratadex.model.interfaces.IMovie;

public class MovieFragmentVM extends BaseMovieFragmentVM
{

    public MovieFragmentVM(Context context,
                           IMovie movie, OnDayTabSelectedListener onDayTabSelectedListener,
                           OnAlertButtonClickListener onAlertButtonClickListener)
    {
        super(context, movie, onDayTabSelectedListener, onAlertButtonClickListener);
    }

    @Override
    public int getACLinkVisibility()
    {
        return mMovie != null && mMovie.isMovieAlreadyReleased()
                ? View.VISIBLE
                : View.GONE;
    }

    @Override
    public int getMovieNotesVisibility()
    {
        return View.VISIBLE;
    }
}
