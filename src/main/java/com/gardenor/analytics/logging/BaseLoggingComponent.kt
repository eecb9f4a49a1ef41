package com.gardenor.analytics.logging

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.gardenor.analytics.components.Component
import com.gardenor.util.application.getVersionName

/**
 * Gives every hit the app's version and name and the device id; initialised on discovery so hits
 * can be built before the other components are.
 */
class BaseLoggingComponent : Component {

    override val name = "BaseLogging"

    /**
     * True so that the version, name and device id are set as soon as the component is discovered.
     */
    override val initOnDiscovery = true

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var appVersion: String
        private set

    lateinit var appName: String
        private set

    var deviceId: String? = null
        private set

    @SuppressLint("HardwareIds")
    override fun init(context: Context) {
        // An app without a version name gets an empty string, never null.
        appVersion = context.getVersionName().orEmpty()
        appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // May be null, hence the nullable property.
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
