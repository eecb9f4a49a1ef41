/*
 * Shows one movie's page: the movie, the days it plays in the current locality, and the showtimes
 * for a chosen day. onCreate resolves mMovie from saved state or arguments, building a bare Movie
 * from ids when no movie was passed. createView binds a view model, and onViewCreated calls
 * request(), which either uses the movie as it is or first fetches the fused movie. Both paths end
 * in requestDates, whose result fills the view model's showtime section. Selecting a day tab calls
 * requestShowtimes, which swaps mMovie for the copy found in the theater list, while alert and
 * dialog clicks go to an upcoming-movie delegate.
 */
package com.gardenor.ccgsocle.fragments.movie;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.BR;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.delegates.BaseUpcomingMovieDelegate;
import com.gardenor.ccgsocle.fragments.base.LoaderBaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.MovieFragmentVM;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.utils.animations.TransitionCollection;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.ccgsocle.views.base.ErrorView;
import com.gardenor.core.transition.helpers.EasyTransitionHelper;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Implements the day-tab, dialog-button and alert-button listeners so that the view model and
 * dialogs call back into this fragment.
 */
public class MovieFragment extends LoaderBaseFragment implements BaseMovieFragmentVM.OnDayTabSelectedListener, OrientableDialogFragment.OrientableDialogButtonListener, BaseMovieFragmentVM.OnAlertButtonClickListener {


    /**
     * Can be replaced twice after creation: by the fused movie when it has a title, and by the
     * movie returned with a day's showtimes. onSaveInstanceState saves whichever object is
     * current.
     */
    protected IMovie mMovie;

    protected View mMovieShowtimesView;
    protected ImageView mPoster;
    protected TextView mExhibitorCommentView;

    protected ViewDataBinding mBinding;
    private BaseMovieFragmentVM mBaseMovieFragmentVM;

    /**
     * Set only when the fragment was built from ids; it is parsed in updateLayoutAfterDatesCall to
     * choose the first day shown, and stays null otherwise.
     */
    private String mDateStr;

    private ProgressBar mProgressBar;

    /**
     * Set in requestShowtimes to whether the matched movie has any schedules.
     */
    private boolean mHasShowtimes;

    /**
     * Created only for movies not yet released, and only once, so every use checks it for null
     * first.
     */
    private BaseUpcomingMovieDelegate mBaseUpcomingMovieDelegate;

    private AlertButton mAlertButton;
    //--------------------------------------------------------------------------------
    // CONSTRUCTION
    //--------------------------------------------------------------------------------


    public static MovieFragment getInstance(String ccgId, String acCode, String date) {
        // The date travels as a plain string argument, which onCreate reads back with
        // extractString.
        MovieFragment _result = new MovieFragment();
        new BundleManager()
                .attachCCGMovieId(ccgId)
                .attachACMovieCode(acCode)
                .attachString(date)
                .into(_result);
        return _result;
    }

    /**
     * Stores the whole movie, so onCreate finds it directly and skips building one from ids.
     */
    public static MovieFragment getInstance(IMovie movie) {
        MovieFragment _result = new MovieFragment();
        new BundleManager()
                .attachMovie(movie)
                .into(_result);
        return _result;
    }

    public MovieFragment() {
        super();
    }

    //--------------------------------------------------------------------------------
    // LIFECYCLE
    //--------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Saved state wins over the original arguments, so a restored fragment gets the movie
        // saved in onSaveInstanceState rather than the one it was created with.
        BundleManager _bundleManager = savedInstanceState == null ? new BundleManager().from(this) : new BundleManager().from(savedInstanceState);
        mMovie = _bundleManager.extractMovie();

