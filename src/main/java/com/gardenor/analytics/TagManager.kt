/*
 * A process-wide facade over several analytics back ends, keeping one application Context that the
 * tracker and component setup calls pass on to helper objects. Call init first: it sets the debug
 * flag, stores the application context, runs component discovery and starts the component
 * registered as "LogForward". The accessors for Google Analytics, Estat, Firebase and
 * GameAnalytics only forward to those helpers. Any method that reads context before init throws
 * UninitializedPropertyAccessException.
 */
package com.gardenor.analytics

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gardenor.analytics.components.ComponentRegistrar
import com.gardenor.analytics.firebase.FAFeature
import com.gardenor.analytics.ga.GAFeature
import com.gardenor.analytics.gameanalytics.GameAnalyticsFeature
import com.gardenor.analytics.logging.AnalyticsLogging
import com.gardenor.analytics.logging.LogForwardComponent
import com.gardenor.analytics.logging.Logging
import com.gardenor.analytics.logging.setHost
import com.gardenor.analytics.evdevio.EStatFeature

/**
 * Only the application context is kept in the static field (see init), never an Activity, which is
 * why this lint warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object TagManager {

    /**
     * Written only by init; checkInit tests it before use.
     */
    lateinit var context: Context
        private set

    /**
     * Has no field of its own: reads and writes go straight through to TagConfig.DEBUG.
     */
    var isDebug: Boolean
        get() = TagConfig.DEBUG
        set(debug) {
            TagConfig.DEBUG = debug
        }

    @JvmStatic
    val isAnalyticsLoggingSet: Boolean
        get() = TagConfig.isAnalyticsLoggingSet

    val firebaseAnalytics: FirebaseAnalytics
        get() = Firebase.analytics

    var isEstatEnabled: Boolean
        get() = EvdevioAnalyticsUtil.isEstatAnalyticsEnabled()
        set(isEstatEnabled) {
            EvdevioAnalyticsUtil.setEstatAnalyticsEnabled(isEstatEnabled)
        }

    /**
     * The !! makes this throw NullPointerException while no main Google Analytics tracker exists.
     */
    val tracker: Tracker
        get() = mainGoogleAnalyticsTracker!!

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, debug: Boolean = false): TagManager {
        isDebug = debug
        this.context = context.applicationContext
        // discoverComponents scans the manifest only on its first call per process, so repeating
        // it after startup discovery does no further work.
        ComponentRegistrar.discoverComponents(context)
        // Needs discovery to have registered a component under the name "LogForward".
        ComponentRegistrar.getComponent<LogForwardComponent>("LogForward").init(context)
        return this
    }

    @JvmStatic
    fun checkInit() {
        if (!this::context.isInitialized) {
            throw IllegalStateException("TagManager should have been initialized by now")
        }
    }

    fun getTracker(trackerId: String): Tracker {
        return getGoogleAnalyticsTracker(trackerId)!!
    }

    @JvmStatic
    fun ga(): GAFeature {
        return gaTag()
    }

    @JvmStatic
    fun ga(trackerId: String): GAFeature {
        return gaTag(trackerId)
    }

    @JvmStatic
    fun estat(): EStatFeature {
        return EvdevioAnalyticsUtil.estatTag()
    }

    @JvmStatic
    fun fa(): FAFeature {
        return FirebaseAnalyticsUtil.faTag()
    }

    @JvmStatic
    fun game(): GameAnalyticsFeature {
        return GameAnalyticsUtil.gameTag()
    }

    @Synchronized
    fun addGATrackerId(trackerId: String) {
        addGoogleAnalyticsTrackerId(context, trackerId)
    }

    @JvmOverloads
    @Synchronized
    fun initEstat(configUrlPath: String? = null, subDomain: Boolean = isDebug) {
        EvdevioAnalyticsUtil.initEstatAnalytics(context, configUrlPath, subDomain)
    }

    @JvmOverloads
    @Synchronized
    fun addGameAnalytics(
        key: String,
        secretKey: String,
        buildName: String,
        currencies: Array<String> = arrayOf(),
        itemTypes: Array<String> = arrayOf(),
        customDims: Array<Array<String>> = arrayOf(),
        debugMode: Boolean = false
    ) {
        GameAnalyticsUtil.configureGameAnalytics(
            context,
            key,
            secretKey,
            buildName,
            currencies,
            itemTypes,
            customDims,
            debugMode
        )
    }

    @JvmStatic
    fun setDebugServerHost(host: String) {
        Logging.setHost(host)
    }

    @JvmStatic
    fun setAnalyticsLogging(logging: AnalyticsLogging) {
        TagConfig.setAnalyticsLogging(logging)
    }

    @JvmStatic
    fun log(message: String?) {
        logForAnalytics(message)
    }

}
