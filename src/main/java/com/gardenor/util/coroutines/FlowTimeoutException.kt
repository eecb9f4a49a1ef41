/*
 * Unchecked exception with a fixed message, signalling that waiting for an emission timed out.
 */
package com.gardenor.util.coroutines

class FlowTimeoutException : RuntimeException("Timed out waiting for emission")
