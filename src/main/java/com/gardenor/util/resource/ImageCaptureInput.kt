package com.gardenor.util.resource

import android.graphics.Bitmap.CompressFormat
import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.parcelableCreator

/**
 * Class for passing data to an image processing contract.
 *
 * @param imageInfo specifies the image capture/select intent
 * @param maxSize specifies max size in pixel of the resize (capping the max width or height)
 * @param maxFileSize is the max size for the file required
 * @param minSize specifies a minimum size of the resize (the width or height can be over this requirement)
 * @param compressFormats can customize preferred formats
 */
data class ImageCaptureInput @JvmOverloads constructor(
    val imageInfo: ImageIntentInfo,
    val maxSize: Int = Int.MAX_VALUE,
    val maxFileSize: Long = Long.MAX_VALUE,
    val minSize: Size = Size(0, 0),
    val compressFormats: Array<CompressFormat> = arrayOf()
) : Parcelable {

    /**
     * Hand-written creator paired with the private Parcel constructor.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageCaptureInput> = object : Parcelable.Creator<ImageCaptureInput> {
            override fun createFromParcel(parcel: Parcel) = ImageCaptureInput(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ImageCaptureInput>(size)
        }
    }

    /**
     * Read order must mirror writeToParcel exactly: info, maxSize, maxFileSize, minSize, format
     * count, then one name per format. An unknown name makes valueOf throw.
     */
    private constructor(source: Parcel) : this(
        imageInfo = parcelableCreator<ImageIntentInfo>().createFromParcel(source),
        maxSize = source.readInt(),
        maxFileSize = source.readLong(),
        minSize = source.readSize(),
        compressFormats = Array(source.readInt()) { CompressFormat.valueOf(source.readString()!!) }
    )

    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        // Hand-written because the generated data class equals would compare the array by
        // reference.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImageCaptureInput
        if (imageInfo != other.imageInfo) return false
        if (maxSize != other.maxSize) return false
        if (maxFileSize != other.maxFileSize) return false
        if (minSize != other.minSize) return false
        if (!compressFormats.contentEquals(other.compressFormats)) return false
        return true
    }

    /**
     * Uses contentHashCode so that inputs which are equal by content also hash equally.
     */
    override fun hashCode(): Int {
        var result = imageInfo.hashCode()
        result = 31 * result + maxSize
        result = 31 * result + maxFileSize.hashCode()
        result = 31 * result + minSize.hashCode()
        result = 31 * result + compressFormats.contentHashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        imageInfo.writeToParcel(dest, flags)
        dest.writeInt(maxSize)
        dest.writeLong(maxFileSize)
        dest.writeSize(minSize)
        // The count goes first so the reader can size the array; an empty array writes only 0.
        val size = compressFormats.size
        dest.writeInt(size)
        for (i in 0 until size) {
            dest.writeString(compressFormats[i].name)
        }
    }
}
