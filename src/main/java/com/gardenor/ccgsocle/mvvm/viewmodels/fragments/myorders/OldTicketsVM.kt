/*
 * Holds state for the past-orders screen. Deleting first removes the order from user preferences,
 * then sends the deleted order through a single-fire event, so an observer can drop it from the
 * displayed list.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

class OldTicketsVM(application: Application) : BaseViewModel(application) {

    val orderDeletedEvent: SingleLiveEvent<IOrder> = SingleLiveEvent<IOrder>()

    val selectedOrder: MutableLiveData<Any?> = MutableLiveData()

    fun deleteOrder(order: IOrder) {
        UserPreferences.removeOrder(getApplication(), order)
        // This is set only after the stored copy is removed, so observers react to a deletion that
        // has already been saved.
        orderDeletedEvent.value = order
    }




}
