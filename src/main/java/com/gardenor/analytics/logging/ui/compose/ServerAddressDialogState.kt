/*
 * Keeps the dialog's visibility in Compose state, so setting isShown recomposes its readers.
 */
package com.gardenor.analytics.logging.ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ServerAddressDialogState(shown: Boolean = false) {
    var isShown by mutableStateOf(shown)
}
