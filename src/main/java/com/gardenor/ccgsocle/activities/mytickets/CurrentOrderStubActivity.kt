/*
 * Shows one order as a stub screen at full brightness. It is opened either plainly or with a
 * shared-element animation from a view in the calling screen. openMe stores the order in the
 * intent. onCreate reads the order back, places OrderStubFragment in the main container on first
 * creation only, and sets one fade for both entering and exiting.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseActivity
import com.gardenor.ccgsocle.fragments.mytickets.OrderStubFragment
import com.gardenor.ccgsocle.utils.BundleManager

class CurrentOrderStubActivity : BaseActivity() {

    protected var mOrder: IOrder? = null
    protected var hasVersoDisplayed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment below is built with mOrder!!, so creation fails if the intent carries no
        // order.
        mOrder = BundleManager().from(this).extractOrder()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_current_order_stub)

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.main_container, OrderStubFragment.getInstance(mOrder!!))
                    .commit()
        }

        val transition = Fade()
        // The content root and the system bar backgrounds are left out of the fade, so they do not
        // fade during the window transition.
        transition.excludeTarget(android.R.id.content, true)
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)

        window.enterTransition = transition
        window.exitTransition = transition
    }

    override fun onResume() {
        super.onResume()

        // Set bright screen
        val mLayoutParams = window.attributes
        mLayoutParams.screenBrightness = 1F
        window.attributes = mLayoutParams
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun flipStub() {

    }

    companion object {

        @JvmStatic
        fun openMe(context: Context, order: IOrder, originView: View?) {
            val intent = Intent(context, CurrentOrderStubActivity::class.java)

            BundleManager()
                    .attachOrder(order)
                    .into(intent)

            // With no origin view the activity starts plainly. Otherwise the context must be an
            // Activity, or the cast throws, and originView is paired with the view named
            // ticket_background in the new screen for the shared animation.
            when (originView) {
                null -> context.startActivity(intent)
                else -> {
                    val activity = context as Activity
                    activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, originView, "ticket_background").toBundle())
                }
            }
        }
    }
}
