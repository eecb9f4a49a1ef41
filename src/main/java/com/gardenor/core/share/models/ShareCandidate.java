package com.gardenor.core.share.models;

import android.graphics.drawable.Drawable;

/**
 * An app that can take the shared intent, as a share list shows it: its icon and names.
 */
public class ShareCandidate {
    private final Drawable mIcon;
    private final ShareCandidateInfo mInfos;

    public ShareCandidate(Drawable icon, ShareCandidateInfo infos) {
        mIcon = icon;
        mInfos = infos;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public ShareCandidateInfo getInfos() {
        return mInfos;
    }
}
