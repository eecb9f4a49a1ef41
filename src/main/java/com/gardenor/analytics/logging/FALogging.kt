/*
 * Mirrors Firebase Analytics events, screens and user-profile updates into the shared logger as
 * hits of one hit type, and the message type tells the three apart. Events and screens merge the
 * feature's default parameters with the builder's own before converting them to attribute pairs.
 */
package com.gardenor.analytics.logging

import android.os.Bundle
import com.gardenor.analytics.firebase.FAEventBuilder
import com.gardenor.analytics.firebase.FAFeature
import com.gardenor.analytics.firebase.FAScreenBuilder

const val FIREBASE_ANALYTICS_HIT_TYPE = "FA"
const val FIREBASE_EVENT_TYPE = "event"
const val FIREBASE_SCREEN_TYPE = "screen"
const val FIREBASE_USER_PROFILE_TYPE = "user_profile"

internal fun FAEventBuilder.log() {

    val parameters = Bundle()
    parameters.putAll(FAFeature.defaultParameters)
    // Added after the defaults, so a builder parameter sharing a key with a default overrides it.
    parameters.putAll(params)

    Logging.log(Hit(
            type = FIREBASE_ANALYTICS_HIT_TYPE,
            message = Message(
                    type = FIREBASE_EVENT_TYPE,
                    label = name,
                    attributes = parameters.toAttributes()
            )
    ))
}
internal fun FAScreenBuilder.logScreen(screenName: String?) {
    val parameters = Bundle()
    parameters.putAll(FAFeature.defaultParameters)
    parameters.putAll(params)

    Logging.log(Hit(
            type = FIREBASE_ANALYTICS_HIT_TYPE,
            message = Message(
                    type = FIREBASE_SCREEN_TYPE,
                    label = screenName,
                    attributes = parameters.toAttributes()
            )
    ))
}
/**
 * The label joins key and value with a colon, and a null value appears as "key:null".
 */
internal fun FAFeature.logUserProfile(key: String, value: String?) {
    Logging.log(Hit(
            type = FIREBASE_ANALYTICS_HIT_TYPE,
            message = Message(
                    type = FIREBASE_USER_PROFILE_TYPE,
                    label = "$key:$value"
            )
    ))
}
