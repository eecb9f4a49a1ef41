/*
 * Binds an ad object's text and images into the views of a view provider. Subclasses supply the
 * ad's values, the provider and a Delegate. bindAdView copies each value into the matching view,
 * hides views whose value is empty, loads image URLs with Glide and makes the delegate the click
 * handler. The view is detached from any previous parent before the delegate may wrap it, so a
 * provider view can be bound again. hit and destroy forward to the delegate.
 */
package com.gardenor.core.ads.easy.nativead

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.MediaView

abstract class EasyNativeAdWrapper<AdType, ViewProvider: EasyNativeAdViewProvider>(
    protected val context: Context,
    val ad: AdType
) {
    protected abstract val sponsorMention: String?
    protected abstract val title: String?
    protected abstract val subtitle: String?
    protected abstract val coverUrl: String?
    protected abstract val logoUrl: String?
    protected abstract val description: String?
    protected abstract val callToAction: String?
    protected abstract var adViewProvider: ViewProvider
    /**
     * Handles clicks on the whole ad view and owns hit, destroy and optional wrapping of the bound
     * view.
     */
    protected abstract val adViewWrapperDelegate: Delegate<AdType, ViewProvider, *>
    /**
     * Defaults to MEDIA, so the cover image view stays hidden and the MediaView shows unless a
     * subclass returns IMAGE.
     */
    @get:Companion.CoverType
    protected open val coverType = MEDIA

    abstract class Delegate<AdType, ViewProvider: EasyNativeAdViewProvider, Wrapper: EasyNativeAdWrapper<AdType, ViewProvider>>(
        protected val wrapper: Wrapper
    ) : View.OnClickListener {
        abstract fun hit()
        abstract fun destroy()
        open fun wrapView(adView: View) = adView
    }
    
    fun bindAdView(): View {
        // Views the provider leaves null are skipped; the cover is passed even if null because
        // bindCover accepts nullable views.
        adViewProvider.sponsorMention?.let { bindSponsorMention(it, sponsorMention) }
        adViewProvider.title?.let { bindTitle(it, title) }
        adViewProvider.subtitle?.let { bindSubtitle(it, subtitle) }
        bindCover(adViewProvider.cover, adViewProvider.media, coverUrl, coverType)
        adViewProvider.logo?.let { bindLogo(it, logoUrl) }
        adViewProvider.description?.let { bindTitle(it, description) }
        adViewProvider.callToAction?.let { bindCallToAction(it, callToAction) }
        adViewProvider.view.setOnClickListener(adViewWrapperDelegate)
        // Removing the view from its old parent lets the delegate put it into a new container,
        // which Android refuses for a view that still has a parent.
        cleanupView(adViewProvider.view)
        return adViewWrapperDelegate.wrapView(adViewProvider.view)
    }

    protected open fun bindSponsorMention(textView: TextView, sponsorMentionValue: String?) {
        bindTextView(textView, sponsorMentionValue)
    }

    protected open fun bindTitle(textView: TextView, titleValue: String?) {
        bindTextView(textView, titleValue)
    }

    protected open fun bindSubtitle(textView: TextView, subtitleValue: String?) {
        bindTextView(textView, subtitleValue)
    }

    protected open fun bindCover(cover: ImageView?, media: MediaView?, coverUrlValue: String?, @Companion.CoverType coverType: Int) {
        // Example: MEDIA with a URL passes null, hiding the cover and showing the MediaView; IMAGE
        // loads the URL and hides the MediaView; NONE hides both.
        bindImageView(cover, coverUrlValue?.takeIf { coverType == IMAGE })
        media?.let { setVisible(media, coverType == MEDIA) }
    }

    protected open fun bindLogo(imageView: ImageView, logoValue: String?) {
        bindImageView(imageView, logoValue)
    }

    protected open fun bindDescription(textView: TextView, descriptionValue: String?) {
        bindTextView(textView, descriptionValue)
    }

    protected open fun bindCallToAction(textView: TextView, callToActionValue: String?) {
        bindTextView(textView, callToActionValue)
    }

    protected open fun bindTextView(textView: TextView, value: String?) {
        when {
            // isEmpty is true for both null and an empty string, so either hides the view.
            TextUtils.isEmpty(value) -> textView.visibility = View.GONE
            else -> {
                textView.visibility = View.VISIBLE
                textView.text = value
            }
        }
    }

    protected open fun bindImageView(view: ImageView?, value: String?) {
        when {
            // A null view is tolerated: without a value nothing is hidden, and with one nothing is
            // loaded.
            TextUtils.isEmpty(value) -> view?.visibility = View.GONE
            else -> view?.let {
                it.visibility = View.VISIBLE
                Glide.with(context).load(value).into(it)
            }
        }
    }

    private fun cleanupView(adView: View) {
        (adView.parent as? ViewManager)?.removeView(adView)
    }

    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun hit() {
        adViewWrapperDelegate.hit()
    }

    fun destroy() {
        adViewWrapperDelegate.destroy()
    }

    companion object {
        /**
         * Values for CoverType; NONE shows neither cover nor media.
         */
        const val NONE = -1
        const val IMAGE = 0
        const val MEDIA = 1

        /**
         * Plain marker annotation; nothing here limits values to these constants.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class CoverType
    }
}
