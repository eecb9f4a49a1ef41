@file:JvmName("ImageUtil")

package com.gardenor.util.resource

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Picture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Size
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import androidx.lifecycle.LiveData
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.gardenor.util.application.declaresPermission
import com.gardenor.util.compat.queryIntentActivitiesCompat
import com.gardenor.util.io.getFileProviderAuthority
import com.gardenor.util.resource.internal.ImageProcessResultsWorker
import com.gardenor.util.resource.internal.ImageProcessWorker
import com.gardenor.util.resource.internal.ImageProcessor
import com.gardenor.util.resource.internal.Limits
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.EnumSet
import java.util.UUID

private const val CAMERA_PREFIX = "camera_"

private const val CAMERA_PERM = android.Manifest.permission.CAMERA

const val EXTRA_OUTPUT_FILE_PATHS = "com.gardenor.core.util.image.outputFilePaths"

/**
 * Image source that is obtained through image gallery
 */
const val SOURCE_GALLERY = 0
/**
 * Image source that is obtained through device's camera
 */
const val SOURCE_CAMERA = 1

private val ALL_SOURCES = intArrayOf(SOURCE_CAMERA, SOURCE_GALLERY)

/**
 * Post-processes image results from the camera or the gallery (single or multiple selection)
 *
 * @param captureInput the image source information and the processing limits
 * @param intent the [Intent] returned by an [Activity] intent
 * @return a [UUID] that identifies the work, or null if no work should follow
 *
 * Use this method if [postProcessImage] is preferred or [getAcquiredImages]/[getLiveAcquiredImages] is not suitable.
 *
 * This should be called from [Activity.onActivityResult], [Fragment.onActivityResult], or [ActivityResultCallback.onActivityResult].
 */
fun Context.onImageAcquisitionActivityResult(
        captureInput: ImageCaptureInput,
        intent: Intent?
): UUID? {
    // Camera results come from the pre-allocated file and ignore the intent. A single picked image
    // arrives in data, and a multiple selection arrives in clipData. If there is no file and no
    // uri, the sequence is empty.
    val sources = when {
        captureInput.imageInfo.source == SOURCE_CAMERA -> {
            when (val file = captureInput.imageInfo.file) {
                null -> emptySequence<ImageInput>()
                else -> sequenceOf(ImageInput.File(file))
            }
        }
        intent?.data != null -> {
            when (val data = intent?.data) {
                null -> emptySequence<ImageInput>()
                else -> sequenceOf(ImageInput.Uri(data))
            }
        }
        else -> (intent?.clipData?.getItems())
                .orEmpty()
                .map { it.uri }
                .filterNotNull()
                .map { ImageInput.Uri(it) }
    }
    // The sequence is lazy, so the builders run again on each terminal operation: none() builds at
    // most the first request, and toList() builds them all again. Each request carries either a
    // uri or a file path; the other key is put as null.
    val requests = sources
            .map { input ->
                OneTimeWorkRequestBuilder<ImageProcessWorker>()
                        .setInputData(
                                Data.Builder()
                                        .putString("inputUri", (input as? ImageInput.Uri)?.uri?.toString())
                                        .putString("inputFilePath", (input as? ImageInput.File)?.file?.canonicalPath)
                                        .putInt("com.gardenor.core.util.maxSize", captureInput.maxSize)
                                        .putLong("com.gardenor.core.util.maxFileSize", captureInput.maxFileSize)
                                        .putInt("com.gardenor.core.util.minWidth", captureInput.minSize.width)
                                        .putInt("com.gardenor.core.util.minHeight", captureInput.minSize.height)
                                        .putStringArray("com.gardenor.core.util.compressFormats", Array(captureInput.compressFormats.size) { i -> captureInput.compressFormats[i].name })
                                        .build()
                        ).build()
            }

    // If there are no inputs, nothing is enqueued and the caller gets null instead of a work id.
    if (requests.none()) {
        return null
    }

    // ArrayCreatingInputMerger collects the outputs of every parallel process worker into arrays,
    // so this single results worker sees all images. Its id is returned because it finishes last.
    val request = OneTimeWorkRequestBuilder<ImageProcessResultsWorker>()
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .build()
    // The chain makes the results worker wait for every process worker in beginWith.
    WorkManager.getInstance(this)
            .beginWith(requests.toList())
            .then(request)
            .enqueue()
    return request.id
}

