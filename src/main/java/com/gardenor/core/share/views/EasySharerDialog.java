/*
 * Dialog form of the share list. getInstance sets the buildConfig bundle as the fragment
 * arguments, and onCreateView builds the content through the delegate in the DIALOG style, which
 * shows the apps as a single-column list.
 */
package com.gardenor.core.share.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The share list in a dialog.
 */
public class EasySharerDialog extends DialogFragment implements IEasySharerDialog {
    private static final String TAG = "EasySharerDialog";

    public static EasySharerDialog getInstance(Bundle args) {
        EasySharerDialog dialog = new EasySharerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments from getInstance, the delegate's requireArguments throws.
        return EasySharerDialogDelegate.createView(this, EasySharerStyle.DIALOG);
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        // The fragment manager keeps the dialog under this tag.
        show(fragmentManager, TAG);
    }
}
