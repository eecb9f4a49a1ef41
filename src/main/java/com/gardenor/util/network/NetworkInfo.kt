/*
 * Immutable network snapshot whose defaults describe a disconnected network of type NONE, the
 * value NO_NETWORK holds.
 */
package com.gardenor.util.network

data class NetworkInfo(
        val networkType: Int = NONE,
        val specificNetworkType: String? = null,
        val networkName: String? = null,
        val connected: Boolean = false
) {

    companion object {
        val NO_NETWORK = NetworkInfo()
    }
}
