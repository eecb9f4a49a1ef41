/*
 * Draws progress as a share of 1000 of a total duration. The private two-argument setProgress
 * animates linearly from the last stored position to the new one, or jumps when the gap is over
 * 1000. When ViewRestorable.restorable is set, position and duration are saved in a Bundle around
 * the parent's state and re-applied on restore; otherwise saving clears both progress values.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import tv.melsadex.sdk.adContent.video.ui.views.ViewRestorable;

public class MelsadexProgressBarView extends ProgressBar {

    protected float mDuration;
    protected long mLastPosition;
    protected ObjectAnimator mAnimation;

    public MelsadexProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLastPosition = 0;
        setProgress(1);
    }

    private void setProgress(long progress, float duration) {

        // Gaps up to 1000 animate over exactly the gap, e.g. last 2000 and new 2600 gives a
        // 600-long linear animation; a backward move also lands here and gets duration 0, since
        // setDuration rejects negatives.
        if (progress - mLastPosition <= 1000) {
            mAnimation = ObjectAnimator.ofInt(MelsadexProgressBarView.this, "progress", getProgressFromPlayer(progress, duration));
            if (progress - mLastPosition >= 0) {
                mAnimation.setDuration(progress - mLastPosition);
            } else {
                mAnimation.setDuration(0);
            }
            mAnimation.setInterpolator(new LinearInterpolator());
            mAnimation.start();
        } else {
            // Larger forward gaps skip the animation and set the value directly.
            setProgress(getProgressFromPlayer(progress, duration));
        }
        mLastPosition = progress;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mLastPosition = bundle.getLong("mLastPosition");
            mDuration = bundle.getFloat("mDuration");
            // The gap is zero here, so the saved position is applied at once through a zero-length
            // animation.
            setProgress(mLastPosition, mDuration);
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        if (ViewRestorable.restorable) {
            return getSaveInstanteStateBundle();
        } else {
            setProgress(0);
            setSecondaryProgress(0);
            return super.onSaveInstanceState();
        }
    }

    protected Bundle getSaveInstanteStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putLong("mLastPosition", mLastPosition);
        bundle.putFloat("mDuration", mDuration);
        return bundle;
    }

    public void resetView() {
        // Cancelled first so a running animator does not keep writing progress after it is zeroed.
        if(mAnimation != null) {
            mAnimation.cancel();
        }
        setProgress(0);

        // GONE is kept; otherwise the bar is hidden but keeps its layout space.
        if (getVisibility() != View.GONE) {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Truncating scale to thousandths of the total: 30000 of 60000 gives 500.
     */
    private int getProgressFromPlayer(float currentDuration, float totalDuration) {
        int progress = (int) ((currentDuration / totalDuration) * 1000);
        return progress;
    }
}
