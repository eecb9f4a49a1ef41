package com.gardenor.core.share.models;

import android.content.Intent;

/**
 * The app the user picked to share with, and the intent about to be sent to it (the listener may
 * still fill it in).
 */
public class EasyShareEvent {
    private final Intent mSharedIntent;
    private final ShareCandidateInfo mInfos;

    public EasyShareEvent(Intent sharedIntent, ShareCandidateInfo infos) {
        mSharedIntent = sharedIntent;
        mInfos = infos;
    }

    /**
     * Returns the held Intent itself, so a listener's changes reach the intent passed in.
     */
    public Intent getSharedIntent() {
        return mSharedIntent;
    }

    public ShareCandidateInfo getInfos() {
        return mInfos;
    }
}
