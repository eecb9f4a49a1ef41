/*
 * Loads and shows one interstitial ad through subclass hooks and reports each step to an optional
 * Listener. load() checks the loaded state, the enabled flag, destruction, args and a time cap
 * based on the shared manager's last interstitial timestamp, then runs doLoad() and reports
 * success, no fill or failure. show() presents the ad once through doShow(), caches its events so
 * they are replayed, and forwards them to the listener from the activity's lifecycle scope. The
 * activity's destruction calls destroy(), which clears the listener and blocks later loads and
 * shows.
 */
package com.gardenor.core.ads.interstitial.loaders

import android.content.Context
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gardenor.core.ads.interfaces.EasyInterstitialArgs
import com.gardenor.core.ads.interstitial.managers.EasyInterstitialManager
import com.gardenor.core.ads.test.AdsIdlingResource
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class EasyInterstitialLoader<A: EasyInterstitialArgs>(context: Context) {

    /**
     * In milliseconds since the manager's last interstitial timestamp; loading needs the elapsed
     * time to exceed it strictly, so a capping of 60000 with the last one 30000 ms ago skips the
     * load.
     */
    open var capping = 0L
    open var enabled = true
    var listener: Listener? = null

    private val interstitialManager = EasyInterstitialManager.getInstance(context.applicationContext)
    protected abstract val args: A?
    internal var loadStart = 0L

    abstract val adLoaded: Flow<Boolean>
    protected val adShown = MutableStateFlow(false)
    /**
     * Lazy because adLoaded is an abstract property set by the subclass, which is not yet
     * initialised while the base constructor runs.
     */
    val canShow by lazy { adLoaded.combine(adShown) { l, s -> l && !s } }

    /**
     * The two locks are separate, so loads queue only behind loads and shows only behind shows.
     */
    private val loadMutex = Mutex()
    private val showMutex = Mutex()
    private var showEventsJob: Job? = null
    private var isDestroyed = false

    protected abstract suspend fun doLoad()
    protected abstract fun doShow(activity: ComponentActivity): Flow<Event>?

    private val id = UUID.randomUUID()

    suspend fun load() {
        loadMutex.withLock {
            val elapsed = System.currentTimeMillis() - interstitialManager.lastInterTimestamp
            // adLoaded is read first, so an ad that is already loaded is never loaded again.
            if (!adLoaded.first() && enabled && !isDestroyed && elapsed > capping && args != null) {
                // Non-cancellable so the idling resource is always released and the listener is
                // called even if the caller is cancelled during doLoad().
                withContext(NonCancellable) {
                    try {
                        loadStart = SystemClock.elapsedRealtime()
                        AdsIdlingResource.onAdStartedToLoad(id)
                        doLoad()
                        // doLoad() may finish without an ad, so the state is read again to choose
                        // between the loaded and no-fill callbacks.
                        if (adLoaded.first()) {
                            listener?.onInterstitialLoaded(SystemClock.elapsedRealtime() - loadStart)
                            interstitialManager.onInterstitialLoaded()
                        } else {
                            listener?.onNoInterstitialToLoad()
                        }
                    } catch (e: Exception) {
                        // Load errors go to the listener and are not rethrown to the caller.
                        listener?.onInterstitialFailedToLoad(e)
                    } finally {
                        AdsIdlingResource.onAdFinishedLoading(id)
                    }
                }
            }
        }
    }

    open suspend fun show(activity: ComponentActivity): SharedFlow<Event>? {
        // The observer is added before waiting on showMutex
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Every call to show() registers its own observer, and it destroys the loader even
            // when nothing is shown.
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                destroy()
            }
        })
        showMutex.withLock {
            // After one shown ad, later calls return null without calling doShow().
            if (adShown.value) return null
            if (adLoaded.first() && !isDestroyed) {
                val events = doShow(activity)
                if (events != null) {
                    // Marked as shown only when doShow() returns events; a null result leaves the
                    // ad available for another attempt.
                    adShown.value = true
                    // Every event is replayed to later collectors
                    val eventsCache =
                        events.shareIn(activity.lifecycleScope, SharingStarted.Eagerly, Int.MAX_VALUE)
                    // Only the newest show forwards events, so the listener does not receive them
                    // twice.
                    showEventsJob?.cancel()
                    // Collection runs in the activity's scope and so stops when that activity is
                    // destroyed.
                    showEventsJob = activity.lifecycleScope.launch {
                        launch {
                            eventsCache.collect {
                                when (it) {
                                    is Event.Shown -> listener?.onInterstitialShown(
                                        SystemClock.elapsedRealtime() - loadStart
                                    )

                                    is Event.AppEvent -> listener?.onInterstitialEvent(
                                        it.name, it.info
                                    )

                                    is Event.Clicked -> listener?.onInterstitialClicked()
                                    is Event.Closed -> listener?.onInterstitialClosed(it.error)
                                }
                            }
                        }
                    }
                    // Callers get the replaying cache, so they see every event even if they
                    // collect late.
                    return eventsCache
                }
            }
        }
        return null
    }

    /**
     * Overrides should call super so the flag and the listener are still cleared.
     */
    protected open fun onDestroy() {
        isDestroyed = true
        listener = null
    }

    fun destroy() {
        onDestroy()
    }

    sealed interface Event {
        object Shown : Event
        data class AppEvent(val name: String, val info: String) : Event
        object Clicked : Event
        data class Closed(val error: Throwable? = null) : Event
    }

    /**
     * Every callback defaults to doing nothing, so implementers override only what they need.
     */
    interface Listener {

        fun onInterstitialLoaded(elapsed: Long) = Unit

        fun onNoInterstitialToLoad() = Unit

        fun onInterstitialFailedToLoad(error: Throwable) = Unit

        fun onInterstitialShown(elapsed: Long) = Unit

        fun onInterstitialEvent(name: String, info: String) = Unit

        fun onInterstitialClicked() = Unit

        fun onInterstitialClosed(error: Throwable?) = Unit
    }
}
