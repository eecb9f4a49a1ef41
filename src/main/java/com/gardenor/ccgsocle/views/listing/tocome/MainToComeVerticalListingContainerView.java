/*
 * Builds the upcoming-releases screen as one vertical list: an optional upfront event card, an
 * optional most-waited movies row, then coming-soon movies grouped under week headers.
 * requestAllData chains three cached API calls on the io scheduler. Each call stores its result in
 * a field (mUpcomingEvent, comingSoonMovies, mostWaitedMoviesWrapper) that later steps read. When
 * the stream completes, createData assembles the Parcelable list in that order, and onPageLoaded
 * hands it to the base listing on the main thread. getAdapterCellViewType maps each item's class
 * to a TYPE_ constant, and the layout and view-model factories turn those constants back into
 * cells.
 */
package com.gardenor.ccgsocle.views.listing.tocome;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.BaseMostWaitedMoviesWrapperParcelable;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.IEvent;
import com.bratadex.model.interfaces.IFeedEventList;
import com.bratadex.model.interfaces.IFeedTheaterShowtimeList;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.ui_models.ProgressUi;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.bratadex.rx.ProgressUiFunction;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.empty.ToComeEmptyVM;
import com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithPreviewWarningHorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.tocome.MostWaitedMoviesVM;
import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.BumbleAdManager;
import com.gardenor.ccgsocle.utils.comparators.WeekStartDateComparator;
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable;
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber;
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.MostWaitedMoviesWrapperParcelable;
import com.gardenor.local_sdk.model.object.Event;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Cell kinds are keyed by the TYPE_ constants below, so the item classes, the constants and the
 * numeric branches in the layout and view-model factories must change together.
 */
@SuppressWarnings("unused")
public class MainToComeVerticalListingContainerView extends SmartBindingListingContainerView {

