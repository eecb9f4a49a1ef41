/*
 * Variant of the animated ad view that is built from XML. Its media container and controls are its
 * own inflated children. Sizing always measures against the container given to setContainerView,
 * ignoring the argument passed to updateSize. The media area stays hidden until the first expand
 * frame. A single TouchController is created on first use and rebound for later listeners.
 */
package tv.melsadex.sdk.adContent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import tv.melsadex.sdk.adContainer.layout.touch.TouchController;
import tv.melsadex.sdk.adContainer.layout.touch.TouchEventListener;
import tv.melsadex.utils.MelsadexRes;

public class AdapterAdContentView extends AnimatedAdContentView {

    protected ViewGroup containerView;

    protected TouchController touchController;

    public AdapterAdContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        super.init();
        setVisibility(View.VISIBLE);
        // The media container and controls are looked up among this view's own children, since it
        // is the inflated root.
        mediaContainer = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_VideoContainerFrameLayout"));
        setControlViews(this);
    }

    @Override
    public void resetViews(boolean isNewAdFromInAppAdSelection) {
        super.resetViews(isNewAdFromInAppAdSelection);
        if (getAnimation() != null) {
            getAnimation().setAnimationListener(null);
            clearAnimation();
        }
    }

    @Override
    public void cleanView() {
        super.cleanView();
        // The caller-supplied container is dropped and not owned; the TouchController is owned and
        // destroyed.
        containerView = null;
        if (touchController != null) {
            touchController.destroy();
            touchController = null;
        }
    }

    public void setContainerView(ViewGroup container) {
        containerView = container;
    }

    @Override
    public void updateSize(View container) {
        // With no container set, sizing falls back to this view's own width only.
        super.updateSize(containerView);
    }

    @Override
    public void setTouchListener(ViewGroup parentView, TouchEventListener touchListener) {
        if (touchController != null) {
            // The existing controller is reused, so parentView only matters the first time.
            touchController.bindListener(touchListener);
        }
        else {
            touchController = new TouchController(parentView, touchListener);
        }
    }

    @Override
    public void removeTouchListener() {
        if (touchController != null) {
            // Releases but keeps the controller, so a later setTouchListener rebinds it. Only
            // cleanView destroys it.
            touchController.release();
        }
    }

    @Override
    public void setExpanded() {
        // Makes the media visible before the base method applies the expanded heights. Requires a
        // non-null media container.
        mediaContainer.setVisibility(View.VISIBLE);
        super.setExpanded();
    }

    @Override
    protected boolean shouldHideMediaOnExpand() {
        // Makes expand hide the media until its first animation frame.
        return true;
    }
}
