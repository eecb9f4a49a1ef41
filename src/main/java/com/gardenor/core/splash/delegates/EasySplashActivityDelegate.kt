/*
 * Holds a splash screen open until the interstitial flow has ended and every splash step has
 * reported, then calls the activity's goToNext with the interrupted and fatal-error flags. All
 * handoff state is guarded by stateLock. Step callbacks decrement remainingSteps, and interstitial
 * callbacks set interstitialFinished. Each of these paths calls tryToGoToNext, which only proceeds
 * once both conditions hold and can delay so the screen stays up at least MIN_DURATION ms.
 * onCreate must run first to reset state, then onPostCreate starts the interstitial load, and a
 * shared companion event lets the newest instance finish older splash activities.
 */
package com.gardenor.core.splash.delegates

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.gardenor.core.ads.interstitial.delegates.EasyInterstitialDelegate
import com.gardenor.core.ads.interstitial.interfaces.IEasyInterstitialActivity
import com.gardenor.core.ads.interstitial.managers.EasyInterstitialManager
import com.gardenor.core.splash.interfaces.IEasySplashActivity
import com.gardenor.util.lifecycle.LiveDataObserver
import com.gardenor.util.lifecycle.SingleLiveEvent
import com.gardenor.util.thread.mainHandler

@SuppressLint("CustomSplashScreen")
open class EasySplashActivityDelegate(activity: IEasySplashActivity) :
    EasyInterstitialDelegate(activity), LifecycleOwner {

    private companion object {
        /**
         * Minimum splash display time in milliseconds; of the error codes below, only FATAL_ERROR
         * changes state, through onStepFinished.
         */
        private const val MIN_DURATION = 1000L
        private const val NO_ERROR = 0
        private const val RECOVERABLE_ERROR = 1
        private const val FATAL_ERROR = 2

        // Ugly way of working arround the fact that several instances of this delegate can exist, but we need to
        // ensure that ONLY the current splash activity handles its interstitial.
        private val splashOpenEvent = SingleLiveEvent<Int>()
    }

    /**
     * Captured from the activity so this delegate can act as the LifecycleOwner passed to observe
     * in onCreate.
     */
    private val _lifecycle: Lifecycle = activity.lifecycle
    private val interstitialManager = EasyInterstitialManager.getInstance(activity.applicationContext)
    /**
     * Read once in init; onCreate copies it into remainingSteps each time it runs.
     */
    private val nbSplashSteps: Int
    private var remainingSteps: Int = 0
    /**
     * Set only when something is still pending; when nothing is, the handoff is scheduled with a
     * fixed delay instead of using this value.
     */
    private var startTimestamp: Long = 0

    /**
     * Checked only in launchInterstitial; false makes that call go straight to
     * onNoInterstitialToLoad.
     */
    var interstitialEnabled = true
    private var interstitialLoaded: Boolean = false
    private var interstitialFinished: Boolean = false

    /**
     * Set by a click or by some dismiss reasons, cleared in onResume; passed to goToNext.
     */
    private var interrupted: Boolean = false
    private var fatalError: Boolean = false
    private var interstitialDismissed: Boolean = false

    // Locks on this object must only be done with specific care so that we don't create deadlocks.
    private val stateLock = Object()

    init {
        nbSplashSteps = activity.nbSplashSteps
    }

    override val lifecycle: Lifecycle get() = _lifecycle

    @CallSuper
    override fun onCreate(context: Context, savedInstanceState: Bundle?) {
        super.onCreate(context, savedInstanceState)
        synchronized(stateLock) {
            // Without an adapter there is no interstitial, so that half of the gate counts as done
            // from the start.
            interstitialFinished = mInterstitialAdapter == null
            fatalError = false
            interrupted = false
            remainingSteps = nbSplashSteps
            // Nothing to wait for, so the handoff is posted a fixed MIN_DURATION later without the
            // elapsed-time check.
            if (interstitialFinished && remainingSteps == 0) {
                mainHandler.postDelayed({ tryToGoToNext(false) }, MIN_DURATION)
            } else {
                startTimestamp = System.currentTimeMillis()
            }
        }

        // Each new instance posts its own hashCode; any older observer that gets a different code
        // finishes its own activity, so only the latest splash proceeds.
        splashOpenEvent.observe(this, LiveDataObserver { openingHashCode ->
            openingHashCode?.let {
                if (hashCode() != it) {
                    (mActivity?.get() as? IEasyInterstitialActivity)?.finish()
                }
            }
        })
        splashOpenEvent.postValue(hashCode())
    }

    /**
     * Gate for leaving the splash; remainingSteps <= 0 means extra step reports never block it.
     * Example: startTimestamp 1000, now 1400, enforced gives a retry in 1000 - 1400 + 1000 = 600
     * ms, at 2000.
     */
    protected open fun tryToGoToNext(enforceMinDuration: Boolean) {
        synchronized(stateLock) {
            if (interstitialFinished && remainingSteps <= 0) {
                val endTimeStamp = System.currentTimeMillis()
                if (enforceMinDuration && (endTimeStamp - startTimestamp < MIN_DURATION)) {
                    // Enforce a minimum duration
                    mainHandler.postDelayed(
                        { tryToGoToNext(false) },
                        MIN_DURATION - endTimeStamp + startTimestamp
                    )
                } else {
                    (mActivity?.get() as? IEasySplashActivity)?.goToNext(interrupted, fatalError)
                }
            }
        }
    }

    @CallSuper
    open fun onResume() {
        // After a click took the user away, returning here clears interrupted and retries, but
        // only once the interstitial was both loaded and dismissed.
        if (mInterstitialAdapter != null && interrupted && interstitialDismissed && interstitialLoaded) {
            synchronized(stateLock) {
                interrupted = false
            }
            tryToGoToNext(false)
        }
    }

    @CallSuper
    open fun onPostCreate(context: Context) {
        // Runs after onCreate has reset the state, so load callbacks see fresh flags.
        launchInterstitial(context)
    }

    @CallSuper
    open fun launchInterstitial(context: Context) {
        val time = System.currentTimeMillis()
        val lastTimestamp = interstitialManager.lastInterTimestamp
        // Time since the manager's last interstitial; it must exceed the adapter's ignoreTimeout
        // before another is loaded.
        val elapsed = (time - lastTimestamp)

        if (interstitialEnabled) {
            val adapter = mInterstitialAdapter
            if (adapter != null && elapsed > adapter.ignoreTimeout) {
                val canLaunch = (mActivity?.get() as? IEasyInterstitialActivity)?.canLaunchInterstitial()
                    ?: false
                if (canLaunch) {
                    // The adapter's later callbacks, dismissal or no interstitial, are what mark
                    // the interstitial part finished.
                    adapter.loadInterstitial(context, this)
                    return
                }
            }
        }
        // Any failed condition counts as no interstitial, which marks it finished and tries the
        // handoff.
        onNoInterstitialToLoad()
    }

    @CallSuper
    override fun onInterstitialLoaded() {
        super.onInterstitialLoaded()
        interstitialLoaded = true
    }

    override fun onInterstitialClicked() {
        synchronized(stateLock) {
            interrupted = true
        }
        super.onInterstitialClicked()
    }

    @CallSuper
    override fun onInterstitialDismissed(dismissReason: Int) {
        super.onInterstitialDismissed(dismissReason)
        interstitialDismissed = true
        // Guard so a repeat dismissal, or one after onNoInterstitialToLoad, does not trigger a
        // second handoff.
        if (!interstitialFinished) {
            synchronized(stateLock) {
                // Reasons 6 and 1 mark the splash as interrupted; reason 4 still enforces the minimum duration.
                interrupted = interrupted
                        || dismissReason == 6
                        || dismissReason == 1
                interstitialFinished = true
                // Already holding stateLock; synchronized is reentrant, so the nested lock in
                // tryToGoToNext does not block.
                tryToGoToNext(dismissReason == 4)
            }
        }
    }

    @CallSuper
    override fun onNoInterstitialToLoad() {
        super.onNoInterstitialToLoad()
        if (!interstitialFinished) {
            synchronized(stateLock) {
                interstitialFinished = true
                // true keeps the minimum display time when no ad was shown.
                tryToGoToNext(true)
            }
        }
    }

    @CallSuper
    override fun onBecameForeground(toActivity: Activity, backgroundDuration: Long) {
        // Don't care for now
    }

    open fun onStepSuccess() {
        onStepFinished(NO_ERROR)
    }

    @JvmOverloads
    open fun onStepError(isFatal: Boolean = false) {
        onStepFinished(if (isFatal) FATAL_ERROR else RECOVERABLE_ERROR)
    }

    private fun onStepFinished(errorType: Int) {
        synchronized(stateLock) {
            // Can go below zero if more steps report than nbSplashSteps; the gate tests <= 0.
            remainingSteps--
            fatalError = fatalError || errorType == FATAL_ERROR
            tryToGoToNext(true)

        }
    }
}
