/*
 * Ad servers a banner can use; DFP is currently the only one.
 */
package com.gardenor.core.ads.easy

enum class AdServer {
    DFP
}
