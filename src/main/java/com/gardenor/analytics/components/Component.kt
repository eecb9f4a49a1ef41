package com.gardenor.analytics.components

import android.content.Context

/**
 * An analytics component, found by [ComponentRegistrar] in the manifest or registered by hand.
 *
 * @property [name] unique name the registrar keeps the component under.
 * @property [initOnDiscovery] whether [init] runs as soon as the component is discovered or
 * registered; otherwise it runs with [ComponentRegistrar.initComponents].
 */
interface Component {

    val name: String

    /**
     * False by default, so init waits for ComponentRegistrar.initComponents unless a component
     * overrides this.
     */
    val initOnDiscovery: Boolean
        get() = false

    fun init(context: Context)
}
