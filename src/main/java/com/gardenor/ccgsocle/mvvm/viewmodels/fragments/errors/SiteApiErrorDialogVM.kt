/*
 * Drives an error dialog that can retry loading localities. On retry it requests localities for a
 * fixed theater code on the io scheduler. It then stores the chosen current locality through
 * LocalityManager and reports progress on the main thread. Cancel emits a one-shot event.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.errors

import android.app.Application
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.ui_models.ProgressUiModel
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.gardenor.local_sdk.model.`object`.Agglomeration
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SiteApiErrorDialogVM(application: Application) : BaseViewModel(application) {
    val requestUiModelLD = SingleLiveEvent<ProgressUiModel>()
    val cancelLD = SingleLiveEvent<Boolean>()

    fun onClickRetry() {
        val params = ApiRequestParams().apply {
            theaterCode = "P0787"
        }

        ApiObservableCache.localities(params)
            .subscribeOn(Schedulers.io())
            .doOnNext({ network ->
                val localityManager = LocalityManager.get()
                network.localities?.let { localitiesList ->
                    if (localitiesList.isNotEmpty()) {
                        // The cast assumes the first locality is an Agglomeration; any other type
                        // throws, and that error reaches the error callback below.
                        val agglo = localitiesList.firstOrNull() as Agglomeration
                        var loc: ILocality? = agglo
                        if (loc != null) {
                            val theaters = agglo.theaters
                            // With theaters present, the first theater becomes the current
                            // locality; otherwise the agglomeration itself does.
                            if (theaters.isNotEmpty()) {
                                //If theater is in agglo, select first theater
                                loc = agglo.theaters.first()
                            }
                        }

                        localityManager.updateCurrentLocality(loc)
                    }
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // hide is true only when the response has no localities list; an empty list still
                // counts as present.
                requestUiModelLD.value = ProgressUiModel(isLoading = false, hide = it.localities == null)
            }, {
                requestUiModelLD.value = ProgressUiModel(isLoading = false, hide = true, errorMsg = it.message ?: "")
            })
    }

    fun onClickCancel() {
        cancelLD.value = true
    }
}
