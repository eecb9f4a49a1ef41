/*
 * Gives static access to the registered Google Analytics component: it builds GAFeature tags, adds
 * trackers, and looks trackers up by ID or returns the main one.
 */
@file:JvmName("GoogleAnalyticsUtil")

package com.gardenor.analytics

import android.content.Context
import com.google.android.gms.analytics.Tracker
import com.gardenor.analytics.components.ComponentRegistrar
import com.gardenor.analytics.ga.GAFeature

fun gaTag(): GAFeature =
    GAFeature()

fun gaTag(trackerId: String): GAFeature =
    GAFeature(trackerId)

/**
 * Throws ClassCastException if the component registered under this name is not a
 * GoogleAnalyticsComponent.
 */
private fun component(): GoogleAnalyticsComponent =
    ComponentRegistrar.getComponent(GoogleAnalyticsComponent.NAME) as GoogleAnalyticsComponent

fun addGoogleAnalyticsTrackerId(context: Context, trackerId: String) {
    component().addTrackerId(context, trackerId)
}

val mainGoogleAnalyticsTracker: Tracker?
    get() {
        val component = component()
        // Null until a tracker has been added.
        return if (component.mainTrackerId == null) null else component.trackers[component.mainTrackerId]
    }

fun getGoogleAnalyticsTracker(trackerId: String): Tracker? =
    component().trackers[trackerId]
