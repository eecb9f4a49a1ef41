/*
 * Posts a reminder that a booked showtime is about to start, using the IOrder in the "order"
 * extra. It builds a notification on the bookings channel only when notification permission is
 * granted and an order is present. With a showtime, it shows the movie title and poster; without
 * one, it shows generic reminder text. In both cases, tapping opens MainHomeActivity on its
 * TICKETS tab.
 */
package com.gardenor.ccgsocle.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IOrderMovie;
import com.bratadex.model.interfaces.IOrderShowtime;
import com.bumptech.glide.Glide;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.utils.PendingIntentUtil;
import com.gardenor.ccgsocle.utils.PermissionsManager;

import java.util.concurrent.ExecutionException;

public class MovieStartingReminderService extends IntentService {

    public MovieStartingReminderService() {
        // The name is given to the IntentService worker thread.
        super("ReminderService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleIntent(Intent intent) {

        if (PermissionsManager.INSTANCE.isNotificationsPermissionGranted(this)) {

            final IOrder order = intent.getParcelableExtra("order");
            if (order != null) {
                final IOrderShowtime showtime = order.getOrderShowtime();

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_bookings");
                Intent intentWithTabType = MainHomeActivity.getIntentWithTabType(this.getApplicationContext(), "TICKETS");
                final PendingIntent pendingIntent;

                // With no showtime there is no movie to show, so the notification carries only the
                // reminder text.
                if (showtime == null) {
                    builder.setContentTitle(getString(R.string.notification_reminder_text))
                            .setSmallIcon(R.drawable.ic_notification)
                            .setSound(soundUri)
                            .setAutoCancel(true);

                    pendingIntent = PendingIntent.getActivity(
                            this,
                            998,
                            intentWithTabType,
                            PendingIntentUtil.INSTANCE.cancelOrImmutable());
                } else {
                    final IOrderMovie movie = showtime.getOrderMovie();

                    Bitmap poster = null;
                    try {
                        // Blocking is allowed on the worker thread. Unlike in the release service,
                        // a failed load only leaves poster null, and the notification is still
                        // posted without a large icon.
                        poster = Glide.with(this).asBitmap().load(movie.getPoster()).into(512,1024).get();
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                    }

                    builder.setContentTitle(movie.getTitle())
                            .setContentText(getString(R.string.notification_reminder_text))
                            .setSmallIcon(R.drawable.ic_notification)
                            .setLargeIcon(poster)
                            .setSound(soundUri)
                            .setAutoCancel(true);
                    pendingIntent = PendingIntent.getActivity(
                            this,
                            order.getOrderShowtime().getReminderRequestCode(),
                            intentWithTabType,
                            PendingIntentUtil.INSTANCE.cancelOrImmutable());
                }

                builder.setContentIntent(pendingIntent);

                final Notification notification = builder.build();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // Shares notification id 10 with MovieReleaseService, so the latest post from
                // either service replaces the other.
                notificationManager.notify(10, notification);
            }
        }

    }
}
