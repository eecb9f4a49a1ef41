package com.gardenor.ccgsocle.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gardenor.ccgsocle.DataBinderMapperImplTest
import com.gardenor.local_sdk.api.SdkStandIn
import com.gardenor.local_sdk.model.`object`.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The login of the app's login screen, against the cinema API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DataBinderMapperImplTest.BindingApplication::class)
class UserManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private var loginsDone = 0

    @Before
    fun start() {
        SdkStandIn.start(app)
        UserManager.init(app)
        OrderSynchManager.init(app)
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                loginsDone++
            }
        }, IntentFilter(BaseUserManager.LOGIN_ACTION))
    }

    @Test
    fun loginWithEmailLoadsTheAccountAndKeepsTheCredentials() {
        UserManager.connectWithEmail("marie.dupont@example.com", "Lumiere-33", 478, false)
        SdkStandIn.waitFor { loginsDone == 1 }

        assertTrue(UserManager.isLoggedIn)
        assertEquals("marie.dupont@example.com", UserManager.user!!.email)
        assertEquals("Marie", (UserManager.user as User).firstname)
        assertTrue(UserManager.hasStoredCredentials())
        assertEquals("marie.dupont@example.com", UserPreferences.getUser(app)!!.email)

        UserManager.logout()
        assertFalse(UserManager.isLoggedIn)
        assertFalse(UserManager.hasStoredCredentials())
    }

    @Test
    fun wrongPasswordEndsTheLoginWithNoAccount() {
        UserManager.connectWithEmail("marie.dupont@example.com", "Lumiere-34", 478, false)
        SdkStandIn.waitFor { loginsDone == 1 }

        assertFalse(UserManager.isLoggedIn)
        assertNull(UserPreferences.getUser(app))
        assertFalse(UserManager.hasStoredCredentials())
    }
}
