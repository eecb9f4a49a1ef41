/*
 * Bottom-sheet form of the share list. getInstance stores the bundle from
 * EasySharerDialogDelegate.buildConfig as the fragment arguments, so they survive recreation.
 * onCreateView builds the content through the delegate in the BOTTOM_SHEET style, which shows the
 * apps as a grid.
 */
package com.gardenor.core.share.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The share list in a bottom sheet, as a grid.
 */
public class EasySharerBottomDialog extends BottomSheetDialogFragment implements IEasySharerDialog {
    private static final String TAG = "EasySharerBottomDialog";

    public static EasySharerBottomDialog getInstance(Bundle args) {
        EasySharerBottomDialog dialog = new EasySharerBottomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return EasySharerDialogDelegate.createView(this, EasySharerStyle.BOTTOM_SHEET);
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        // The fragment manager keeps the sheet under this tag.
        show(fragmentManager, TAG);
    }
}
