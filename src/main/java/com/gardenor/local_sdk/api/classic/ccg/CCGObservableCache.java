/*
 * Serves cinema API results as RxJava observables from one lazily created singleton that keeps a
 * separate cache for each kind of query. Each getter's short form passes false for the refresh
 * flag. The full form hands its cache, the params and the flag to the inherited process method,
 * together with an ObservableMaker whose createObservable makes the call through CCGApi's call
 * interface and wraps it with commonObservable. The getters are synchronized on the singleton, so
 * their calls into process never overlap. Only getTicket bypasses the caches, fetching and parsing
 * a ticket directly.
 */
package com.gardenor.local_sdk.api.classic.ccg;

import com.bratadex.api.ObservableCache;
import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IApiResultOrderTicket;
import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.rx.CacheCache;
import com.google.gson.Gson;
import com.gardenor.local_sdk.model.container.ApiResultCCGTheaterShowtimeList;
import com.gardenor.local_sdk.model.container.ApiResultEventList;
import com.gardenor.local_sdk.model.container.ApiResultOrderTicket;
import com.gardenor.local_sdk.model.container.ApiResultShowtimeAvailableDates;
import com.gardenor.local_sdk.model.container.FeedCCGTheaterShowtimeList;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.model.object.Order;
import com.gardenor.local_sdk.model.object.Ticket;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class CCGObservableCache extends ObservableCache {

    private static CCGObservableCache instance;

    public static CCGObservableCache get() {
        if (instance == null) {
            instance = new CCGObservableCache();
        }
        return instance;
    }

    private CCGObservableCache() {
    }

    /**
     * Each endpoint has its own cache object, so results from different endpoints never mix, even
     * for identical params.
     */
    private CacheCache<ApiResultEventList> eventsObservableCache = new CacheCache<>();
    private CacheCache<ApiResultEventList> upfrontEventsObservableCache = new CacheCache<>();
    private CacheCache<ApiResultEventList> specialOffersObservableCache = new CacheCache<>();
    private CacheCache<ApiResultCCGTheaterShowtimeList> comingSoonListObservableCache = new CacheCache<>();
    private CacheCache<ApiResultShowtimeAvailableDates> availableDatesListObservableCache = new CacheCache<>();
    /**
     * Kept apart from the plain available-dates cache because this query also takes a movie id.
     */
    private CacheCache<ApiResultShowtimeAvailableDates> availableDatesForMovieListObservableCache = new CacheCache<>();

    public synchronized Observable<? extends IApiResultEventList> getEvents(final ApiRequestParams ccgApiRequestParams) {
        return getEvents(ccgApiRequestParams, false);
    }

    public synchronized Observable<? extends IApiResultEventList> getEvents(final ApiRequestParams ccgApiRequestParams, final boolean userInitiatedRefreshWithForeground) {
        // The network call is deferred inside createObservable, and process decides when to invoke
        // it.
        return process(eventsObservableCache, ccgApiRequestParams, userInitiatedRefreshWithForeground, new ObservableMaker<ApiResultEventList>() {
            @Override
            public Observable<ApiResultEventList> createObservable() {
                // Forwards paging (limit, page) and sorting (orderBy, orderDir) along with the
                // theater and the two filter flags, unlike the upfront and special-offer variants.
                return commonObservable(CCGApi.getApiCallsInstance().events(ccgApiRequestParams.theaterCode, ccgApiRequestParams.limit,
                        ccgApiRequestParams.page, ccgApiRequestParams.upfrontEvent, ccgApiRequestParams.news, ccgApiRequestParams.orderBy,
                        ccgApiRequestParams.orderDir));
            }
        });
    }

    public synchronized Observable<? extends IApiResultEventList> getUpfrontEvents(final ApiRequestParams ccgApiRequestParams) {
        return getUpfrontEvents(ccgApiRequestParams, false);
    }

    public synchronized Observable<? extends IApiResultEventList> getUpfrontEvents(final ApiRequestParams ccgApiRequestParams, final boolean userInitiatedRefreshWithForeground) {
        return process(upfrontEventsObservableCache, ccgApiRequestParams, userInitiatedRefreshWithForeground, new ObservableMaker<ApiResultEventList>() {
            @Override
            public Observable<ApiResultEventList> createObservable() {
                // Sends only the theater code and the two filter flags, with no paging or sorting.
                return commonObservable(CCGApi.getApiCallsInstance()
                        .upfrontEvents(ccgApiRequestParams.theaterCode, ccgApiRequestParams.upfrontEvent, ccgApiRequestParams.news));
            }
        });
    }

    public synchronized Observable<? extends IApiResultEventList> getSpecialOffers(final ApiRequestParams ccgApiRequestParams) {
        return getSpecialOffers(ccgApiRequestParams, false);
    }

    public synchronized Observable<? extends IApiResultEventList> getSpecialOffers(final ApiRequestParams ccgApiRequestParams, final boolean userInitiatedRefreshWithForeground) {
        return process(specialOffersObservableCache, ccgApiRequestParams, userInitiatedRefreshWithForeground, new ObservableMaker<ApiResultEventList>() {
            @Override
            public Observable<ApiResultEventList> createObservable() {
                // Only the theater code and the specialOffer field are sent.
                return commonObservable(CCGApi.getApiCallsInstance()
                        .specialOffers(ccgApiRequestParams.theaterCode, ccgApiRequestParams.specialOffer));
            }
        });
    }

    public synchronized Observable<? extends IApiResultTheaterShowtimeList> getCleanComingSoonList(final ApiRequestParams ccgApiRequestParams) {
        return getCleanComingSoonList(ccgApiRequestParams, false);
    }

    public synchronized Observable<? extends IApiResultTheaterShowtimeList> getCleanComingSoonList(final ApiRequestParams ccgApiRequestParams, final boolean userInitiatedRefreshWithForeground) {
        return process(comingSoonListObservableCache, ccgApiRequestParams, userInitiatedRefreshWithForeground, new ObservableMaker<ApiResultCCGTheaterShowtimeList>() {
            @Override
            public Observable<ApiResultCCGTheaterShowtimeList> createObservable() {
                // Asks for a fixed count of 300 entries, then runs the movie list through
                // Movie.removeDuplicates before subscribers see it.
                return commonObservable(CCGApi.getApiCallsInstance().comingSoonMovies(ccgApiRequestParams.theaterCode, 300))
                        .map(new Func1<ApiResultCCGTheaterShowtimeList, ApiResultCCGTheaterShowtimeList>() {
                            @Override
                            public ApiResultCCGTheaterShowtimeList call(final ApiResultCCGTheaterShowtimeList ccgTheaterShowtimeClassicApiResult) {
                                // Error results pass through untouched, so their feed is never
                                // cast or read.
                                if (!ccgTheaterShowtimeClassicApiResult.isError()) {
                                    ((FeedCCGTheaterShowtimeList) ccgTheaterShowtimeClassicApiResult.getFeed())
                                            .setMovies(Movie.removeDuplicates(((FeedCCGTheaterShowtimeList) ccgTheaterShowtimeClassicApiResult.getFeed()).getMovies()));
                                }
                                return ccgTheaterShowtimeClassicApiResult;
                            }
                        });
            }
        });
    }

    public synchronized Observable<? extends IApiResultShowtimeAvailableDates> showtimeAvailableDates(final ApiRequestParams ccgApiRequestParams) {
        return showtimeAvailableDates(ccgApiRequestParams, false);
    }

    public synchronized Observable<? extends IApiResultShowtimeAvailableDates> showtimeAvailableDates(final ApiRequestParams ccgApiRequestParams, final boolean userInitiatedRefreshWithForeground) {
        return process(availableDatesListObservableCache, ccgApiRequestParams, userInitiatedRefreshWithForeground, new ObservableMaker<ApiResultShowtimeAvailableDates>() {
            @Override
            public Observable<ApiResultShowtimeAvailableDates> createObservable() {
                // Keyed by the params as given, but only the theater code reaches the API.
                return commonObservable(CCGApi.getApiCallsInstance().showtimeAvailableDates(ccgApiRequestParams.theaterCode));
            }
        });
    }

    public synchronized Observable<? extends IApiResultShowtimeAvailableDates> showtimeAvailableDatesForMovie(final ApiRequestParams ccgApiRequestParams) {
        return showtimeAvailableDatesForMovie(ccgApiRequestParams, false);
    }

    public synchronized Observable<? extends IApiResultShowtimeAvailableDates> showtimeAvailableDatesForMovie(
            final ApiRequestParams originalCCGApiRequestParams,
            final boolean userInitiatedRefreshWithForeground) {
        // The maker reads theaterCode and movieId from this wrapper, and process also receives the
        // wrapper rather than the caller's object.
        final CCGIApiRequestParams ccgApiRequestParams = new CCGIApiRequestParams(originalCCGApiRequestParams);
        return process(availableDatesForMovieListObservableCache, ccgApiRequestParams, userInitiatedRefreshWithForeground, new ObservableMaker<ApiResultShowtimeAvailableDates>() {
            @Override
            public Observable<ApiResultShowtimeAvailableDates> createObservable() {
                return commonObservable(CCGApi.getApiCallsInstance()
                        .showtimeAvailableDatesForMovies(ccgApiRequestParams.theaterCode, ccgApiRequestParams.movieId));
            }
        });
    }

    /**
     * Builds a fresh OkHttpClient without the interceptor, authenticator or disk cache, and uses
     * no CacheCache, so each subscription repeats the request.
     */
    public synchronized Observable<? extends IApiResultOrderTicket> getTicket(final String ticketUrl, final IShowtime showtime, final ILiteTheater theater) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        // The URL is parsed here, so a malformed ticketUrl throws from getTicket itself rather
        // than through the observable.
        final Request request = new Request.Builder().url(ticketUrl).build();

        return Observable.fromCallable(new Func0<IApiResultOrderTicket>() {
            @Override
            public IApiResultOrderTicket call() {
                try {
                    // fromCallable does not switch threads, so this blocking execute runs on
                    // whichever scheduler the subscriber chooses.
                    final Response response = okHttpClient.newCall(request).execute();
                    final Gson gson = new Gson();
                    try {
                        // A null body, unparsable JSON or a failing Order constructor all land in
                        // the inner catch and yield null.
                        final Ticket ticket = gson.fromJson(response.body().charStream(), Ticket.class);
                        final Order order = new Order(ticket, showtime, theater);
                        return new ApiResultOrderTicket(order, ticket);
                    } catch (final Exception e) {
                        return null;
                    }
                } catch (final IOException exception) {
                    // Network failures are logged and also become a null emission, so subscribers
                    // must check for null instead of relying on onError.
                    exception.printStackTrace();
                }
                return null;
            }
        });
    }
}
