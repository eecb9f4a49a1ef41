package com.gardenor.ccgsocle.activities.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserPreferences;

/**
 * Opens the screen of a deep link. Before any theater is chosen the link is kept, and followed
 * once the theater choice is made.
 */
public class UriHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            // No theater chosen yet: the link is stored and the first-time theater selector opens
            // instead.
            if (LocalityManager.get().getCurrentLocality() == null) {
                UserPreferences.INSTANCE.addUriToOpen(this, uri);
                LocalitySelectorActivity.openFirstTimeEver(this);
            } else {
                DeepLinkResolver.openFromUri(this, uri);
            }
        }
        // Always finishes, with or without a link; this activity never shows anything itself.
        finish();
    }
}
