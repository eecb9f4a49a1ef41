/*
 * Stand-in for the GameAnalytics SDK's progression status (not served here).
 */
package com.gameanalytics.sdk;

public enum GAProgressionStatus {
    Start, Complete, Fail
}
