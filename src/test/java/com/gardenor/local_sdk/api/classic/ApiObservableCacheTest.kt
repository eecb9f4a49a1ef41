/*
 * Queries localities and a day's showtime list through ApiObservableCache against the server that
 * SdkStandIn starts before each test. It checks the codes and their order, and that every showtime
 * falls today at theater code P0787.
 */
package com.gardenor.local_sdk.api.classic

import com.bratadex.model.ApiRequestParams
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.model.`object`.Agglomeration
import com.gardenor.local_sdk.utils.ModelDateUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ApiObservableCacheTest {

    @Before
    fun startSdk() = SdkStandIn.start(RuntimeEnvironment.getApplication())

    @Test
    fun localitiesAreTheSiteTheatersByAgglomeration() {
        val params = ApiRequestParams().apply { theaterCode = "P0787" }

        val localities = ApiObservableCache.localities(params).await().localities

        // The order matters: the first locality is cast to Agglomeration below, so a reordering
        // fails there too.
        assertEquals(listOf("A33", "A17", "P0810"), localities.map { it.code })
        assertEquals(listOf("P0787", "P0790"), (localities[0] as Agglomeration).theaters.map { it.code })
    }

    @Test
    fun showtimeListHasTheDayShowtimesOfTheTheater() {
        val today = Date()
        val params = ApiRequestParams().apply {
            theaterCode = "P0787"
            date = ModelDateUtil.formatToPerformCall.format(today)
        }

        val movies = ApiObservableCache.getShowtimeList(params).await().feed.movies

        assertEquals(listOf("301001", "301002", "301003", "301004"), movies.map { it.code })
        val showtimes = movies[0].schedules.single().showtimeByDates
        // Times are compared as display strings, so this depends on getSimpleDisplayTime's pattern
        // and the default time zone.
        assertEquals(listOf("14h00", "17h30", "20h45"), showtimes.map { ModelDateUtil.getSimpleDisplayTime().format(it.showTimeDate) })
        val day = ModelDateUtil.sdfyyyyMMdd.format(today)
        // Comparing sets of yyyyMMdd days and theater codes covers every showtime of every movie,
        // not only those of the first movie.
        assertEquals(setOf(day), movies.flatMap { it.schedules }.flatMap { it.showtimeByDates }.map { ModelDateUtil.sdfyyyyMMdd.format(it.showTimeDate) }.toSet())
        assertEquals(setOf("P0787"), movies.flatMap { it.schedules }.map { it.theater.code }.toSet())
    }
}
