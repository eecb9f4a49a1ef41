/*
 * Activity-result contract whose launch intent comes from ImageCaptureForwardingActivity.getIntent
 * for the given ImageCaptureInput. parseResult turns the reply into an ImageProcessingResult
 * holding a work UUID read from the result intent's extra. The UUID is null when the result is not
 * OK or no intent came back.
 */
package com.gardenor.util.resource

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.gardenor.util.resource.internal.ImageCaptureForwardingActivity
import java.util.UUID

class CaptureImageContract : ActivityResultContract<ImageCaptureInput, ImageProcessingResult>() {
    override fun createIntent(context: Context, input: ImageCaptureInput): Intent {
        return ImageCaptureForwardingActivity.getIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ImageProcessingResult {
        val workUuid: UUID? = if (resultCode == Activity.RESULT_OK && intent != null) {
            // Android 13 and later use the typed overload; older versions cast with as?, so a
            // non-UUID extra yields null rather than throwing.
            val uuid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "com.gardenor.core.util.IMAGE_WORK_ID",
                    UUID::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                // TODO getSerializable is deprecated
                intent.getSerializableExtra("com.gardenor.core.util.IMAGE_WORK_ID") as? UUID
            }
            uuid
        } else {
            null
        }
        return ImageProcessingResult(workUuid)
    }
}
