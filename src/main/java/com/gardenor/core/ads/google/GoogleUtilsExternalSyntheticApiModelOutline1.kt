/*
 * Declares an empty internal abstract class with no members.
 */
package com.gardenor.core.ads.google

internal abstract class GoogleUtilsExternalSyntheticApiModelOutline1
