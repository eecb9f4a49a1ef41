/*
 * Extension functions on Logging that read and update the host stored on the registered
 * LogForwardComponent.
 */
@file:JvmName("LogForwardUtil")

package com.gardenor.analytics.logging

import com.gardenor.analytics.components.ComponentRegistrar
import okhttp3.HttpUrl.Companion.toHttpUrl

private fun component(): LogForwardComponent {
    return ComponentRegistrar.getComponent(LogForwardComponent.NAME) as LogForwardComponent
}

fun Logging.getHost(): String {
    val component = component()
    // If no host is set, the string resource is stored through setHost, so later calls return the
    // parsed URL form.
    return component.host?.toString() ?: run {
        component
            .context
            .getString(R.string.analytics_logging_address_server)
            .apply { setHost(this) }
    }
}

fun Logging.setHost(host: String) {
    val component = component()
    component.host = try {
        component.isErrorLogged = true
        var newHost = host
        if (newHost.last() != '/') {
            newHost = "$newHost/"
        }
        newHost.toHttpUrl()
    } catch (e: Exception) {
        if (component.isErrorLogged) {
            component.isErrorLogged = false
        }
        null
    }
}
