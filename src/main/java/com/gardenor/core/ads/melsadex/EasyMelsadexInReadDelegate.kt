/*
 * Wraps a Melsadex inRead ad, built once at construction for the given container and id, so that
 * an EasyAdQueue can drive it through activate, resume, pause and destroy. A load success goes to
 * the optional listener. A load failure goes to that listener and then to adInQueueFailListener,
 * which the queue uses to move on to its next ad. All other SDK events are ignored.
 */
package com.gardenor.core.ads.melsadex

import android.content.Context
import android.view.ViewGroup
import com.gardenor.core.ads.queue.EasyAdInQueue
import com.gardenor.core.ads.queue.EasyAdInQueueFailListener
import tv.melsadex.sdk.publisher.MelsadexAd
import tv.melsadex.sdk.publisher.MelsadexAdListener
import tv.melsadex.sdk.publisher.MelsadexContainerType
import tv.melsadex.utils.MelsadexError

/**
 * An ad in an EasyAdQueue that shows a Melsadex inRead ad inside the given container.
 */
class EasyMelsadexInReadDelegate(
    context: Context,
    container: ViewGroup,
    id: String
): EasyAdInQueue {

    /**
     * This object is declared before melsadexAd because property initializers run in declaration
     * order, and the builder below registers this object as its event listener.
     */
    private val melsadexAdListener = object : MelsadexAdListener {
        override fun melsadexAdDidLoad() {
            listener?.onSuccess()
        }

        override fun melsadexAdWillLoad() {
            // Don't care
        }

        override fun melsadexAdSkipButtonTapped() {
            // Don't care
        }

        override fun melsadexAdDidExpand() {
            // Don't care
        }

        override fun melsadexAdWillDismissFullscreen() {
            // Don't care
        }

        override fun melsadexAdDidTakeOverFullScreen() {
            // Don't care
        }

        override fun melsadexAdDidClickBrowserClose() {
            // Don't care
        }

        override fun melsadexAdWillStart() {
            // Don't care
        }

        // The ad's own listener is told first, then the queue, whose handler activates the next ad
        // or, once none are left, reports that all ads failed.
        override fun melsadexAdDidFailLoading(e: MelsadexError) {
            listener?.onFail(e)
            adInQueueFailListener?.onFail()
        }

        override fun melsadexAdDidClean() {
            // Don't care
        }

        override fun melsadexAdDidCollapse() {
            // Don't care
        }

        override fun melsadexAdWillTakerOverFullScreen() {
            // Don't care
        }

        override fun melsadexAdDidStop() {
            // Don't care
        }

        override fun melsadexAdWillStop() {
            // Don't care
        }

        override fun melsadexAdDidMute() {
            // Don't care
        }

        override fun melsadexAdDidUnmute() {
            // Don't care
        }

        override fun melsadexAdDidPause() {
            // Don't care
        }

        override fun melsadexAdDidOpenInternalBrowser() {
            // Don't care
        }

        override fun melsadexAdDidDismissFullscreen() {
            // Don't care
        }

        override fun melsadexAdSkipButtonDidShow() {
            // Don't care
        }

        override fun melsadexAdWillCollapse() {
            // Don't care
        }

        override fun melsadexAdNoSlotAvailable() {
            // Don't care
        }

        override fun melsadexAdWillExpand() {
            // Don't care
        }

        override fun melsadexAdDidStart() {
            // Don't care
        }

        override fun melsadexAdDidResume() {
            // Don't care
        }
    }

    private val melsadexAd: MelsadexAd? = MelsadexAd.MelsadexAdBuilder(context, id)
        .viewGroup(container)
        .containerType(MelsadexContainerType.inRead)
        .eventListener(melsadexAdListener)
        .build()

    /**
     * EasyAdQueue assigns this just before calling activate, so a failure on that first load still
     * reaches the queue.
     */
    override var adInQueueFailListener: EasyAdInQueueFailListener? = null
    var listener: EasyMelsadexAdListener? = null

    override fun activate() {
        load()
    }

    override fun resume() {
        melsadexAd?.onResume()
    }

    override fun pause() {
        melsadexAd?.onPause()
    }

    /**
     * Playback is paused before clean releases the ad. The queue calls this on every ad it holds,
     * including ads it never activated.
     */
    override fun destroy() {
        melsadexAd?.onPause()
        melsadexAd?.clean()
    }

    fun load() {
        // Nothing happens when the ad is already loaded; otherwise it is reset and loaded again.
        // Inside apply, the load call resolves to the SDK ad's own method, not to this one.
        melsadexAd?.takeIf { !it.isLoaded }?.apply {
            reset()
            load()
        }
    }

    fun hide() {
        melsadexAd?.adRequestHideContainer()
    }
}