/**
 * Post-processes image results from the camera or the gallery (single or multiple selection)
 *
 * @param info the [ImageIntentInfo] obtained from [getCameraIntent] or [getGalleryIntent]
 * @param intent the [Intent] returned by an [Activity] intent
 * @param maxSize the maximum size of the image returned; image will be scaled to fit
 * @param maxFileSize the maximum file size that image will be persisted to disk
 * (is not guaranteed that image will be less than [maxSize] when both this and [maxSize] are specified)
 * @param format the output format of the compressed image
 * @return a [UUID] that identifies the work, or null if no work should follow
 *
 * Use this method if [postProcessImage] is preferred or [getAcquiredImages]/[getLiveAcquiredImages] is not suitable.
 *
 * This should be called from [Activity.onActivityResult], [Fragment.onActivityResult], or [ActivityResultCallback.onActivityResult]
 */
@JvmOverloads
fun Context.onImageAcquisitionActivityResult(
    info: ImageIntentInfo,
    intent: Intent?,
    maxSize: Int = Int.MAX_VALUE,
    maxFileSize: Long = Long.MAX_VALUE,
    format: CompressFormat? = null
): UUID? {
    // A null format becomes an empty format array, and minSize keeps the ImageCaptureInput
    // default.
    return onImageAcquisitionActivityResult(
        captureInput = ImageCaptureInput(
            imageInfo = info,
            maxSize = maxSize,
            maxFileSize = maxFileSize,
            compressFormats = if (format == null) emptyArray() else arrayOf(format)
        ),
        intent = intent
    )
}

/**
 * Converts an [Picture] to a [Bitmap]
 */
fun Picture.toBitmap(): Bitmap {
    // createBitmap throws if the picture has zero width or height.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/**
 * Converts a [Drawable] to a [Bitmap]
 */
fun Drawable.toBitmap(): Bitmap {
    return if (this is BitmapDrawable) {
        bitmap
    } else {
        // Drawables with no intrinsic size report -1, and createBitmap then throws. A
        // BitmapDrawable returns its own bitmap, not a copy, so recycling the result also affects
        // the drawable.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        bitmap
    }
}

/**
 * Decodes a [Bitmap] to scale with [width] and [height]
 *
 * If [options] is supplied, [BitmapFactory.Options.inSampleSize] has no effect.
 */
@JvmOverloads
fun Context.decodeExactScaledBitmap(
    resId: Int,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    width: Int,
    height: Int
): Bitmap? {
    // The intermediate decode is recycled once the exact-size copy exists. The filter flag is
    // false, so scaling uses nearest-neighbour sampling.
    return decodeAutoScaledBitmap(resId, options, width, height)?.use { scaledBitmap ->
        Bitmap.createScaledBitmap(scaledBitmap, width, height, false)
    }
}

/**
 * Decodes a [Bitmap] to scale with [width] and [height]
 *
 * If [options] is supplied, [BitmapFactory.Options.inSampleSize] has no effect.
 */
@JvmOverloads
fun decodeExactScaledBitmap(
    path: String,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    width: Int,
    height: Int
): Bitmap? {
    return decodeAutoScaledBitmap(path, options, width, height)?.use { scaledBitmap ->
        Bitmap.createScaledBitmap(scaledBitmap, width, height, false)
    }
}

/**
 * Decodes a [Bitmap] to scale with [width] and [height]
 *
 * If [options] is supplied, [BitmapFactory.Options.inSampleSize] has no effect.
 */
@JvmOverloads
@Throws(IOException::class)
fun decodeExactScaledBitmap(
    data: ByteArray,
    offset: Int = 0,
    length: Int = data.size,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    width: Int,
    height: Int
): Bitmap? {
    return decodeAutoScaledBitmap(data, offset, length, options, width, height)?.use { scaledBitmap ->
        Bitmap.createScaledBitmap(scaledBitmap, width, height, false)
    }
}

/**
 * Returns true if [source] is available on this device; otherwise false.
 */
fun Context.isImageSourceAvailable(@ImageSource source: Int): Boolean {
    return when (source) {
        SOURCE_CAMERA -> {
            // Device must have a camera application
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null

                    // Camera permission must not be denied, if this application declares it
                    && (!declaresPermission(CAMERA_PERM) || ContextCompat.checkSelfPermission(this, CAMERA_PERM) != PackageManager.PERMISSION_DENIED)
        }
        SOURCE_GALLERY -> Intent(Intent.ACTION_OPEN_DOCUMENT)
                .setType("image/*")
                .resolveActivity(packageManager) != null
        else -> false
    }
}

/**
 * Obtains an [Intent] to take a picture with the camera app
 *
 * @return an [ImageIntentInfo] if one can be created; otherwise null
 */
fun Context.getCameraIntent(): ImageIntentInfo? {
    // Setup Camera
    return (externalCacheDir
            ?.takeIf { it.exists() && EnvironmentCompat.getStorageState(it) == Environment.MEDIA_MOUNTED }
            ?: cacheDir)
            ?.takeIf { it.exists() }
            ?.let { cachePath ->
                File(cachePath, "images")
                        .takeIf { it.exists() || it.mkdirs() }
                        ?.let { imagePath ->
                            val outputFile = File(imagePath, "$CAMERA_PREFIX${UUID.randomUUID()}")
                            // The camera app is given a content uri, not a raw file path. The file
                            // has not been created yet; the camera app writes to it through this
                            // uri.
                            val outputUri = FileProvider.getUriForFile(
                                    this,
                                    getFileProviderAuthority(),
                                    outputFile
                            )
                            // Every activity that can handle the capture is granted read and write
                            // access to the uri, because it is not yet known which one the user
                            // will choose.
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                                    .also { captureIntent ->
                                        packageManager.queryIntentActivitiesCompat(captureIntent, PackageManager.MATCH_DEFAULT_ONLY).forEach { resolveInfo ->
                                            grantUriPermission(
                                                    resolveInfo.activityInfo.packageName,
                                                    outputUri,
                                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                                            or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                            )
                                        }
                                    }
                                    .let { captureIntent ->
                                        ImageIntentInfo(
                                                source = SOURCE_CAMERA,
                                                intent = captureIntent,
                                                file = outputFile
                                        )
                                    }
                        }
            }
}

/**
 * Obtains an [Intent] to retrieve picture(s) from the gallery
 *
 * @param isMultiple true if can select multiple images; otherwise false
 *
 * @return the [ImageIntentInfo] for the gallery
 */
@JvmOverloads
@SuppressLint("WrongConstant")
fun getGalleryIntent(isMultiple: Boolean = false): ImageIntentInfo {
    // Persistable permission lets the receiver keep access to the picked uris after a restart,
    // through ContentResolver.takePersistableUriPermission.
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple)
            .addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType("image/*")

    return ImageIntentInfo(
            source = SOURCE_GALLERY,
            intent = intent
    )
}

