/*
 * Shows a cancelled order in a non-collapsing toolbar screen titled with the annuler string.
 * openMe stores the order in the intent through BundleManager. onCreate reads it into mOrder
 * before base creation, and getContentFragment passes it to CancelledOrderFragment.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.fragments.mytickets.CancelledOrderFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.core.coordinator.models.EasyToolbarParams

class OrderCancelledActivity : BaseToolbarActivity() {

    /**
     * Being lateinit, it throws UninitializedPropertyAccessException if read before onCreate
     * assigns it.
     */
    lateinit var mOrder: IOrder

    override fun createToolbarParams(): EasyToolbarParams {
        val params = EasyToolbarParams()
        params.title = resources.getString(R.string.annuler)
        params.isCollapsing = false
        return params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // openMe always attaches an order.
        this.mOrder = BundleManager().from(this).extractOrder()!!

        this.mOrder.orderAsJson

        // This runs only after mOrder is assigned, so any base-class step that asks for the
        // content fragment already has the order.
        super.onCreate(savedInstanceState)
    }

    override fun getContentFragment(): Fragment {
        this.mOrder.orderAsJson

        return CancelledOrderFragment.getInstance(mOrder)
    }

    companion object {

        fun openMe(context: Context, order: IOrder) {
            val intent = Intent(context, OrderCancelledActivity::class.java)

            BundleManager()
                    .attachOrder(order)
                    .into(intent)

            context.startActivity(intent)
        }
    }
}
