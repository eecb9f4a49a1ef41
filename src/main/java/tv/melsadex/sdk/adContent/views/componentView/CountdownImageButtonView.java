/*
 * Base for countdown buttons that carry an image. After inflation it binds the countdown TextView
 * and the image child by their resource names, and hides the image until configureClickableButton
 * shows it. It also sets the fade-in duration to 500 ms.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.util.AttributeSet;

import tv.melsadex.utils.MelsadexRes;

public abstract class CountdownImageButtonView extends DetachedCountdownView {

    public CountdownImageButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCountDownView = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_countdown"));
        mButtonView = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_ic_image"));
        if (mButtonView != null) {
            mButtonView.setVisibility(INVISIBLE);
        }
        mAnimationDuration = 500;
    }
}
