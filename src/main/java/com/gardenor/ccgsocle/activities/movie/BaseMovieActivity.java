/*
 * Builds the intents that start MovieActivity and reads their extras back when the screen is
 * created. An intent carries either a whole movie object or a pair of ids with an optional date
 * string. onCreate fills the four fields from the extras before super.onCreate runs, so they are
 * already set if the base class asks for the content fragment during its own creation.
 * getContentFragment then picks the MovieFragment factory by whether a movie object arrived. Every
 * factory here targets the MovieActivity subclass rather than this class.
 */
package com.gardenor.ccgsocle.activities.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.movie.MovieFragment;
import com.gardenor.ccgsocle.utils.AdjustUtil;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.animations.TransitionCollection;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.transition.helpers.EasyTransitionHelper;
import com.gardenor.util.context.ContextUtil;

/**
 * Base class for an activity that displays a {@link com.gardenor.ccgsocle.fragments.movie.MovieFragment}.
 */
public class BaseMovieActivity extends BaseToolbarActivity {

    /**
     * Package-private so MovieActivity can read it for sharing; null when the screen was opened
     * with ids.
     */
    IMovie mMovie;

    private String mCCGMovieId;
    private String mACMovieCode;
    private String mDateStr;

    public static Intent createIntent(Context context, IMovie movie) {
        Intent intent = new Intent(context, MovieActivity.class);
        new BundleManager().attachMovie(movie).into(intent);
        return intent;
    }

    /**
     * Shared-element variant: the poster view is registered under the POSTER transition name so it
     * animates into the new screen.
     */
    public static void openMe(Context context, IMovie movie, View poster) {
        Intent intent = new Intent(context, MovieActivity.class);
        new BundleManager().attachMovie(movie).into(intent);

        // The context may be wrapped, so it is searched for its activity; the transition helper
        // needs an activity.
        AppCompatActivity activity = ContextUtil.scanForActivity(context);
        if (activity != null) {

            EasyTransitionHelper.getBuilder(activity)
                    .registerTransition(poster, TransitionCollection.POSTER)
                    .startActivity(activity, intent);
        } else {
            // With no activity found, the screen starts without the poster transition.
            context.startActivity(intent);
        }
    }

    /**
     * Same extras as getOpenIntentWithIds with a null date, but built inline.
     */
    public static void openMe(Context context, String CCGMovieId, String ACMovieCode) {
        Intent intent = new Intent(context, MovieActivity.class);
        new BundleManager().attachCCGMovieId(CCGMovieId)
                .attachACMovieCode(ACMovieCode)
                .into(intent);

        context.startActivity(intent);
    }

    public static void openMeWithIdsAndDate(Context context, String CCGMovieId, String ACMovieCode, String dateStr) {
        Intent intentToStart = getOpenIntentWithIds(context, CCGMovieId, ACMovieCode, dateStr);

        context.startActivity(intentToStart);
    }

    public static void openMeWithIds(Context context, String CCGMovieId, String ACMovieCode) {
        Intent intentToStart = getOpenIntentWithIds(context, CCGMovieId, ACMovieCode, null);

        context.startActivity(intentToStart);
    }

    public static Intent getOpenIntentWithIds(Context context, String CCGMovieId, String ACMovieCode, String dateStr) {
        Intent intent = new Intent(context, MovieActivity.class);

        // The date extra is attached only when a date is given, so a null date leaves no string
        // for extractString to find.
        if (dateStr != null) {
            new BundleManager().attachCCGMovieId(CCGMovieId)
                    .attachACMovieCode(ACMovieCode)
                    .attachString(dateStr)
                    .into(intent);
        } else {
            new BundleManager().attachCCGMovieId(CCGMovieId)
                    .attachACMovieCode(ACMovieCode)
                    .into(intent);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A movie-opened intent carries no ids and an id-opened intent carries no movie, so some
        // of these extractions find nothing.
        BundleManager bundleManager = new BundleManager().from(this);

        mMovie = bundleManager.extractMovie();
        mCCGMovieId = bundleManager.extractCCGMovieId();
        mACMovieCode = bundleManager.extractACMovieCode();
        mDateStr = bundleManager.extractString();
        // Records an analytics event each time the screen is created.
        AdjustUtil.Companion.trackAdjustEvent("odoleh");
        super.onCreate(savedInstanceState);

        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        // A full movie object takes priority; otherwise the fragment gets the ids and date (which
        // may be absent) to work from.
        if(mMovie!=null){
            return MovieFragment.getInstance(mMovie);
        }else{
            return MovieFragment.getInstance(mCCGMovieId, mACMovieCode, mDateStr);
        }
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams toolbarParams = new EasyToolbarParams();
        toolbarParams.title = getResources().getString(R.string.movie);
        toolbarParams.isCollapsing = false;
        return toolbarParams;
    }
}
