/*
 * Drives a fragment's loader delegate from ProgressUi models, showing the loading, content or
 * error view according to the model's flags. Failures are mapped to localized error text. A
 * connectivity check at construction fails and unsubscribes when offline. The fragment is reached
 * through a weak reference, so every UI call is skipped once it is gone.
 */
package com.gardenor.ccgsocle.utils.subscribe

import android.content.Context
import com.bratadex.model.ui_models.ProgressUi
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.delegates.ILoadable
import com.gardenor.ccgsocle.utils.ReachabilityHelper

open class ProgressUiSubscriber<T : ProgressUi> @JvmOverloads constructor(loadable: ILoadable, val context: Context, val errorMessage: String = "") : FragmentBaseSubscriber<T>(loadable) {
    var hasErrored = false

    init {

        // When offline, the no-connection error is reported at once and the subscriber
        // unsubscribes, so later emissions do not reach the view.
        if (!ReachabilityHelper.isConnected(context)) {
            onFailed(RuntimeException(NO_CONNECTION))
            unsubscribe()
        }
    }

    override fun onSuccess(uiModel: T) {
        val loaderDelegate = fragmentWeakReference.get()?.loaderDelegate

        if (!uiModel.inProgress) {
            loaderDelegate?.showOnlyContentView()
        } else if (shouldHideContentOnLoad()) {
            loaderDelegate?.showOnlyLoadingView()
        }

        if (uiModel.isError) {
            // The model's own error text wins. The constructor's errorMessage, empty by default,
            // is only the fallback.
            if (uiModel.errorMessage.isNotEmpty()) {
                loaderDelegate?.showOnlyErrorView(uiModel.errorMessage)
            } else {
                loaderDelegate?.showOnlyErrorView(errorMessage)
            }
        } else {
            loaderDelegate?.hideErrorView()
        }
    }

    open fun shouldHideContentOnLoad(): Boolean {
        return true
    }

    override fun onFailed(e: Throwable?) {
        val loaderDelegate = fragmentWeakReference.get()?.loaderDelegate
        val message = e?.message
        val errorMessage: String
        // Matches the exact exception message. Timeouts get check-connection text, NO_CONNECTION
        // gets no-internet text, and anything else, including null, gets the fallback.
        when (message) {
            TIMEOUT, SSL_TIMEOUT ->
                errorMessage = context.getString(R.string.request_error_happened_check_connection)
            NO_CONNECTION ->
                errorMessage = context.getString(R.string.error_no_internet_connection)
            else ->
                errorMessage = this.errorMessage
        }
        loaderDelegate?.showOnlyErrorView(errorMessage)
        hasErrored = true
    }

    companion object {
        val NO_CONNECTION = "NO_CONNECTION"
        val TIMEOUT = "timeout"
        val SSL_TIMEOUT = "SSL handshake timed out"
    }
}
