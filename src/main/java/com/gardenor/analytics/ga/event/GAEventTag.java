/*
 * A Google Analytics event hit and its builder. GAEventTagBuilder collects a category, an action
 * and an optional label on top of the tracker, dimensions and metrics kept by GABuilder, and build
 * copies them into a GAEventTag. tag runs the base class's tag first, then builds the hit, adds
 * the dimensions and metrics, and sends it on the tracker from getTracker. toAnalyticsLog gives
 * the one-line form of the same hit.
 */
package com.gardenor.analytics.ga.event;

import com.google.android.gms.analytics.HitBuilders;
import com.gardenor.analytics.ga.GABuilder;
import com.gardenor.analytics.ga.GATag;

public class GAEventTag extends GATag
{

    public String category;
    public String action;
    public String label;

    public GAEventTag(final GAEventTagBuilder builder)
    {
        super(builder);
        category = builder.category;
        action = builder.action;
        label = builder.label;
    }

    @Override
    protected String toAnalyticsLog()
    {
        // With category UX, action open and label menu, this gives "event UX open menu", followed
        // by whatever appendCustomDimsToDebugLog adds. A null label adds nothing.
        StringBuilder builder = new StringBuilder("event ");
        builder.append(category).append(' ').append(action);
        if (label != null)
        {
            builder.append(' ').append(label);
        }
        appendCustomDimsToDebugLog(builder);
        return builder.toString();
    }

    @Override
    public void tag()
    {
        super.tag();
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(category, action);
        // A null label is left off the hit rather than being set.
        if (label != null)
        {
            builder.setLabel(label);
        }
        addCustomDimens(builder);
        addMetrics(builder);
        getTracker().send(builder.build());
    }

    public static class GAEventTagBuilder extends GABuilder<GAEventTag, GAEventTagBuilder>
    {

        private final String category;
        private final String action;
        /**
         * Not final, unlike category and action: it is optional and stays null unless label is
         * called.
         */
        private String label;

        public GAEventTagBuilder(final String trackerId, final String category, final String action)
        {
            super(trackerId);
            this.category = category;
            this.action = action;
        }

        public GAEventTagBuilder label(final String label)
        {
            this.label = label;
            return this;
        }

        @Override
        public GAEventTag build()
        {
            return new GAEventTag(this);
        }
    }
}
