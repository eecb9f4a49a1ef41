/*
 * Tests how OrderSynchManager keeps orders made without an account alongside the account's orders
 * stored by UserPreferences. Orders are built from minimal JSON with Gson, and init runs before
 * each test so the manager works on this test's application.
 */
package com.gardenor.ccgsocle.data

import com.gardenor.ccgsocle.DataBinderMapperImplTest
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.local_sdk.model.`object`.User
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataBinderMapperImplTest.BindingApplication::class)
class OrderSynchManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * For order("41") the JSON has id "41", code "C41" and two seats, and the tests read that id
     * back as ccgId.
     */
    private fun order(id: String) = Gson().fromJson("""{"id":"$id","code":"C$id","seatsCount":2}""", Order::class.java)

    @Before
    fun init() {
        OrderSynchManager.init(app)
    }

    @Test
    fun orderBoughtWithoutAccountIsKeptAsAnonymous() {
        // An order kept without an account must appear both in the null user's list and, under the
        // anonymous user, among the orders still to sync.
        OrderSynchManager.cacheAsNoUser(order("41"))

        val orders = OrderSynchManager.getOrderList(null).getOrders()
        assertEquals(listOf("41"), orders.map { it.ccgId })
        assertTrue(orders[0].isOfAnonymousUser)
        assertEquals(listOf("41"), (OrderSynchManager.getSynchFailedOrders() as SynchFailedOrderList).getUsers()
            .single { it.id == User.getAnonymousUserInstance().id }.orders.map { it.ccgId })
    }

    @Test
    fun accountOrdersComeBeforeAnonymousOnesAndRemovedOnesGo() {
        UserPreferences.setOrderList(app, listOf(order("7"), order("8")))
        OrderSynchManager.cacheAsNoUser(order("41"))

        // For a user, the account's orders come first and the anonymous ones after; for null, only
        // the anonymous ones are returned.
        assertEquals(listOf("7", "8", "41"), OrderSynchManager.getOrderList(User("u1")).getOrders().map { it.ccgId })
        assertEquals(listOf("41"), OrderSynchManager.getOrderList(null).getOrders().map { it.ccgId })

        // A freshly parsed order with the same id must remove the stored one, so removal does not
        // depend on it being the same object.
        UserPreferences.removeOrder(app, order("7"))
        assertEquals(listOf("8"), UserPreferences.getOrderList(app).getOrders().map { it.ccgId })
    }
}
