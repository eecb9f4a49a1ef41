package tv.melsadex.sdk.adContainer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import tv.melsadex.sdk.adContent.AdContentRegistry;
import tv.melsadex.sdk.adContent.views.AdContentView;

public abstract class BaseFullscreenActivity extends Activity {


    protected AdContentView contentView;

    protected int systemUiFlags;

    /**
     * Looks up the ad content passed in the intent, then finishes the activity.
     *
     * @param savedInstanceState Android Fragment state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent configurationIntent = getIntent();
        int adContentId = configurationIntent.getIntExtra("adcontent_id", 0);
        // Looking up the adContent in the registry
        AdContentRegistry.getInstance().getAdContent(adContentId);
        // The registry result is discarded, so this exception is always built and logged, and the
        // activity always finishes.
        NullPointerException e = new NullPointerException("Unable to get AdContent from Registry : null AdContent #" + Integer.toString(adContentId));
        e.printStackTrace();
        // super.onCreate runs before finish(), because Activity requires it to be called.
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Called on every activity resume to apply the system UI flags
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flags are applied again on every resume, because the system can reset them while the
        // activity is in the background.
        this.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }

    /**
     * Called on every activity pause
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Called on every activity destroy (likely on close)
     */
    @Override
    public void onDestroy() {
        if(contentView != null) {
            // The content view is cleaned before super.onDestroy, while the view is still
            // attached.
            contentView.cleanView();
        }

        super.onDestroy();
    }
}
