package com.gardenor.core.ads.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gardenor.core.ads.interfaces.EasyBannerArgs
import com.gardenor.core.ads.interfaces.EasyBannerListener

/**
 * A view holding banner views, which loads the given banner args into them.
 */
abstract class EasyBannerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Subclasses must accept a null listener and no args at all, as the signature allows.
     */
    abstract fun loadBanners(bannerListener: EasyBannerListener?, vararg bannerArgs: EasyBannerArgs)

    abstract fun close()

    abstract fun onDestroy()
}
