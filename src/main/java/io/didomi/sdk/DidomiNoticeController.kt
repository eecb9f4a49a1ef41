package io.didomi.sdk

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The native notice controller.
 *
 * It shows the Notice and NoticeScreens views as needed.
 */
class DidomiNoticeController internal constructor() : NoticeController {

    override val mutableStatusState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val mutableVisibleState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var noticeView: NoticeView? = null

    /**
     * Set the notice view to be used by the controller.
     */
    fun setNoticeView(noticeView: NoticeView?) {
        this.noticeView = noticeView
    }

    /**
     * Hide the notice view if it is visible and shown.
     */
    override fun hideIfShowing() {
        super.hideIfShowing()

        // Both checks are required: the view is hidden only while the visible flow is true and the
        // view reports it is shown; a null view is skipped.
        if (visibleFlow.value && noticeView?.isShown == true) {
            noticeView?.hide()
        }
    }

    /**
     * Show the advanced UI.
     */
    override fun show(activity: FragmentActivity) {
        // When the notice view can be shown, this returns without calling super or opening
        // NoticeScreens, so only one UI appears.
        if (shouldShow()) {
            // The notice view is about to be shown instead.
            return
        }

        super.show(activity)

        NoticeScreens.show(activity.supportFragmentManager)
    }

    /**
     * The cache counts as missing unless the flag was stored as true; an absent key reads as
     * false, so it is missing.
     */
    override fun isWebCacheMissing(sharedPreferences: SharedPreferences) =
        !sharedPreferences.getBoolean(
            "Didomi_WebSdk_Cached",
            false
        )

    /**
     * Show the advanced UI for specified sub-screen type.
     */
    override fun showSubScreen(activity: FragmentActivity, subScreenType: SubScreenType) {
        // Returning here skips super.showSubScreen as well, so no sub-screen state changes while
        // blocked.
        if (isBlocked()) {
            return
        }

        super.showSubScreen(activity, subScreenType)

        // Vendors maps to screen index 1; every other sub-screen type opens index 0.
        val index = if (subScreenType == SubScreenType.Vendors) 1 else 0
        NoticeScreens.show(activity.supportFragmentManager, index)
    }

    /**
     * We are blocked from showing the advanced UI if the notice view is shown
     * while the notice should be or is displayed.
     */
    override fun isBlocked(): Boolean = (super.shouldShow() || super.isDisplayed()) &&
        noticeView?.isShown == true

    /**
     * We must be able to show the notice in order to show the notice view, and the view
     * must not be shown already.
     */
    override fun shouldShow(): Boolean = super.shouldShow() &&
        noticeView.let { it != null && it.canShow() && !it.isShown }

    override fun isDisplayed(): Boolean = super.isDisplayed()
}
