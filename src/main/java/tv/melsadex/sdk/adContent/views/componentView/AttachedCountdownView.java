/*
 * A FrameLayout base for an overlay button whose shown state is tracked in mIsShowing. Subclasses
 * assign mButton in onFinishInflate; showButton reveals it, and resetView hides it and clears the
 * background and any animation. Client click listeners are wrapped so that a click is forwarded
 * only while mButton is VISIBLE. When the static flag ViewRestorable.restorable is set, the
 * showing flag and mCountdown are saved in a Bundle beside the superclass state, and on restore
 * mButton is shown or hidden again to match.
 */
package tv.melsadex.sdk.adContent.views.componentView;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import tv.melsadex.sdk.adContent.video.ui.views.ViewRestorable;

public abstract class AttachedCountdownView extends FrameLayout {
    protected final OnClickComponentListener mOnClickComponentListener;
    protected long mCountdown;
    protected boolean mIsShowing;
    protected View mButton;
    protected int mAnimationDuration;

    public AttachedCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnClickComponentListener = new OnClickComponentListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIsShowing = false;
    }

    /**
     * Requires mButton to have been assigned by a subclass; before that it is null and this call
     * throws NullPointerException.
     */
    public void resetView() {
        mIsShowing = false;
        mButton.setVisibility(INVISIBLE);
        setBackgroundColor(Color.TRANSPARENT);
        clearAnimation();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mOnClickComponentListener.setClickListener(l);
        // A null listener removes the wrapper from the view, while any other listener is stored
        // inside the wrapper, which is then installed in its place.
        if (l == null) {
            super.setOnClickListener(null);
        } else {
            super.setOnClickListener(mOnClickComponentListener);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by getSaveInstanteStateBundle is unpacked, and the nested superclass
        // state is passed on afterwards, because View expects its own state object there.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mIsShowing = bundle.getBoolean("mIsShowing");
            mCountdown = bundle.getLong("mCountdown");
            if (mIsShowing) {
                showButton();
            } else {
                mButton.setVisibility(INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
            }
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        if (ViewRestorable.restorable) {
            return getSaveInstanteStateBundle();
        }
        return super.onSaveInstanceState();
    }

    public Bundle getSaveInstanteStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putLong("mCountdown", mCountdown);
        bundle.putBoolean("mIsShowing", mIsShowing);
        return bundle;
    }

    public void showButton() {
        mButton.clearAnimation();
        mButton.setVisibility(VISIBLE);
        mIsShowing = true;
    }

    private class OnClickComponentListener implements OnClickListener {

        private OnClickListener clickListener;

        @Override
        public void onClick(View v) {
            // Clicks that arrive while the button is hidden, for example after resetView, are
            // dropped even though a listener is set.
            if (mButton.getVisibility() == VISIBLE && clickListener != null) {
                clickListener.onClick(v);
            }
        }

        void setClickListener(OnClickListener l) {
            clickListener = l;
        }
    }
}
