package fr.evdevio.mesure.library.android.internal.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigDecimal;

/**
 * Holds the screen metrics of the device and the device format derived from them
 *
 */
public class EventStore {
    private static EventStore instance;
    private String deviceType;
    private String mobileOrTablet;
    private Point screenSize;
    private DisplayMetrics displayMetrics;
    private double diagonalInches;

    /**
     * With a null context no field is set: getDeviceType, getMobileOrTablet and getScreenSize
     * return null, and getDiagonalInches returns 0.
     */
    private EventStore(Context context) {
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // Both steps read displayMetrics, so it must be filled in before they run.
            readScreenSize();
            detectDeviceType();
        }
    }

    /**
     * Returns the instance of this singleton class
     *
     * @return The EventStore singleton instance
     */
    public static EventStore getInstance(Context ctx) {
        // Only the first call's context is used. Later contexts are ignored, even when the first
        // one was null.
        if (instance == null) {
            instance = new EventStore(ctx);
        }
        return instance;
    }

    private void readScreenSize() {
        Point point = new Point();
        point.x = displayMetrics.widthPixels;
        point.y = displayMetrics.heightPixels;
        this.screenSize = point;
    }

    private void detectDeviceType() {
        // This value is kept when any metric is zero or negative, or when the diagonal is NaN. In
        // those cases mobileOrTablet stays null.
        deviceType = "android unknown";
        boolean canGetDeviceType = true;

        // Asserting that all required fields are set and non zero
        if (displayMetrics.xdpi <= 0 || displayMetrics.ydpi <= 0 || displayMetrics.widthPixels <= 0 || displayMetrics.heightPixels <= 0){
            canGetDeviceType = false;
        }
        if (canGetDeviceType) {
            // Extract inches of diagonal
            double widthDpi = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
            double heightDpi = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
            double diagonalDpi = Math.sqrt(widthDpi + heightDpi);

            // Check if valid value
            if (!Double.isNaN(diagonalDpi)) {
                // Round double value down to one decimal
                this.diagonalInches = new BigDecimal(diagonalDpi).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();

                // Mobile or tablet
                mobileOrTablet = "android mobile";
                if (this.diagonalInches >= 7.0){
                    mobileOrTablet = "android tablet";
                }

                // Check if Smartphone
                if (this.diagonalInches < 7) {
                    deviceType = "android phone";
                }
                // Tablet
                else if (this.diagonalInches < 11) {
                    deviceType = "android tablet";
                }
                // Screen
                else if (this.diagonalInches < 18) {
                    deviceType = "android mm-apps-pc";
                }
                // Default android TV
                else {
                    deviceType = "android smartTV";
                }
            }
        }
    }

    /**
     * Returns the mobile or tablet device format as string
     *
     * @return The device type value
     */
    public String getMobileOrTablet() {
        return mobileOrTablet;
    }

    /**
     * Returns the device format as string
     *
     * @return The device type value
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the screen size as a point
     *
     * @return The screen size value
     */
    public Point getScreenSize() {
        return screenSize;
    }

    /**
     * Returns the diagonal size in inches
     *
     * @return The diagonal size in inches
     */
    public double getDiagonalInches() {
        return diagonalInches;
    }
}
