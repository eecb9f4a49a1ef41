/*
 * A close button built on CountdownImageButtonView that puts the ic_melsadex_sdk_skip_ad drawable
 * on its image child after inflation. Its own click wrapper stands in for the client listener on
 * the view. A click is forwarded only once configureClickableButton has set mClickable, and
 * resetView is then called. resetView hides the countdown and the icon and clears mClickable, so
 * the button acts once until it is configured again.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import tv.melsadex.utils.MelsadexRes;

public class CloseButtonView extends CountdownImageButtonView {

    private final OnClickComponentListener mOnClickComponentListener;

    public CloseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnClickComponentListener = new OnClickComponentListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mButtonView != null) {
            ((ImageView) mButtonView).setImageResource(MelsadexRes.getResId(getContext(), "drawable", "ic_melsadex_sdk_skip_ad"));
        }
        mAnimationDuration = 500;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickComponentListener.setClickListener(l);
        if (l == null) {
            super.setOnClickListener(null);
        } else {
            super.setOnClickListener(mOnClickComponentListener);
        }
    }

    private class OnClickComponentListener implements OnClickListener {
        private OnClickListener clickListener;

        void setClickListener(OnClickListener l) {
            clickListener = l;
        }

        @Override
        public void onClick(View v) {
            if (mClickable) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Runs after the client listener, so that listener still sees the button in its
                // clickable state.
                resetView();
            }
        }
    }
}
