/*
 * Forwards an image-capture request. It reads the capture input saved under a fixed key and asks
 * observers to launch its intent. It then passes the activity's result on and publishes the
 * resulting work id. Callers invoke init() first, then processResult() with the Intent the capture
 * activity returned.
 */
package com.gardenor.util.resource.internal

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gardenor.util.coroutines.call
import com.gardenor.util.resource.ImageCaptureInput
import com.gardenor.util.resource.onImageAcquisitionActivityResult
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ImageCaptureForwardingViewModel(
    application: Application,
    handle: SavedStateHandle
) : AndroidViewModel(application) {
    private val input = handle.get<ImageCaptureInput>("com.gardenor.core.util.INPUT")
    /**
     * These flows have no replay, so anything emitted before a collector subscribes is dropped;
     * observers must be collecting before init() or processResult() runs.
     */
    internal val workEnquedEvent = MutableSharedFlow<UUID?>()
    internal val errorEvent = MutableSharedFlow<Unit>()
    internal val launchCaptureEvent = MutableSharedFlow<Intent>()

    internal fun init() {
        viewModelScope.launch {
            input?.imageInfo?.apply {
                launchCaptureEvent.emit(intent)
            } ?: run {
                errorEvent.call()
            }
        }
    }

    internal fun processResult(intent: Intent?) {
        viewModelScope.launch {
            // Emits null when no image info was saved; otherwise it emits the UUID returned by
            // onImageAcquisitionActivityResult.
            workEnquedEvent.emit(input?.imageInfo?.run {
                getApplication<Application>().onImageAcquisitionActivityResult(input, intent)
            })
        }
    }

}
