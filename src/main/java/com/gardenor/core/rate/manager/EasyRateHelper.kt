/*
 * Supplies the app-specific settings that EasyRateManager reads: which activity counts as the
 * launch point, how many counted launches pass between prompts, which activities never trigger a
 * prompt, and how support mail is sent. Subclasses must provide the splash activity, the mail
 * fields and the choice of count-based logic. The remaining members have overridable defaults.
 */
package com.gardenor.core.rate.manager

import com.gardenor.util.primitives.getClass
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.gardenor.core.helper.base.EasyHelperBase
import com.gardenor.core.rate.activity.EasyRateActivity
import com.gardenor.core.state.EasyApplicationStateManager
import com.gardenor.util.contact.sendSupportMail

abstract class EasyRateHelper(context: Context) : EasyHelperBase {
    protected abstract val splashActivity: Class<out Activity?>?

    protected abstract val supportMailAddress: String?
    protected abstract val supportMailSubject: String?
    protected val context: Context = context.applicationContext
    protected val stateManager: EasyApplicationStateManager = EasyApplicationStateManager.get(context)

    open val startingActivity: Class<out Activity?>?
        get() {
            // Finds the launcher activity through the package's launch intent, and returns null
            // when there is no launch intent or the intent has no component.
            val mainIntent: Intent = this.context.packageManager.getLaunchIntentForPackage(this.context.packageName)
                ?: return null
            val className: String = mainIntent.component?.className ?: return null
            return getClass(className)
        }

    /**
     * Number of counted launches between prompts; EasyRateManager resets its remaining counter
     * whenever this value differs from the one it stored.
     */
    open fun getRecurrence(): Int {
        return 5
    }

    protected open val ignoredActivities: List<Class<out Activity?>?>
        get() = listOfNotNull(this.splashActivity, EasyRateActivity::class.java)

    open fun ignoreActivity(activity: Activity?): Boolean {
        if (activity != null) {
            val ignoredActivities: List<Class<out Activity?>?> = this.ignoredActivities
            var i: Int = 0
            val n: Int = ignoredActivities.size
            while (i < n) {
                if (ignoredActivities.get(i)!!.isInstance(activity)) {
                    return true
                }
                i++
            }
            return false
        } else {
            // A null activity is treated as ignored.
            return true
        }
    }

    abstract fun shouldUseCountBasedLogic(): Boolean

    open fun tag(context: Context, value: Int) {
        // do nothing by default
    }

    open fun hasActiveActivity(): Boolean {
        return this.stateManager.hasActiveActivity()
    }

    open fun sendSupportMail(context: Context) {
        context.sendSupportMail(this.supportMailAddress.orEmpty(), this.supportMailSubject.orEmpty())
    }

    open fun disableNextBackgroundInterstitial() {}
}
