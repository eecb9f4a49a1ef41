package com.gardenor.core.transition

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.gardenor.core.transition.delegates.EasyTransitionActivityDelegate

@SuppressLint("Registered")
open class EasyTransitionActivity : AppCompatActivity() {

    /**
     * Created on first use, so an override of getEasyTransitionDelegate is only called when shared
     * element transition is enabled.
     */
    private val transitionDelegate: EasyTransitionActivityDelegate by lazy { getEasyTransitionDelegate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate is prepared before super.onCreate runs
        if (enableSharedElementTransition()) {
            // Skipped entirely when enableSharedElementTransition returns false.
            transitionDelegate.beforeOnCreate(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // The delegate saves its state after the framework has written outState.
        super.onSaveInstanceState(outState, outPersistentState)
        if (enableSharedElementTransition()) {
            // Only the overload taking a PersistableBundle is overridden, so this runs only when
            // that variant is called.
            transitionDelegate.onSaveInstanceState(this)
        }
    }

    /**
     * It is possible to override [getEasyTransitionDelegate] method in order to use a custom [EasyTransitionActivityDelegate] implementation.
     * @return a new [EasyTransitionActivityDelegate] object
     */
    protected open fun getEasyTransitionDelegate(): EasyTransitionActivityDelegate =
            EasyTransitionActivityDelegate()

    /**
     * @return true if shared element transition is enabled in this activity, false otherwise
     */
    protected open fun enableSharedElementTransition(): Boolean = true
}
