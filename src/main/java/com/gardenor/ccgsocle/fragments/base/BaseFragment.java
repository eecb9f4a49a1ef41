package com.gardenor.ccgsocle.fragments.base;

import androidx.fragment.app.Fragment;

/**
 * A screen of the app; it tags itself for analytics each time it comes back to the front.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        // super.onResume runs first, so the screen is resumed before tagScreen sends its tag.
        super.onResume();
        tagScreen();
    }

    /**
     * Screens that send a screen tag do it here.
     */
    protected void tagScreen() {
    }
}