/**
 * Obtains an [SparseArray] indexed by [ImageSource] containing all the available image sources the user can use
 */
@JvmOverloads
@SuppressLint("WrongConstant")
fun Context.getImageCaptureIntents(
    @ImageSource vararg sources: Int,
    allowMultiple: Boolean = false
): SparseArray<ImageIntentInfo> {
    // An empty vararg means all sources are requested, with the camera tried first.
    val actualSources = if (sources.isEmpty()) {
        ALL_SOURCES
    } else {
        sources
    }
    return SparseArray<ImageIntentInfo>().apply {
        // Sources that are unavailable, or whose intent could not be built, are left out, so the
        // array may be empty. A duplicate source overwrites its earlier entry.
        actualSources.forEach { source ->
            if (isImageSourceAvailable(source)) {
                (when (source) {
                    SOURCE_CAMERA -> getCameraIntent()
                    SOURCE_GALLERY -> getGalleryIntent(allowMultiple)
                    else -> null
                })?.let { imageIntentInfo ->
                    put(imageIntentInfo.source, imageIntentInfo)
                }
            }
        }
    }
}

/**
 * Reads itemCount on every hasNext call, so the items follow the live ClipData. Each iteration
 * starts again at index 0.
 */
private fun ClipData.getItems(): Sequence<ClipData.Item> = Sequence {
    object : Iterator<ClipData.Item> {
        private var index = 0

        override fun hasNext(): Boolean = index < itemCount

        override fun next(): ClipData.Item {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            return getItemAt(index++)
        }
    }
}

/**
 * Post-processes an image file and returns the [ImageProcessResult] of the post-processed image
 *
 * @param imageFile the source file of an image
 * @param maxSize the maximum size of the image returned; image will be scaled to fit
 * @param maxFileSize the maximum file size that image will be persisted to disk
 * (is not guaranteed that image will be less than [maxSize] when both this and [maxSize] are specified)
 * @param minSize the minimum size of the image
 * @param compressFormats the output formats of the compressed image
 */
@JvmOverloads
fun postProcessImage(
        context: Context,
        imageFile: File,
        maxSize: Int = Int.MAX_VALUE,
        maxFileSize: Long = Long.MAX_VALUE,
        minSize: Size = Size(0, 0),
        compressFormats: Array<CompressFormat> = emptyArray()
): ImageProcessResult {
    return ImageProcessor(context).postProcessImage(
            imageFile = imageFile,
            limits = Limits(
                    maxSize = maxSize,
                    minSize = minSize,
                    maxFileSize = maxFileSize,
                    formats = EnumSet.noneOf(CompressFormat::class.java).apply { addAll(compressFormats) }
            )
    )
}

