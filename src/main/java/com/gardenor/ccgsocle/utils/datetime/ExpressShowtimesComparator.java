package com.gardenor.ccgsocle.utils.datetime;

import com.bratadex.model.interfaces.IExpressShowtime;

import java.util.Comparator;

/**
 * Orders express showtimes by start time, the soonest first.
 */
public class ExpressShowtimesComparator implements Comparator<IExpressShowtime> {

    @Override
    public int compare(IExpressShowtime first, IExpressShowtime second) {
        // Equal start times compare as 0, so a stable sort such as List.sort keeps their incoming
        // order.
        return first.getShowtime().getShowtimeDateInGMT().compareTo(second.getShowtime().getShowtimeDateInGMT());
    }
}
