package com.gardenor.ccgsocle.utils.comparators;

import com.bratadex.model.interfaces.IOrder;

import java.util.Comparator;

/**
 * Orders orders by showtime start, the soonest first.
 */
public class OrderDateComparator implements Comparator<IOrder> {

    @Override
    public int compare(IOrder first, IOrder second) {
        // Long.compare avoids the wrong sign that subtracting could give on overflow.
        return Long.compare(first.getStartDateLng(), second.getStartDateLng());
    }
}
