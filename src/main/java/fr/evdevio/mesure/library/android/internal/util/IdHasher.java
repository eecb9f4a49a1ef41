/*
 * Provides a per-installation identifier. On the first request it writes a random UUID to a file
 * in the app's private files directory if that file is absent, then reads it back and caches the
 * text in a static field for all later calls.
 */
package fr.evdevio.mesure.library.android.internal.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public abstract class IdHasher {
    private static String installationId;

    /**
     * Synchronized so that concurrent first calls cannot race on creating or reading the file. Any
     * I/O failure is rethrown unchecked.
     */
    public static synchronized String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    writeInstallationFile(installation);
                installationId = readInstallationFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();

        // Uses the platform default charset, as the writer does. UUID text is ASCII, so it
        // round-trips.
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

}
