package com.gardenor.core.helper

import android.app.Activity
import android.content.Context
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.home.SplashActivity
import com.gardenor.core.rate.manager.EasyRateHelper

/**
 * The app's helpers for the core library, found by HelperProvider under this name: the rating
 * prompt's.
 */
class HelperImplementationsImpl : HelperImplementations() {
    init {
        // Registers RateHelper as the app's EasyRateHelper.
        addImplementation<EasyRateHelper, RateHelper>()
    }

    /**
     * The rating prompt comes when the app comes back to the foreground on a screen other than
     * the splash; "No" writes to the cinema's contact address.
     */
    class RateHelper(context: Context) : EasyRateHelper(context) {
        override val splashActivity: Class<out Activity?> = SplashActivity::class.java
        override val supportMailAddress = "contact@cinema.example"
        /**
         * Read once when the helper is built.
         */
        override val supportMailSubject: String = context.getString(R.string.support_mail_object)

        /**
         * False makes EasyRateStateListener prompt on foreground returns instead of by counts.
         */
        override fun shouldUseCountBasedLogic() = false
    }
}
