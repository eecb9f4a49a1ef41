/*
 * A call-to-action button built on AttachedCountdownView. After inflation it uses the child under
 * "melsadex_textbutton" as mButton and sets an animation duration of 500. setText writes to that
 * child only when it is a TextView.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import tv.melsadex.utils.MelsadexRes;

public class CallToActionButtonView extends AttachedCountdownView {

    public CallToActionButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mButton = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_textbutton"));
        mAnimationDuration = 500;
    }

    public void setText(String callToActionText) {
        if (mButton != null && mButton instanceof TextView) {
            ((TextView) mButton).setText(callToActionText);
        }
    }
}
