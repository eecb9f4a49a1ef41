/*
 * Declares an empty abstract class with no members, state or behaviour.
 */
package com.gardenor.util.compat

abstract class CompatUtilExternalSyntheticApiModelOutline15
