/*
 * Holds an Int and a Boolean as a read-only pair with data-class equality.
 */
package com.gardenor.util.collection

data class IntBooleanPair(val first: Int, val second: Boolean)
