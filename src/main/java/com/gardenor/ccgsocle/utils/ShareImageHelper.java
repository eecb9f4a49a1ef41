package com.gardenor.ccgsocle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images the app shares (an order's QR code) are written in the cache and given to the other app
 * through the FileProvider.
 */
public class ShareImageHelper {

    private static final String FOLDER = "share_images";

    /**
     * Null when the image cannot be written.
     */
    public static Uri putImageInCache(Context context, Bitmap bitmap, String name) {
        File folder = new File(context.getCacheDir(), FOLDER);
        // Reusing a name overwrites the earlier image.
        File file = new File(folder, name + ".png");
        // A failed mkdirs only counts when the folder still does not exist.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        // The authority must match the FileProvider in the manifest, whose paths must cover this
        // cache folder.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
