/*
 * A rounded button built from a card that holds a padded container and a font text view. When
 * attributes are given, init inflates that layout and copies text size, colour, text, left
 * drawable, card colour and side padding onto the inner views. The text and colour setters act on
 * the inner views rather than on this frame, and enabling dims or restores the card.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.gardenor.ccgsocle.R;
import com.gardenor.util.view.font.FontTextView;

/**
 * A button with rounded ends: its text (size, colour, left drawable), background colour and side
 * padding come from the layout or the style.
 */
public class RoundedButton extends CustomLayout {

    private static final float DISABLED_ALPHA = 0.4f;

    private CardView mButton;
    private FrameLayout mContainer;
    private FontTextView mText;

    public RoundedButton(Context context) {
        super(context);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        View.inflate(getContext(), R.layout.view_rounded_button, this);
        mButton = findViewById(R.id.button);
        mContainer = findViewById(R.id.container);
        mText = findViewById(R.id.text);

        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.RoundedButton);
            if (a.hasValue(R.styleable.RoundedButton_android_textSize)) {
                // The size is read in pixels and applied as pixels, so it is not scaled a second
                // time.
                mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.RoundedButton_android_textSize, 0));
            }
            ColorStateList textColor = a.getColorStateList(R.styleable.RoundedButton_android_textColor);
            if (textColor != null) {
                mText.setTextColor(textColor);
            }
            // The text is set even when the attribute is absent, in which case it is cleared.
            mText.setText(a.getText(R.styleable.RoundedButton_android_text));
            Drawable drawableLeft = a.getDrawable(R.styleable.RoundedButton_android_drawableLeft);
            if (drawableLeft != null) {
                mText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            }
            ColorStateList background = a.getColorStateList(R.styleable.RoundedButton_backgroundColor);
            if (background != null) {
                mButton.setCardBackgroundColor(background);
            }
            if (a.hasValue(R.styleable.RoundedButton_paddingSide)) {
                int padding = a.getDimensionPixelSize(R.styleable.RoundedButton_paddingSide, 0);
                // Only left and right change; top and bottom keep the layout's own padding.
                mContainer.setPadding(padding, mContainer.getPaddingTop(), padding, mContainer.getPaddingBottom());
            }
            a.recycle();
        }
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setText(int resId) {
        mText.setText(resId);
    }

    public CharSequence getText() {
        return mText.getText();
    }

    /**
     * Overrides the view method so that the card is painted instead of this frame's background.
     */
    public void setBackgroundColor(int color) {
        mButton.setCardBackgroundColor(color);
    }

    /**
     * A disabled button is dimmed and takes no click.
     */
    public void setEnable(boolean enable) {
        // Clickability follows the enabled flag, so both change together.
        setEnabled(enable);
        setClickable(enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled button shows its card at 40% opacity and returns to full opacity when enabled
        // again.
        mButton.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
