/*
 * Shows a confirmation screen for a cancelled order, with a button back to the tickets area of the
 * home screen. getInstance stores the order in the fragment arguments, and onCreate reads it back
 * into mOrder. onCreateView then formats the movie title and the showtime start date into an HTML
 * message. The order must be in the arguments before onCreate runs, because later steps
 * dereference it with !!.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.home.MainHomeActivity
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.views.base.RoundedButton
import com.gardenor.local_sdk.utils.ModelDateUtil

class CancelledOrderFragment : BaseFragment() {

    private var mOrder: IOrder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so mOrder is set by the time onCreateView runs; if the order
        // is missing, mOrder stays null and the next line throws.
        mOrder = BundleManager().from(this).extractOrder()
        mOrder!!.orderAsJson
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_ticket_cancelled, container, false)


        val backToHomeButton = view.findViewById<RoundedButton>(R.id.back_to_home_button_cancel)
        val cancelMsg = view.findViewById<TextView>(R.id.text_view_cancel_ok)

        // The string resource takes two arguments, the movie title and the start date formatted
        // with the order-share format, and Html.fromHtml renders its markup.
        cancelMsg.text = Html.fromHtml(getString(R.string.order_cancelled, mOrder!!.orderShowtime.orderMovie.title, ModelDateUtil.getFormatForOrderShare().format(mOrder!!.orderShowtime.startDate)))

        // Opens the home activity with the "TICKETS" type, using the fragment's current context.
        backToHomeButton.setOnClickListener { MainHomeActivity.openMeWithType(context, "TICKETS")}
        return view
    }




    companion object {
        /**
         * Creates the fragment for the given cancelled order.
         */
        fun getInstance(order: IOrder): CancelledOrderFragment {
            val cancelledOrderFragment = CancelledOrderFragment()
            // The order goes into the arguments bundle, which Android keeps when it re-creates the
            // fragment.
            BundleManager().attachOrder(order).into(cancelledOrderFragment)
            return cancelledOrderFragment
        }
    }
}
