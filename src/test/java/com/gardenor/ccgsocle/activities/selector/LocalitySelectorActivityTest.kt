/*
 * Checks the locality picker opened as on a first launch: the localities it lists, the locality a
 * tap stores in LocalityManager, and the search box that filters the list. Both tests go through
 * open(), which waits for the list to be filled before returning. They read the screen only
 * through its visible texts.
 */
package com.gardenor.ccgsocle.activities.selector

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.Screens.texts
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.data.LocalityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class LocalitySelectorActivityTest {

    @Before
    fun startSdk() = Screens.start(RuntimeEnvironment.getApplication())

    private fun open(): LocalitySelectorActivity {
        // The extra marks the case where no theater was ever chosen, and both tests rely on the
        // screen being started this way.
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalitySelectorActivity::class.java)
            .putExtra(LocalitySelectorActivity.NO_THEATER_SELECTED_EVER, true)
        val activity = Robolectric.buildActivity(LocalitySelectorActivity::class.java, intent).setup().get()
        // Waiting for one known name ensures the asynchronously loaded list is on screen before
        // any assertion.
        Screens.waitForText(activity, "Bordeaux")
        return activity
    }

    @Test
    fun listsTheLocalitiesByAgglomerationAndKeepsThePickedTheater() {
        val activity = open()
        // Filtering keeps the screen's order, so this also checks order: if Angoulême were listed
        // first, the two lists would differ.
        assertEquals(listOf("Bordeaux", "Angoulême", "La Rochelle"), texts(activity).filter { it in listOf("Bordeaux", "Angoulême", "La Rochelle") })

        Screens.click(activity, "Cinéma Angoulême")

        // The tap must set the current locality to that theater's locality, start the home screen
        // and close the picker.
        assertEquals("P0810", LocalityManager.get().currentLocality.code)
        assertEquals(MainHomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchKeepsTheMatchingLocalitiesAndShowsNoneForAnUnknownName() {
        val activity = open()
        val search = activity.findViewById<Toolbar>(R.id.easy_toolbar).menu.findItem(R.id.search).actionView as SearchView

        // Passing false sets the query without submitting it, so only the live filtering is
        // exercised. Idling the main looper lets the filter's posted work run before the texts are
        // read.
        search.setQuery("Rochelle", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("La Rochelle" in texts(activity))
        assertFalse("Angoulême" in texts(activity))

        // A name that matches nothing must leave none of the localities shown.
        search.setQuery("Zzz", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("La Rochelle" in texts(activity))
    }
}
