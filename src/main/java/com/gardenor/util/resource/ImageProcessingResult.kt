/*
 * Turns a background work request's progress into ImageProcessingState values. toLiveData follows
 * the work's info through WorkManager and maps each update with stateToLiveData. toFlow wraps that
 * LiveData in a Flow that ends at the first terminal state.
 */
package com.gardenor.util.resource

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class ImageProcessingResult(val workId: UUID?) {
    private fun stateToLiveData(info: WorkInfo?): LiveData<ImageProcessingState> {
        // Missing info or state becomes a CANCELLED Error with empty data, so this case still ends
        // in a terminal state.
        if (info?.state == null) return MutableLiveData(ImageProcessingState.Error(WorkInfo.State.CANCELLED, Data.EMPTY))

        return when (info.state) {
            WorkInfo.State.SUCCEEDED -> {
                // A missing path array becomes an empty list; paths ["a.jpg", "b.jpg"] emit
                // Success with two files, then Result with both.
                val outputFiles = info.outputData.getStringArray("com.gardenor.core.util.image.outputFilePaths")?.map { File(it) } ?: listOf()
                liveData {
                    emit(ImageProcessingState.Success(outputFiles))
                    // Success is not terminal, so a second value follows: Cancel when nothing was
                    // produced, otherwise Result.
                    if (outputFiles.isEmpty()) {
                        emit(ImageProcessingState.Cancel)
                    } else {
                        emit(ImageProcessingState.Result(outputFiles))
                    }
                }
            }
            WorkInfo.State.FAILED,
            WorkInfo.State.CANCELLED -> MutableLiveData(ImageProcessingState.Error(info.state, info.outputData))
            WorkInfo.State.BLOCKED,
            WorkInfo.State.ENQUEUED,
            WorkInfo.State.RUNNING -> MutableLiveData(ImageProcessingState.Processing)
        }
    }

    fun toLiveData(context: Context): LiveData<ImageProcessingState> {
        return if (workId == null) {
            MutableLiveData(ImageProcessingState.Cancel)
        } else {
            WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(workId)
                .switchMap { stateToLiveData(it) }
        }
    }

    fun toFlow(context: Context): Flow<ImageProcessingState> {
        val data = toLiveData(context)

        // The unlimited buffer keeps trySend from dropping states.
        return callbackFlow {
            val observer = Observer<ImageProcessingState> {
                trySend(it)
                if (it.isTerminal) close()
            }

            withContext(Dispatchers.Main.immediate) {
                // observeForever must be called on the main thread.
                data.observeForever(observer)
            }
            awaitClose {
                // The awaitClose block cannot suspend, so removal is launched on the main thread.
                GlobalScope.launch(Dispatchers.Main.immediate) { data.removeObserver(observer) }
            }
        }.buffer(Channel.UNLIMITED)
    }
}
