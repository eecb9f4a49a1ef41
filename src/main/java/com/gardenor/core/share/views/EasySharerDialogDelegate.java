/*
 * Shared by both share dialogs. buildConfig packs the view builder, the intent and the title into
 * a bundle, and createView reads them back to build an EasySharerManager and a vertical layout
 * with the title over a list from its adapter. When a share is picked, findListener passes the
 * event on, and the dialog is dismissed whether or not a listener was found.
 */
package com.gardenor.core.share.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.core.share.R;
import com.gardenor.core.share.managers.EasySharerManager;

/**
 * What both share dialogs do: their configuration in the fragment arguments, and their content,
 * the title over the apps that can take the intent. The pick goes to the first parent fragment,
 * or else the activity, that is an EasySharerManager.OnShareListener, then the dialog closes.
 */
public final class EasySharerDialogDelegate {
    private static final String ARG_VIEW_BUILDER = "easy_sharer_view_builder";
    private static final String ARG_INTENT = "easy_sharer_intent";
    private static final String ARG_TITLE = "easy_sharer_title";
    /**
     * Columns of the bottom-sheet grid; the plain dialog uses a one-column list.
     */
    private static final int BOTTOM_SHEET_COLUMNS = 4;

    private EasySharerDialogDelegate() {
    }

    public static Bundle buildConfig(EasySharerManager.ViewBuilder<?> viewBuilder, Intent shareIntent, String title) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_VIEW_BUILDER, viewBuilder);
        args.putParcelable(ARG_INTENT, shareIntent);
        args.putString(ARG_TITLE, title);
        return args;
    }

    /**
     * The untyped getParcelable and getSerializable are deprecated on newer platforms, so the
     * warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    static View createView(final DialogFragment dialog, EasySharerStyle style) {
        Context context = dialog.requireContext();
        Bundle args = dialog.requireArguments();

        EasySharerManager manager = new EasySharerManager(context, (Intent) args.getParcelable(ARG_INTENT), style);
        EasySharerManager.ViewBuilder<?> viewBuilder = (EasySharerManager.ViewBuilder<?>) args.getSerializable(ARG_VIEW_BUILDER);
        // With no builder in the arguments, the manager is left as its constructor made it.
        if (viewBuilder != null) {
            manager.setViewBuilder(viewBuilder);
        }
        manager.setOnShareListener(event -> {
            // The listener is looked up when the user picks, not when the view is made, so it is
            // whatever host is attached at that moment.
            EasySharerManager.OnShareListener listener = findListener(dialog);
            if (listener != null) {
                listener.onShare(event);
            }
            dialog.dismiss();
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.common_padding_side);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(args.getString(ARG_TITLE));
        // 18 in scaled pixels, the unit setTextSize uses by default.
        title.setTextSize(18);
        root.addView(title);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(style == EasySharerStyle.BOTTOM_SHEET
                ? new GridLayoutManager(context, BOTTOM_SHEET_COLUMNS)
                : new LinearLayoutManager(context));
        list.setAdapter(manager.getAdapter());
        root.addView(list);
        return root;
    }

    private static EasySharerManager.OnShareListener findListener(DialogFragment dialog) {
        // The nearest parent fragment wins. The activity is tried only when no parent fragment is
        // a listener, and null comes back when neither is.
        for (Fragment parent = dialog.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof EasySharerManager.OnShareListener) {
                return (EasySharerManager.OnShareListener) parent;
            }
        }
        return dialog.getActivity() instanceof EasySharerManager.OnShareListener
                ? (EasySharerManager.OnShareListener) dialog.getActivity() : null;
    }
}
