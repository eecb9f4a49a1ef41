/*
 * Logs in through SdkStandIn and checks user calls of ApiObservable. It covers the user returned
 * after a good password, no token and an HTTP error after a wrong one, a card that stays listed
 * after addCard, and orders split by OrderList into current and old. Each test first restarts the
 * SDK with the token cleared.
 */
package com.gardenor.local_sdk.api.classic

import com.bratadex.model.ApiRequestParams
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.SdkStandIn.await
import com.gardenor.local_sdk.api.SdkStandIn.awaitError
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.local_sdk.model.OrderList
import com.gardenor.local_sdk.model.`object`.Card
import com.gardenor.local_sdk.model.`object`.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.adapter.rxjava.HttpException

@RunWith(RobolectricTestRunner::class)
class ApiObservableTest {

    @Before
    fun startSdk() = SdkStandIn.start(RuntimeEnvironment.getApplication())

    @Test
    fun loginWithTheRightPasswordGivesTheUser() {
        SdkStandIn.login("marie.dupont@example.com", "Lumiere-33")

        val user = ApiObservable.getUser().await().feed.user

        assertEquals("Marie", user.firstname)
        assertEquals("marie.dupont@example.com", user.email)
    }

    @Test
    fun loginWithAWrongPasswordGivesNoTokenAndNoUser() {
        SdkStandIn.login("marie.dupont@example.com", "Lumiere-34")

        // login stores whatever parseTokenResponse returns, so null here means the refused login
        // yielded no token.
        assertNull(CCGApi.token)
        // With no token, getUser is refused and the error is thrown back through awaitError as an
        // HttpException.
        assertTrue(ApiObservable.getUser().awaitError() is HttpException)
    }

    @Test
    fun anAddedCardIsListedAfterwards() {
        SdkStandIn.login("karim.benoit@example.com", "Popcorn-17")

        val added = ApiObservable.addCard(ApiRequestParams().apply { card = Card("2900555000111", "Ma carte", "250863") })
            .await().feed.user

        assertTrue(added.isLoyal)
        // A fresh getUser shows the card is kept by the server, not only echoed in addCard's
        // reply.
        val user = ApiObservable.getUser().await().feed.user
        assertEquals(listOf("2900555000111"), user.cards.map { it.number })
    }

    @Test
    fun ordersOfTheUserAreSplitIntoCurrentAndOld() {
        SdkStandIn.login("marie.dupont@example.com", "Lumiere-33")

        // The user's orders are cast to List<Order> to build OrderList, which sorts them into
        // current and old.
        val orders = OrderList(ApiObservable.getUser().await().feed.user.orders as List<Order>)

        // an order that another test synchs to the account is current too
        assertTrue(orders.currentOrders.none { it.ccgId == "880002" })
        assertEquals(listOf("880002"), orders.oldOrders.map { it.ccgId })
        assertEquals(2, orders.currentOrders.single { it.ccgId == "880001" }.seatsCount)
    }
}
