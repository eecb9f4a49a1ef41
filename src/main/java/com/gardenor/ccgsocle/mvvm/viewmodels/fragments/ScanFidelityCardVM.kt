package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import android.app.Application
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

/**
 * The scan button of the add-card screen: each tap asks the screen once to start the scanner.
 */
class ScanFidelityCardVM(application: Application) : BaseViewModel(application) {

    /**
     * One event is delivered per tap, so the scanner is not started again when the screen observes
     * once more.
     */
    val scanClick = SingleLiveEvent<Boolean>()

    fun onClickScan() {
        // The value carries nothing. The event itself is the request.
        scanClick.value = true
    }
}
