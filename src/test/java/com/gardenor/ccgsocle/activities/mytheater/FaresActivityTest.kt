/*
 * Opens the fares screen for theater P0787 through FaresActivity.openMe, launched from a plain
 * activity. The fares screen is then built from the recorded intent. Every row of its list is read
 * in order by scrolling to each position and idling the looper. The collected texts must match the
 * expected prices, labels and conditions exactly, in list order.
 */
package com.gardenor.ccgsocle.activities.mytheater

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.ccgsocle.R
import com.bratadex.model.ApiRequestParams
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FaresActivityTest {

    @Before
    fun startSdk() = Screens.start(RuntimeEnvironment.getApplication())

    @Test
    fun showsTheFaresOfTheTheater() {
        val theater = ApiObservableCache.getTheater(ApiRequestParams().apply { theaterCode = "P0787" }, null).await().theater
        // A bare Activity is the launching context, so openMe's intent can be read from its record
        // of started activities.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        FaresActivity.openMe(from, theater)
        val activity = Robolectric.buildActivity(FaresActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        Screens.waitForText(activity, "Plein tarif")

        val list = activity.findViewById<RecyclerView>(R.id.easy_list)
        // Only laid-out rows have views, so each position is scrolled into view and the looper
        // idled before its texts are read.
        val texts = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            list.layoutManager!!.findViewByPosition(position)?.let { texts(it) } ?: emptyList()
        }
        // Texts come in view order within each row, price before label before any condition, so
        // reordering row content breaks this list.
        assertEquals(listOf("11.90 €", "Plein tarif", "6.50 €", "Moins de 14 ans", "Sur présentation d'un justificatif", "8.90 €", "Étudiant", "Du lundi au vendredi"), texts)
    }
}
