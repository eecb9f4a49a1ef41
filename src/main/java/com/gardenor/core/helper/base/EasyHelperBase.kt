package com.gardenor.core.helper.base

/**
 * A helper the app provides to a library through HelperProvider.
 */
interface EasyHelperBase
