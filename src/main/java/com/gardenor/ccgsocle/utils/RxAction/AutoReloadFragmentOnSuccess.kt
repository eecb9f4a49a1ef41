/*
 * Passes each emitted value to a listing container view as its latest feed, holding the view
 * weakly so a collected view is silently skipped.
 */
package com.gardenor.ccgsocle.utils.RxAction

import com.bratadex.model.interfaces.IApiResult
import com.bratadex.model.interfaces.IFeed
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView
import java.lang.ref.WeakReference
import rx.functions.Action1

open class AutoReloadFragmentOnSuccess<T>(view: SmartBindingListingContainerView) : Action1<T> {

    var weakRef: WeakReference<SmartBindingListingContainerView> = WeakReference(view)

    override fun call(o: T) {
        if (o is IApiResult) {
            weakRef.get()?.setLatestFeed((o as IApiResult).feed)
        } else {
            // Non-result values must be IFeed or this cast throws.
            weakRef.get()?.setLatestFeed(o as IFeed)
        }
    }
}
