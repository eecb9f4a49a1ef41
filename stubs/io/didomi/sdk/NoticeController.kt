// Stand-in for the Didomi consent SDK (not served here): the state of the consent notice (never
// shown here, since no notice is rebuilt) that DidomiNoticeController builds on.
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface NoticeController {

    /** True once the user answered the notice. */
    val mutableStatusState: MutableStateFlow<Boolean>

    val mutableVisibleState: MutableStateFlow<Boolean>

    val visibleFlow: StateFlow<Boolean>
        get() = mutableVisibleState

    fun hideIfShowing() {
        mutableVisibleState.value = false
    }

    fun show(activity: FragmentActivity) {
        mutableVisibleState.value = true
    }

    fun showSubScreen(activity: FragmentActivity, subScreenType: SubScreenType) {
        mutableVisibleState.value = true
    }

    fun isWebCacheMissing(sharedPreferences: SharedPreferences): Boolean

    fun isBlocked(): Boolean = false

    fun shouldShow(): Boolean = !mutableStatusState.value

    fun isDisplayed(): Boolean = mutableVisibleState.value
}
