package com.gardenor.analytics.ga.timing;

import com.gardenor.analytics.ga.GABuilder;
import com.gardenor.analytics.ga.GATag;

/**
 * A timing hit; the hit log records its type only.
 */
public class GATimingTag extends GATag
{

    /**
     * Accepts a builder of any tag type.
     */
    public GATimingTag(final GABuilder<?, ?> builder)
    {
        super(builder);
    }
}
