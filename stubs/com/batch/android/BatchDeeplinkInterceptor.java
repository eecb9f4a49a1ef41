/*
 * Stand-in for the Batch push SDK (not served here): how the app opens a push's deep link.
 */
package com.batch.android;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

public interface BatchDeeplinkInterceptor {
    TaskStackBuilder getTaskStackBuilder(Context context, String uri);

    Intent getIntent(Context context, String uri);
}
