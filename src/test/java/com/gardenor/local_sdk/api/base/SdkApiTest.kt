/*
 * Checks that SdkApi.init, started with no token, obtains an app token from the server that
 * SdkStandIn started and broadcasts token_received_action.
 */
package com.gardenor.local_sdk.api.base

import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkApiTest {

    @Test
    fun initGetsTheAppTokenAndTellsIt() {
        val app = RuntimeEnvironment.getApplication()
        SdkStandIn.start(app)
        // SdkStandIn.start already waits for a token, so clearing it here makes this second init
        // begin with none.
        CCGApi.token = null

        SdkApi.init(app, 478, "YOUR_SITE_KEY", SdkStandIn.NoUserManager)

        SdkStandIn.waitFor { SdkApi.tokenReady() }
        // The broadcast is awaited separately, because tokenReady alone does not show that it was
        // sent.
        SdkStandIn.waitFor { shadowOf(app).broadcastIntents.any { it.action == "token_received_action" } }
        assertTrue(SdkApi.tokenReady())
    }
}
