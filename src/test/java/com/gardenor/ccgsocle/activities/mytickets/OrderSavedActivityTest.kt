package com.gardenor.ccgsocle.activities.mytickets

import android.app.Activity
import com.gardenor.ccgsocle.MainApplication
import com.gardenor.ccgsocle.Screens
import com.gardenor.ccgsocle.data.OrderSynchManager
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.orderWithoutAccount
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screen after a reservation made without an account: the order is kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OrderSavedActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        UserManager.logout()
        Screens.start(app)
        // Firebase as the app's google-services values would start it (they are left empty here).
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ccgsocle").setApiKey("key").build())
    }

    @After
    fun tearDown() = FirebaseApp.getInstance().delete()

    @Test
    fun anOrderMadeWithoutAccountIsSavedOnTheDevice() {
        val result = Screens.orderWithoutAccount()
        val reservation = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderSavedActivity.openMe(reservation, result.order, result.ticket, null, null, result.order.orderShowtime.theater, true)
        val saved = Robolectric.buildActivity(OrderSavedActivity::class.java, shadowOf(reservation).nextStartedActivity).setup().get()

        Screens.waitForText(saved, "Votre achat est confirmé !")
        assertEquals(listOf(result.order.ccgId), OrderSynchManager.getOrderList(null).getCurrentOrders().map { it.ccgId })
    }
}
