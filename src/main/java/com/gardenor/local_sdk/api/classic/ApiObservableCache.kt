/*
 * Serves the app's theater, showtime, movie and media data as rx Observables. Each method hands
 * ObservableCache.process its own CacheCache, the request parameters and a lambda that builds the
 * call. Cinema calls use CCGApi's client and movie-info calls use AllocineApi's, whose get returns
 * null until its init has run (SdkApi.init runs both). Results of the two APIs are merged here:
 * the fused movie zips both sources, and the most-wanted list keeps only the movie-info codes
 * found among the given coming-soon movies. Event, offer, date and ticket calls are forwarded to
 * CCGObservableCache.
 */
package com.gardenor.local_sdk.api.classic

import com.bratadex.api.ObservableCache
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IFeedMedia
import com.bratadex.model.IFeedTheater
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList
import com.bratadex.model.interfaces.ILiteTheater
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.INetwork
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import com.bratadex.rx.CacheCache
import com.gardenor.local_sdk.api.base.SdkApi
import com.gardenor.local_sdk.api.classic.allocine.AllocineApi
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.local_sdk.api.classic.ccg.CCGObservableCache
import com.gardenor.local_sdk.model.container.ApiResultCCGTheaterShowtimeList
import com.gardenor.local_sdk.model.container.ApiResultMovie
import com.gardenor.local_sdk.model.container.FeedCCGTheaterShowtimeList
import com.gardenor.local_sdk.model.`object`.ACMovie
import com.gardenor.local_sdk.model.`object`.FusionnedMovie
import com.gardenor.local_sdk.model.`object`.Movie
import com.gardenor.local_sdk.model.`object`.Theater
import rx.Observable

/**
 * The calls the app makes for its lists and pages, each shared between subscribers per request
 * parameters (see ObservableCache). Those of the cinema API that CCGObservableCache holds go
 * through it.
 */
object ApiObservableCache : ObservableCache() {

    /**
     * There is one CacheCache per call type, so results of different calls never share a store,
     * even for equal parameters.
     */
    private val localitiesCache = CacheCache<INetwork>()
    private val showtimeListCache = CacheCache<ApiResultCCGTheaterShowtimeList>()
    private val theaterCache = CacheCache<IFeedTheater>()
    private val singleMovieCache = CacheCache<ApiResultMovie>()
    private val fusionnedMovieCache = CacheCache<IMovie>()
    private val mediaCache = CacheCache<IFeedMedia>()
    private val mostWantedCache = CacheCache<IApiResultTheaterShowtimeList>()

    @JvmOverloads
    fun localities(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false): Observable<INetwork> =
        process(localitiesCache, params, userInitiatedRefreshWithForeground) {
            // SdkApi.siteId is read when the lambda runs, so a call made before SdkApi.init sends
            // 0. Only the network part of the AppProfile is passed on.
            commonObservable(CCGApi.getApiCallsInstance().localities(params.theaterCode, params.network, SdkApi.siteId))
                .map<INetwork> { it.network }
        }

    @JvmOverloads
    fun getShowtimeList(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false): Observable<out IApiResultTheaterShowtimeList> =
        process(showtimeListCache, params, userInitiatedRefreshWithForeground) {
            // The raw cinema answer is emitted as is, typed as IApiResultTheaterShowtimeList, so
            // callers check its error field themselves.
            commonObservable(CCGApi.getApiCallsInstance().showtimes(params.theaterCode, params.date))
        }

    /**
     * The theater's full profile (fares, screens, links...) is also copied into the theater given,
     * the one the app keeps as its current theater.
     */
    @JvmOverloads
    fun getTheater(params: ApiRequestParams, theater: ITheater?, userInitiatedRefreshWithForeground: Boolean = false): Observable<IFeedTheater> =
        process(theaterCache, params, userInitiatedRefreshWithForeground) {
            // The copy into theater is done inside map, as each answer passes. It is skipped when
            // theater is null or not a Theater of this SDK, or when the feed carries no theater.
            // The feed is emitted either way.
            commonObservable(CCGApi.getApiCallsInstance().theater(params.theaterCode, params.profileType))
                .map<IFeedTheater> { result ->
                    (theater as? Theater)?.let { target -> result.feed.theater?.let { target.update(it) } }
                    result.feed
                }
        }

