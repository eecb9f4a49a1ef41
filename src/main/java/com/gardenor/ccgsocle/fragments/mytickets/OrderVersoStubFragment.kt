/*
 * Holds an order taken from the fragment arguments and can build the view models for a ticket
 * receipt from it. initTicketContent produces a header, one row per ticket line, then the
 * subtotal, the service charge and a footer with the total, with separator rows in between.
 * onSaveInstanceState writes the order back into the saved-state bundle.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.databinding.FragmentOrderVersoDetailsStubBinding
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.mvvm.listing.myorders.SeparatorLineVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketVM
import com.gardenor.ccgsocle.utils.BundleManager

class OrderVersoStubFragment : BaseFragment() {

    protected var order: IOrder? = null

    protected var binding: FragmentOrderVersoDetailsStubBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the order is set for the rest of the lifecycle; the !!
        // uses below throw if it is missing.
        order = BundleManager().from(this).extractOrder()
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view, so the fragment adds nothing to the screen layout.
        return null
    }


    private fun initTicketContent(): ArrayList<TicketVM> {

        order!!.orderAsJson

        val contentList: ArrayList<TicketVM> = ArrayList()
        contentList.add(TicketHeaderVM(order!!))

        val serviceCharge = order!!.bookingFee

        // Holds the Int sum of totalLinePrice over all lines; a null line or null price throws at
        // the !!.
        var subTotal = 0
        for (i in 0 until order!!.ticketLines.size) {
            subTotal += order!!.ticketLines[i]?.totalLinePrice!!
            // Each row's text is built from the quantity and description, and a separate talkback
            // string with the same values is passed for screen readers.
            val line = getString(R.string.ticket_line, order!!.ticketLines[i]?.quantity.toString(), order!!.ticketLines[i]?.itemDescription)
            contentList.add(TicketLineVM(line, order!!.ticketLines[i]?.totalLinePrice!!.toFloat(), true, getString(R.string.ticket_line_talkback, order!!.ticketLines[i]?.quantity.toString(), order!!.ticketLines[i]?.itemDescription)))
        }

        contentList.add(SeparatorLineVM())

        contentList.add(TicketLineVM(getString(R.string.subtotal), subTotal.toFloat(), true))

        contentList.add(SeparatorLineVM())

        // The booking fee is shown as stored, while the total below scales it by 100.
        contentList.add(TicketLineVM(getString(R.string.service_charge), serviceCharge, false))

        contentList.add(SeparatorLineVM())

        // The fee is multiplied by 100 before it is added to the line sum; for example, subTotal
        // 1500 and bookingFee 1.5 give 1500 + 150 = 1650.0.
        val total = subTotal.toFloat() + serviceCharge * 100
        // The footer receives the total as text from Float.toString, so 1650.0 becomes "1650.0".
        contentList.add(TicketFooterVM(total.toString(), "Visa", "####"))

        return contentList
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the order into the outgoing state so that it is available when the fragment is
        // re-created.
        BundleManager().attachOrder(order).into(outState)
    }

    companion object {
        fun getInstance(mOrder: IOrder): OrderVersoStubFragment {
            val frag = OrderVersoStubFragment()
            BundleManager().attachOrder(mOrder).into(frag)
            return frag
        }
    }
}
