/*
 * Shows the user's past orders in a vertical listing and sends an analytics screen event when the
 * page becomes visible to the user. onCreateView binds the listing view. onResume refreshes the
 * listing on each resume after the first one. The companion can remove one order from the listing
 * and swap in the empty message when nothing is left.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bratadex.model.interfaces.IOrder
import com.gardenor.analytics.TagManager
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.views.listing.mytickets.PastOrdersVerticalListingContainerView

class OldTicketsFragment : BaseFragment() {

    var mListingContainerView: PastOrdersVerticalListingContainerView? = null
    var mNoItemsMessage: LinearLayout? = null
    var mText: TextView? = null
    /**
     * This flag is false until the first onResume, so the refresh is skipped on the first resume
     * and runs on every later one.
     */
    var shouldUpdateViewInOnResume: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_old_tickets, container, false)
        mListingContainerView = view.findViewById(R.id.old_tickets)
        return view
    }


    /**
     * Each time the fragment is marked visible, this tags the "My_Tickets_Previous" screen with
     * the current locality as a custom dimension.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            TagManager.ga().screen("My_Tickets_Previous")
                    .customDimens(CustomDimGABuilder().buildLocality(LocalityManager.get().currentLocality).build())
                    .tag()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldUpdateViewInOnResume) {
            updateView()
        }
        shouldUpdateViewInOnResume = true
    }

    fun updateView(){
        // Throws if called before onCreateView has bound the listing view.
        mListingContainerView!!.updateView()
    }

    companion object {
        fun getInstance(): OldTicketsFragment {
            return OldTicketsFragment()
        }

        // Removes the order and shows the empty message once the listing is empty
        private fun removeOrderFromListing(fragment: OldTicketsFragment, order: IOrder) {
            fragment.mListingContainerView!!.removeData(order)

            // The listing is replaced by the empty message only when the adapter has no items
            // left; a listing that still has items stays as it is.
            if (fragment.mListingContainerView!!.adapter.itemCount == 0) {
                fragment.mNoItemsMessage!!.visibility = View.VISIBLE
                fragment.mListingContainerView!!.visibility = View.GONE
            }
        }
    }


}