    @JvmOverloads
    fun getSingleMovie(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false): Observable<ApiResultMovie> =
        process(singleMovieCache, params, userInitiatedRefreshWithForeground) {
            // Unlike getFusionnedMovie, this emits the whole cinema answer, error field included,
            // with no movie-info data.
            commonObservable(CCGApi.getApiCallsInstance().movie(params.movieCode, params.theaterCode))
        }

    /**
     * The movie of the cinema API (or the one given, if that has none) joined to its movie-info
     * page, when the movie-info API has one.
     */
    @JvmOverloads
    fun getFusionnedMovie(params: ApiRequestParams, movie: IMovie?, userInitiatedRefreshWithForeground: Boolean = false): Observable<IMovie> =
        process(fusionnedMovieCache, params, userInitiatedRefreshWithForeground) {
            // A failed movie-info call turns into a null item here, so zip still emits and the
            // movie falls back to cinema data alone. A failed cinema call still fails the whole
            // stream.
            val acMovie = AllocineApi.get().movie(params.movieCode).onErrorReturn { null }
            // zip pairs the first item of each source. The cinema feed's movie wins, else the
            // movie passed in, and setACMovie attaches the movie-info page or null. Example: a
            // feed with no movie and movie = M gives a FusionnedMovie wrapping M.
            Observable.zip(CCGApi.getApiCallsInstance().movie(params.movieCode, params.theaterCode), acMovie) { result, ac: ACMovie? ->
                FusionnedMovie(result.feed?.movie ?: movie).apply { setACMovie(ac) } as IMovie
            }.let { commonObservable(it) }
        }

    @JvmOverloads
    fun getMedia(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false): Observable<IFeedMedia> =
        process(mediaCache, params, userInitiatedRefreshWithForeground) {
            // params.mediaCode is used as the movie-info movie id in the path. The map only widens
            // the type to IFeedMedia.
            commonObservable(AllocineApi.get().videos(params.mediaCode)).map<IFeedMedia> { it }
        }

    /**
     * The movies to come that the movie-info API ranks as most waited, in its order.
     */
    @JvmOverloads
    fun getMostWantedMoviesList(params: ApiRequestParams, comingSoonMovies: List<IMovie>?, userInitiatedRefreshWithForeground: Boolean = false): Observable<IApiResultTheaterShowtimeList> =
        process(mostWantedCache, params, userInitiatedRefreshWithForeground) {
            // filter, orderBy and limit go into the movie-info query unchanged.
            commonObservable(AllocineApi.get().movies(params.filter, params.orderBy, params.limit))
                .map<IApiResultTheaterShowtimeList> { acMovies ->
                    val movies = acMovies.mapNotNull { ac -> comingSoonMovies?.firstOrNull { it.code == ac.code } as? Movie }
                    // The list is wrapped like a cinema showtime answer, with no error and with
                    // Feed's page fields left at zero.
                    ApiResultCCGTheaterShowtimeList(FeedCCGTheaterShowtimeList(movies))
                }
        }

    /**
     * From here on, calls are handed to CCGObservableCache unchanged, and none of the caches above
     * is used for them.
     */
    @JvmOverloads
    fun getEvents(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false) =
        CCGObservableCache.get().getEvents(params, userInitiatedRefreshWithForeground)

    @JvmOverloads
    fun getUpfrontEvents(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false) =
        CCGObservableCache.get().getUpfrontEvents(params, userInitiatedRefreshWithForeground)

    @JvmOverloads
    fun getSpecialOffers(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false) =
        CCGObservableCache.get().getSpecialOffers(params, userInitiatedRefreshWithForeground)

    @JvmOverloads
    fun getCleanComingSoonList(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false) =
        CCGObservableCache.get().getCleanComingSoonList(params, userInitiatedRefreshWithForeground)

    @JvmOverloads
    fun showtimeAvailableDates(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false) =
        CCGObservableCache.get().showtimeAvailableDates(params, userInitiatedRefreshWithForeground)

    @JvmOverloads
    fun showtimeAvailableDatesForMovie(params: ApiRequestParams, userInitiatedRefreshWithForeground: Boolean = false) =
        CCGObservableCache.get().showtimeAvailableDatesForMovie(params, userInitiatedRefreshWithForeground)

    /**
     * This call has no refresh flag and no request parameters, and its three arguments go straight
     * through.
     */
    fun getTicket(ticketUrl: String, showtime: IShowtime, theater: ILiteTheater) =
        CCGObservableCache.get().getTicket(ticketUrl, showtime, theater)
}
