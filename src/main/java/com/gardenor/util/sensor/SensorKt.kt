/*
 * Turns a sensor's listener callbacks into a cold Flow of SensorEvent, and checks whether a sensor
 * type exists. Each collector registers its own listener and unregisters it when collection ends.
 */
@file:JvmName("SensorKt")

package com.gardenor.util.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.content.getSystemService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * @param rate sampling rate, SensorManager.SENSOR_DELAY_NORMAL by default
 * @return null when there is no sensor manager or no sensor of the given type
 */
fun Context.getSensorFlow(type: Int, rate: Int = SensorManager.SENSOR_DELAY_NORMAL): Flow<SensorEvent>? {
    val manager = getSystemService<SensorManager>() ?: return null
    val sensor = manager.getDefaultSensor(type) ?: return null

    return callbackFlow {

        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: android.hardware.SensorEvent?) {
                // trySend never suspends inside the callback, so if the buffer is full or closed
                // the event is dropped.
                event?.let { trySend(SensorEvent.Changed(it)) }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                sensor?.let { s -> trySend(SensorEvent.Accuracy(s, accuracy)) }
            }
        }

        manager.registerListener(listener, sensor, rate)

        // callbackFlow needs this suspension to stay open, and the listener is removed only once
        // the collector cancels.
        awaitClose {
            manager.unregisterListener(listener)
        }

    }
}

/**
 * Does the same lookup as getSensorFlow, so true means that call will not return null for this
 * type.
 */
fun Context.isSensorAvailable(type: Int) =
    getSystemService<SensorManager>()?.getDefaultSensor(type) != null
