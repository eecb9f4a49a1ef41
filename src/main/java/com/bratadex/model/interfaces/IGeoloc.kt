/*
 * A point given as latitude and longitude, both non-null doubles in Kotlin.
 */
package com.bratadex.model.interfaces

interface IGeoloc {
    val latitude: Double
    val longitude: Double
}
