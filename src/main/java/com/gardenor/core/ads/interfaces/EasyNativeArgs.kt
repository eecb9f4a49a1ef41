package com.gardenor.core.ads.interfaces

/**
 * Arguments of a native ad request.
 */
interface EasyNativeArgs : EasyAdArgs
