@file:JvmName("ScrollUpUtils")

package com.gardenor.core.ads.scrollup

import androidx.fragment.app.Fragment
import com.gardenor.core.ads.activities.EasyCoordinatorAdActivity

/**
 * Returns the native scroll up ad from the activity of this fragment, if it is a [EasyCoordinatorAdActivity]
 */
fun Fragment.getNativeScrollUpAd(): EasyNativeScrollUpAd? = (activity as? EasyCoordinatorAdActivity)?.nativeScrollUpAd
