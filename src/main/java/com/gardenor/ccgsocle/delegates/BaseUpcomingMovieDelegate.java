/*
 * Keeps a release-day notification alarm for one movie and drives the alert button that toggles
 * it. Whether an alarm exists is read from the system rather than stored: isAlarmAlreadySet looks
 * for a broadcast PendingIntent built from the movie code as request code and the intent from
 * getAlarmIntent, so lookup, cancelling and scheduling must all build that same intent.
 * onAlertButtonClick cancels an existing alarm or shows a confirmation dialog wired to the
 * caller's listener. updateAlertStatusToSubscribe checks notification permission, stores it as a
 * preference and schedules the alarm through AlarmManager, and the button state follows each
 * change.
 */
package com.gardenor.ccgsocle.delegates;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.NotificationSenderReceiver;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie.BaseMovieFragmentVM;
import com.gardenor.ccgsocle.utils.PendingIntentUtil;
import com.gardenor.ccgsocle.utils.PermissionsManager;
import com.gardenor.ccgsocle.views.base.AlertButton;

import java.util.Calendar;
import java.util.List;

/**
 * Include methods to deal with the alert button
 */
public abstract class BaseUpcomingMovieDelegate {


    protected final AlertButton mAlertButton;
    /**
     * Passed unchanged to the subscription dialog shown by onAlertButtonClick.
     */
    @Nullable
    protected final OrientableDialogFragment.OrientableDialogButtonListener mOrientableDialogButtonListener;
    protected Context mContext;
    protected ImageView mPoster;
    /**
     * Movie whose alarm the button controls, replaced by updateCCGMovie; its code must parse as an
     * int because it is used as the PendingIntent request code.
     */
    protected IMovie mMovie;
    protected final FragmentManager mFragmentManager;

    public BaseUpcomingMovieDelegate(Context context, ImageView poster, AlertButton alertButton, @NonNull IMovie movie, FragmentManager fragmentManager, @Nullable OrientableDialogFragment.OrientableDialogButtonListener orientableDialogButtonListener) {
        mContext = context;
        mPoster = poster;
        mMovie = movie;
        mAlertButton = alertButton;
        mFragmentManager = fragmentManager;
        mOrientableDialogButtonListener = orientableDialogButtonListener;
    }

    /**
     * Looks up a broadcast PendingIntent with the flags from noCreateOrImmutable and treats a
     * non-null result as an alarm already set. A match needs the same request code and an intent
     * equal in action, data URI and component; extras such as the poster do not count, so a
     * different locality code in the URI means a separate alarm. Integer.valueOf throws
     * NumberFormatException for a non-numeric movie code.
     */
    public boolean isAlarmAlreadySet(IMovie movie) {
        return PendingIntent.getBroadcast(mContext,
                Integer.valueOf(movie.getCode()),
                getAlarmIntent(movie),
                PendingIntentUtil.INSTANCE.noCreateOrImmutable()) != null;
    }

    /**
     * Builds the broadcast intent the alarm delivers to NotificationSenderReceiver. The data URI
     * combines the given movie's code, mMovie's id and the current locality code, and it takes
     * part in PendingIntent matching, so lookups for a movie only find its alarm under the same
     * locality and mMovie. Extras carry the movie as light JSON and, when available, the poster
     * bitmap.
     */
    private Intent getAlarmIntent(IMovie movie) {
        Intent intent = new Intent(mContext, NotificationSenderReceiver.class);
        ILocality currentLocality = LocalityManager.get().getCurrentLocality();
        intent.setAction("movie_release_action");
        intent.putExtra("movie", movie.getLightMovieAsJson());

        intent.setData(Uri.parse("leregent://open/movie?acCode=" + movie.getCode()
                + "&internalCode=" + mMovie.getId()
                + "&theaters=" + currentLocality.getCode()));
        // The poster is attached only when it is a BitmapDrawable; any other drawable is left out.
        if (mPoster != null && mPoster.getDrawable() instanceof BitmapDrawable) {
            intent.putExtra("poster", ((BitmapDrawable) (mPoster.getDrawable())).getBitmap());
        }
        return intent;
    }


