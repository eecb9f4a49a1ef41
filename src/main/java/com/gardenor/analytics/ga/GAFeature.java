package com.gardenor.analytics.ga;

import com.gardenor.analytics.ga.event.GAEventTag;
import com.gardenor.analytics.ga.screen.GAScreenTag;

/**
 * Feature providing tracking for Google Analytics, on the main tracker or on a given one.
 */
public class GAFeature
{
    /**
     * Null means the main tracker; every builder made here gets this same tracker.
     */
    private final String trackerId;

    public GAFeature()
    {
        this(null);
    }

    public GAFeature(final String trackerId)
    {
        this.trackerId = trackerId;
    }

    public GAScreenTag.GAScreenBuilder screen(final String screenName)
    {
        return new GAScreenTag.GAScreenBuilder(trackerId, screenName);
    }

    public GAEventTag.GAEventTagBuilder event(final String category, final String action)
    {
        return new GAEventTag.GAEventTagBuilder(trackerId, category, action);
    }
}
