/*
 * The download runs on an OkHttp background thread through enqueue. The body is copied to a cache
 * file named from the URL's hash, and only after that is the viewer started on the main thread.
 * Failures, unsuccessful responses and missing bodies end silently, with no viewer shown.
 */
package com.gardenor.ccgsocle.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.gardenor.ccgsocle.activities.PdfViewerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a PDF into the app's cache and shows it in PdfViewerActivity.
 */
public class PdfOpenHelper {

    public static void openPdfFromUrl(String url, final Activity activity) {
        if (activity == null) {
            return;
        }
        // For example, a URL whose hashCode is 255 gives ticket_ff.pdf. The same URL always maps
        // to the same file, and each new download overwrites it.
        final File file = new File(activity.getCacheDir(), "ticket_" + Integer.toHexString(url.hashCode()) + ".pdf");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is shown when the file cannot be had.
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response is closed by hand here. On the success path, the try-with-resources
                // that closes the body stream releases it instead.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // Starting an activity must happen on the main thread, and the activity may have
                // finished during the download, hence the isFinishing check.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!activity.isFinishing()) {
                        PdfViewerActivity.Companion.openMe(activity, file.getAbsolutePath());
                    }
                });
            }
        });
    }
}
