/*
 * Hosts the browser screen. onCreate reads the ad content id from the launch intent, queries the
 * registry, prints a stack trace naming that id, and then finishes at once. A ProgressEventHandler
 * built with 200L runs only between onResume and onPause. finish() replaces the default close
 * animation with the "hold" and "fade_out" resources.
 */
package tv.melsadex.sdk.adContainer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import tv.melsadex.sdk.adContent.AdContentRegistry;
import tv.melsadex.sdk.adContent.util.ProgressEventHandler;
import tv.melsadex.utils.MelsadexRes;

public class BrowserActivity extends Activity implements ProgressEventHandler.Listener {

    private ProgressEventHandler progressHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Intent configurationIntent = getIntent();
        // Created before super.onCreate and the early finish, so onResume and onPause find a
        // handler once onCreate has run; the null checks cover any earlier call.
        progressHandler = new ProgressEventHandler(this, 200L);

        // Looking up the adContent in the registry
        int adContentId = configurationIntent.getIntExtra("adcontent_id", 0);
        AdContentRegistry.getInstance().getAdContent(adContentId);
        NullPointerException e = new NullPointerException("Unable to get AdContent from Registry : null AdContent #" + Integer.toString(adContentId));
        e.printStackTrace();
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (progressHandler != null) {
            // Stopping on pause and starting on resume keeps the handler running only while the
            // screen is in the foreground.
            progressHandler.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (progressHandler != null) {
            progressHandler.start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();

        // The animations are looked up by resource name at runtime; they are set after
        // super.finish() so they apply to this close.
        int id1 = MelsadexRes.getResId(this, "anim", "hold");
        int id2 = MelsadexRes.getResId(this, "anim", "fade_out");
        overridePendingTransition(id2, id1);
    }

    @Override
    public void onProgress(int progress) {

    }
}
