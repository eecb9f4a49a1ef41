/*
 * Holds one theater's showtimes for one week and one version, filled by Gson from the API keys and
 * passed between Android components as a Parcelable. The week start arrives as a string and is
 * parsed into a cached Date on first read; setting a new string clears that cache. Every amenity
 * check reads only the first showtime in the list, and filter matching combines those checks: a
 * schedule passes a list of filters only when it passes each one. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.gardenor.local_sdk.model.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bratadex.model.FilterType;
import com.bratadex.model.interfaces.IFilter;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.ISchedule;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.model.constant.CCGVersionType;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class Schedule implements Parcelable, ISchedule {

    /**
     * Carried through the parcel both ways, but no getter in this class reads it.
     */
    @SerializedName("id")
    private String code;

    @SerializedName("theater")
    private CCGTheater mTheater;

    /**
     * Raw week start as sent by the API; getWeekStartDate parses it with ModelDateUtil's
     * sdfyyyyMMdd formatter.
     */
    @SerializedName("weekStartDate")
    private String weekStartDate;

    @SerializedName("version")
    private String version;

    @SerializedName("showtimesByDate")
    private List<CCGShowtime> mShowtimeByDates;

    @Expose(serialize = false)
    public Date date;

    /* ***************************************************************************
     * GETTERS - SETTERS
     * ****************************************************************************/

    @Override
    public ILiteTheater getTheater() {
        return mTheater;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public Date getWeekStartDate() {
        // Parses only while the cache is empty. On a ParseException the trace is printed and null
        // is returned; the cache stays null, so the next call tries to parse again.
        if (date == null && weekStartDate != null) {
            try {
                date = ModelDateUtil.INSTANCE.sdfyyyyMMdd.parse(weekStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    @Override
    public String getWeekStartDateStr() {
        return weekStartDate;
    }

    @Override
    public boolean isOriginalVersion() {
        // TextUtils.isEmpty covers both null and "", so a missing version is never an original
        // version. Both the "vo" and "vost" filter ids end up here.
        return !TextUtils.isEmpty(version) && version.equals(CCGVersionType.VO.getApiValue());
    }

    @Override
    public boolean isFrenchVersion() {
        return !TextUtils.isEmpty(version) && version.equals(CCGVersionType.VF.getApiValue());
    }

    @Override
    public List<CCGShowtime> getShowtimeByDates() {
        return mShowtimeByDates;
    }

    @Override
    public void setWeekStartDate(String weekStartDate) {
        this.weekStartDate = weekStartDate;
        // Without this reset getWeekStartDate would keep returning the date parsed from the old
        // string.
        date = null;
    }

    @Override
    public boolean isIn3D() {
        // Takes the amenity from the first showtime alone, and an empty list gives false; the
        // other amenity getters below follow the same rule.
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).isIn3D();
    }

    @Override
    public boolean hasHandicapAccess() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasHandicapAccess();
    }

    @Override
    public boolean hasDolby() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasDolby();
    }

    @Override
    public boolean hasIce() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasIce();
    }

    @Override
    public boolean hasImax() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasImax();
    }

    @Override
    public boolean hasCinemax() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasCinemax();
    }

    @Override
    public boolean hasLodge() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasLodge();
    }

    @Override
    public boolean hasAurore() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasAurore();
    }

    @Override
    public boolean hasScreenx() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasScreenx();
    }

    @Override
    public boolean hasCosy() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasCosy();
    }

    @Override
    public boolean hasDolbyCinema() {
        return !mShowtimeByDates.isEmpty() && mShowtimeByDates.get(0).hasDolbyCinema();
    }

    /* ***************************************************************************
     * METHODS
     * ****************************************************************************/

    @Override
    public boolean isFiltersCompliant(List<IFilter> filters) {
        // Stops at the first failing filter. An empty filter list passes, returning true.
        for (IFilter filter : filters) {
            if (!isFilterCompliant(filter)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isFilterCompliant(IFilter filter) {
        // Any filter whose type is not AMENITIES returns false, so a list holding one makes
        // isFiltersCompliant fail. Ids not listed in the switch also fall through to false.
        // Example: id "vost" with a version equal to VO's API value returns true, and "atmos" is
        // answered by hasDolby.
        if (filter.getFilterType() == FilterType.AMENITIES) {
            switch (filter.getId()) {
                case "3d":
                    if (isIn3D()) {
                        return true;
                    }
                    break;
                case "imax":
                    if (hasImax()) {
                        return true;
                    }
                    break;
                case "ice":
                    if (hasIce()) {
                        return true;
                    }
                    break;
                case "cinemax":
                    if (hasCinemax()) {
                        return true;
                    }
                    break;
                case "lodge":
                    if (hasLodge()) {
                        return true;
                    }
                    break;
                case "aurore":
                    if (hasAurore()) {
                        return true;
                    }
                    break;
                case "screenx":
                    if (hasScreenx()) {
                        return true;
                    }
                    break;
                case "atmos":
                    if (hasDolby()) {
                        return true;
                    }
                    break;
                case "cosy":
                    if (hasCosy()) {
                        return true;
                    }
                    break;
                case "dolby_cinema":
                    if (hasDolbyCinema()) {
                        return true;
                    }
                    break;
                case "handicap":
                    if (hasHandicapAccess()) {
                        return true;
                    }
                    break;
                case "vo":
                case "vost":
                    if (isOriginalVersion()) {
                        return true;
                    }
                    break;
                case "vf":
                    if (isFrenchVersion()) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public Date getFirstShowtimeDate() {
        // Expects at least one showtime; on an empty list get(0) throws IndexOutOfBoundsException.
        return getShowtimeByDates().get(0).getShowTimeDate();
    }

    /* ***************************************************************************
     * PARCELABLE
     * ****************************************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(code);
        parcel.writeParcelable(mTheater, flags);
        parcel.writeString(weekStartDate);
        parcel.writeString(version);
        parcel.writeTypedList(mShowtimeByDates);
        // -1 stands for a null cache and the Parcel constructor turns it back into null, so a
        // cached date survives the parcel and is not parsed again.
        parcel.writeLong(date != null ? date.getTime() : -1);
    }

    public Schedule() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the theater is rebuilt with
     * CCGTheater's class loader.
     */
    protected Schedule(Parcel parcel) {
        code = parcel.readString();
        mTheater = parcel.readParcelable(CCGTheater.class.getClassLoader());
        weekStartDate = parcel.readString();
        version = parcel.readString();
        mShowtimeByDates = parcel.createTypedArrayList(CCGShowtime.CREATOR);

        long tempDate = parcel.readLong();
        date = tempDate == -1 ? null : new Date(tempDate);
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel source) {
            return new Schedule(source);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
