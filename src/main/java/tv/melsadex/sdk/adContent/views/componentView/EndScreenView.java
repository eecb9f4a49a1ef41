/*
 * A RelativeLayout end screen holding replay and call buttons, a DonutProgress countdown, an
 * overlay and an optional blurring image. All of these are bound by resource name in
 * onFinishInflate, so every setter here needs inflation to have finished. Button clicks go through
 * wrappers that first hide the countdown with removeCountdown and then call the client listener.
 * setCountDown sets the progress maximum in milliseconds, setStyleMode tints the buttons, overlay
 * and countdown for a light or dark look, and setHeight sizes the view from an output height.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.melsadex.utils.MelsadexRes;

public class EndScreenView extends RelativeLayout {
    public int mCountDown;
    public boolean mAutoclose;

    private ImageView mBlurringView;
    private View mOverlayView;
    private TextView mCallBtn;

    private TextView mReplayBtn;
    private DonutProgress mDonutProgress;
    private final OnClickEndScreenListener mCallClickListener;
    private final OnClickEndScreenListener mReplayClickListener;
    /**
     * Key that selects the call button icon in configureButtonStyle; "watchMore" and any unknown
     * key both map to the learn-more drawable.
     */
    private String mCallButtonType = "watchMore";

    public EndScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCallClickListener = new OnClickEndScreenListener();
        mReplayClickListener = new OnClickEndScreenListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mDonutProgress = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_end_screen_donut_progress"));
        mReplayBtn = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_end_screen_replay_btn"));
        mCallBtn = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_end_screen_call_btn"));
        mBlurringView = (ImageView) findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_end_screen_blurring_view"));
        mOverlayView = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_end_screen_overlay_view"));
    }

    public void setCountDown(int countDown) {
        mCountDown = countDown;
        // The maximum is in milliseconds, so a countdown of 5 seconds gives a maximum of 5000.
        mDonutProgress.setMax(countDown * 1000);
    }

    public void setReplayClickListener(OnClickListener l) {
        mReplayClickListener.setClickListener(l);
        // A null listener removes the wrapper from the button; any other listener is kept inside
        // the wrapper, which is then installed, so a click first hides the countdown.
        if (l == null) {
            mReplayBtn.setOnClickListener(null);
        } else {
            mReplayBtn.setOnClickListener(mReplayClickListener);
        }
    }

    public void setCallClickListener(OnClickListener l) {
        mCallClickListener.setClickListener(l);
        if (l == null) {
            mCallBtn.setOnClickListener(null);
        } else {
            mCallBtn.setOnClickListener(mCallClickListener);
        }
    }

    public void setReplayText(String text) {
        mReplayBtn.setText(text);
    }

    public void setCallButtonText(String text) {
        mCallBtn.setText(text);
    }

    /**
     * Brings back the countdown hidden by removeCountdown and clears the blurred image, with a
     * null check because the blurring view may be absent from the layout.
     */
    public void resetView() {
        mDonutProgress.setVisibility(View.VISIBLE);
        if (mBlurringView != null) {
            mBlurringView.setImageResource(android.R.color.transparent);
        }
    }

    public void setDrawableResCallBtn(Drawable drawable) {
        mCallBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setDrawableResReplayBtn(Drawable drawable) {
        mReplayBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the countdown takes no space in the layout.
     */
    public void removeCountdown() {
        mDonutProgress.setVisibility(View.GONE);
    }

    public int getCountDown() {
        return mCountDown;
    }

    public void setAutoclose(boolean autoclose) {
        mAutoclose = autoclose;
    }

    public DonutProgress getDonutProgress() {
        return mDonutProgress;
    }

    /**
     * Tints both button icons and texts: styleMode 1 uses the dark text color resource, and any
     * other value keeps white.
     */
    private void configureButtonStyle(int styleMode) {

        int finalResId;
        int textColor = Color.WHITE;
        switch (mCallButtonType) {
            case "bookNow":
                finalResId = MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_book_now");
                break;
            case "subscribe":
                finalResId = MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_subscribe");
                break;
            case "contactUs":
                finalResId = MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_contact_us");
                break;
            case "download":
                finalResId = MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_download");
                break;
            case "shopNow":
                finalResId = MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_shop_now");
                break;
            case "learnMore":
                finalResId = MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_learn_more");
                break;
            case "watchMore":
            default:
                finalResId = MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_learn_more");
                break;
        }
        Drawable drawable = getResources().getDrawable(finalResId, null);
        Drawable drawableReplay = getResources().getDrawable(MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_replay"), null);

        if (styleMode == 1) {
            textColor = Color.parseColor(getResources().getString(MelsadexRes.getResId(getContext(), "color", "melsadex_endscreen_text_dark")));
        } else {
            // the parsed light color is not used; the text stays white
            Color.parseColor(getResources().getString(MelsadexRes.getResId(getContext(), "color", "melsadex_endscreen_text_light")));
        }
        if (drawable != null && drawableReplay != null) {
            // MULTIPLY scales each icon channel by the text color, so white leaves the icon as
            // drawn and a darker color darkens it.
            drawable.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
            drawableReplay.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
            setDrawableResCallBtn(drawable);
            setDrawableResReplayBtn(drawableReplay);
        }
        mReplayBtn.setTextColor(textColor);
        mCallBtn.setTextColor(textColor);

    }

    /**
     * Style 1 pairs the light overlay background with the dark text color. Every other value pairs
     * the dark background with the light text color, which is also the starting value.
     */
    public void setStyleMode(int styleMode) {
        configureButtonStyle(styleMode);

        int color = Color.parseColor(getResources().getString(MelsadexRes.getResId(getContext(), "color", "melsadex_endscreen_text_light")));
        if (styleMode == 1) {
            mOverlayView.setBackgroundResource(MelsadexRes.getResId(getContext(), "color", "melsadex_endscreen_background_light"));
            color = Color.parseColor(getResources().getString(MelsadexRes.getResId(getContext(), "color", "melsadex_endscreen_text_dark")));
        } else {
            mOverlayView.setBackgroundResource(MelsadexRes.getResId(getContext(), "color", "melsadex_endscreen_background_dark"));
        }
        mDonutProgress.setTextColor(color);
        mDonutProgress.setFinishedStrokeColor(color);
        mDonutProgress.setInnerBottomTextColor(color);
        mDonutProgress.setTextColor(color);

    }

    public void setHeight(int outHeight, Float ratio) {
        // Requires existing layout params, such as those set when the view is added to a parent.
        // The height gets 2 px added and, when a ratio is given, the width is height times ratio
        // plus 2, so an outHeight of 400 with ratio 1.5 gives 402 by 602. A null ratio leaves the
        // width as it was.
        getLayoutParams().height = outHeight + 2;
        if (ratio != null) {
            getLayoutParams().width = (int) (outHeight * ratio) + 2;
        }
        setLayoutParams(getLayoutParams());
    }


    /**
     * Shared by both buttons, so any click hides the countdown even when no client listener is
     * set.
     */
    private class OnClickEndScreenListener implements OnClickListener {

        private OnClickListener clickListener;

        @Override
        public void onClick(View v) {
            removeCountdown();
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }

        void setClickListener(OnClickListener l) {
            clickListener = l;
        }
    }
}
