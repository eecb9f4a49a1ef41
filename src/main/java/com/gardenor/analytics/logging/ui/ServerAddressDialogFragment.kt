/*
 * Shows an alert dialog with one URI-style text field, prefilled from Logging.getHost(). Pressing
 * OK applies the typed address to Logging. It also stores the address in the "analytics"
 * preference file under "analyticsServer".
 */
package com.gardenor.analytics.logging.ui

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.gardenor.analytics.logging.getHost
import com.gardenor.analytics.logging.Logging
import com.gardenor.analytics.logging.setHost
import com.gardenor.util.application.stringPref

class ServerAddressDialogFragment : AppCompatDialogFragment() {
    /**
     * Backed by stringPref over the file and key named in the companion object. It is only written
     * here, never read.
     */
    private var savedAddress by stringPref(PREF_FILE_NAME, ANALYTICS_SERVER)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(context)
        // Turning off suggestions keeps the keyboard from autocorrecting the address.
        input.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_URI or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        input.setText(Logging.getHost())

        return AlertDialog.Builder(requireContext())
            .setTitle("Adresse du serveur d'analytics")
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                Logging.setHost(input.text.toString())
                savedAddress = input.text.toString()
                dismiss()
            }
            .create()
    }

    companion object {
        const val PREF_FILE_NAME = "analytics"
        const val ANALYTICS_SERVER = "analyticsServer"
    }
}
