/*
 * Compound view that inflates a layout holding a single text button which, when tapped, triggers
 * the back action of the hosting activity. Every constructor runs init, so cancelButton is set
 * before skin or setCancelText can be used. skin applies the configured typeface, and a typeface
 * resource id takes priority over the other typeface value.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.util.context.ContextUtil;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.models.UiConfiguration;

public class ImaCancelButton extends RelativeLayout {

    /**
     * Read by init during construction, so a subclass assigning another value in its own field
     * initializer would take effect too late.
     */
    protected int layoutId = R.layout.ima_cancel_button;
    protected TypeFacedTextView cancelButton;

    public ImaCancelButton(Context context) {
        super(context);
        this.init();
    }

    public ImaCancelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ImaCancelButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    /**
     * Initialize the button
     */
    protected void init() {
        inflate(this.getContext(), this.layoutId, this);
        this.cancelButton = this.findViewById(R.id.webediads_player_loading_cancel_button);
        this.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolves the view's context to its activity and asks that activity to handle a
                // back press.
                ContextUtil.toActivity(v.getContext()).onBackPressed();
            }
        });
    }

    /**
     * Apply player skin
     *
     * @param uiConfiguration configuration values
     */
    public void skin(@NonNull UiConfiguration uiConfiguration) {
        if(uiConfiguration.hasMainTypefaceId()) {
            this.cancelButton.setTypeface(uiConfiguration.getMainTypefaceId());
        } else if (uiConfiguration.hasMainTypeFace()) {
            this.cancelButton.setTypeface(uiConfiguration.getMainTypeFace());
        }
    }

    public void setCancelText(String cancelText) {
        this.cancelButton.setText(cancelText);
    }
}
