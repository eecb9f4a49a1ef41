/*
 * Stand-in for the GameAnalytics SDK's state (not served here): the custom dimensions set through
 * GameAnalytics.setCustomDimension01..03.
 */
package com.gameanalytics.sdk.state;

public class GAState {

    public static String dimension01;
    public static String dimension02;
    public static String dimension03;

    public static String getDimension01() {
        return dimension01;
    }

    public static String getDimension02() {
        return dimension02;
    }

    public static String getDimension03() {
        return dimension03;
    }
}
