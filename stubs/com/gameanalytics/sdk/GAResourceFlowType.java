/*
 * Stand-in for the GameAnalytics SDK's resource flow type (not served here).
 */
package com.gameanalytics.sdk;

public enum GAResourceFlowType {
    Source, Sink
}
