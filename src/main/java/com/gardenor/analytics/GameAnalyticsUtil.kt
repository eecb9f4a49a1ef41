/*
 * Entry points for GameAnalytics. gameTag hands out the feature object that tags are built from.
 * configureGameAnalytics passes the keys, build name, resource lists and session mode to the
 * component registered under GameAnalyticsComponent.NAME.
 */
package com.gardenor.analytics

import android.content.Context
import com.gardenor.analytics.components.ComponentRegistrar
import com.gardenor.analytics.gameanalytics.GameAnalyticsFeature

object GameAnalyticsUtil {

    fun gameTag(): GameAnalyticsFeature = GameAnalyticsFeature

    /**
     * Configures GameAnalytics by code rather than from the resources, through its component.
     */
    fun configureGameAnalytics(
        context: Context,
        key: String,
        secretKey: String,
        buildName: String,
        currencies: Array<String>,
        itemTypes: Array<String>,
        customDims: Array<Array<String>>,
        useAutomaticOnActivitySession: Boolean
    ) {
        // Looked up by name on each call, with the type argument giving the component's type.
        // Every argument is forwarded unchanged and in the same order.
        ComponentRegistrar.getComponent<GameAnalyticsComponent>(GameAnalyticsComponent.NAME)
            .configure(context, key, secretKey, buildName, currencies, itemTypes, customDims, useAutomaticOnActivitySession)
    }
}
