// Stand-in for the Didomi consent SDK (not served here): the notice's screens, which are not
// rebuilt, so nothing is shown.
package io.didomi.sdk

import androidx.fragment.app.FragmentManager

object NoticeScreens {
    fun show(fragmentManager: FragmentManager, index: Int = 0) {
    }
}
