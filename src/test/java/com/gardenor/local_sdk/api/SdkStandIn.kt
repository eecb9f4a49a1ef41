package com.gardenor.local_sdk.api

import android.content.Context
import android.os.Looper
import com.bratadex.data.ILoginBroadcastReceiver
import com.bratadex.data.IUserManager
import com.bratadex.model.StorableCredentials
import com.bratadex.model.interfaces.ICredentials
import com.bratadex.model.interfaces.IUser
import com.gardenor.local_sdk.api.base.BaseApiBuilder
import com.gardenor.local_sdk.api.base.SdkApi
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.local_sdk.model.`object`.Credentials
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.observers.TestSubscriber
import standin.cinemaapi.CinemaApi

/**
 * The cinema API stand-in, started once, and the SDK pointed at it and started as the app does.
 */
object SdkStandIn {

    /**
     * Lazy, so the server starts once per JVM and the API URL property is set before init reads
     * it. Port 0 lets the system pick a free port.
     */
    private val server by lazy {
        CinemaApi.start(0).also { System.setProperty(BaseApiBuilder.API_URL_PROPERTY, "http://127.0.0.1:${it.address.port}/") }
    }

    fun start(context: Context) {
        // Touching the lazy value starts the server on the first call only.
        server
        // Clears a token left by an earlier test, so tokenReady waits for a fresh one.
        CCGApi.token = null
        SdkApi.init(context, 478, "YOUR_SITE_KEY", NoUserManager)
        waitFor { SdkApi.tokenReady() }
    }

    /** Logs in as the app does on the login screen: the token of the user's credentials. */
    fun login(email: String, password: String) {
        // The call runs synchronously. After a wrong password the token is whatever
        // parseTokenResponse gives, which the failed-login test expects to be null.
        OkHttpClient().newCall(CCGApi.createTokenRequestWith(Credentials(email, password))).execute().use {
            CCGApi.token = CCGApi.parseTokenResponse(it)
        }
    }

    fun waitFor(condition: () -> Boolean) {
        // This uses the wall clock, not the looper's clock, because answers come from the server
        // on other threads.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("no answer in 10 s")
            // Runs main-thread work each round, so results posted to the main looper are
            // delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The first item that the observable gives on the main thread; its error is thrown. */
    fun <T> Observable<out T>.await(): T {
        val subscriber = subscribeAndWait()
        // An error is thrown before an item is read, so a failed call never shows up as an index
        // error.
        subscriber.onErrorEvents.firstOrNull()?.let { throw it }
        return subscriber.onNextEvents[0]
    }

    /** The error that the observable gives instead of an item. */
    fun Observable<*>.awaitError(): Throwable = subscribeAndWait().onErrorEvents.single()

    private fun <T> Observable<out T>.subscribeAndWait(): TestSubscriber<T> {
        val subscriber = TestSubscriber<T>()
        subscribe(subscriber)
        // Only an item or an error ends the wait. Completion alone does not, so an empty
        // observable times out.
        waitFor { subscriber.onNextEvents.isNotEmpty() || subscriber.onErrorEvents.isNotEmpty() }
        return subscriber
    }

    /** No one is logged in on the device. */
    object NoUserManager : IUserManager {
        override fun isLoggedIn() = false
        override fun getUser(): IUser? = null
        override fun setUser(user: IUser?) {}
        override fun logout() {}
        override fun hasStoredCredentials() = false
        override fun getStoredCredentials(): StorableCredentials? = null
        override fun storeCredentials(credentials: ICredentials?) {}
        override fun generateAndStoreEncryptionKey() = ByteArray(0)
        override fun getEncryptionKey() = ByteArray(0)
        override fun registerListener(listener: ILoginBroadcastReceiver?) {}
        override fun unregisterListener(listener: ILoginBroadcastReceiver?) {}
        override fun notifyLoginDone(isAfterRegister: Boolean) {}
        override fun notifyLogoutDone() {}
    }
}
