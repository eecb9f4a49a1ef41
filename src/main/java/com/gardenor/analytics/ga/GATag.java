/*
 * Holds one analytics hit's custom dimensions, custom metrics and optional tracker id, taken from
 * a GABuilder, and gives subclasses the steps to send them. A subclass's tag() calls super.tag()
 * for debug and analytics logging, copies the dimensions and metrics onto a hit builder through
 * addCustomDimens and addMetrics, and sends the hit to the tracker returned by getTracker. The
 * same data can travel through a Parcel. writeToParcel and the Parcel constructor must keep one
 * field order, and subclasses append their own fields after these.
 */
package com.gardenor.analytics.ga;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.gardenor.analytics.AnalyticsUtil;
import com.gardenor.analytics.GoogleAnalyticsUtil;
import com.gardenor.analytics.TagConfig;
import com.gardenor.analytics.logging.GALogging;

/**
 * Extending HitBuilders lets the nested HitBuilder type be used by its simple name in the helper
 * methods below.
 */
public class GATag extends HitBuilders implements Parcelable
{
    /**
     * Keys are the dimension indices passed to setCustomDimension; SparseArray walks its keys in
     * ascending order, so hits and logs list dimensions by index.
     */
    public SparseArray<String> customDimens;
    public SparseArray<Float> metrics;
    /**
     * A null id selects the main tracker in getTracker.
     */
    protected String specificTrackerId;

    public GATag(final GABuilder<?, ?> builder)
    {
        super();
        specificTrackerId = builder.getSpecificTrackerId();
        customDimens = builder.getCustomDimens();
        metrics = builder.getMetrics();
    }

    /**
     * Copies each index/value pair onto the hit builder; an empty array adds nothing.
     */
    protected void addCustomDimens(HitBuilder builder)
    {
        if (customDimens.size() > 0)
        {
            for (int i = 0; i < customDimens.size(); i++)
            {
                builder.setCustomDimension(customDimens.keyAt(i), customDimens.valueAt(i));
            }
        }
    }

    /**
     * Same as addCustomDimens, but for metrics, through setCustomMetric.
     */
    protected void addMetrics(HitBuilder builder)
    {
        if (metrics.size() > 0)
        {
            for (int i = 0; i < metrics.size(); i++)
            {
                builder.setCustomMetric(metrics.keyAt(i), metrics.valueAt(i));
            }
        }
    }

    /**
     * Gets the tracker with the specified trackerId or the default tracker if
     * trackerId is null
     *
     * @return the tracker to send hits to
     */
    protected Tracker getTracker() throws IllegalArgumentException
    {
        if (specificTrackerId == null)
        {
            return GoogleAnalyticsUtil.getMainGoogleAnalyticsTracker();
        }

        // An id that is set but unknown to GoogleAnalyticsUtil throws, so a subclass's tag() stops
        // before anything is sent.
        final Tracker tracker = GoogleAnalyticsUtil.getGoogleAnalyticsTracker(specificTrackerId);
        if (tracker == null)
        {
            throw new IllegalArgumentException("No tracker exists with the specified tracker id");
        }
        return tracker;
    }

    /**
     * Only logs; sending is left to subclasses, which call this first. The analytics log receives
     * whatever toAnalyticsLog returns.
     */
    public void tag()
    {
        if (TagConfig.DEBUG)
        {
            GALogging.log(this);
        }
        if (TagConfig.isAnalyticsLoggingSet())
        {
            AnalyticsUtil.logForAnalytics(toAnalyticsLog());
        }
    }

    /**
     * Subclasses override this to give a one-line description for the analytics log.
     */
    protected String toAnalyticsLog()
    {
        return null;
    }

    /**
     * Renders dimensions with no separator before the brace and a space between entries; keys 11
     * and 14 with values "push" and "a" append "{11:push 14:a}", and an empty array appends
     * nothing.
     */
    protected void appendCustomDimsToDebugLog(StringBuilder builder)
    {
        if (customDimens.size() > 0)
        {
            builder.append("{");
            for (int i = 0; i < customDimens.size(); i++)
            {
                builder.append(i == 0 ? "" : " ");
                builder.append(customDimens.keyAt(i));
                builder.append(":");
                builder.append(customDimens.valueAt(i));
            }
            builder.append("}");
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order is size, keys, values for dimensions, then the same for metrics, then the
        // tracker id. The Parcel constructor must read in exactly this order.
        int[] indices = new int[customDimens.size()];
        String[] values = new String[customDimens.size()];
        for (int i = 0; i < customDimens.size(); i++)
        {
            indices[i] = customDimens.keyAt(i);
            values[i] = customDimens.valueAt(i);
        }
        dest.writeInt(customDimens.size());
        dest.writeIntArray(indices);
        dest.writeStringArray(values);

        int[] metricsIndices = new int[metrics.size()];
        float[] metricsValues = new float[metrics.size()];
        for (int i = 0; i < metrics.size(); i++)
        {
            metricsIndices[i] = metrics.keyAt(i);
            metricsValues[i] = metrics.valueAt(i);
        }
        dest.writeInt(metrics.size());
        dest.writeIntArray(metricsIndices);
        dest.writeFloatArray(metricsValues);
        dest.writeString(specificTrackerId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Each count comes first, so the key and value
     * arrays can be sized to the written length before readIntArray, readStringArray and
     * readFloatArray fill them.
     */
    protected GATag(Parcel in)
    {
        int size = in.readInt();
        int[] indices = new int[size];
        String[] values = new String[size];
        in.readIntArray(indices);
        in.readStringArray(values);
        SparseArray<String> customDimensions = new SparseArray<>(size);
        for (int i = 0; i < size; i++)
        {
            customDimensions.put(indices[i], values[i]);
        }
        this.customDimens = customDimensions;

        size = in.readInt();
        indices = new int[size];
        float[] metricsValues = new float[size];
        in.readIntArray(indices);
        in.readFloatArray(metricsValues);
        SparseArray<Float> metrics = new SparseArray<>(customDimensions.size());
        for (int i = 0; i < size; i++)
        {
            metrics.put(indices[i], metricsValues[i]);
        }

        this.metrics = metrics;
        // The tracker id is read last and may be null, because writeString accepts null.
        this.specificTrackerId = in.readString();
    }

    /**
     * Rebuilds a plain GATag; subclasses declare their own CREATOR so their extra fields are read
     * too.
     */
    public static final Parcelable.Creator<GATag> CREATOR = new Parcelable.Creator<GATag>()
    {
        public GATag createFromParcel(Parcel in)
        {
            return new GATag(in);
        }

        public GATag[] newArray(int size)
        {
            return new GATag[size];
        }
    };
}