    /**
     * Only ever makes the button visible; when shouldShowAlertButton is false its visibility is
     * left as it was. The initial alert state comes from the system-side alarm lookup.
     */
    public void updateAlertButtonVisibilityAfterShowtimeCall(List<IShowtimeAvailableDate> showtimeAvailableDates) {
        if (BaseMovieFragmentVM.shouldShowAlertButton(mMovie, showtimeAvailableDates)) {
            mAlertButton.setInitiallyOnAlert(isAlarmAlreadySet(mMovie));
            mAlertButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the alarm: an existing one is cancelled at once, otherwise nothing is scheduled
     * here, only a dialog is shown, and within this class scheduling happens in
     * updateAlertStatusToSubscribe.
     */
    public void onAlertButtonClick() {
        // Cancelling needs a PendingIntent matching the existing one (mutability included);
        // cancel() also removes it from the system, so isAlarmAlreadySet returns false afterwards.
        if (isAlarmAlreadySet(mMovie)) {
            PendingIntent pi = PendingIntent.getBroadcast(mContext,
                    Integer.valueOf(mMovie.getCode()),
                    getAlarmIntent(mMovie),
                    PendingIntentUtil.INSTANCE.noCreateOrImmutable());
            pi.cancel();
            mAlertButton.setAlertState(false);
        } else {

            // The dialog's buttons report to mOrientableDialogButtonListener rather than to this
            // class, and it is shown under the tag "dialog".
            OrientableDialogFragment orientableDialogFragment = OrientableDialogFragment.getInstance(
                    mContext.getString(R.string.notifications),
                    mContext.getString(R.string.subscribe_to_alerts_and_be_aware),
                    mContext.getString(R.string.subscribe_self),
                    mContext.getString(R.string.cancel),
                    R.style.DialogStyle);
            orientableDialogFragment.setOrientableDialogButtonListener(mOrientableDialogButtonListener);
            orientableDialogFragment.show(mFragmentManager, "dialog");
        }
    }

    /**
     * Stores the current notification permission as the alert preference whether or not it is
     * granted, so a refusal also records false. With permission it schedules the alarm and turns
     * the button on; without it, a toast is shown and the button is turned off.
     */
    public void updateAlertStatusToSubscribe() {

        boolean permissionGranted = PermissionsManager.INSTANCE.isNotificationsPermissionGranted(mContext);
        UserPreferences.INSTANCE.setAlertMovieOut(mContext, permissionGranted);
        if (permissionGranted) {
            CustomDimGABuilder.updateSessionCustomDim(mContext, 13);
            // Uses the same request code and intent as the lookup, so isAlarmAlreadySet finds this
            // alarm afterwards.
            PendingIntent pi = PendingIntent.getBroadcast(mContext,
                    Integer.valueOf(mMovie.getCode()),
                    getAlarmIntent(mMovie),
                    PendingIntentUtil.INSTANCE.cancelOrImmutable());
            AlarmManager am =
                    (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when it fires; set()
            // replaces any alarm already registered for an equal PendingIntent.
            am.set(AlarmManager.RTC_WAKEUP, getNotificationTriggerDate(mMovie), pi);
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.subscribe_to_alerts_requires_permissions), Toast.LENGTH_LONG).show();
        }
        mAlertButton.setAlertState(permissionGranted);
    }

    /**
     * Adds ten hours to the release instant in the default time zone. A release date at 00:00
     * gives 10:00 that day, while one at 14:00 would give 00:00 the next day.
     */
    private long getNotificationTriggerDate(IMovie movie) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(movie.getReleaseDate());
        cal.add(Calendar.HOUR_OF_DAY, 10);// send notification the day of release at 10 am
        return cal.getTime().getTime();
    }

    /**
     * Only replaces the stored movie; the alert button is not refreshed here.
     */
    public void updateCCGMovie(IMovie movie) {
        mMovie = movie;
    }
}
