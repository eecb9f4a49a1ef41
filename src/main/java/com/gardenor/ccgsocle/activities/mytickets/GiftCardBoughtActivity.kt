/*
 * Opens a non-collapsing toolbar screen titled with the buy_a_card string that shows
 * GiftCardBoughtFragment.
 */
package com.gardenor.ccgsocle.activities.mytickets

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.fragments.mytickets.GiftCardBoughtFragment
import com.gardenor.core.coordinator.models.EasyToolbarParams

class GiftCardBoughtActivity : BaseToolbarActivity() {

    override fun createToolbarParams(): EasyToolbarParams {
        val params = EasyToolbarParams()
        params.title = resources.getString(R.string.buy_a_card)
        params.isCollapsing = false
        return params
    }

    override fun getContentFragment(): Fragment {
        return GiftCardBoughtFragment.getInstance()
    }

    companion object {

        /**
         * Needs no extras, because the fragment is created without arguments, so a plain intent to
         * this activity is enough.
         */
        fun openMe(context: Context) {
            val intent = Intent(context, GiftCardBoughtActivity::class.java)

            context.startActivity(intent)
        }
    }
}
