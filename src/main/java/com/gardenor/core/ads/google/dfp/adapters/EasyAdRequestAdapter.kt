/*
 * Builds an Ad Manager request by passing one builder through a chain of adapters taken from the
 * args, each adapter returning the builder the next one receives. Callers can await the suspending
 * form directly. They can also use the launching forms, which run the chain in a coroutine scope
 * (the process lifecycle scope by default) and hand the finished builder to a listener on the main
 * dispatcher.
 */
package com.gardenor.core.ads.google.dfp.adapters

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.gardenor.core.ads.amazon.adapters.EasyAmazonAdapter
import com.gardenor.core.ads.criteo.adapters.EasyCriteoRequestAdapter
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.prebid.adapters.EasyPrebidAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun interface EasyAdRequestAdapter {

    /**
     * Receives the builder returned by the previous adapter and must return the builder to pass
     * on.
     */
    suspend fun completeRequest(requestBuilder: AdManagerAdRequest.Builder, args: EasyDfpArgs): AdManagerAdRequest.Builder

    fun interface Listener {
        fun onRequestCompleted(requestBuilder: AdManagerAdRequest.Builder)
    }

    companion object {

        /**
         * Complete request with our adapters then call Listener.onRequestCompleted with it.
         */
        @JvmStatic
        fun completeRequest(
            args: EasyDfpArgs,
            listener: Listener
        ) = completeRequest(
            scope = ProcessLifecycleOwner.get().lifecycleScope,
            args = args,
            listener = listener
        )

        /**
         * Complete request with our adapters then call Listener.onRequestCompleted with it.
         */
        @JvmStatic
        fun completeRequest(
            scope: CoroutineScope,
            args: EasyDfpArgs,
            listener: Listener
        ) {
            scope.launch {
                val requestBuilder = completeRequest(args)
                // The listener runs on the main dispatcher whatever dispatcher the given scope
                // uses.
                withContext(Dispatchers.Main) {
                    listener.onRequestCompleted(requestBuilder)
                }
            }
        }

        // Complete request with our adapters then return complete builder.
        suspend fun completeRequest(args: EasyDfpArgs): AdManagerAdRequest.Builder {
            var builder = args.adRequestBuilder
            // Order is fixed: prebid, then Amazon, then each Criteo adapter in list order,
            // skipping null adapters and null entries.
            val list = arrayListOf<EasyAdRequestAdapter>().apply {
                args.prebidAdapter?.let(::add)
                args.amazonAdapter?.let(::add)
                args.criteoAdapters?.forEach { it?.let(::add) }
            }
            // With an empty list, the builder from args is returned unchanged.
            list.forEach {
                builder = it.completeRequest(builder, args)
            }
            return builder
        }

    }

}
