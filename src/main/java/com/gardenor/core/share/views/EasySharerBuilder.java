package com.gardenor.core.share.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.gardenor.core.share.R;
import com.gardenor.core.share.managers.EasySharerManager;

public class EasySharerBuilder {

    private FragmentManager fgtMan;
    private Intent shareIntent;
    private EasySharerManager.ViewBuilder viewBuilder;

    /**
     * DIALOG is used when style() is never called.
     */
    private EasySharerStyle style = EasySharerStyle.DIALOG;

    private String title;

    private EasySharerBuilder(Context c, FragmentManager fm, Intent imit) {
        this.fgtMan = fm;
        shareIntent = imit;
        // With a null context the title stays null unless title() is called later.
        if (c != null) {
            title = c.getString(R.string.easy_sharer_dialog_title);
        }
    }

    /**
     * Construction with
     *
     * @param c  Context use to retrieve string resource,
     * @param fm used to show dialog,
     * @param imit intent share
     * @return An instantiate builder
     */
    @NonNull
    public static EasySharerBuilder with(@Nullable Context c, @NonNull FragmentManager fm, @NonNull Intent imit) {
        return new EasySharerBuilder(c, fm, imit);
    }

    /**
     * Set if you want {@link EasySharerDialog} (default) or {@link EasySharerBottomDialog}
     * {@link EasySharerStyle#DIALOG} Is the default style
     * {@link EasySharerStyle#BOTTOM_SHEET} Is a bottom sheet look
     *
     * @param style type of Share dialog
     * @return builder
     */
    @NonNull
    public EasySharerBuilder style(@NonNull EasySharerStyle style) {
        this.style = style;
        return this;
    }

    /**
     * Set your own item view look
     *
     * @see EasySharerManager.ViewBuilder
     */
    @NonNull
    public EasySharerBuilder viewBuilder(@NonNull EasySharerManager.ViewBuilder viewBuilder) {
        this.viewBuilder = viewBuilder;
        return this;
    }

    /**
     * Set the dialog title
     */
    @NonNull
    public EasySharerBuilder title(@NonNull String title) {
        this.title = title;
        return this;
    }

    /**
     * Build Dialog
     * @return instance of {@link IEasySharerDialog}
     */
    @NonNull
    public IEasySharerDialog build() {
        // The whole configuration is packed into a Bundle; the view builder must be Serializable,
        // which ViewBuilder already enforces.
        Bundle args = EasySharerDialogDelegate.buildConfig(viewBuilder, shareIntent, title);
        switch (style) {
            case BOTTOM_SHEET:
                return EasySharerBottomDialog.getInstance(args);
            case DIALOG:
            // Any style other than BOTTOM_SHEET, including values added later, falls back to the
            // plain dialog.
            default:
                return EasySharerDialog.getInstance(args);
        }
    }

    public void show() {
        // Each call builds and shows a new dialog instance.
        build().show(fgtMan);
    }
}