        // When only ids were passed (the getInstance overload taking ccgId, acCode and date), a bare
        // Movie is built from the arguments so that request() has an id and code to fetch with,
        // and the date picks the day shown first.
        if (mMovie == null) {
            mMovie = new Movie();
            mMovie.setId(new BundleManager().from(this).extractCCGMovieId());
            mMovie.setCode(new BundleManager().from(this).extractACMovieCode());
            mDateStr = new BundleManager().from(this).extractString();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is bound only when a movie exists; updateLayoutAfterMovieCall rebinds a
        // new one once movie data arrives.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_movie, container, false);
        if (mMovie != null) {
            mBaseMovieFragmentVM = getViewModel();
            mBinding.setVariable(BR.viewModel, mBaseMovieFragmentVM);
        }
        View _result = mBinding.getRoot();

        mExhibitorCommentView = _result.findViewById(R.id.exhibitor_comment_section);
        mMovieShowtimesView = _result.findViewById(R.id.movie_showtimes_section);
        mPoster = _result.findViewById(R.id.movie_poster);
        mProgressBar = _result.findViewById(R.id.progress_bar);
        mAlertButton = _result.findViewById(R.id.alert_button);

        // With a poster URL the shared-element transition runs on the poster view; without one it
        // starts at once with no shared element.
        if ((mMovie != null) && (mMovie.getPosterUrl() != null)) {
            EasyTransitionHelper.getBuilder(getActivity()).startTransition(mPoster, TransitionCollection.POSTER);
        } else {
            EasyTransitionHelper.getBuilder(getActivity()).startTransitionImmediately();

        }

        return _result;
    }

    /**
     * Builds a new MovieFragmentVM on every call from the current mMovie, passing this fragment
     * for both listener arguments, so each rebind shows the latest movie data.
     */
    protected BaseMovieFragmentVM getViewModel() {
        BaseMovieFragmentVM _viewModel = new MovieFragmentVM(getContext(), mMovie, this, this);
        return _viewModel;
    }

