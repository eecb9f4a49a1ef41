package com.gardenor.webediads.player.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which of the given percentages of a duration a position has reached, each one once.
 */
public class PercentProgressionChecker {

    private final double duration;
    private final List<Integer> remainingPercentages;

    /**
     * @param duration    in milliseconds
     * @param percentages in ascending order
     */
    public PercentProgressionChecker(double duration, List<Integer> percentages) {
        this.duration = duration;
        // Copied, so removing the reached percentages leaves the list of the caller untouched.
        this.remainingPercentages = new ArrayList<>(percentages);
    }

    /**
     * The percentages reached at this position and not given before, in ascending order.
     */
    public List<Integer> getPercentageWhen(double positionMillis) {
        List<Integer> reached = new ArrayList<>();
        // Compares position × 100 with percent × duration, so nothing is divided. E.g. with a
        // duration of 8000 ms, 25 is reached at 2000 ms: 2000 × 100 >= 25 × 8000.
        while (!remainingPercentages.isEmpty() && positionMillis * 100 >= remainingPercentages.get(0) * duration) {
            reached.add(remainingPercentages.remove(0));
        }
        // Empty when no new percentage has been reached.
        return reached;
    }
}
