/*
 * Image input held as exactly one of a file or a Uri.
 */
package com.gardenor.util.resource

internal sealed class ImageInput {
    class File(val file: java.io.File) : ImageInput()
    class Uri(val uri: android.net.Uri) : ImageInput()
}
