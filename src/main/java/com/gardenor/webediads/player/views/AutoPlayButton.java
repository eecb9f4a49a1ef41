/*
 * Draws a countdown ring: setProgress() stores a fraction and asks for a redraw, and onDraw()
 * sweeps an arc of that fraction in a stroke colour taken from the resources.
 */
package com.gardenor.webediads.player.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gardenor.webediads.player.R;

/**
 * The countdown before the next video: a ring that fills as the time runs out.
 */
public class AutoPlayButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * From 0 to 1.
     */
    private float progress;

    public AutoPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The width is 3 dp in pixels, so a screen of density 2 gives a 6-pixel stroke.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        paint.setColor(ContextCompat.getColor(context, R.color.webediads_player_auto_play_accent_color));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is pulled in by half the stroke width to
        // keep the whole line inside the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starting at -90 degrees puts the start at 12 o'clock, and the sweep grows clockwise: a
        // progress of 0.25 draws 90 degrees.
        canvas.drawArc(bounds, -90, 360 * progress, false, paint);
    }
}
