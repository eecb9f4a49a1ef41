/*
 * Builds the short version label of an express showtime from its schedule's flags and string
 * resources.
 */
package com.gardenor.ccgsocle.utils;

import android.content.Context;

import com.bratadex.model.interfaces.IExpressShowtime;
import com.bratadex.model.interfaces.ISchedule;
import com.gardenor.ccgsocle.R;

public class MovieVersionUtil {

    /**
     * The version of the showtime's schedule, e.g. "VF", "VO" or "VOST", followed by "3D" for a 3D
     * showing.
     */
    public static String createVersionTypeString(Context context, IExpressShowtime expressShowtime) {
        ISchedule schedule = expressShowtime.getSchedule();
        String version;
        // French wins over original when both flags are set. Otherwise the schedule's own version
        // text is used, or an empty string when it is null.
        if (schedule.isFrenchVersion()) {
            version = context.getString(R.string.vf);
        } else if (schedule.isOriginalVersion()) {
            version = context.getString(R.string.vo);
        } else {
            version = schedule.getVersion() == null ? "" : schedule.getVersion();
        }
        if (schedule.isIn3D()) {
            // trim drops the leading space when the version is empty, so a 3D showing with no
            // version gives just the 3D string.
            version = (version + " " + context.getString(R.string.three_d)).trim();
        }
        return version;
    }
}
