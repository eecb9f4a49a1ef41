package com.gardenor.core.ads.queue

import java.util.LinkedList

/**
 * A utility to manage a queue of multiple [EasyAdInQueue] components.
 *
 */
class EasyAdQueue(val ads: List<EasyAdInQueue>) {

    /**
     * The vararg array is copied into a list so the primary constructor always receives a List.
     */
    constructor(vararg ads: EasyAdInQueue) : this(ads.toMutableList())

    private var allAdsFailed = false

    private val adListener = object : EasyAdInQueueFailListener {
        override fun onFail() {
            nextAd()
        }
    }

    private val adsQueue = LinkedList<EasyAdInQueue>()
    private var currentAd: EasyAdInQueue? = null

    var listener: EasyAdInQueueFailListener? = null

    /**
     * Call this to start loading the ads in queue.
     */
    fun start() {
        // Clearing first lets start() run again and replay every ad from the first one.
        adsQueue.clear()
        ads.forEach { adsQueue.add(it) }

        nextAd()
    }

    /**
     * Call this from the resume method.
     */
    fun resume() {
        currentAd?.resume()
    }

    /**
     * Call this from the pause method
     */
    fun pause() {
        currentAd?.pause()
    }

    /**
     * Call this from the destroy method
     */
    fun destroy() {
        listener = null
        // Every ad is destroyed, not just the current one, so ads that never activated are
        // released too.
        ads.forEach { it.destroy() }
    }

    /**
     * Each ad is taken off the queue once, so a failed ad is never retried until start() is called
     * again.
     */
    private fun nextAd() {
        (adsQueue.poll())?.let { ad ->
            ad.adInQueueFailListener = adListener
            currentAd = ad
            ad.activate()
        } ?: run {
            // Reached when the queue is empty, including when start() is called with no ads at
            // all; only then is the outer listener told.
            allAdsFailed = true

            listener?.onFail()
        }
    }
}
