package com.gardenor.core.ads.interfaces

/**
 * Arguments of a banner request, handled by the [EasyBannerAdapter] whose args class they match.
 */
interface EasyBannerArgs : EasyAdArgs
