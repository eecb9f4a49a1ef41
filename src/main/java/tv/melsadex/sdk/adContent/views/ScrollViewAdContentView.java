/*
 * Places this ad view either at the top of a ScrollView's content or inside another parent, and
 * hands touch and size events to a TouchController. attachToScrollView must run first, since it
 * calls init and sets scrollView, which updateSize measures in place of the view it receives;
 * cleanView undoes that state.
 */
package tv.melsadex.sdk.adContent.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import tv.melsadex.sdk.adContainer.layout.touch.TouchController;
import tv.melsadex.sdk.adContainer.layout.touch.TouchEventListener;

public class ScrollViewAdContentView extends AnimatedAdContentView {

    protected ScrollView scrollView;
    protected int lastOrientation3;
    protected TouchController touchController;


    public ScrollViewAdContentView(Context context) {
        super(context);
    }

    @Override
    public void cleanView() {
        // Drops scrollView and destroys the controller, nulling it so the next setTouchListener
        // builds a fresh one with its mainContent.
        super.cleanView();
        scrollView = null;
        if(this.touchController != null) {
            touchController.destroy();
            touchController = null;
        }
    }

    /**
     * When parent is itself a ScrollView, its content is rebuilt as a vertical LinearLayout
     * holding this view followed by the moved children, and the scrollView argument goes unused;
     * otherwise parent is set to full width and wrap-content height, this view is appended, and
     * the argument is kept.
     */
    public void attachToScrollView(ViewGroup parent, ScrollView scrollView) {
        super.init();
        if (parent instanceof ScrollView) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            // Added before the moved children so the ad is the first, topmost item of the wrapper.
            layout.addView(this);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                parent.removeView(v);
                layout.addView(v);
            }
            parent.removeAllViews();
            parent.addView(layout);
            this.scrollView = (ScrollView) parent;
        } else {
            parent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            parent.addView(this);
            parent.requestLayout();
            this.scrollView = scrollView;
        }
    }

    @Override
    public void updateSize(View contentView) {
        // contentView is ignored; the size is taken from scrollView, which is null before
        // attachToScrollView and after cleanView.
        super.updateSize(scrollView);
    }

    @Override
    public void onLayoutChange() {
        super.onLayoutChange();
        // lastOrientation3 starts at 0 and is only recorded here; a change triggers nothing
        // further in this class.
        if (lastOrientation3 == getOrientation()) return;
        lastOrientation3 = getOrientation();
    }

    @Override
    public void setTouchListener(ViewGroup mainContent, final TouchEventListener touchEventListener) {
        // While a controller exists, mainContent from this call is ignored and only the listener
        // is rebound.
        if (touchController != null) {
            touchController.bindListener(touchEventListener);
        } else {
            touchController = new TouchController(mainContent, touchEventListener);
        }
    }

    @Override
    public void removeTouchListener() {
        // release keeps the controller object; only cleanView destroys and nulls it.
        if (touchController != null) touchController.release();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (touchController != null) touchController.notifyScrolled();
    }

    @Override
    public void resetViews(boolean forcedReset) {
        super.resetViews(forcedReset);
        if (getAnimation() != null) {
            // The listener is attached before clearAnimation so that an end reported for the
            // stopped animation leaves the view collapsed.
            getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setCollapsed();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clearAnimation();
        }
    }
}
