/*
 * A FrameLayout base that switches between a countdown phase and a clickable phase. Subclasses
 * bind mCountDownView and mButtonView in onFinishInflate, and getCountDownView hands the countdown
 * text view to other code. configureClickableButton moves to the clickable phase with the selector
 * background and an optional fade-in, and resetView returns to a blank, non-clickable state. When
 * ViewRestorable.restorable is set, the phase, the countdown visibility and the animation duration
 * are saved in a Bundle and reapplied on restore.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.melsadex.sdk.adContent.video.ui.views.ViewRestorable;
import tv.melsadex.utils.MelsadexRes;

public abstract class DetachedCountdownView extends FrameLayout {

    protected TextView mCountDownView;
    protected View mButtonView;
    protected boolean mClickable;
    protected boolean mVisibleCountdown;
    protected int mAnimationDuration;

    public DetachedCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mClickable = false;
        mVisibleCountdown = true;
    }

    /**
     * Requires both child views to be bound. The button is made visible before the fade so the
     * animation runs on a shown view, and with animated false it simply appears at once.
     */
    public void configureClickableButton(boolean animated) {
        mClickable = true;
        mCountDownView.setVisibility(INVISIBLE);
        setBackgroundResource(MelsadexRes.getResId(getContext(), "drawable", "melsadex_button_selector"));
        mButtonView.setVisibility(VISIBLE);
        if (animated) {
            showButton(mAnimationDuration);
        }
    }

    public void resetView() {
        clearAnimation();
        mClickable = false;
        mCountDownView.setVisibility(INVISIBLE);
        mButtonView.setVisibility(INVISIBLE);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        if (ViewRestorable.restorable) {
            return getSaveInstanteStateBundle();
        }
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mClickable = bundle.getBoolean("mClickable");
            mAnimationDuration = bundle.getInt("mAnimationDuration");
            mVisibleCountdown = bundle.getBoolean("mVisibleCountdown");
            // The clickable phase is restored without the fade-in, and the countdown phase
            // reapplies the saved countdown visibility.
            if (mClickable) {
                mButtonView.setVisibility(VISIBLE);
                setBackgroundResource(MelsadexRes.getResId(getContext(), "drawable", "melsadex_button_selector"));
            } else {
                showCountdown(mVisibleCountdown);
                mButtonView.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
            }
            // The superclass must receive its own nested state, not this Bundle.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    protected Bundle getSaveInstanteStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putBoolean("mClickable", mClickable);
        bundle.putBoolean("mVisibleCountdown", mVisibleCountdown);
        bundle.putInt("mAnimationDuration", mAnimationDuration);
        return bundle;
    }

    private void showButton(int animationDuration) {
        // Fades mButtonView from fully transparent to opaque over animationDuration milliseconds,
        // which is 500 in the subclasses shown.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(animationDuration);
        mButtonView.startAnimation(animation);
    }

    public TextView getCountDownView() {
        return mCountDownView;
    }

    private void showCountdown(boolean visible) {
        if (visible) {
            mCountDownView.setVisibility(VISIBLE);
        } else {
            mCountDownView.setVisibility(INVISIBLE);
        }
    }
}
