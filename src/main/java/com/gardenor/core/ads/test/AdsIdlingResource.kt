/*
 * Tracks ad loads for a test idling resource by UUID. The view overloads keep that UUID in the
 * view's tag: a start creates it when missing, and a finish only reads it.
 */
package com.gardenor.core.ads.test

import android.view.View
import com.gardenor.core.ads.base.R
import com.gardenor.util.test.IdBasedIdlingResource
import java.util.UUID

object AdsIdlingResource : IdBasedIdlingResource("wbd_ads") {
    @JvmStatic
    fun onAdStartedToLoad(id: UUID) = onIdActive(id)

    @JvmStatic
    fun onAdStartedToLoad(view: View?) {
        if (view == null) {
            return
        }

        // Reusing a stored tag lets repeated starts on one view share a single id.
        val id = (view.getTag(R.id.wbd_ad_view_identifier) as? UUID) ?: UUID.randomUUID().also {
            view.setTag(R.id.wbd_ad_view_identifier, it)
        }
        onAdStartedToLoad(id)
    }

    @JvmStatic
    fun onAdFinishedLoading(id: UUID) = onIdInactive(id)

    @JvmStatic
    fun onAdFinishedLoading(view: View?) {
        if (view == null) {
            return
        }

        val id = (view.getTag(R.id.wbd_ad_view_identifier) as? UUID) ?: return
        onAdFinishedLoading(id)
    }

    @JvmStatic
    fun onAdViewReplaced(oldView: View, newView: View) {
        // Moves the id so that a load started on the old view can be finished through the new one.
        newView.setTag(R.id.wbd_ad_view_identifier, oldView.getTag(R.id.wbd_ad_view_identifier))
        oldView.setTag(R.id.wbd_ad_view_identifier, null)
    }
}
