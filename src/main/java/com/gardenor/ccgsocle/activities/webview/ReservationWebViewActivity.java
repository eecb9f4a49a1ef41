/*
 * Both openMe overloads narrow their inputs to one ILiteTheater and pass on to open, which bundles
 * the title, showtime, theater and movie. onCreate reads these back before super.onCreate and sets
 * a default title when none came through. getContentFragment builds the page from the intent's
 * data when there is any, and otherwise from the bundled showtime.
 */
package com.gardenor.ccgsocle.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.fragments.webview.BaseReservationWebViewFragment;
import com.gardenor.ccgsocle.utils.BundleManager;

/**
 * Booking of a showtime on the cinema's site, or of the ticketing link a deep link opened (the
 * intent's data); a completed booking leads to the saved order screen.
 */
public class ReservationWebViewActivity extends WebViewActivity {

    private IShowtime mShowtime;
    private ILiteTheater mTheater;
    private IMovie mMovie;

    public static void openMe(Context context, String title, IShowtime showtime, ISchedule schedule, IMovie movie) {
        // The theater comes from the schedule.
        open(context, title, showtime, schedule.getTheater(), movie);
    }

    public static void openMe(Context context, String title, IShowtime showtime, IMovie movie, ITheater theater) {
        // An ITheater is passed where open takes an ILiteTheater.
        open(context, title, showtime, theater, movie);
    }

    private static void open(Context context, String title, IShowtime showtime, ILiteTheater theater, IMovie movie) {
        Intent intent = new Intent(context, ReservationWebViewActivity.class);
        // The title may be null; onCreate then falls back to the reservation string.
        new BundleManager()
                .attachString(title)
                .attachShowtime(showtime)
                .attachLiteTheater(theater)
                .attachMovie(movie)
                .into(intent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BundleManager manager = new BundleManager().from(this);
        mShowtime = manager.extractShowtime();
        mTheater = manager.extractLiteTheater();
        mMovie = manager.extractMovie();
        super.onCreate(savedInstanceState);
        // mTitle belongs to WebViewActivity; when it holds no title, the generic reservation title
        // is shown instead.
        if (mTitle == null) {
            setTitle(R.string.reservation);
        }
    }

    @Override
    public Fragment getContentFragment() {
        // Intent data takes precedence, and the showtime, theater and movie fields are then left
        // unused and may be null.
        if (getIntent().getData() != null) {
            return BaseReservationWebViewFragment.getInstance(getIntent().getData().toString());
        }
        return BaseReservationWebViewFragment.getInstance(mShowtime, mTheater, mMovie);
    }
}
