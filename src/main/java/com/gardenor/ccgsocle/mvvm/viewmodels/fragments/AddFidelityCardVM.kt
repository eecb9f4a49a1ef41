/*
 * onClickValidate hides the validate button and shows the loader, then sends the typed number,
 * name and code as a Card through ApiObservable.addCard. The user returned by the server goes to
 * cardLiveData, and a failure goes to errorLiveData for the screen to observe.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import android.app.Application
import android.view.View
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IApiResultUser
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.model.`object`.Card

/**
 * Adds the card typed in (number, name, code) to the account; the account comes back with it in
 * cardLiveData, a refusal in errorLiveData.
 */
class AddFidelityCardVM(application: Application) : AddFidelityCardParentVM(application) {

    override fun onClickValidate(view: View) {
        validateButtonVisibility.set(View.GONE)
        loaderVisibility.set(View.VISIBLE)
        val params = ApiRequestParams()
        params.card = Card(cardNumber, cardName, cardPassword)
        ApiObservable.addCard(params).subscribe(object : BaseSubscriber<IApiResultUser>() {
            override fun next(data: IApiResultUser) {
                // value is assigned rather than posted, so this callback has to run on the main
                // thread.
                cardLiveData.value = data.feed.user
            }

            override fun onFailure(t: Throwable) {
                errorLiveData.value = t
            }

            override fun ultimately() {
                // Reverses the two visibility changes made before the request was sent.
                loaderVisibility.set(View.GONE)
                validateButtonVisibility.set(View.VISIBLE)
            }
        })
    }
}
