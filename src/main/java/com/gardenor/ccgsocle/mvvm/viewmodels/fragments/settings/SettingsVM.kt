/*
 * Backs a settings screen. It reads the two alert flags from UserPreferences, exposes the Batch
 * installation id and whether the technical-information block is shown, and formats the app-name
 * and version strings. The version comes from PackageInfo, which is read once at construction, so
 * later calls only need a Context for string lookup. Each switch callback checks notification
 * permission through PermissionsManager before writing its flag back to UserPreferences. The
 * showtime and movie-release handlers force the switch off with a toast when permission is
 * missing, while the special-events listener only warns.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.settings

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.batch.android.Batch
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.PermissionsManager

class SettingsVM(context: Context) : BaseViewModel() {

    private val packageInfo: PackageInfo

    init {
        // Flags 0 asks for no extra sections; only versionName is used later.
        packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    }

    fun isAlertBeginningShowtimeActivated(context: Context): Boolean = UserPreferences.isAlertBeginingShowtime(context)

    fun isAlertMovieOutActivated(context: Context): Boolean = UserPreferences.isAlertMovieOut(context)

    fun getBatchInstallId(): String? = Batch.User.getInstallationID()

    fun onClickBatchInstallId(view: View) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the id from Batch again at click time instead of reusing a cached value.
        val clip = ClipData.newPlainText("identifiant_notification", Batch.User.getInstallationID())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(view.context, getString(R.string.batch_installation_id_clipboard), Toast.LENGTH_SHORT).show()
    }

    fun technicalInformationVisibility(): Int {
        val batchInstallId = getBatchInstallId()

        // A null or empty id returns GONE, so the section takes no layout space; any non-empty id
        // shows it.
        return when {
            batchInstallId.isNullOrEmpty() -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
    }

    /**
     * settings_rights is formatted with the app name as its single argument, and the lint
     * suppression silences the format check on that resource.
     */
    @SuppressLint("StringFormatInvalid")
    fun getAppNameText(context: Context): String = context.getString(R.string.settings_rights, context.getString(R.string.app_name))


    fun getVersionText(context: Context): String {
        return context.getString(R.string.version, packageInfo.versionName)
    }

    /**
     * Turning the switch on without permission resets it to false and shows a message; the
     * preferences store true only when notifications are permitted.
     */
    fun onShowtimeCheckChange(view: View, isChecked: Boolean) {
        // Only turning a switch on is checked, so turning it off is stored with no permission
        // lookup.
        if (isChecked && !PermissionsManager.isNotificationsPermissionGranted(view.context)) {
            switchOffWithDenyMessage(view, R.string.notification_reminder_requires_permissions)
        }

        UserPreferences.setAlertBeginingShowtime(view.context, isChecked)
    }

    // Warns when notifications are not allowed, but still stores the user's choice
    val mOnCheckChangeListenerEvent = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        try {
            if (isChecked && !PermissionsManager.isNotificationsPermissionGranted(view.context)) {
                Toast.makeText(view.context, view.context.getString(R.string.subscribe_to_alerts_requires_permissions), Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
        }
        UserPreferences.setAlertSpecialEvents(view.context, isChecked)
    }
    fun onMovieReleaseCheckChange(view: View, isChecked: Boolean) {
        // This reuses the alerts permission message rather than the showtime reminder message.
        if (isChecked && !PermissionsManager.isNotificationsPermissionGranted(view.context)) {
            switchOffWithDenyMessage(view, R.string.subscribe_to_alerts_requires_permissions)
        }

        UserPreferences.setAlertMovieOut(view.context, isChecked)
    }

    /**
     * Precondition: view must be a SwitchCompat, otherwise the cast throws ClassCastException.
     * Setting isChecked to false can fire the switch's own change listener again.
     */
    private fun switchOffWithDenyMessage(view: View, stringNotifPermissionId: Int) {
        Toast.makeText(view.context, view.context.getString(stringNotifPermissionId), Toast.LENGTH_LONG).show()
        (view as SwitchCompat).isChecked = false
    }
}
