package com.gardenor.core.helper

/**
 * No helper is registered for [baseClass], or it cannot be built.
 */
class UnknownHelperException(baseClass: Class<*>, cause: Exception? = null) :
    Exception("No helper for ${baseClass.name}", cause)
