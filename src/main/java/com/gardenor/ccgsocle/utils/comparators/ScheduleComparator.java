package com.gardenor.ccgsocle.utils.comparators;

import com.bratadex.model.interfaces.ISchedule;

import java.util.Comparator;

/**
 * Groups schedules by theater, theaters in name order; the order of a theater's schedules is kept.
 */
public class ScheduleComparator implements Comparator<ISchedule> {

    @Override
    public int compare(ISchedule first, ISchedule second) {
        int byName = first.getTheater().getName().compareToIgnoreCase(second.getTheater().getName());
        // Theaters with the same name are told apart by code, so their schedules never interleave.
        // Equal codes give 0.
        return byName != 0 ? byName : first.getTheater().getCode().compareTo(second.getTheater().getCode());
    }
}
