/*
 * Configures the GameAnalytics SDK from app resources when both its keys are present. init reads
 * the keys, version name, currencies, item types, custom dimension sets and session mode, then
 * passes them to configure. configure applies the build settings, registers activity callbacks
 * that carry the keys, and observes the process lifecycle when sessions are handled manually.
 */
package com.gardenor.analytics

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.gameanalytics.sdk.GameAnalytics
import com.gardenor.analytics.components.Component
import com.gardenor.analytics.gameanalytics.R
import com.gardenor.util.application.getVersionName

class GameAnalyticsComponent : Component {

    companion object {

        const val NAME = "GameAnalytics"
    }

    override val name = NAME

    override fun init(context: Context) {
        val gameKey = context.getString(R.string.core_analytics_game_analytics_key)
        val secretKey = context.getString(R.string.core_analytics_game_analytics_secret_key)
        // If either key resource is blank, the SDK is left unconfigured and no callbacks are
        // registered.
        if (gameKey.isNotBlank() && secretKey.isNotBlank()) {
            // Throws NullPointerException when no version name can be read.
            val versionName = context.getVersionName()!!
            val resources = context.resources
            val currencies = resources.getStringArray(R.array.core_analytics_game_analytics_currencies)
            val itemTypes = resources.getStringArray(R.array.core_analytics_game_analytics_item_types)
            // Each item of this typed array is read as a reference to a string array, and the
            // typed array is recycled once every set is copied out.
            val customDims = resources.obtainTypedArray(R.array.core_analytics_game_analytics_custom_dims).let { typedArray ->
                val length = typedArray.length()
                Array(length) { index ->
                    context.resources.getStringArray(typedArray.getResourceId(index, 0))
                }.also { _ ->
                    typedArray.recycle()
                }
            }
            val useAutomaticOnActivitySession =
                resources.getBoolean(R.bool.core_analytics_game_analytics_use_automatic_session)
            configure(
                context,
                gameKey,
                secretKey,
                versionName,
                currencies,
                itemTypes,
                customDims,
                useAutomaticOnActivitySession
            )
        }
    }

    /**
     * Synchronized so that concurrent calls on one instance apply their settings one at a time;
     * each call registers another callbacks object.
     */
    @Synchronized
    internal fun configure(
        context: Context,
        key: String,
        secretKey: String,
        buildName: String,
        currencies: Array<String> = emptyArray(),
        itemTypes: Array<String> = emptyArray(),
        customDims: Array<Array<String>> = emptyArray(),
        useAutomaticOnActivitySession: Boolean = false
    ) {
        // Automatic sessions off means manual handling on, which is paired with the process
        // observer added at the end.
        GameAnalytics.setEnabledManualSessionHandling(!useAutomaticOnActivitySession)
        GameAnalytics.configureBuild(buildName)
        GameAnalytics.configureAvailableResourceCurrencies(*currencies)
        GameAnalytics.configureAvailableResourceItemTypes(*itemTypes)
        // GameAnalytics supports at most three custom dimension sets
        customDims.forEachIndexed { index, customDimensions ->
            when (index) {
                // Sets past the third match no branch and are skipped, so four sets configure only
                // the first three.
                0 -> GameAnalytics.configureAvailableCustomDimensions01(*customDimensions)
                1 -> GameAnalytics.configureAvailableCustomDimensions02(*customDimensions)
                2 -> GameAnalytics.configureAvailableCustomDimensions03(*customDimensions)
            }
        }
        // Reads TagConfig.DEBUG at call time, so the flag must already be set for verbose logging
        // to follow it.
        GameAnalytics.setEnabledVerboseLog(TagConfig.DEBUG)
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            GameAnalyticsActivityCallbacks(
                key,
                secretKey
            )
        )
        if (!useAutomaticOnActivitySession) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(GameAnalyticsProcessObserver())
        }
    }
}
