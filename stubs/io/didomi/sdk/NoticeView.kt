// Stand-in for the Didomi consent SDK (not served here): the view of the consent notice.
package io.didomi.sdk

interface NoticeView {
    val isShown: Boolean

    fun canShow(): Boolean

    fun hide()
}
