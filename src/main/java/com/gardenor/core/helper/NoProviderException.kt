package com.gardenor.core.helper

/**
 * The app registers no HelperImplementations, or they cannot be built.
 */
class NoProviderException(cause: Exception?) :
    Exception("No ${HelperImplementations.IMPLEMENTATION_CLASS_NAME} could be instantiated", cause)