/**
 * Observes results of image results from the camera or the gallery (single or multiple selection)
 *
 * @param info the [ImageIntentInfo] obtained from [getCameraIntent] or [getGalleryIntent]
 * @param intent the [Intent] returned by an [Activity] intent
 * @param maxSize the maximum size of the image returned; image will be scaled to fit
 * @param maxFileSize the maximum file size that image will be persisted to disk
 * (is not guaranteed that image will be less than [maxSize] when both this and [maxSize] are specified)
 * @param format the output format of the compressed image
 *
 * This should be called from [Activity.onActivityResult], [Fragment.onActivityResult], or [ActivityResultCallback.onActivityResult]
 */
@JvmOverloads
fun getLiveAcquiredImages(
    context: Context,
    info: ImageIntentInfo,
    intent: Intent?,
    maxSize: Int = Int.MAX_VALUE,
    maxFileSize: Long = Long.MAX_VALUE,
    format: CompressFormat? = null
): LiveData<ImageProcessingState> {
    val result = context.onImageAcquisitionActivityResult(info, intent, maxSize, maxFileSize, format)

    return ImageProcessingResult(result).toLiveData(context)
}

/**
 * Observes results of image results from the camera or the gallery (single or multiple selection)
 *
 * @param info the [ImageIntentInfo] obtained from [getCameraIntent] or [getGalleryIntent]
 * @param intent the [Intent] returned by an [Activity] intent
 * @param maxSize the maximum size of the image returned; image will be scaled to fit
 * @param maxFileSize the maximum file size that image will be persisted to disk
 * (is not guaranteed that image will be less than [maxSize] when both this and [maxSize] are specified)
 * @param format the output format of the compressed image
 *
 * This should be called from [Activity.onActivityResult], [Fragment.onActivityResult], or [ActivityResultCallback.onActivityResult]
 */
fun getAcquiredImages(
    context: Context,
    info: ImageIntentInfo,
    intent: Intent?,
    maxSize: Int = Int.MAX_VALUE,
    maxFileSize: Long = Long.MAX_VALUE,
    format: CompressFormat? = null
): Flow<ImageProcessingState> {
    val result = context.onImageAcquisitionActivityResult(info, intent, maxSize, maxFileSize, format)

    return ImageProcessingResult(result).toFlow(context)
}

/**
 * Uses integer division, so the sample is the largest whole factor that keeps the smaller scaled
 * side at or above the request. Example: 4000x3000 for 500x500 gives min(8, 6) = 6. A zero
 * reqWidth or reqHeight throws ArithmeticException. Results below 1, for sources smaller than the
 * request, become 1 so the decoder never gets 0.
 */
private fun calculateSampleSize(info: ImageDecoder.ImageInfo, reqWidth: Int, reqHeight: Int): Int {
    return minOf(
            info.size.width / reqWidth,
            info.size.height / reqHeight
    ).coerceAtLeast(1)
}

private fun processBitmapOptions(options: BitmapFactory.Options, decoder: ImageDecoder, info: ImageDecoder.ImageInfo) {
    decoder.setMutableRequired(options.inMutable)

    options.inPreferredColorSpace?.also { colorSpace ->
        decoder.setTargetColorSpace(colorSpace)
    }

    decoder.isUnpremultipliedRequired = !options.inPremultiplied

    // Zero or negative sample sizes are not forwarded, because the decoder rejects values below 1.
    if (options.inSampleSize > 0) {
        decoder.setTargetSampleSize(options.inSampleSize)
    }

    // Mirrors the header data into the out fields the way BitmapFactory would, so callers can read
    // the source dimensions whichever path ran.
    options.outColorSpace = info.colorSpace
    options.outWidth = info.size.width
    options.outHeight = info.size.height
    options.outMimeType = info.mimeType
}

/**
 * Decodes a [Bitmap] to fit [width] and [height]
 *
 * If [options] is supplied, [BitmapFactory.Options.inSampleSize] has no effect.
 */
@JvmOverloads
fun Context.decodeAutoScaledBitmap(
    resId: Int,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    width: Int,
    height: Int
): Bitmap? {
    return decodeAutoScaledBitmap(
        { ImageDecoder.createSource(resources, resId) },
        { BitmapFactory.decodeResource(resources, resId, it) },
        options,
        width,
        height
    )
}

