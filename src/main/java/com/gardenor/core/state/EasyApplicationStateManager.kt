/*
 * Tracks whether the whole app is in foreground or background by counting started and resumed
 * activities, using application-wide activity lifecycle callbacks registered at construction. When
 * the resumed count drops to zero, a runnable posted TIMEOUT_MS later marks the pause and checks
 * stop; a resume inside that window cancels it, so moving between activities does not report
 * background. Background is declared only when no activity is started and the pause was marked,
 * and foreground when the first activity starts after that. Listeners get both transitions, and
 * the wall-clock time of backgrounding is persisted in prefs.
 */
package com.gardenor.core.state

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.collection.ArraySet
import com.gardenor.util.application.DefaultLifecycleCallbacksAdapter
import com.gardenor.util.application.longPref
import com.gardenor.util.memory.weakRef

class EasyApplicationStateManager private constructor(context: Context) {
    companion object {
        /**
         * Grace period in milliseconds between the last pause and marking the app paused.
         */
        private const val TIMEOUT_MS: Long = 700
        private const val LAST_BACKGROUND_TIMESTAMP = "lastBackgroundTimestamp"
        private const val STATE_PREFS = "easy_state_prefs"

        @Volatile
        private var INSTANCE: EasyApplicationStateManager? = null

        /**
         * Double-checked locking with the volatile INSTANCE; only the first caller's context is
         * used to build the singleton.
         */
        @JvmStatic
        fun get(context: Context): EasyApplicationStateManager =
            INSTANCE ?: synchronized(EasyApplicationStateManager::class.java) {
                INSTANCE ?: EasyApplicationStateManager(context).also { INSTANCE = it }
            }
    }

    /**
     * elapsedRealtime value used only to compute how long the app stayed in background.
     */
    private var backgroundTimestamp: Long = 0
    var isAppInBackground = false
        private set
    var lastBackgroundTimestamp by context.longPref(LAST_BACKGROUND_TIMESTAMP, STATE_PREFS)
        private set
    private var resumedCounter = 0
    /**
     * pauseSent and stopSent start true, so the first start passes the stop check;
     * isAppInBackground starts false, so that first start sends no foreground event.
     */
    private var pauseSent = true
    private var startedCounter = 0
    private var stopSent = true
    /**
     * Held weakly so the manager does not keep a destroyed activity alive.
     */
    var lastActivity: Activity? by weakRef()
        private set
    private val listeners = ArraySet<EasyApplicationStateListener>()
    private val delayedPauseRunnable: Runnable
    /**
     * Bound to the constructing thread's looper; requireNotNull throws if that thread has none.
     */
    private val handler = Handler(requireNotNull(Looper.myLooper()))

    init {
        delayedPauseRunnable = Runnable {
            dispatchPauseIfNeeded()
            dispatchStopIfNeeded()
        }

        attach(context)
    }

    fun addStateListener(listener: EasyApplicationStateListener) {
        listeners.add(listener)
    }

    fun removeStateListener(listener: EasyApplicationStateListener) {
        listeners.remove(listener)
    }

    private fun onForeground(activity: Activity) {
        if (isAppInBackground) {
            isAppInBackground = false
            listeners.forEach {
                it.onBecameForeground(activity, SystemClock.elapsedRealtime() - backgroundTimestamp)
            }
        }
    }

    private fun onBackground() {
        if (!isAppInBackground) {
            isAppInBackground = true
            backgroundTimestamp = SystemClock.elapsedRealtime()
            // Wall-clock time written through longPref, so it is kept across restarts.
            lastBackgroundTimestamp = System.currentTimeMillis()
            listeners.forEach { it.onBecameBackground() }
        }
    }

    /**
     * @return true if an active, running activity can be found.
     * Note: if no onPause (or onStop) has been called on an activity then right after onDestroy is called
     * EasyApplicationStateManager still considers the activity alive until its onStop is called.
     * To mitigate this behaviour [onActivityStopped] checks if the stopped activity is indeed the activity stored
     * by [EasyApplicationStateManager].
     */
    fun hasActiveActivity(): Boolean =
        lastActivity?.takeIf { !it.isFinishing } != null

    private fun attach(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    private inner class LifecycleCallbacks : DefaultLifecycleCallbacksAdapter() {
        /**
         * onActivityPreCreated is only invoked on API 29+, where per-activity post callbacks count
         * an activity after its own onStart and onResume have run.
         */
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            activity.registerActivityLifecycleCallbacks(object : DefaultLifecycleCallbacksAdapter() {
                override fun onActivityPostStarted(activity: Activity) {
                    activityStarted(activity)
                }

                override fun onActivityPostResumed(activity: Activity) {
                    activityResumed(activity)
                }
            })
        }

        /**
         *  These started and resumed callbacks are used for APIs < 29.
         *  For API >= 29 we use the per-activity callbacks registered in onActivityPreCreated.
         */
        override fun onActivityStarted(activity: Activity) {
            // Skipped on API 29+, where the per-activity post callbacks already count it;
            // otherwise each start would be counted twice.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                activityStarted(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                activityResumed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            activityPaused(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            activityStopped(activity)
        }
    }

    internal fun activityStarted(activity: Activity) {
        if (lastActivity != activity) {
            lastActivity = activity
        }

        // Foreground only for the first started activity after a stop was dispatched.
        startedCounter++
        if (startedCounter == 1 && stopSent) {
            onForeground(activity)
            stopSent = false
        }
    }

    internal fun activityResumed(activity: Activity) {
        if (lastActivity != activity) {
            lastActivity = activity
        }

        resumedCounter++
        if (resumedCounter == 1) {
            if (pauseSent) {
                pauseSent = false
            } else {
                handler.removeCallbacks(delayedPauseRunnable)
            }
        }
    }

    private fun activityPaused(activity: Activity) {
        if (lastActivity == activity) {
            lastActivity = null
        }

        resumedCounter--
        if (resumedCounter == 0) {
            // Deferred so a following activity's resume can cancel it.
            handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS)
        }
    }

    private fun activityStopped(activity: Activity) {
        if (lastActivity == activity) {
            lastActivity = null
        }
        // Background is reported here only if the pause was already marked; otherwise the delayed
        // runnable checks stop again.
        startedCounter--
        dispatchStopIfNeeded()
    }

    private fun dispatchPauseIfNeeded() {
        if (resumedCounter == 0) {
            pauseSent = true
        }
    }

    private fun dispatchStopIfNeeded() {
        if (startedCounter == 0 && pauseSent) {
            onBackground()
            stopSent = true
        }
    }
}
