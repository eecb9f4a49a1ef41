package com.gardenor.core.ads.queue

/**
 * Told when an ad of an [EasyAdQueue] has nothing to show.
 */
interface EasyAdInQueueFailListener {
    fun onFail()
}
