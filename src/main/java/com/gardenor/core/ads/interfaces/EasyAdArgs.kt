package com.gardenor.core.ads.interfaces

/**
 * Arguments of one ad request, whatever its format or network.
 */
interface EasyAdArgs
