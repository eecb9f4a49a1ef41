/*
 * Reports idle when none of the registered OkHttp dispatchers has a running call, in the shape of
 * an Espresso IdlingResource named "OkHttp". register adds a client's dispatcher and wraps its
 * idle callback. When that dispatcher goes idle, the Espresso callback then fires only if every
 * registered dispatcher is idle too.
 */
package com.gardenor.util.test

import androidx.test.espresso.IdlingResource
import java.util.Collections
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

object OkHttpGlobalIdlingResource {
    @Volatile
    private var callback: IdlingResource.ResourceCallback? = null

    private val dispatchers = Collections.synchronizedList(mutableListOf<Dispatcher>())

    val name: String
        get() = "OkHttp"

    fun isIdleNow(): Boolean {
        for (i in 0 until dispatchers.size) {
            if (dispatchers[i].runningCallsCount() > 0) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    @Synchronized
    fun register(client: OkHttpClient) {
        dispatchers += client.dispatcher
        // Any idle callback the client's dispatcher already had still runs first.
        val previous = client.dispatcher.idleCallback
        client.dispatcher.idleCallback = Runnable {
            previous?.run()
            if (isIdleNow()) callback?.onTransitionToIdle()
        }
    }

    fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }
}
