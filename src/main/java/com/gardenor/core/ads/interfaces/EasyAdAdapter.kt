package com.gardenor.core.ads.interfaces

/**
 * An adapter that loads ads of one network. Banner adapters answer through their typed checks, so
 * the untyped ones default to handling nothing.
 */
interface EasyAdAdapter {
    /**
     * Every default handles or does nothing, so an adapter overrides only what its network needs.
     */
    fun handlesArgs(args: Any?): Boolean = false

    fun handlesAd(ad: Any?): Boolean = false

    fun destroy(ad: Any?) {}

    fun onDestroy() {}
}