    /**
     * Values 0 to 3 are also written as literals in getAdapterCellViewLayoutId and
     * getRealViewModel, so renumbering one here means editing those checks too.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_MOST_WAITED_MOVIES = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_MOVIE = 3;

    public MainToComeVerticalListingContainerView(Context context) {
        super(context);
    }

    public MainToComeVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainToComeVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Results of the latest request, written on an io thread by requestAllData and read later by
     * createData and by getRealViewModel when cells are bound.
     */
    private IEvent mUpcomingEvent;
    private MostWaitedMoviesWrapperParcelable mostWaitedMoviesWrapper;
    private List<IMovie> comingSoonMovies;

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }

    @Override
    protected void request(boolean refresh) {
        requestAllData(refresh);
    }

    /**
     * Returns without requesting anything when no current locality is set. cleanData is captured
     * by the callbacks below: createData fills it once the stream completes, and the subscriber's
     * onCompleted passes it to onPageLoaded.
     */
    protected void requestAllData(final boolean refresh) {
        final ILocality currentLocality = LocalityManager.get().getCurrentLocality();
        if (currentLocality == null) {
            return;
        }
        final ArrayList<Parcelable> cleanData = new ArrayList<>();

        ApiRequestParams upfrontEventsParams = new ApiRequestParams();
        upfrontEventsParams.theaterCode = currentLocality.getFormattedCodeForAPI();
        upfrontEventsParams.upfrontEvent = true;

        final ApiRequestParams comingSoonRequestParams = new ApiRequestParams();
        comingSoonRequestParams.theaterCode = currentLocality.getFormattedCodeForAPI();

        // Unlike the other two parameter sets, this one carries no theater code; it asks for up to
        // 100 movies, with the filter and order strings sent as given.
        final ApiRequestParams mostWantedRequestParams = new ApiRequestParams();
        mostWantedRequestParams.filter = "comingsoon";
        mostWantedRequestParams.orderBy = "wanttosee";
        mostWantedRequestParams.limit = 100;

        // The calls run strictly in sequence, because the most-wanted call receives
        // comingSoonMovies, which must already be stored. Each ProgressUiFunction(false) turns a
        // result into a ProgressUi so the next flatMap can start the following request.
        apiCallSubscription = ApiObservableCache.INSTANCE.getUpfrontEvents(upfrontEventsParams, true)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<IApiResultEventList>() {
                    @Override
                    public void call(IApiResultEventList apiResultEventList) {
                        // An empty event list clears mUpcomingEvent, so an event from an earlier
                        // request is not shown again.
                        List events = ((IFeedEventList) apiResultEventList.getFeed()).getEvents();
                        if (IterUtil.isEmpty(events)) {
                            mUpcomingEvent = null;
                        } else {
                            mUpcomingEvent = Event.getUpfrontEvent(events);
                        }
                    }
                })
                .flatMap(new ProgressUiFunction(false))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ProgressUi, Observable<? extends IApiResultTheaterShowtimeList>>() {
                    @Override
                    public Observable<? extends IApiResultTheaterShowtimeList> call(ProgressUi progressUi) {
                        return ApiObservableCache.INSTANCE.getCleanComingSoonList(comingSoonRequestParams);
                    }
                })
                .doOnNext(new Action1<IApiResultTheaterShowtimeList>() {
                    @Override
                    public void call(IApiResultTheaterShowtimeList apiResultTheaterShowtimeList) {
                        // Keeps only movies whose first schedule date is not before now; this
                        // filtered list is what both the most-wanted call and createData receive.
                        comingSoonMovies = removeMoviesWithPastWeekStartDate((List<IMovie>) ((IFeedTheaterShowtimeList) apiResultTheaterShowtimeList.getFeed())
                                .getMovies());
                    }
                })
                .flatMap(new ProgressUiFunction(false))
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<ProgressUi, Observable<? extends IApiResultTheaterShowtimeList>>() {
                    @Override
                    public Observable<? extends IApiResultTheaterShowtimeList> call(ProgressUi progressUi) {
                        return ApiObservableCache.INSTANCE.getMostWantedMoviesList(mostWantedRequestParams, comingSoonMovies, true);
                    }
                })
                .doOnNext(new Action1<IApiResultTheaterShowtimeList>() {
                    @Override
                    public void call(IApiResultTheaterShowtimeList theaterShowtimeResult) {
                        mostWaitedMoviesWrapper = new MostWaitedMoviesWrapperParcelable(
                                ((IFeedTheaterShowtimeList) theaterShowtimeResult.getFeed()).getMovies());
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        createData(cleanData, comingSoonMovies);
                    }
                })
                .flatMap(new ProgressUiFunction(true))
                .startWith(new ProgressUiModel(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressUiSubscriber<ProgressUi>(this, getContext(), getContext().getString(
                        R.string.request_error_happened_check_connection_upcoming_movies)) {
                    @Override
                    public void onSuccess(ProgressUi result) {
                        super.onSuccess(result);

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Reached only on completion; if any call errors, onCompleted is not
                        // called and cleanData never reaches the list, leaving the error message
                        // given to ProgressUiSubscriber to be shown.
                        onPageLoaded(cleanData);
                    }
                });
    }

    /**
     * Returns without adding anything when movies is empty, so an upfront event or most-waited row
     * alone never reaches the list. Otherwise it sorts movies in place, which here is the
     * comingSoonMovies field. It then appends the event, the most-waited wrapper only if it holds
     * movies, and finally the week-grouped movies.
     */
    @SuppressWarnings("unchecked")
    public void createData(ArrayList<Parcelable> dataList, List<IMovie> movies) {
        if (IterUtil.isEmpty(movies)) {
            return;
        }
        Collections.sort(movies, new WeekStartDateComparator());
        if (mUpcomingEvent != null) {
            dataList.add(mUpcomingEvent);
        }
        BaseMostWaitedMoviesWrapperParcelable mostWaitedWrapper = mostWaitedMoviesWrapper;
        if (mostWaitedWrapper != null && !IterUtil.isEmpty(mostWaitedWrapper.getMostWaitedMovies())) {
            dataList.add(mostWaitedMoviesWrapper);
        }
        addWeekSeparatorsToData(dataList, movies);
    }

    /**
     * Adds a week header before a scheduled movie when it is first or when its first week start
     * date differs from the previous movie's. For example, dates W1, W1, W2 give header W1, movie,
     * movie, header W2, movie. Movies without schedules get no header. Each movie is compared only
     * with its neighbour, so this relies on the sort in createData keeping equal weeks together.
     */
    protected void addWeekSeparatorsToData(ArrayList<Parcelable> dataList, List<IMovie> movies) {
        for (int i = 0, size = movies.size(); i < size; i++) {
            IMovie movie = movies.get(i);
            if (movie.getSchedules() != null) {
                Date firstWeekStartDate = movie.getFirstWeekStartDate();
                if (i == 0 || (firstWeekStartDate != null && !firstWeekStartDate.equals(movies.get(i - 1)
                        .getFirstWeekStartDate()))) {
                    String titleLabel = getContext().getString(R.string.week_release_label, ModelDateUtil.INSTANCE
                            .getReleaseWeekDateDisplayFormat().format(firstWeekStartDate));
                    dataList.add(new StringParcelable(titleLabel));
                    dataList.add(movie);
                } else {
                    dataList.add(movie);
                }
            } else {
                dataList.add(movie);
            }
        }
    }

    /**
     * Drops movies with no schedules or no first schedule date, and those whose first schedule
     * date is earlier than the current instant. A movie first scheduled an hour ago is removed,
     * while one scheduled for later today stays. Returns a new list and leaves the input
     * untouched.
     */
    protected List<IMovie> removeMoviesWithPastWeekStartDate(List<IMovie> nextMovies) {
        Date today = new Date();
        List<IMovie> futureMovies = new ArrayList<>();
        for (IMovie nextMovie : nextMovies) {
            if (nextMovie.getSchedules() != null && nextMovie.getFirstScheduleDate() != null && !nextMovie
                    .getFirstScheduleDate().before(today)) {
                futureMovies.add(nextMovie);
            }
        }
        return futureMovies;
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_showtimes_empty;
    }

    @Override
    protected BaseViewModel getEmptyViewModel() {
        return new ToComeEmptyVM();
    }

    /**
     * Branches on 0 to 3, matching TYPE_EVENT, TYPE_MOST_WAITED_MOVIES, TYPE_TITLE and TYPE_MOVIE;
     * any other value also falls to the movie layout.
     */
    @Override
    protected int getAdapterCellViewLayoutId(int position) {
        if (position == 0) {
            return UpcomingEventVM.LAYOUT_ID;
        } else if (position == 1) {
            return MostWaitedMoviesVM.LAYOUT_ID;
        } else if (position == 2) {
            return TitleVM.LAYOUT_ID;
        } else {
            return getMovieCellViewLayoutId();
        }
    }

    /**
     * Overridable hook for the movie cell layout, kept paired with getMovieViewModel, which builds
     * the matching view model.
     */
    protected int getMovieCellViewLayoutId() {
        return WithPreviewWarningHorizontalMovieVM.LAYOUT_ID;
    }

    /**
     * Uses the same 0 to 3 branching as the layout method. The most-waited cell is built from the
     * mostWaitedMoviesWrapper field rather than from data. The casts require the event item to be
     * an Event and the title item a StringParcelable.
     */
    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer data, int position) {
        if (position == 0) {
            return new UpcomingEventVM((Event) data.getData());
        } else if (position == 1) {
            return new MostWaitedMoviesVM(mostWaitedMoviesWrapper);
        } else if (position == 2) {
            return new TitleVM((StringParcelable) data.getData());
        } else {
            return getMovieViewModel(data);
        }
    }

    /**
     * The cast requires movie items to be the concrete Movie class; the item's original index is
     * passed along with it.
     */
    protected BaseViewModel getMovieViewModel(DataContainer data) {
        return new WithPreviewWarningHorizontalMovieVM((Movie) data.getData(), data.getOriginalIndex());
    }

    /**
     * Items of none of these four classes fall back to the base class's cell type.
     */
    @Override
    protected int getAdapterCellViewType(DataContainer data, int position) {
        if (data.getData() instanceof Event) {
            return TYPE_EVENT;
        } else if (data.getData() instanceof MostWaitedMoviesWrapperParcelable) {
            return TYPE_MOST_WAITED_MOVIES;
        } else if (data.getData() instanceof StringParcelable) {
            return TYPE_TITLE;
        } else if (data.getData() instanceof IMovie) {
            return TYPE_MOVIE;
        } else {
            return super.getAdapterCellViewType(data, position);
        }
    }

    ////////////////////////////////////////
    /////////////// CLASS UTIL /////////////
    ////////////////////////////////////////

    @Override
    protected Class<?> getInnerDataClass() {
        return Movie.class;
    }

    /**
     * Resets the view, then forces a refreshing request, which reloads the event, coming-soon and
     * most-wanted data for the current locality.
     */
    public void update() {
        resetView();
        request(true);
    }

    ////////////////////////////////////////
    /////////////// ADS METHODS ////////////
    ////////////////////////////////////////

    @Override
    public EasyDfpBannerArgs getDfpBannerArgs() {
        return BumbleAdManager.Companion.getDfpBannerArgs("", "header",
                BaseMainApplication.instance.getCurrentActivity(), null);
    }

    /**
     * The cast requires the banner view to be an AdManagerAdView; the defaults are applied after
     * the base class has handled the load.
     */
    @Override
    public void onBannerLoaded(View adView) {
        super.onBannerLoaded(adView);

        BumbleAdManager.Companion.setBannerDefaults(BaseMainApplication.instance.getCurrentActivity(),
                (AdManagerAdView) adView);
    }

    @Override
    public void onBannerClicked(View view) {
        super.onBannerClicked(view);
    }

    /**
     * Reports that listing data should not be saved; the result fields are filled only by
     * requesting again.
     */
    @Override
    protected boolean shouldSaveData() {
        return false;
    }
}
