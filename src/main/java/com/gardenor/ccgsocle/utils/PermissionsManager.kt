package com.gardenor.ccgsocle.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object PermissionsManager {

    /**
     * From Android 13 notifications need the runtime permission; before, they only need to be
     * left on in the settings.
     */
    fun isNotificationsPermissionGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS only exists from API 33, hence the version check.
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            // Before API 33, the user's switch in the system settings is the only gate.
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
}
