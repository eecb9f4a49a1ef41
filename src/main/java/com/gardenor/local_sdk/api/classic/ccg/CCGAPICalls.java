/*
 * Declares the Retrofit calls of the cinema API, built by CCGApiBuilder. Most answers are
 * ApiResult containers whose error or feed field the caller checks, while createUser and
 * removeCard have their own shapes. Read calls are reached through ApiObservableCache and account
 * calls through ApiObservable.
 */
package com.gardenor.local_sdk.api.classic.ccg;

import com.gardenor.local_sdk.model.container.ApiResultCCGTheaterShowtimeList;
import com.gardenor.local_sdk.model.container.ApiResultEventList;
import com.gardenor.local_sdk.model.container.ApiResultMovie;
import com.gardenor.local_sdk.model.container.ApiResultRemoveCard;
import com.gardenor.local_sdk.model.container.ApiResultShowtimeAvailableDates;
import com.gardenor.local_sdk.model.container.ApiResultTheater;
import com.gardenor.local_sdk.model.container.ApiResultUser;
import com.gardenor.local_sdk.model.object.AppProfile;
import com.gardenor.local_sdk.model.object.Card;
import com.gardenor.local_sdk.model.object.Order;
import com.gardenor.local_sdk.model.object.User;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The cinema API. A theaterCode may hold several codes separated by commas (an agglomeration);
 * null parameters are left out.
 */
public interface CCGAPICalls {

    /**
     * siteId comes from SdkApi.siteId. The answer is read by TheaterListDeserializer, registered
     * for AppProfile in CCGApiBuilder.
     */
    @GET("localities")
    Observable<AppProfile> localities(@Query("theaterCode") String theaterCode, @Query("network") String network,
                                      @Query("siteId") Integer siteId);

    /**
     * ApiObservableCache.getTheater copies the returned theater into the app's current theater.
     */
    @GET("theaters/{code}")
    Observable<ApiResultTheater> theater(@Path("code") String theaterCode, @Query("profileType") String profileType);

    /**
     * The answer holds the movies with their schedules in a FeedCCGTheaterShowtimeList.
     */
    @GET("showtimes")
    Observable<ApiResultCCGTheaterShowtimeList> showtimes(@Query("theaterCode") String theaterCode, @Query("date") String date);

    @GET("showtimes/dates")
    Observable<ApiResultShowtimeAvailableDates> showtimeAvailableDates(@Query("theaterCode") String theaterCode);

    /**
     * This call uses the same path as showtimeAvailableDates, with a movieId query added. Several
     * ids have to be put into the one string by the caller.
     */
    @GET("showtimes/dates")
    Observable<ApiResultShowtimeAvailableDates> showtimeAvailableDatesForMovies(@Query("theaterCode") String theaterCode,
                                                                               @Query("movieId") String movieIds);

    /**
     * limit is a primitive int, so unlike the Integer limits elsewhere it can never be left out.
     */
    @GET("movies/coming-soon")
    Observable<ApiResultCCGTheaterShowtimeList> comingSoonMovies(@Query("theaterCode") String theaterCode, @Query("limit") int limit);

    /**
     * Used both for single movie pages and, zipped with the movie-info call, for fused movies in
     * ApiObservableCache.
     */
    @GET("movies/{code}")
    Observable<ApiResultMovie> movie(@Path("code") String movieCode, @Query("theaterCode") String theaterCode);

    /**
     * Each Integer and Boolean may be null to leave that filter out. page with limit walks a long
     * list, and Feed's page, count and totalResults tell where the list stands.
     */
    @GET("events")
    Observable<ApiResultEventList> events(@Query("theaterCode") String theaterCode, @Query("limit") Integer limit,
                                          @Query("page") Integer page, @Query("upfrontEvent") Boolean upfrontEvent,
                                          @Query("news") Boolean news, @Query("orderBy") String orderBy,
                                          @Query("orderDir") String orderDir);

    /**
     * This call uses the same events path with only the upfront and news filters.
     */
    @GET("events")
    Observable<ApiResultEventList> upfrontEvents(@Query("theaterCode") String theaterCode, @Query("upfrontEvent") Boolean upfrontEvent,
                                                 @Query("news") Boolean news);

    /**
     * This call uses the same events path, filtered on specialOffer alone.
     */
    @GET("events")
    Observable<ApiResultEventList> specialOffers(@Query("theaterCode") String theaterCode, @Query("specialOffer") Boolean specialOffer);

    /**
     * The user whose credentials gave the current token.
     */
    @GET("user")
    Observable<ApiResultUser> user();

    /**
     * Returns the bare User, not an ApiResult, so there is no error field to check.
     */
    @POST("users")
    Observable<User> createUser(@Body User user);

    /**
     * Both the path id and the body user are sent. ApiObservable takes the id from params.userId.
     */
    @PUT("users/{id}")
    Observable<ApiResultUser> updateUser(@Path("id") String userId, @Body User user);

    @POST("user/cards")
    Observable<ApiResultUser> addCard(@Body Card card);

    /**
     * The card number goes into the path.
     */
    @DELETE("user/cards/{number}")
    Observable<ApiResultRemoveCard> removeCard(@Path("number") String cardNumber);

    /**
     * Attaches an order made without an account to the current user.
     */
    @POST("user/orders")
    Observable<ApiResultUser> synchOrder(@Body Order order);
}
