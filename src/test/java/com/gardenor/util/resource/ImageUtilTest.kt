/*
 * Checks calculateInSampleSize and the EXIF orientation helpers. An orientation written to a
 * minimal JPEG reads back, and a file that does not exist reads as normal orientation.
 */
package com.gardenor.util.resource

import androidx.exifinterface.media.ExifInterface
import com.gardenor.util.resource.internal.getExifOrientationAttribute
import com.gardenor.util.resource.internal.setExifOrientationAttribute
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageUtilTest {

    @Test
    fun sampleSizeIsTheLargestPowerOfTwoKeepingBothSidesAboveTheRequest() {
        // Halving twice gives 1000×750, with both sides still at least 500. A third halving would
        // give 500×375, so the answer is 4.
        assertEquals(4, calculateInSampleSize(4000, 3000, 500, 500))
        // A 400×300 image is already smaller than the request, so it is not subsampled.
        assertEquals(1, calculateInSampleSize(400, 300, 500, 500))
    }

    @Test
    fun orientationWrittenToAJpegIsReadBackAndAMissingFileCountsAsNormal() {
        val jpeg = Files.createTempFile("photo", ".jpg").toFile()
        // Smallest JPEG: start of image, an empty APP0 header, end of image.
        jpeg.writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, -1, -39))

        jpeg.setExifOrientationAttribute(ExifInterface.ORIENTATION_ROTATE_90)

        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, jpeg.getExifOrientationAttribute())
        assertEquals(ExifInterface.ORIENTATION_NORMAL, File(jpeg.parent, "missing.jpg").getExifOrientationAttribute())
    }
}
