/*
 * Decides what happens when the user picks a showtime: a logged-out user who has not turned off
 * the warning first sees an alert dialog, and everyone else goes straight to the reservation web
 * view. The dialog's three buttons open the reservation page, open the login screen, or turn off
 * the warning through UserPreferences and then open the reservation page. The negative button
 * writes the same preference that is read at the start, so choosing it makes later calls skip the
 * dialog.
 */
package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.data.UserPreferences;

public class DialogUtil {

    public static void openShowtimeDialog(final Context context, final IShowtime showtime, final ISchedule schedule, final IMovie movie) {
        final UserPreferences prefs = UserPreferences.INSTANCE;
        // Both conditions must hold for the dialog to appear; a logged-out user who has turned off
        // the warning falls to the else branch and is treated like a logged-in one.
        if (!UserManager.INSTANCE.isLoggedIn() && prefs.shouldShowLogoutWarningBeforeReservation(context)) {
            String reservationUrl = "https://www.cinema.example/reserver";
            reservationUrl = TextUtils.isEmpty(reservationUrl) ? "" : reservationUrl;
            new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogStyle))
                    .setTitle(R.string.log_in)
                    .setMessage(context.getResources().getString(R.string.online_sell_not_log_in_message, reservationUrl))
                    .setPositiveButton(R.string.ok,
                                       new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialogInterface,
                                                               int i) {
                                               // Opens the reservation page while the user stays
                                               // logged out, and leaves the preference untouched,
                                               // so the warning shows again next time.
                                               ReservationWebViewActivity.openMe(context, context.getResources().getString(R.string.reservation), showtime, schedule, movie);
                                           }
                                       }
                              )
                    .setNeutralButton(R.string.connect_or_register,
                                      new DialogInterface.OnClickListener() {
                                          @Override
                                          public void onClick(DialogInterface dialogInterface,
                                                              int i) {
                                              // Only opens the login screen; nothing here opens
                                              // the reservation page afterwards.
                                              LoginActivity.openMe(context);
                                          }
                                      }
                                     )
                    .setNegativeButton(R.string.ok_dont_ask_anymore,
                                       new DialogInterface.OnClickListener() {
                                           @Override
                                           public void onClick(DialogInterface dialogInterface,
                                                               int i) {
                                               // Stores false before opening the page, so the next
                                               // call's shouldShowLogoutWarningBeforeReservation
                                               // check fails and the dialog is skipped.
                                               prefs.showLogoutWarningBeforeReservation(context,
                                                                                        false);
                                               ReservationWebViewActivity.openMe(context, context.getResources().getString(R.string.reservation), showtime, schedule, movie);
                                           }
                                       }
                                      )
                    .show();

            // Runs right after show(), so the event is recorded each time the dialog appears,
            // whichever button is pressed later.
            AdjustUtil.Companion.trackAdjustEvent("rkbqd7");
        } else {
            // Unlike the dialog path, this path opens the web view only when the showtime has a
            // non-empty reservation URL; otherwise nothing happens.
            if (!TextUtils.isEmpty(showtime.getReservationUrl())) {
                ReservationWebViewActivity.openMe(context, context.getResources().getString(R.string.reservation), showtime, schedule, movie);
            }
        }
    }
}
