/*
 * Compose version of the server address dialog. A remembered state object controls whether it is
 * visible. The typed host lives in local state seeded from Logging.getHost(). Confirming applies
 * the host to Logging, saves it under the same "analytics" file and "analyticsServer" key as the
 * fragment, and hides the dialog. The visuals are a replaceable slot that receives the state,
 * title, value, change handler and confirm action, and by default it is a Material 3 alert dialog.
 */
package com.gardenor.analytics.logging.ui.compose

import android.content.Context
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.gardenor.analytics.logging.getHost
import com.gardenor.analytics.logging.Logging
import com.gardenor.analytics.logging.setHost

@Composable
fun rememberServerAddressDialogState(
    shown: Boolean = false
) = remember { ServerAddressDialogState(shown) }

@Composable
fun AnalyticsAdressDialog(
    state: ServerAddressDialogState = rememberServerAddressDialogState(),
    content: @Composable (
        state: ServerAddressDialogState,
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        onConfirm: () -> Unit
    ) -> Unit = { _state, _label, _value, _onValueChange, _onConfirm ->
        AlertDialog(
            onDismissRequest = {
                _state.isShown = false
            },
            title = {
                Text(text = _label)
            },
            text = {
                TextField(
                    value = _value,
                    onValueChange = _onValueChange,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri)
                )
            },
            confirmButton = {
                TextButton(onClick = _onConfirm) {
                    Text(text = stringResource(id = android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { _state.isShown = false }) {
                    Text(text = stringResource(id = android.R.string.cancel))
                }
            },
        )
    }
) {
    val context = LocalContext.current

    // Seeded only on first composition, so later host changes elsewhere don't refresh it. It sits
    // outside the isShown branch, so the typed text survives hiding and reshowing the dialog.
    val (host, setHost) = remember { mutableStateOf(Logging.getHost()) }

    if (state.isShown) {
        // Keyed on host so the lambda captures the current text; without that key, confirming
        // would save a stale value.
        val onConfirm = remember(host, context, state) {
            {
                Logging.setHost(host)
                val pref = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
                val edt = pref.edit()
                edt.putString("analyticsServer", host)
                // apply writes asynchronously, so the dialog closes without waiting for the write.
                edt.apply()
                state.isShown = false
            }
        }
        content(
            state,
            "Adresse du serveur d'analytics",
            host,
            setHost,
            onConfirm
        )
    }
}
