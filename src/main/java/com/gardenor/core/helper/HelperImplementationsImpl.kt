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
        addImplementation<EasyRateHelper, RateHelper>()
    }

    /**
     * The rating prompt comes on launches of the app, every [getRecurrence] of them; "No" writes
     * to the cinema's contact address.
     */
    class RateHelper(context: Context) : EasyRateHelper(context) {
        override val splashActivity: Class<out Activity?> = SplashActivity::class.java
        override val supportMailAddress = "contact@cinema.example"
        override val supportMailSubject: String = context.getString(R.string.support_mail_object)

        override fun shouldUseCountBasedLogic() = true
    }
}
