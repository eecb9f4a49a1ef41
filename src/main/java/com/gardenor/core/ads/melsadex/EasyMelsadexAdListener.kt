package com.gardenor.core.ads.melsadex

import tv.melsadex.utils.MelsadexError

/**
 * Told whether the in-read ad of an [EasyMelsadexInReadDelegate] loaded.
 */
interface EasyMelsadexAdListener {
    fun onSuccess()

    fun onFail(error: MelsadexError)
}
