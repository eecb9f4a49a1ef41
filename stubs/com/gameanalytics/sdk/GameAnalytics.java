/*
 * Stand-in for the GameAnalytics SDK (not served here), for the members the analytics library
 * calls: configuration and sessions are accepted, custom dimensions are kept in GAState, and
 * events are not sent anywhere (written to the log when verbose logging is on).
 */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

import com.gameanalytics.sdk.state.GAState;

import java.util.Arrays;

/**
 * Every call is accepted without any check: initialize ignores its activity and secret key, and
 * the configure methods and manual session handling keep nothing. Custom dimensions are stored
 * whatever their value, whereas the GameAnalytics SDK rejects resource events and dimension values
 * that were not configured first.
 */
public class GameAnalytics {

    private static boolean verbose;

    private static void event(Object... fields) {
        if (verbose) {
            Log.d("GameAnalytics", Arrays.toString(fields));
        }
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        event("initialize", gameKey);
    }

    public static void startSession() {
        event("session_start");
    }

    public static void endSession() {
        event("session_end");
    }

    public static void setEnabledManualSessionHandling(boolean enabled) {
    }

    public static void setEnabledVerboseLog(boolean enabled) {
        verbose = enabled;
    }

    public static void configureBuild(String build) {
    }

    public static void configureAvailableResourceCurrencies(String... currencies) {
    }

    public static void configureAvailableResourceItemTypes(String... itemTypes) {
    }

    public static void configureAvailableCustomDimensions01(String... dimensions) {
    }

    public static void configureAvailableCustomDimensions02(String... dimensions) {
    }

    public static void configureAvailableCustomDimensions03(String... dimensions) {
    }

    public static void setCustomDimension01(String dimension) {
        GAState.dimension01 = dimension;
    }

    public static void setCustomDimension02(String dimension) {
        GAState.dimension02 = dimension;
    }

    public static void setCustomDimension03(String dimension) {
        GAState.dimension03 = dimension;
    }

    public static void addBusinessEvent(String currency, int amount, String itemType, String itemId, String cartType) {
        event("business", currency, amount, itemType, itemId, cartType);
    }

    public static void addBusinessEvent(String currency, int amount, String itemType, String itemId, String cartType,
                                        String receipt, String store, String signature) {
        event("business", currency, amount, itemType, itemId, cartType, store);
    }

    public static void addDesignEvent(String eventId) {
        event("design", eventId);
    }

    public static void addDesignEvent(String eventId, double value) {
        event("design", eventId, value);
    }

    public static void addProgressionEvent(GAProgressionStatus status, String progression01, String progression02, String progression03) {
        event("progression", status, progression01, progression02, progression03);
    }

    public static void addProgressionEvent(GAProgressionStatus status, String progression01, String progression02, String progression03, double score) {
        event("progression", status, progression01, progression02, progression03, score);
    }

    public static void addResourceEvent(GAResourceFlowType flowType, String currency, int amount, String itemType, String itemId) {
        event("resource", flowType, currency, amount, itemType, itemId);
    }
}
