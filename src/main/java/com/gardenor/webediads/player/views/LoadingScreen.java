/*
 * Full-area overlay that inflates its own layout with a progress bar and a cancel text button, and
 * swallows clicks so the views beneath it don't receive them. Constructors call init, after which
 * skin sets the background, text colour and typeface. show makes it visible and, when the TV flag
 * is set, moves focus to the cancel button for remote navigation; hide takes it out of layout. The
 * cancel button gets its click handler only once setOnCancel registers a listener, and each tap is
 * forwarded to whichever listener is current then.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.models.UiConfiguration;

/**
 * A loading screen that can be put on top of everything.
 * Include :
 * - a layout which overrides the content
 * - a loading progressbar
 * - a cancel button
 */
public class LoadingScreen extends RelativeLayout {

    /**
     * Read by init during construction, so a subclass assigning another value in its own field
     * initializer would take effect too late.
     */
    protected int layoutId = R.layout.webediads_player_loading_screen;
    protected View rootLayout;
    protected ProgressBar progressBar;
    protected TypeFacedTextView cancelButton;
    protected OnCancelLoadingListener onCancelLoadingListener;

    public LoadingScreen(Context context) {
        super(context);
        this.init();
    }

    public LoadingScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public LoadingScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }


    /**
     * Initialize the view elements
     */
    protected void init() {
        inflate(this.getContext(), this.layoutId, this);
        this.rootLayout = this.findViewById(R.id.webediads_player_loading_layout);
        this.progressBar = this.findViewById(R.id.webediads_player_loading_progressbar);
        this.cancelButton = this.findViewById(R.id.webediads_player_loading_cancel_button);
        // Field initializers run before the constructor body calls init, so onClickListener is
        // already set here.
        this.setOnClickListener(onClickListener);
    }


    /**
     * Apply player skin
     * @param uiConfiguration color values
     */
    public void skin(@NonNull UiConfiguration uiConfiguration) {
        // Colours are applied unconditionally, unlike the typeface, which is set only when the
        // configuration provides one.
        this.rootLayout.setBackgroundColor(uiConfiguration.getLoadingScreenBackgroundColor());
        this.cancelButton.setTextColor(uiConfiguration.getLoadingScreenTextColor());
        if(uiConfiguration.hasMainTypefaceId()) {
            this.cancelButton.setTypeface(uiConfiguration.getMainTypefaceId());
        } else if(uiConfiguration.hasMainTypeFace()) {
            this.cancelButton.setTypeface(uiConfiguration.getMainTypeFace());
        }
    }

    /**
     * Show the loading screen
     */
    public void show() {
        this.setVisibility(VISIBLE);
        // The TV flag comes from a boolean resource, so it can differ per resource qualifier.
        if(getResources().getBoolean(R.bool.webediads_player_is_TV)) {
            this.cancelButton.requestFocus();
        }
    }

    /**
     * Hide the loading screen
     */
    public void hide() {
        // GONE, unlike INVISIBLE, also frees the space the overlay took in its parent.
        this.setVisibility(GONE);
    }

    /**
     * Register the onCancel listener
     */
    public void setOnCancel(OnCancelLoadingListener onCancelLoadingListener) {
        this.onCancelLoadingListener = onCancelLoadingListener;
        // Passing null detaches the button's click handler instead of leaving one that would find
        // no listener.
        if( this.onCancelLoadingListener == null ) {
            this.cancelButton.setOnClickListener(null);
        } else {
            this.cancelButton.setOnClickListener(this.onCancelClickListener);
        }
    }

    public void setCancelText(String cancelText) {
        this.cancelButton.setText(cancelText);
    }

    protected View.OnClickListener onCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Check listener
            OnCancelLoadingListener listener = LoadingScreen.this.onCancelLoadingListener;
            if(listener != null) {
                listener.onCancelLoading();
            }
        }
    };


    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Just eat the click as this view aims to stand above others
        }
    };

    public interface OnCancelLoadingListener {
        void onCancelLoading();
    }

}
