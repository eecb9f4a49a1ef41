package com.gardenor.core.ads.activities

import androidx.appcompat.app.AppCompatActivity
import com.gardenor.core.ads.scrollup.EasyNativeScrollUpAd

/**
 * An activity whose coordinator may show a native ad that scrolls up from its bottom; its fragments
 * reach the ad through getNativeScrollUpAd.
 */
open class EasyCoordinatorAdActivity : AppCompatActivity() {
    /**
     * Null until a scroll-up ad is set, so readers must check it.
     */
    var nativeScrollUpAd: EasyNativeScrollUpAd? = null
}
