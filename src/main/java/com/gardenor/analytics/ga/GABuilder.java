package com.gardenor.analytics.ga;

import android.util.SparseArray;

/**
 * Collects what a GA hit carries (tracker, custom dimensions and metrics) before building its tag.
 *
 * @param <T> the tag built
 * @param <B> the builder itself, returned by each setter
 */
public abstract class GABuilder<T extends GATag, B extends GABuilder<T, B>>
{
    /**
     * Null means the main tracker.
     */
    private final String specificTrackerId;
    /**
     * Keyed by dimension index; putting an index again replaces its value.
     */
    private final SparseArray<String> customDimens = new SparseArray<>();
    private final SparseArray<Float> metrics = new SparseArray<>();

    /**
     * @param trackerId the tracker to send to, null for the main one
     */
    protected GABuilder(final String trackerId)
    {
        specificTrackerId = trackerId;
    }

    public String getSpecificTrackerId()
    {
        return specificTrackerId;
    }

    public SparseArray<String> getCustomDimens()
    {
        return customDimens;
    }

    public SparseArray<Float> getMetrics()
    {
        return metrics;
    }

    /**
     * A repeated index keeps the last value given.
     */
    @SuppressWarnings("unchecked")
    public B customDimens(final int index, final String value)
    {
        customDimens.put(index, value);
        // The unchecked cast holds as long as each subclass passes itself as B.
        return (B) this;
    }

    /**
     * Adds every dimension of the array; a null array adds none.
     */
    @SuppressWarnings("unchecked")
    public B customDimens(final SparseArray<String> dimens)
    {
        if (dimens != null)
        {
            for (int i = 0; i < dimens.size(); i++)
            {
                // An entry of dimens replaces any value already held at the same index.
                customDimens.put(dimens.keyAt(i), dimens.valueAt(i));
            }
        }
        return (B) this;
    }

    public abstract T build();

    public void tag()
    {
        build().tag();
    }
}