/**
 * Decodes a [Bitmap] to fit [width] and [height]
 *
 * If [options] is supplied, [BitmapFactory.Options.inSampleSize] has no effect.
 */
@JvmOverloads
fun decodeAutoScaledBitmap(
    path: String,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    width: Int,
    height: Int
): Bitmap? {
    return decodeAutoScaledBitmap(
        { ImageDecoder.createSource(File(path)) },
        { BitmapFactory.decodeFile(path, it) },
        options,
        width,
        height
    )
}

@Throws(IOException::class)
private inline fun decodeAutoScaledBitmap(
    createSource: () -> ImageDecoder.Source,
    decode: (BitmapFactory.Options) -> Bitmap?,
    options: BitmapFactory.Options,
    width: Int,
    height: Int
): Bitmap? {
    // ImageDecoder exists only from API 28; older devices fall back to the two-pass BitmapFactory
    // path. Both lambdas must describe the same image for the two paths to agree.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val source = createSource()
        // This path can throw IOException on a bad source, while the BitmapFactory path returns
        // null instead.
        return ImageDecoder.decodeBitmap(source, ImageDecoder.OnHeaderDecodedListener { decoder, info, _ ->
            // Applies the options first, then overrides the sample size to fit the requested size
            processBitmapOptions(options, decoder, info)
            // Runs after processBitmapOptions, so any options.inSampleSize set there is always
            // replaced by the computed value; this is why the public overloads state that
            // inSampleSize has no effect.
            decoder.setTargetSampleSize(calculateSampleSize(info, width, height))
        })
    } else {
        // The first decode only reads the header into outWidth and outHeight and returns no
        // pixels; the second, with inJustDecodeBounds cleared, decodes using the computed
        // inSampleSize. The same options object is reused, so the caller's options are left with
        // inJustDecodeBounds false and the computed inSampleSize.
        options.inJustDecodeBounds = true
        decode(options)
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return decode(options)
    }
}

/**
 * Decodes a [Bitmap] to fit [width] and [height]
 *
 * If [options] is supplied, [BitmapFactory.Options.inSampleSize] has no effect.
 */
@JvmOverloads
@Throws(IOException::class)
fun decodeAutoScaledBitmap(
    data: ByteArray,
    offset: Int = 0,
    length: Int = data.size,
    options: BitmapFactory.Options = BitmapFactory.Options(),
    width: Int,
    height: Int
): Bitmap? {
    return decodeAutoScaledBitmap(
        { ImageDecoder.createSource(ByteBuffer.wrap(data, offset, length)) },
        { BitmapFactory.decodeByteArray(data, offset, length, it) },
        options,
        width,
        height
    )
}

fun Bitmap.toBuffer(): ByteBuffer {
    // Allocates rowBytes * height, which includes any row padding, so copyPixelsToBuffer fits. The
    // position is reset so readers start at byte 0; the cast to Buffer calls the base-class
    // position method.
    return ByteBuffer.allocateDirect(rowBytes * height).also {
        copyPixelsToBuffer(it)
        (it as Buffer).position(0)
    }
}

/**
 * Runs [action] on this bitmap and recycles it afterwards, unless [action] returned this same bitmap
 */
inline fun <R> Bitmap.use(action: (Bitmap) -> R): R {
    val result = try {
        action(this)
    } catch (e: Throwable) {
        // On failure the bitmap is still released. Any error from recycle is swallowed so that the
        // original exception is the one rethrown.
        try {
            if (!isRecycled) {
                recycle()
            }
        } catch (ignored: Throwable) {
        }
        throw e
    }
    // The action may return this same bitmap; it is not recycled in that case, or the caller would
    // get a recycled bitmap. In the decodeExactScaled functions, createScaledBitmap can return its
    // input when the size already matches, and this check keeps that bitmap alive.
    if (!isRecycled && result != this) {
        recycle()
    }
    return result
}

/**
 * Calculates an +power-of-two+ inSampleSize for reading and decoding bitmaps
 * @param width The width of the source bitmap
 * @param height The height of the source bitmap
 * @param reqWidth The requested width to fit into
 * @param reqHeight The requested height to fit into
 */
@JvmOverloads
fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int = width, reqHeight: Int = height): Int {
    // The pair swaps nothing; it only names height and width as the raw source dimensions.
    val (rawHeight: Int, rawWidth: Int) = height to width
    var inSampleSize = 1

    // When the source already fits within the request, the sample stays 1 and no down-sampling
    // happens.
    if (rawHeight > reqHeight || rawWidth > reqWidth) {
        val halfHeight: Int = rawHeight / 2
        val halfWidth: Int = rawWidth / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}
