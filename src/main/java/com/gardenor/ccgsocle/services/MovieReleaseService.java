/*
 * Posts a notification saying a movie is now in theaters, built from the LightMovie in the "movie"
 * extra. It runs only when notification permission is granted. It loads the poster as a bitmap,
 * builds the notification on the release channel, and attaches a PendingIntent that reopens
 * SplashActivity with the movie and a "from" marker.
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

import com.bratadex.model.LightMovie;
import com.bumptech.glide.Glide;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.SplashActivity;
import com.gardenor.ccgsocle.utils.PendingIntentUtil;
import com.gardenor.ccgsocle.utils.PermissionsManager;

import java.util.concurrent.ExecutionException;

public class MovieReleaseService extends IntentService {

    public MovieReleaseService() {
        super("MovieReleaseService");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleIntent(Intent intent) {

        if (PermissionsManager.INSTANCE.isNotificationsPermissionGranted(this)) {
            final LightMovie movie = intent.getParcelableExtra("movie");
            try {
                // onHandleIntent runs on the IntentService worker thread, so blocking on the Glide
                // future is allowed here; if the poster load fails, the catch below skips the
                // whole notification.
                Bitmap poster = Glide.with(this).asBitmap().load(movie.getPosterUrl()).into(512, 1024).get();
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_release");
                builder.setContentTitle(getString(R.string.your_movie_is_out_in_theaters))
                        .setContentText(movie.getOriginalTitle())
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(poster)
                        .setSound(soundUri)
                        .setAutoCancel(true);
                Intent openMovieIntent = new Intent(this, SplashActivity.class);
                openMovieIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Passes on the triggering intent's data URI along with the movie extras.
                openMovieIntent.setData(intent.getData());
                openMovieIntent.putExtra("movie", movie);
                openMovieIntent.putExtra("from", "notification");
                builder.setContentIntent(
                        PendingIntent.getActivity(this,
                                Integer.valueOf(movie.getCode()),
                                openMovieIntent,
                                PendingIntentUtil.INSTANCE.cancelOrImmutable()));
                final Notification notification = builder.build();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                // MovieStartingReminderService also uses id 10, so a new post from either service
                // replaces this app's notification currently shown under that id.
                notificationManager.notify(10, notification);

            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            }
        }

    }


}
