/*
 * Forwards an image capture request through this activity. On a fresh start it asks the view model
 * to begin, and it launches each capture intent the view model emits. It passes successful capture
 * results back to the view model, then finishes with the work id the view model reports, or as
 * cancelled.
 */
package com.gardenor.util.resource.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.gardenor.util.resource.ImageCaptureInput
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageCaptureForwardingActivity : AppCompatActivity() {

    private val viewModel by viewModels<ImageCaptureForwardingViewModel>()

    internal val launchImageCapture =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == RESULT_OK) {
                // The activity stays open after this; it finishes only when the view model emits a
                // work id or an error.
                viewModel.processResult(activityResult.data)
            } else {
                // no image has been captured
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            launch {
                viewModel.workEnquedEvent.collect { workId: UUID? ->
                    withContext(Dispatchers.Main.immediate) {
                        // The work id may be null, and it is still put under the extra.
                        setResult(RESULT_OK, Intent().putExtra(EXTRA_WORK_ID, workId))
                        finish()
                    }
                }
            }

            launch {
                viewModel.errorEvent.collect {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }

            launch {
                viewModel.launchCaptureEvent.collect { intent ->
                    launchImageCapture.launch(intent)
                }
            }

            // Init runs only on a fresh start, after the collectors above are launched, so
            // recreating the activity does not restart capture.
            if (savedInstanceState == null) {
                viewModel.init()
            }
        }
    }

    companion object {

        internal const val EXTRA_WORK_ID = "com.gardenor.core.util.IMAGE_WORK_ID"

        /**
         * The input travels under a fixed key in the extras.
         */
        fun getIntent(context: Context, input: ImageCaptureInput) = Intent(
            context,
            ImageCaptureForwardingActivity::class.java
        ).putExtras(
            bundleOf("com.gardenor.core.util.INPUT" to input)
        ).setData(null)
    }
}
