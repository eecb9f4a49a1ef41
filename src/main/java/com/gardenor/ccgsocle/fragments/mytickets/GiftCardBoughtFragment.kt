/*
 * Shows a confirmation after a gift card purchase, reusing the cancelled-ticket layout and
 * replacing its texts. The message depends on whether a user is logged in. The button closes the
 * hosting activity rather than navigating elsewhere.
 */
package com.gardenor.ccgsocle.fragments.mytickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.fragments.base.BaseFragment
import com.gardenor.ccgsocle.views.base.RoundedButton
import com.gardenor.util.view.font.FontTextView

class GiftCardBoughtFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // This is the same layout as CancelledOrderFragment, and only the texts set below differ,
        // so renaming views in that layout affects both screens.
        val view = inflater.inflate(R.layout.fragment_ticket_cancelled, container, false)

        val backToHomeButton: RoundedButton = view.findViewById(R.id.back_to_home_button_cancel)
        val confirmationLabel: TextView = view.findViewById(R.id.text_view_cancel_ok)
        val title: FontTextView = view.findViewById(R.id.fontTextView)

        backToHomeButton.text = requireContext().getString(R.string.back_to_home)
        title.text = getString(R.string.card_bought_confirmation)
        // Logged-in users are told where to find the card; everyone else gets the message about
        // connecting.
        confirmationLabel.text =
            if (UserManager.isLoggedIn()) {
                getString(R.string.find_it_in_cardholder)
            } else {
                getString(R.string.connect_through_brower_or_inapp)
            }

        backToHomeButton.setOnClickListener {
            // Finishing the activity returns the user to whatever screen started it.
            requireActivity().finish()
        }
        return view
    }


    companion object {
        /**
         * Creates the gift card confirmation fragment.
         */
        fun getInstance(): GiftCardBoughtFragment {
            return GiftCardBoughtFragment()
        }
    }
}
