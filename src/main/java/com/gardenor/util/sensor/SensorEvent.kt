/*
 * Models sensor callbacks as two immutable cases of a sealed class, one for a new reading and one
 * for an accuracy change, so a single when over SensorEvent can handle both.
 */
package com.gardenor.util.sensor

import android.hardware.Sensor

/**
 * see [android.hardware.Sensor] for details
 */
sealed class SensorEvent {

    data class Changed(
        val sensor: Sensor,
        val accuracy: Int,
        val timestamp: Long,
        val values: FloatArray
    ) : SensorEvent() {

        /**
         * values is copied, not kept by reference, so a later change to that array does not show
         * through here.
         */
        constructor(event: android.hardware.SensorEvent) : this(
            event.sensor,
            event.accuracy,
            event.timestamp,
            event.values.copyOf()
        )

        /**
         * Equality is written by hand because a data class compares arrays by reference, so
         * contentEquals is what makes two readings with the same numbers equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Changed

            if (sensor != other.sensor) return false
            if (accuracy != other.accuracy) return false
            if (timestamp != other.timestamp) return false
            if (!values.contentEquals(other.values)) return false

            return true
        }

        /**
         * Hashes the array by content to match equals, so equal readings behave the same in sets
         * and map keys.
         */
        override fun hashCode(): Int {
            var result = sensor.hashCode()
            result = 31 * result + accuracy
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + values.contentHashCode()
            return result
        }

    }

    data class Accuracy(
        val sensor: Sensor, val accuracy: Int
    ) : SensorEvent()

}
