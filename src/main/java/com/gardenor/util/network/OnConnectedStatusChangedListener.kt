package com.gardenor.util.network

/**
 * Told when the network becomes connected or disconnected.
 */
fun interface OnConnectedStatusChangedListener {
    /**
     * True when the network is now connected, false when it is not.
     */
    fun onConnectedStatusChanged(connected: Boolean)
}
