package com.gardenor.core.share.views;

/**
 * How the share list shows: a dialog with a list, or a bottom sheet with a grid.
 */
public enum EasySharerStyle {
    /**
     * Shows a list in a dialog.
     */
    DIALOG,
    /**
     * Shows a grid in a bottom sheet.
     */
    BOTTOM_SHEET
}
