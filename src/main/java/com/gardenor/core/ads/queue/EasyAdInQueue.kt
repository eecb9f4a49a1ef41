package com.gardenor.core.ads.queue

/**
 * An ad that an [EasyAdQueue] activates in turn; it reports through [adInQueueFailListener] when
 * it has nothing to show, so the queue moves to the next ad.
 */
interface EasyAdInQueue {
    var adInQueueFailListener: EasyAdInQueueFailListener?

    fun activate()

    fun resume()

    fun pause()

    fun destroy()
}
