/*
 * Sends a screen-view hit. GAScreenBuilder takes a tracker id and a screen name, with dimensions
 * and metrics set through GABuilder. Its tag() builds a GAScreenTag and tags it in one step. The
 * tag logs through the base class, sets the tracker's screen name, then sends a screen-view hit
 * that carries its dimensions and metrics. In parcel form, the screen name follows the base
 * fields.
 */
package com.gardenor.analytics.ga.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.analytics.HitBuilders;
import com.gardenor.analytics.ga.GABuilder;
import com.gardenor.analytics.ga.GATag;

public class GAScreenTag extends GATag
{

    public String screenName;

    public GAScreenTag(final GAScreenBuilder builder)
    {
        super(builder);
        screenName = builder.screenName;
    }

    @Override
    protected String toAnalyticsLog()
    {
        // With screen name "Home" and dimension 11 set to "push", the result is "screen
        // Home{11:push}".
        StringBuilder builder = new StringBuilder("screen ");
        builder.append(screenName);
        appendCustomDimsToDebugLog(builder);
        return builder.toString();
    }

    @Override
    public void tag()
    {
        super.tag();
        // getTracker runs after super.tag(), so the log entries are written even when an unknown
        // tracker id then throws IllegalArgumentException.
        getTracker().setScreenName(screenName);
        HitBuilders.HitBuilder builder = new HitBuilders.ScreenViewBuilder();
        addCustomDimens(builder);
        addMetrics(builder);
        getTracker().send(builder.build());
    }

    public static class GAScreenBuilder extends GABuilder<GAScreenTag, GAScreenBuilder>
    {

        private final String screenName;

        /**
         * A null trackerId makes the tag use the main tracker.
         */
        public GAScreenBuilder(final String trackerId, final String screenName)
        {
            super(trackerId);
            this.screenName = screenName;
        }

        @Override
        public void tag()
        {
            build().tag();
        }

        @Override
        public GAScreenTag build()
        {
            return new GAScreenTag(this);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The base fields go first, then the screen name; the Parcel constructor reads them in
        // that order.
        super.writeToParcel(dest, flags);
        dest.writeString(screenName);
    }


    protected GAScreenTag(Parcel in)
    {
        super(in);
        screenName = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<GAScreenTag> CREATOR = new Parcelable.Creator<GAScreenTag>()
    {
        public GAScreenTag createFromParcel(Parcel in)
        {
            return new GAScreenTag(in);
        }

        public GAScreenTag[] newArray(int size)
        {
            return new GAScreenTag[size];
        }
    };

}
