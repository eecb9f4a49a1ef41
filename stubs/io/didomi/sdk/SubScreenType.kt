// Stand-in for the Didomi consent SDK (not served here): the sub-screens of the notice.
package io.didomi.sdk

enum class SubScreenType {
    Purposes,
    Vendors
}
