/*
 * Holds the views of one search result row, found once in the constructor, and bind fills them
 * from an IMovie. The poster loads through GlideLoader, and the year and formatted release date
 * both come from the movie's release date. A tap opens BaseMovieActivity with the poster view
 * passed along.
 */
package com.gardenor.ccgsocle.views.viewholders.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.utils.GlideLoader;
import com.gardenor.ccgsocle.views.viewholders.base.BaseViewHolder;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.util.Calendar;

/**
 * A movie found by the search: poster, title, year and release date; a tap opens the movie.
 */
public class SearchResultViewHolder extends BaseViewHolder {

    public static final int LAYOUT_ID = R.layout.item_search_result;

    private final ImageView mPoster;
    private final TextView mTitle;
    private final TextView mYear;
    private final TextView mRelease;

    public SearchResultViewHolder(View view) {
        super(view);
        mPoster = view.findViewById(R.id.poster);
        mTitle = view.findViewById(R.id.title);
        mYear = view.findViewById(R.id.year);
        mRelease = view.findViewById(R.id.release);
    }

    public void bind(final IMovie movie) {
        mTitle.setText(movie.getTitle());
        GlideLoader.load(getContext(), movie.getPosterUrl()).into(mPoster);
        // Year and release text derive from the same date. A date in 2019 gives "2019" and the
        // out_on_X string filled with that date in the release display format.
        if (movie.getReleaseDate() != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(movie.getReleaseDate());
            mYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
            mRelease.setText(getString(R.string.out_on_X, ModelDateUtil.INSTANCE.getReleaseDateDisplayFormat().format(movie.getReleaseDate())));
        } else {
            // Both texts are cleared rather than left alone; otherwise a reused holder would keep
            // the previous movie's year and date.
            mYear.setText("");
            mRelease.setText("");
        }
        // The listener is set again on every bind, capturing the final movie parameter, so a
        // reused row opens the movie it now shows.
        itemView.setOnClickListener(v -> BaseMovieActivity.openMe(getContext(), movie, mPoster));
    }
}
