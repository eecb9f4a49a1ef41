/*
 * Shows one order's details in a non-collapsing toolbar screen with an up arrow, and forces full
 * screen brightness while it is visible. openMe packs the order into the launch intent through
 * BundleManager. onCreate unpacks it into mOrder, and getContentFragment hands it to
 * OrderDetailsFragment.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.fragments.mytickets.OrderDetailsFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.core.coordinator.models.EasyToolbarParams

class CurrentOrderDetailsActivity : BaseToolbarActivity() {

    protected var mOrder: IOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is read before super.onCreate, so it is set before base-class creation runs.
        // getContentFragment depends on it and throws on the !! if the intent carried no order.
        mOrder = BundleManager().from(this).extractOrder()
        super.onCreate(savedInstanceState)
        activateHomeAsUp()
    }

    override fun onResume() {
        super.onResume()

        // Set bright screen
        val mLayoutParams = window.attributes
        // 1F is full brightness. Assigning the attributes back to the window is what applies the
        // change.
        mLayoutParams.screenBrightness = 1F
        window.attributes = mLayoutParams
    }

    override fun getContentFragment(): Fragment {
        return OrderDetailsFragment.getInstance(mOrder!!)
    }

    override fun createToolbarParams(): EasyToolbarParams {
        val params = EasyToolbarParams()
        params.title = resources.getString(R.string.ticket)
        params.isCollapsing = false
        return params
    }

    companion object {

        @JvmStatic
        fun openMe(context: Context, order: IOrder) {
            val intent = Intent(context, CurrentOrderDetailsActivity::class.java)

            BundleManager()
                    .attachOrder(order)
                    .into(intent)

            context.startActivity(intent)
        }
    }
}
