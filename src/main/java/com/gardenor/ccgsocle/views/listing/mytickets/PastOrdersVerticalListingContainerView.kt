/*
 * Shows the signed-in user's past orders as a vertical list on top of
 * SmartBindingListingContainerView. Each constructor looks up an activity-scoped OldTicketsVM, but
 * only when the context resolves to an AppCompatActivity. request ignores paging, reads oldOrders
 * at once from OrderSynchManager for UserManager.user and hands them to onPageLoaded. onPageLoaded
 * lets the base class bind the page and then passes the list to the optional listener. Each item
 * is shown through an OldOrderVM cell, and updateView resets the view and loads the list again.
 */
package com.gardenor.ccgsocle.views.listing.mytickets

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.OrderSynchManager
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView
import com.gardenor.ccgsocle.mvvm.listing.myorders.OldOrderVM
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OldTicketsVM
import com.gardenor.core.recycler.models.DataContainer
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.util.context.toAppCompatActivity

class PastOrdersVerticalListingContainerView: SmartBindingListingContainerView {

    var listener: OnPageLoadedListener? = null

    var viewModel: OldTicketsVM? = null

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * The base class handles the page first, then the listener is called. A null page reaches the
     * listener as an empty list, so it never sees null.
     */
    override fun onPageLoaded(data: List<Any?>?) {
        super.onPageLoaded(data)
        listener?.onPageLoaded((data ?: ArrayList<Any?>()) as MutableList<Any?>)
    }

    fun setOnPageLoadedListener(listener: OnPageLoadedListener) {
        this.listener = listener
    }

    fun init() {
        // ViewModelProviders.of(activity) scopes OldTicketsVM to the activity, so views in the
        // same activity share one instance. viewModel stays null when the context is not an
        // AppCompatActivity.
        toAppCompatActivity(context)?.let { viewModel = ViewModelProviders.of(it).get(OldTicketsVM::class.java) }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return super.createLayoutManager()
    }
    override fun getAdapterEmptyViewId() = R.layout.item_old_orders_empty
    override fun getAdapterCellViewLayoutId(position: Int) = OldOrderVM.LAYOUT_ID

    override val innerDataClass: Class<*> get() = Order::class.java

    override fun getRealViewModel(dataHolder: BindingViewHolder?, data: DataContainer, type: Int): BaseViewModel {
        // Every item is treated as an IOrder, in line with Order being declared as innerDataClass.
        val order = data.getData<Any>() as IOrder
        return OldOrderVM(order)
    }



    /**
     * The refresh flag is not read. Every call delivers the whole oldOrders list as a single page.
     */
    override fun request(refresh: Boolean) {
        val orders = OrderSynchManager.getOrderList(UserManager.user).oldOrders
        onPageLoaded(orders as MutableList<Any?>)
    }

    fun updateView() {
        // Clears through resetView before request(true) loads the list again.
        resetView()
        request(true)
    }

    interface OnPageLoadedListener {
        fun onPageLoaded(orders: MutableList<Any?>)
    }
}