    @Override
    protected ErrorView.OnErrorButtonReloadClickedListener getOnErrorButtonClicked() {
        // The reload button reruns the whole request() path, including the full-movie fetch when
        // one is needed.
        return new ErrorView.OnErrorButtonReloadClickedListener() {
            @Override
            public void onErrorButtonReloadClickedListener() {
                request();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requests start only after the view exists, because their callbacks write into mBinding,
        // mMovieShowtimesView and mProgressBar.
        request();
    }


    /**
     * The base tagging hook is left empty because the screen tag needs the loaded movie; request()
     * and onFullMovieRequestUltimately send it instead.
     */
    @Override
    protected void tagScreen() {
        // Screen tag is made after request.
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        new BundleManager()
                .attachMovie(mMovie)
                .into(outState);


    }


    //--------------------------------------------------------------------------------
    //UI
    //--------------------------------------------------------------------------------

    protected void updateLayoutAfterMovieCall() {

        // Responses can come back after the fragment is detached, and getContext() inside
        // getViewModel would then not refer to a live host.
        if (!isAdded()) {
            return;
        }

        // Replacing the bound view model lets the layout pick up fields of an mMovie that was
        // swapped in onFullMovieRequestSuccess.
        mBaseMovieFragmentVM = getViewModel();
        mBinding.setVariable(BR.viewModel, mBaseMovieFragmentVM);


    }

    protected void updateLayoutAfterDatesCall(List<IShowtimeAvailableDate> dates) {

        if (isAdded()) {

            Date date = null;

            // A missing or unparsable date string leaves date null, and null is passed on to the
            // view model as the preferred day.
            if (mDateStr != null) {

                try {
                    date = ModelDateUtil.INSTANCE.getFormatReturnedByApi().parse(mDateStr);
                } catch (final ParseException ignored) {
                }

            }


            mBaseMovieFragmentVM.updateMovieShowtimeSection(mMovieShowtimesView, dates, date);

            // The delegate is created once, for unreleased movies only, and its alert button
            // depends on whether any showtime dates came back.
            if (!mMovie.isMovieAlreadyReleased() && mBaseUpcomingMovieDelegate == null) {


                mBaseUpcomingMovieDelegate = new BaseUpcomingMovieDelegate(getContext(), mPoster, mAlertButton, mMovie, getChildFragmentManager(), this) {
                };

                mBaseUpcomingMovieDelegate.updateAlertButtonVisibilityAfterShowtimeCall(dates);


            }
        }
    }


    //--------------------------------------------------------------------------------
    //FRAGMENT
    //--------------------------------------------------------------------------------

    private void request() {

        // A movie that is already valid and has no code is shown directly, and its dates and
        // screen tag follow at once. Any other movie, such as the bare one built from ids with a
        // code of "123", goes through requestFullMovie first.
        if ((mMovie != null) && (mMovie.isMovieValid() && TextUtils.isEmpty(mMovie.getCode()))) {
            updateLayoutAfterMovieCall();
            requestDates();

            TagManager.ga().screen("Movie_Page").customDimens(new CustomDimGABuilder().buildMovie(mMovie).build()).tag();
        } else {
            requestFullMovie();
        }

    }

    //--------------------------------------------------------------------------------
    //REQUEST
    //--------------------------------------------------------------------------------


    private IMovie getMovieById(List<IMovie> movies, String id) {
        // Linear scan that returns the first movie whose id equals the given id, or null when none
        // matches.
        for (IMovie movie : movies) {
            if (movie.getId().equals(id)) {
                return movie;
            }
        }
        return null;
    }


    @Override
    public void onAlertButtonClick() {
        if (mBaseUpcomingMovieDelegate != null) {
            mBaseUpcomingMovieDelegate.onAlertButtonClick();
        }
    }


    @Override
    public void onDialogPositiveButtonClicked(final DialogInterface dialog) {
        if (isAdded()) {

            // Dialog clicks reach the delegate only while the fragment is attached and the movie
            // is unreleased.
            if (mBaseUpcomingMovieDelegate != null) {
                mBaseUpcomingMovieDelegate.updateAlertStatusToSubscribe();
            }
        }

    }

    @Override
    public void onDialogNegativeButtonClicked(final DialogInterface dialog) {
        if (!isAdded()) {
            return;
        }


        // The negative button only closes the dialog; alert status is left unchanged.
        dialog.dismiss();
    }

    private void onFullMovieRequestSuccess(final IMovie next) {
        // A response without a title does not replace the current movie, but the layout is rebound
        // in both cases.
        if (next != null && !TextUtils.isEmpty(next.getTitle())) {
            mMovie = next;
        }

        updateLayoutAfterMovieCall();
    }

    private void onFullMovieRequestUltimately() {
        // Called from both subscribers' ultimately(); dates and the screen tag are skipped when
        // the movie code is the string "-1".
        if (mMovie != null && !"-1".equals(mMovie.getCode())) {
            final IMovie movie = mMovie;
            requestDates();

            //Tag screen
            TagManager.ga().screen("Movie_Page").customDimens(new CustomDimGABuilder().buildMovie(movie).build()).tag();
        }
    }

    private void requestFullMovie() {
        final ApiRequestParams params = new ApiRequestParams();
        params.movieCode = String.valueOf(mMovie != null ? mMovie.getCode() : "");
        // The movie lookup uses the secondary locality's code, while dates and showtimes use the
        // primary locality.
        params.theaterCode = LocalityManager.get().getCurrentSecondaryLocality().getCode();

        final BaseSubscriber<IMovie> subscriber;
        // When a title is already known, a plain BaseSubscriber ignores failures; otherwise a
        // SmartSubscriber tied to this fragment handles error display. Both route success and
        // completion to the same handlers.
        if (mMovie != null && !TextUtils.isEmpty(mMovie.getTitle())) {
            subscriber = new BaseSubscriber<IMovie>() {
                @Override
                public void next(final IMovie next) {
                    onFullMovieRequestSuccess(next);
                }

                @Override
                public void onFailure(final Throwable e) {
                    //Nothing to do...
                }

                @Override
                public void ultimately() {
                    onFullMovieRequestUltimately();
                }
            };
        } else {
            subscriber = new SmartSubscriber<IMovie>(this) {

                @Override
                public void success(IMovie next) {
                    onFullMovieRequestSuccess(next);
                }

                @Override
                public void error(Throwable throwable) {
                    //Nothing to do, deal by Smart Subscriber
                }

                @Override
                public void ultimately() {
                    onFullMovieRequestUltimately();
                }
            };
        }

        // The current movie is passed along with the params so the cache can combine it with the
        // fetched data.
        ApiObservableCache.INSTANCE.getFusionnedMovie(params, mMovie).subscribe(subscriber);
    }


    private void requestDates() {

        final ILocality primaryLocality = LocalityManager.get().getCurrentLocality();
        // Without a current locality no dates are requested, and the showtime section is never
        // filled.
        if (primaryLocality == null) {
            return;
        }

        final ApiRequestParams params = new ApiRequestParams.Builder().
                theaterCode(primaryLocality.getFormattedCodeForAPI()).
                movieId(mMovie.getId()).
                build();

        ApiObservableCache.INSTANCE.showtimeAvailableDatesForMovie(params).subscribe(new BaseSubscriber<IApiResultShowtimeAvailableDates>() {
            @Override
            public void next(final IApiResultShowtimeAvailableDates next) {

                // The feed's list is cast to the element type updateLayoutAfterDatesCall expects.
                List<IShowtimeAvailableDate> dates = (List<IShowtimeAvailableDate>) next.getFeed().getShowtimesAvailableDates();
                MovieFragment.this.updateLayoutAfterDatesCall(dates);
            }

            @Override
            public void onFailure(final Throwable e) {
                //EMPTY METHOD
            }
        });


    }


    @Override
    public void onDayTabSelected(final IShowtimeAvailableDate availableDate) {
        requestShowtimes(availableDate);
    }

    private void requestShowtimes(final IShowtimeAvailableDate availableDate) {

        final ILocality primaryLocality = LocalityManager.get().getCurrentLocality();
        if (primaryLocality == null) {
            return;
        }

        // The old list is cleared and the progress bar shown before the call; both success and
        // error hide the bar again.
        mBaseMovieFragmentVM.getMovieShowtimeSectionVM().clearShowtimes();
        mProgressBar.setVisibility(View.VISIBLE);

        // The request carries only a date and a theater code, so the reply lists every movie
        // playing that day and getMovieById picks this one.
        final ApiRequestParams params = new ApiRequestParams.Builder()
                .date(availableDate.getStartDateStr())
                .theaterCode(primaryLocality.getFormattedCodeForAPI()).build();
        final SmartSubscriber<IApiResultTheaterShowtimeList> subscriber = new SmartSubscriber<IApiResultTheaterShowtimeList>(this, false) {
            @Override
            public void success(final IApiResultTheaterShowtimeList next) {
                mProgressBar.setVisibility(View.GONE);
                // An empty feed or a movie that is not found leaves the list cleared.
                if (next.getFeed() == null || IterUtil.isEmpty(next.getFeed().getMovies())) {
                    return;
                }

                List<IMovie> movies = (List<IMovie>) next.getFeed().getMovies();
                IMovie movie = MovieFragment.this.getMovieById(movies, mMovie.getId());
                if (movie != null) {
                    mHasShowtimes = !IterUtil.isEmpty(movie.getSchedules());
                    MovieFragment.this.updateLayoutAfterShowtimesCall(movie, availableDate);
                }
            }

            @Override
            public void error(final Throwable throwable) {
                //Error display is handled by Smart Subscriber
                mProgressBar.setVisibility(View.GONE);
            }
        };
        ApiObservableCache.INSTANCE.getShowtimeList(params).subscribe(subscriber);
    }


    /**
     * The parameters shadow the fields: this.mMovie is the field and the bare mMovie is the movie
     * from the showtimes reply. The delegate gets the new movie before the view model shows its
     * showtimes for the chosen date.
     */
    private void updateLayoutAfterShowtimesCall(IMovie mMovie, IShowtimeAvailableDate mDate) {

        // Replace the movie with the one returned by the showtimes call
        this.mMovie = mMovie;
        mProgressBar.setVisibility(View.GONE);

        if (mBaseUpcomingMovieDelegate != null) {
            mBaseUpcomingMovieDelegate.updateCCGMovie(this.mMovie);
        }

        mBaseMovieFragmentVM.getMovieShowtimeSectionVM().updateShowtimes(mMovie, mDate);

    }

}
