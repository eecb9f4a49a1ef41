package com.gardenor.ccgsocle.fragments.movie

import com.bratadex.model.ApiRequestParams
import com.gardenor.analytics.TagManager
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity
import com.gardenor.ccgsocle.activities.movie.MovieActivity
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import standin.hitlog.HitLog

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MovieFragmentTest {

    @Test
    fun openingTheMoviePageSendsItsScreenTagToAnalyticsAndTheHitLog() {
        val hitLog = HitLog.start(0)
        try {
            Screens.start(RuntimeEnvironment.getApplication())
            TagManager.setDebugServerHost("http://127.0.0.1:${hitLog.address.port}")
            val localities = ApiObservableCache.localities(ApiRequestParams().apply { theaterCode = "P0787" }).await().localities
            LocalityManager.get().setLocalityList(localities)
            LocalityManager.get().updateCurrentLocality(LocalityManager.get().getLocalityWithCode("P0787"))
            val intent = BaseMovieActivity.getOpenIntentWithIds(RuntimeEnvironment.getApplication(), "5001", "301001", null)
            Robolectric.buildActivity(MovieActivity::class.java, intent).setup()

            SdkStandIn.waitFor { ShadowLog.getLogsForTag("GoogleAnalytics").any { "screen=Movie_Page" in it.msg } }
            val sent = ShadowLog.getLogsForTag("GoogleAnalytics").first { "screen=Movie_Page" in it.msg }.msg
            assertTrue(sent, "Le Phare des Brumes" in sent)
            SdkStandIn.waitFor {
                Json.parseToJsonElement(HitLog.hits()).jsonArray.map { it.jsonObject["message"]!!.jsonObject }
                    .any { it["type"]!!.jsonPrimitive.content == "screenview" && it["screen"]?.jsonPrimitive?.content == "Movie_Page" }
            }
        } finally {
            hitLog.stop(0)
        }
    }
}
