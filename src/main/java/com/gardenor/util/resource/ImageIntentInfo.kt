package com.gardenor.util.resource

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Argument for image Capture request
 *
 * @param source defines the source of the intent. [ImageSource]
 * @param intent intent used to select or capture the image
 * @param uri uri of the image
 * @param file "temporary file" used in intent
 */
@Parcelize
data class ImageIntentInfo(
    @ImageSource val source: Int,
    val intent: Intent,
    val uri: Uri? = null,
    val file: File? = null,
) : Parcelable
