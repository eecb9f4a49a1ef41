/*
 * Keeps one process-wide manager that decides when to show EasyRateActivity, with its counters and
 * flags persisted in the "easy_rating" preferences. init must run first: it stores the helper,
 * records the version code, registers a state listener and hooks activity creation, so each fresh
 * creation of the starting activity may call launchIfNeeded. Most public calls check checkInit and
 * do nothing until the helper is set. rateActivityShown stays true while a prompt is up and is
 * cleared by onRateActivityFinished, so canAsk refuses to stack prompts.
 */
package com.gardenor.core.rate.manager

import com.gardenor.util.application.getVersionCode
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.NonNull
import com.gardenor.core.rate.activity.EasyRateActivity
import com.gardenor.core.state.EasyApplicationStateManager
import com.gardenor.util.application.DefaultLifecycleCallbacksAdapter
import com.gardenor.util.application.boolPref
import com.gardenor.util.application.intPref
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
class EasyRateManager private constructor(context: Context) {
    private val context: Context = context.applicationContext
    private val rateActivityShown = AtomicBoolean()

    private var lastCheckedVersion by context.intPref(LAST_CHECKED_VERSION, RATE_PREFS, Int.MIN_VALUE)
    private var doNotAskAgain by context.boolPref(DO_NOT_ASK_AGAIN, RATE_PREFS)

    private var remaining by context.intPref(REMAINING, RATE_PREFS)
    /**
     * Defaults to Int.MAX_VALUE, so the first read of recurrence normally sees a change and seeds
     * remaining.
     */
    private var savedRecurrence by context.intPref(RECURRENCE, RATE_PREFS, Int.MAX_VALUE)

    /**
     * Reading this has a side effect: when the helper's value differs from the saved one, both the
     * saved value and remaining are reset, e.g. a change from 5 to 3 sets remaining to 3. Without
     * a helper it returns Int.MAX_VALUE and writes nothing.
     */
    private val recurrence: Int
        get() {
            if (checkInit()) {
                val recurrence: Int = this.rateHelper.getRecurrence()
                if (recurrence != savedRecurrence) {
                    savedRecurrence = recurrence
                    remaining = recurrence
                }
                return recurrence
            } else {
                return Int.MAX_VALUE
            }
        }

    @AnyThread
    fun init(helper: EasyRateHelper) {
        synchronized(INIT_LOCK) {
            this.rateHelper = helper
        }
        this.checkCurrentVersion()
        EasyApplicationStateManager.get(this.context).addStateListener(EasyRateStateListener(helper, this))
        val activityCallbacks = object : DefaultLifecycleCallbacksAdapter() {
            public override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only fresh creations count; recreations after a configuration change or a
                // process restore carry saved state and are skipped.
                if (savedInstanceState == null) {
                    if (helper.shouldUseCountBasedLogic()) {
                        val startingActivity = helper.startingActivity
                        if (startingActivity != null && startingActivity.isInstance(activity) && canAsk()) {
                            launchIfNeeded()
                        }
                    }
                }
            }
        }

        (this.context.applicationContext as Application).registerActivityLifecycleCallbacks(activityCallbacks)
    }

    fun checkInit(): Boolean {
        synchronized(INIT_LOCK) {
            return this::rateHelper.isInitialized
        }
    }

    fun onRateActivityFinished() {
        this.rateActivityShown.set(false)
    }

    @Synchronized
    fun canAsk(): Boolean {
        return this.checkInit() && !this.doNotAskAgain && !this.rateActivityShown.get()
    }

    @MainThread
    fun launchRating(countBased: Boolean) {
        if (countBased) {
            // Read only for its side effect, so that remaining is reset before the decrement if
            // the recurrence has changed.
            this.recurrence
            remaining--
            if (remaining <= 0) {
                this.rateActivityShown.set(true)
                if (this.rateHelper.hasActiveActivity()) {
                    EasyRateActivity.startActivity(this.context)
                    remaining = this.recurrence
                } else {
                    this.rateActivityShown.set(false)
                }
            }
        } else {
            this.rateActivityShown.set(true)
            if (this.rateHelper.hasActiveActivity()) {
                EasyRateActivity.startActivity(this.context)
            } else {
                this.rateActivityShown.set(false)
            }
        }
    }

    @Synchronized
    fun checkCurrentVersion() {
        if (this.checkInit()) {
            val versionCode: Int = this.context.getVersionCode()
            // Only raises the stored version; a lower code after a downgrade leaves it unchanged.
            if (versionCode > lastCheckedVersion) {
                lastCheckedVersion = versionCode
            }
        }
    }

    @Synchronized
    fun launchIfNeeded(): Boolean {
        var ask = this.checkInit() && this.canAsk()
        if (ask) {
            checkCurrentVersion()
            launchRating(this.rateHelper.shouldUseCountBasedLogic())
        }

        return ask
    }

    @Synchronized
    fun stopAsking(doNotAsk: Boolean) {
        if (this.checkInit()) {
            this.doNotAskAgain = doNotAsk
        }
    }

    lateinit var rateHelper: EasyRateHelper


    companion object {
        @Volatile
        private var instance: EasyRateManager? = null

        /**
         * Guards reads and writes of rateHelper, so that checkInit sees the assignment made by
         * init.
         */
        private val INIT_LOCK = Any()

        @JvmStatic
        @NonNull
        operator fun get(@NonNull context: Context): EasyRateManager {
            if (instance != null) {
                return instance as EasyRateManager
            }

            synchronized(EasyRateManager::class.java) {
                if (instance == null) {
                    instance = EasyRateManager(context)
                }

                return instance as EasyRateManager
            }
        }

        private const val TAG = "EasyRateManager"
        private const val RATE_PREFS = "easy_rating"
        private const val LAST_CHECKED_VERSION = "lastCheckedVersion"
        private const val DO_NOT_ASK_AGAIN = "doNotAsk"

        // for count based
        private const val REMAINING = "REMAINING"
        private const val RECURRENCE = "RECURRENCE"
    }
}
