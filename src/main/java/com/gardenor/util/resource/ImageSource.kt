package com.gardenor.util.resource

import androidx.annotation.IntDef

/**
 * An image source: [SOURCE_GALLERY] or [SOURCE_CAMERA].
 */
@IntDef(SOURCE_GALLERY, SOURCE_CAMERA)
@Retention(AnnotationRetention.SOURCE)
annotation class ImageSource
