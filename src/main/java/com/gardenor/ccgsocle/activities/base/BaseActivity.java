package com.gardenor.ccgsocle.activities.base;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.gardenor.core.transition.EasyTransitionActivity;

/**
 * An activity of the app: drawn edge to edge (its bars get the system bars' insets through
 * EdgeToEdgeHelper), with the library's shared element transitions.
 */
public class BaseActivity extends EasyTransitionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enabled before super.onCreate so the window is edge to edge before any content is set.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
    }
}
