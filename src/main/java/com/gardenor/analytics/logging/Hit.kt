/*
 * Serializable record of one logged hit; the two-argument constructor fills app version, app name
 * and device ID from baseLoggingComponent and fixes the OS to "Android".
 */
package com.gardenor.analytics.logging

import kotlinx.serialization.Serializable

@Serializable
data class Hit(
        val type: String,
        val version: String,
        val appName: String,
        val message: Message,
        val deviceId: String?,
        val os: String
) {
    constructor(type: String, message: Message) : this(
            type = type,
            version = baseLoggingComponent.appVersion,
            appName = baseLoggingComponent.appName,
            message = message,
            deviceId = baseLoggingComponent.deviceId,
            os = "Android"
    )
}
