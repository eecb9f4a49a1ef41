/*
 * Builds one mediation banner state for the current context and a coroutine scope tied to this
 * composition, keeps it across recompositions, and calls destroy on it when the composable leaves
 * the composition.
 */
package com.gardenor.core.ads.mediation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberEasyMediationBannerContainerState(
    landscape: Boolean = true,
    admobEnabled: Boolean = true,
    dfpEnabled: Boolean = true,
    vararg adapterDefinitions: EasyBannerAdapterDefinition
): EasyMediationBannerContainerState {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The remember has no keys, so later changes to landscape, the enabled flags or the
    // definitions do not rebuild the state.
    val bannerContainerState = remember {
        EasyMediationBannerContainerState(
            context,
            coroutineScope,
            landscape,
            admobEnabled,
            dfpEnabled,
            *adapterDefinitions
        )
    }
    DisposableEffect(bannerContainerState) {
        onDispose {
            bannerContainerState.destroy()
        }
    }
    return bannerContainerState
}
