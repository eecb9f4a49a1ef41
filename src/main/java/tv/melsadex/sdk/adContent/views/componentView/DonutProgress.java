package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring of the end screen countdown, drawn whole in the finished stroke colour; it shows no text
 * and no progress, so the countdown length and the text colours change nothing.
 */
public class DonutProgress extends View {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp wide: 4 px at density 1 and 12 px at density 3.
        strokePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
    }

    public void setTextColor(int color) {
    }

    public void setFinishedStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setInnerBottomTextColor(int color) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius keeps one full stroke width inside the edge. For a 100x80 view with a 4 px
        // stroke, the radius is 40 - 4 = 36.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokePaint.getStrokeWidth();
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, strokePaint);
    }
}
