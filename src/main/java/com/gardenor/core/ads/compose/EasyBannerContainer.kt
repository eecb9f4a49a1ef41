/*
 * Hosts a banner view in Compose through a FrameLayout, shown only when the wrapper has a banner
 * view.
 */
package com.gardenor.core.ads.compose

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun EasyBannerContainer(
    state: EasyBannerWrapper<*>,
    modifier: Modifier = Modifier,
) {
    if (state.hasBannerView) {
        // Each update clears the FrameLayout before attachToParent, so it holds only the newly
        // attached banner.
        AndroidView(
            modifier = modifier,
            factory = { context ->
                FrameLayout(context)
            },
            update = {
                it.removeAllViews()
                state.attachToParent(parent = it)
            }
        )
    }
}
