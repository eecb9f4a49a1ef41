/*
 * Receives a wrapper broadcast that carries another Intent as a parcelable extra and re-sends that
 * inner Intent as an ordered broadcast, with no receiver permission required.
 */
package com.gardenor.util.application

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.gardenor.util.compat.getParcelableExtraCompat

internal class OrderedBroadcastForwardingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (ACTION_FORWARD_INTENT == intent.action) {
            // When the extra lookup returns null, nothing is sent.
            intent.getParcelableExtraCompat(EXTRA_FORWARDED_INTENT, Intent::class.java)?.let {
                context.sendOrderedBroadcast(it, null)
            }
        }
    }

    companion object {
        /**
         * Senders must use exactly this action and extra key for forwarding to happen.
         */
        internal const val ACTION_FORWARD_INTENT = "com.gardenor.util.ACTION_FORWARD_INTENT"
        internal const val EXTRA_FORWARDED_INTENT = "com.gardenor.util.EXTRA_FORWARDED_INTENT"
    }
}
