package com.gardenor.core.share.views;

import androidx.fragment.app.FragmentManager;

/**
 * A share dialog built by EasySharerBuilder.
 */
public interface IEasySharerDialog {
    /**
     * Shows the dialog through the given fragment manager.
     */
    void show(FragmentManager fragmentManager);
}
