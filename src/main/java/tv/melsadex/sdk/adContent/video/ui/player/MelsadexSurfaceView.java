/*
 * SurfaceView that trims its measured size to fit the video's width-to-height ratio, shrinking one
 * dimension and keeping the other. setVideoWidthHeightRatio stores the ratio and asks for a new
 * layout. The surfaceCreated flag is only stored for callers and does not affect measuring.
 */
package tv.melsadex.sdk.adContent.video.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class MelsadexSurfaceView extends SurfaceView {
    private float videoRatio;
    private boolean surfaceCreated = false;

    public MelsadexSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // A ratio of 0, the initial value, means none is known yet, so the normal measurement
        // stands.
        if (videoRatio==0.0f) {
            return;
        }

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        float layoutRatio = (float)measuredWidth / (float)measuredHeight;

        // A diff within 1% is treated as a match; a positive diff means the video is wider than
        // the space and the height is reduced, and a negative one means the width is reduced.
        float diff = videoRatio / layoutRatio - 1;
        if (Math.abs(diff) <= 0.01f) {
            //videoRatio ~= layoutRatio
            return;
        } else if (diff > 0.0f) {
            // Example: a 1000x1000 space with ratio 1.778 gives diff 0.778, so the height becomes
            // 1000 / 1.778 = 562.
            measuredHeight = (int)(((float)measuredWidth) / videoRatio);
        } else {
            // Example: a 1920x500 space gives layoutRatio 3.84 and diff -0.537, so the width
            // becomes 500 * 1.778 = 888.
            measuredWidth = (int)(((float)measuredHeight) * videoRatio);

        }
        // Measuring again with EXACTLY specs fixes the trimmed size as the view's measured
        // dimensions.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    public void setSurfaceCreated(boolean surfaceCreated) {
        this.surfaceCreated = surfaceCreated;
    }

    public boolean isSurfaceCreated() {
        return surfaceCreated;
    }

    public void setVideoWidthHeightRatio(float ratio) {
        // Layout is requested only when the ratio actually changes, so repeating the same value
        // does not trigger a layout pass.
        if (videoRatio != ratio) {
            videoRatio = ratio;
            requestLayout();
        }
    }
}
