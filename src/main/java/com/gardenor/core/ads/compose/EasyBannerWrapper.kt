/*
 * Holds one banner view, moves it into whichever parent asks for it and sizes it along one axis,
 * while subclasses decide how the view is torn down. A Compose state mirrors whether a view is
 * still held, so composables that read hasBannerView recompose when destroy() clears it. After
 * destroy() the reference is null and attachToParent does nothing.
 */
package com.gardenor.core.ads.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf

abstract class EasyBannerWrapper<V : View>(protected var bannerView: V?, protected val isVertical: Boolean) {
    /**
     * Starts from the constructor argument; it changes later only through destroy() or a direct
     * write to hasBannerView.
     */
    private val hasBannerViewState = mutableStateOf(bannerView != null)
    var hasBannerView: Boolean
        get() = hasBannerViewState.value
        set(value) {
            hasBannerViewState.value = value
        }

    @Synchronized
    open fun attachToParent(parent: ViewGroup) {
        bannerView?.let {
            val currentParent = it.parent
            if (currentParent == parent) {
                return
            }
            (currentParent as? ViewGroup)?.removeView(bannerView)
            parent.addView(bannerView)
            if (bannerView != null) {
                applyOrientation(bannerView!!, isVertical)
            }
        }
    }

    protected abstract fun destroy(bannerView: V)

    open fun destroy() {
        bannerView?.let {
            destroy(it)
        }
        bannerView = null
        hasBannerView = false
    }

    companion object {
        @JvmStatic
        protected fun applyOrientation(view: View, isVertical: Boolean) {
            // Vertical fills the width and wraps the height, and horizontal does the reverse.
            // Existing params are edited in place, which keeps their subclass, and new ones are
            // made only when the view has none.
            val layoutParams = view.layoutParams?.apply {
                width = if (isVertical) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                height = if (isVertical) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            } ?: ViewGroup.LayoutParams(
                if (isVertical) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                if (isVertical) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            )
            view.layoutParams = layoutParams
        }
    }
}
