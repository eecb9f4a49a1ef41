package com.gardenor.core.ads.google.dfp.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

/**
 * Composable function that creates and remembers the state of a DFP banner ad container.
 *
 * The state is destroyed when the composable leaves composition.
 *
 * @param autoCloneAdBanners Whether banners should be cloned automatically (default: true)
 * @return The state of the banner container
 */
@Composable
public fun rememberEasyDfpBannerContainerState(
    autoCloneAdBanners: Boolean = true
): EasyDfpBannerContainerState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The state is created once per composition; later changes to autoCloneAdBanners are ignored
    // because remember has no keys.
    val state = remember {
        EasyDfpBannerContainerState(
            context = context,
            scope = scope,
            autoCloneAdBanners = autoCloneAdBanners
        )
    }
    // Keyed on the remembered state, so destroy runs once when this call leaves composition.
    DisposableEffect(state) {
        onDispose {
            state.destroy()
        }
    }
    return state
}
