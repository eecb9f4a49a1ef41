/*
 * Controller for a banner strip inside an existing view hierarchy, holding a countdown line, a
 * title line and an optional picture. It looks up its child views once in the constructor and
 * applies the typeface from the UI configuration. Callers fill the two labels through show or the
 * setters, and toggle visibility through hide and display, which change the outer container and
 * the text container together. loadImage fetches the picture with Glide and pads the text
 * container by the picture's measured width so the text sits beside it; unsetImage reverts that
 * padding. A registered listener receives clicks on any direct child of the outer container.
 */
package com.gardenor.webediads.player.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.models.UiConfiguration;

public class Languet implements View.OnClickListener {

    private ViewGroup mainContainer;
    private ViewGroup textContainer;
    private TypeFacedTextView topLabelTextView;
    private TypeFacedTextView bottomLabelTextView;
    private ImageView imagePostRoll;
    private OnLanguetClicked onLanguetClicked;
    /**
     * Asked on each image delivery whether its owner is still added; deliveries that arrive
     * afterwards are dropped.
     */
    final VideoInterface mPostRollInterface;

    public Languet(View view, VideoInterface postRollInterface, UiConfiguration uiConfiguration) {
        this.mPostRollInterface = postRollInterface;
        this.mainContainer = (ViewGroup) view.findViewById(R.id.webediads_player_languet_container);
        this.textContainer = (ViewGroup) view.findViewById(R.id.webediads_player_languet_text_container);
        this.topLabelTextView = (TypeFacedTextView) view.findViewById(R.id.webediads_player_languet_countdown);
        this.bottomLabelTextView = (TypeFacedTextView) view.findViewById(R.id.webediads_player_languet_title);
        this.imagePostRoll = (ImageView) view.findViewById(R.id.webediads_player_languet_picture);
        this.applyConfiguration(uiConfiguration);
    }

    public void loadImage(String url) {
        // A null or empty URL clears any shown picture instead of loading.
        if (url == null || url.isEmpty()) {
            this.unsetImage();
            return;
        }
        // The tag holds the URL of the picture currently shown, so a repeated call with the same
        // URL skips the reload.
        if (this.imagePostRoll.getTag() != null && this.imagePostRoll.getTag().equals(url)) {
            return;
        }
        Glide.with(this.imagePostRoll)
                .load(url)
                .override(Target.SIZE_ORIGINAL)
                .into(new DrawableImageViewTarget(this.imagePostRoll) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // When the owner is no longer added, the delivery is ignored and the view
                        // is left untouched.
                        if (mPostRollInterface.isAdded()) {
                            super.setResource(resource);
                            ((ImageView) this.view).setTag(resource != null ? url : null);
                            ((ImageView) this.view).setVisibility(View.VISIBLE);
                            ((ImageView) this.view).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                            // Measured with unspecified bounds, so the padding follows the image
                            // view's natural width: a 120 px wide image view shifts the text 120
                            // px to the right.
                            Languet.this.textContainer.setPadding(((ImageView) this.view).getMeasuredWidth(), 0, 0, 0);
                        }
                    }
                });
    }

    public void unsetImage() {
        this.imagePostRoll.setTag(null);
        // INVISIBLE keeps the picture's layout slot, while the text padding goes back to zero.
        this.imagePostRoll.setVisibility(View.INVISIBLE);
        this.textContainer.setPadding(0, 0, 0, 0);
    }

    public void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    public void display() {
        this.setVisibility(View.VISIBLE);
    }

    public boolean isVisible() {
        // Only the outer container is checked, and setVisibility keeps it in step with the text
        // container.
        return this.mainContainer.getVisibility() == View.VISIBLE;
    }

    public void show(String title, String subtitle) {
        // -1 is the int for opaque white, so the title line defaults to white.
        this.show(title, subtitle, -1);
    }

    public void show(String title, String subtitle, int bottomLabelColor) {
        this.topLabelTextView.setText(title);
        this.bottomLabelTextView.setText(subtitle);
        // The colour is applied on every call and replaces any earlier one.
        this.bottomLabelTextView.setTextColor(bottomLabelColor);
        this.display();
    }

    protected void setVisibility(int visibility) {
        this.mainContainer.setVisibility(visibility);
        this.textContainer.setVisibility(visibility);
    }

    protected void applyConfiguration(UiConfiguration uiConfiguration) {
        if (uiConfiguration != null) {
            // The resource id typeface takes precedence; with neither value, or with a null
            // configuration, the layout's own fonts stay.
            if (uiConfiguration.hasMainTypefaceId()) {
                this.topLabelTextView.setTypeface(uiConfiguration.getMainTypefaceId());
                this.bottomLabelTextView.setTypeface(uiConfiguration.getMainTypefaceId());
            } else if (uiConfiguration.hasMainTypeFace()) {
                this.topLabelTextView.setTypeface(uiConfiguration.getMainTypeFace());
                this.bottomLabelTextView.setTypeface(uiConfiguration.getMainTypeFace());
            }
        }
    }

    public void setOnLanguetClicked(OnLanguetClicked onLanguetClicked) {
        this.onLanguetClicked = onLanguetClicked;
        // Only the current direct children get the listener, not the container itself, deeper
        // descendants or children added later.
        for (int i = 0; i < this.mainContainer.getChildCount(); i++) {
            this.mainContainer.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (this.onLanguetClicked != null) {
            this.onLanguetClicked.onLanguetClicked();
        }
    }

    public String getTopLabel() {
        return this.topLabelTextView.getText().toString();
    }

    public void setTopLabel(String value) {
        this.topLabelTextView.setText(value);
    }

    public String getBottomLabel() {
        return this.bottomLabelTextView.getText().toString();
    }

    public void setBottomLabel(String value) {
        this.bottomLabelTextView.setText(value);
    }

    public interface OnLanguetClicked {
        void onLanguetClicked();
    }
}
