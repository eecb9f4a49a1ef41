/*
 * Creates each view's ForegroundInfo on first access and caches it in the view's tag.
 */
package com.gardenor.util.view

import android.view.View
import com.gardenor.util.R

internal val View.foregroundInfo: ForegroundInfo
    get() = getTag(R.id.foreground_info) as? ForegroundInfo ?: ForegroundInfo().also {
        setTag(R.id.foreground_info, it)
    }
