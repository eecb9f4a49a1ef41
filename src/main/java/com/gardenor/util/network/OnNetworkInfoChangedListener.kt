package com.gardenor.util.network

/**
 * Told of every change of the network info.
 */
fun interface OnNetworkInfoChangedListener {
    /**
     * Receives the new network info after each change.
     */
    fun onNetworkInfoChanged(networkInfo: NetworkInfo)
}
