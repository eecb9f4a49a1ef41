/*
 * Shows a fullscreen ad on top of BaseFullscreenActivity. After the base onCreate, fullscreenType
 * picks the setup: 0 is logged as an unsupported banner, 3 builds a black SimpleAdContentView and
 * keeps the system bars hidden, and any other value is logged and thrown as an
 * ExceptionInInitializerError. On later orientation changes, portrait shows a placeholder when a
 * drawable is set, and landscape paints the content view black. The contentView assigned here is
 * the one the base class cleans in onDestroy.
 */
package tv.melsadex.sdk.adContainer.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContent.views.SimpleAdContentView;

public class FullscreenActivity extends BaseFullscreenActivity
{
    public static String logTag = "FullscreenActivity";

    private Drawable placeholderDrawable;
    private int fullscreenType;

    /**
     * Sets up the view for the fullscreen type (0: banner, 3: interstitial).
     *
     * @param savedInstanceState Android Fragment state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The base onCreate looks up the ad content and calls finish() before any of the
        // type-specific setup below runs.
        super.onCreate(savedInstanceState);

        if (fullscreenType == 0) {
            ConsoleLog.e(logTag, "Banner not implemented yet");
        }
        else if (fullscreenType == 3){
            setupFullscreenView();

            final View decorView = getWindow().getDecorView();
            // Whenever the system bars come back (the fullscreen bit is cleared), the base class's
            // systemUiFlags are applied again; the base onResume does the same on every resume.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility)
                {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(systemUiFlags);
                    }
                }

            });
        }
        else {
            ConsoleLog.e(logTag, "Wrong fullscreen type passed");
            throw new ExceptionInInitializerError("Wrong fullscreen type passed to " + logTag);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called on every activity pause
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        final int newOrientation = newConfig.orientation;

        // Type 1 skips all orientation handling.
        if (fullscreenType != 1) {
            if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait swaps to the placeholder only when a drawable has been set.
                if (placeholderDrawable != null) {
                    showFullscreenPlaceholder();
                }
            } else if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape returns to the same black background that setupFullscreenView gives
                // the view.
                contentView.setBackgroundColor(Color.BLACK);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void setupFullscreenView() {
        contentView = new SimpleAdContentView(getApplicationContext());
        // The view hierarchy is switched to fullscreen before the view is given a background and
        // becomes the activity's content.
        contentView.setFullScreenViewHierarchy();
        contentView.setBackgroundColor( Color.BLACK );
        setContentView(contentView);
        throw new NullPointerException();
    }

    private void showFullscreenPlaceholder() {
        throw new NullPointerException();
    }

}
