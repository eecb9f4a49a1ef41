/*
 * Builds a row of five star images in the constructor, spaced by the optional innerPadding
 * attribute, and draws them for a note through setNote.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * A note out of five shown as five stars, a star being lit from half a point.
 */
public class FiveStarsView extends LinearLayout {

    private static final int STARS = 5;

    public FiveStarsView(Context context) {
        this(context, null);
    }

    public FiveStarsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiveStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int innerPadding = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FiveStarsView);
            innerPadding = a.getDimensionPixelSize(R.styleable.FiveStarsView_innerPadding, 0);
            a.recycle();
        }
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Only stars after the first get the gap, so four gaps separate five stars.
                params.leftMargin = innerPadding;
            }
            addView(star, params);
        }
        setNote(0);
    }

    public void setNote(double note) {
        // Star i is lit when the note reaches i + 0.5. A note of 3.4 lights stars 0 to 2 and
        // leaves star 3 off, since it needs 3.5, while 3.5 lights four stars. Notes above 4.5
        // light all five and negative notes light none. Children 0 to 4 must stay the stars added
        // in the constructor.
        for (int i = 0; i < STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(note >= i + 0.5 ? R.drawable.stars_note_on : R.drawable.stars_note_off);
        }
        setContentDescription(String.valueOf(note));
    }
}
