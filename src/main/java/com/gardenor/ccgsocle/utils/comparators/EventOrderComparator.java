package com.gardenor.ccgsocle.utils.comparators;

import com.bratadex.model.interfaces.IEvent;

import java.util.Comparator;

/**
 * Orders events by their rank in the theater's list.
 */
public class EventOrderComparator implements Comparator<IEvent> {

    @Override
    public int compare(IEvent first, IEvent second) {
        // Integer.compare avoids the overflow that subtracting extreme ranks could give.
        return Integer.compare(first.getOrder(), second.getOrder());
    }
}
