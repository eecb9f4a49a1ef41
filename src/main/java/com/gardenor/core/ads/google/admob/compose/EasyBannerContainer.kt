/*
 * Creates one EasyAdmobBannerContainerState per composition, bound to the current context and a
 * composition-scoped coroutine scope, and destroys it on leaving.
 */
package com.gardenor.core.ads.google.admob.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberEasyAdmobBannerContainerState(
    enabled: Boolean = true
): EasyAdmobBannerContainerState {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so a later enabled value or context is ignored; the state built first
    // is kept.
    return remember {
        EasyAdmobBannerContainerState(
            context,
            coroutineScope,
            enabled
        )
    }.apply {
        // Release the banner when the state leaves the composition
        DisposableEffect(key1 = this) {
            onDispose {
                destroy()
            }
        }
    }
}
