package com.gardenor.webediads.player.models.tags.global;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The progress percentages tagged for every video: start, the quartiles, and 95 as its end.
 */
public abstract class PercentTracking {

    /**
     * In ascending order, as PercentProgressionChecker requires; the list cannot be modified.
     */
    public static final List<Integer> trackingPercentages = Collections.unmodifiableList(Arrays.asList(0, 25, 50, 75, 95));
}
