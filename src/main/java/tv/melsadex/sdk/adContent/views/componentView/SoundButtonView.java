/*
 * A sound toggle built on AttachedCountdownView whose mButton is the child under
 * "melsadex_ic_image", starting with the unmute icon. setMuted swaps that image between the mute
 * and unmute drawables. setVumeterPlayback resumes or stops the meter, but only when mButton is a
 * VuMeterView. In that case setMuted instead hides the whole view with GONE once sound is turned
 * on.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import tv.melsadex.utils.MelsadexRes;

public class SoundButtonView extends AttachedCountdownView {

    private View mEqualizer;
    private View mMuteButton;

    public SoundButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mEqualizer = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_vumeter"));
        mMuteButton = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_ic_image"));
        mButton = mMuteButton;

        if (mMuteButton != null) {
            ((ImageView) mMuteButton).setImageResource(MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_unmute"));
        }
        mAnimationDuration = 500;
    }

    public void setMuted(boolean muted) {
        if (mButton instanceof VuMeterView) {
            // A VU meter has no mute icon, so unmuting removes the view from the layout, while
            // muting leaves its visibility unchanged.
            if (!muted) {
                setVisibility(GONE);
            }
        } else {
            // Otherwise mButton is cast to ImageView, so the layout must supply one under
            // "melsadex_ic_image".
            if (muted) {
                ((ImageView) mButton).setImageResource(MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_mute"));
            } else {
                ((ImageView) mButton).setImageResource(MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_unmute"));
            }
        }
    }

    public void setVumeterPlayback(boolean playing) {
        if (mButton instanceof VuMeterView) {
            if (playing) {
                ((VuMeterView) mButton).resume(true);
            } else {
                ((VuMeterView) mButton).stop(true);
            }
        }
    }
}
