/*
 * Turns raw touches and scroll changes on an ad view into onClick and onScroll calls on a
 * TouchEventListener. onTouch follows each press: down records the start point and sets a pending
 * click, a move of more than 10 px on either axis clears it, and up fires onClick if it is still
 * set. Scroll changes reach the listener through a per-view scroll-change listener when the target
 * is a ScrollView or NestedScrollView and that API is available, and otherwise through a
 * ViewTreeObserver scroll listener. The constructor binds these listeners, release unbinds them
 * and drops the listener, and destroy also clears targetView, so no other method may be called
 * after destroy.
 */
package tv.melsadex.sdk.adContainer.layout.touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.logger.RemoteLog;

public class TouchController implements View.OnTouchListener {

    private final static String TAG = "TouchController";

    /**
     * Coordinates of the last ACTION_DOWN, relative to the touched view, used to measure how far
     * the finger has moved since.
     */
    private float touchDownX;
    private float touchDownY;

    /**
     * True from ACTION_DOWN until a move passes the 10 px threshold; it is not cleared on
     * ACTION_UP, only by the next down or a long enough move.
     */
    private boolean clickPending;

    /**
     * The view whose scrolling is watched; for a wrap_content WebView the constructor replaces it
     * with its enclosing scroll view.
     */
    private ViewGroup targetView;

    private TouchEventListener listener;

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Held as Object and cast where it is used, so it stays null when the per-view listener type
     * cannot be loaded.
     */
    private Object scrollChangeListener;


    public TouchController(ViewGroup targetView, TouchEventListener listener) {
        this.clickPending = false;
        this.targetView = targetView;
        this.listener = listener;
        this.scrollChangedListener = new ViewTreeOnScrollChangeListener(listener);

        // A wrap_content WebView is watched through its nearest enclosing scroll view
        if (targetView instanceof WebView && targetView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT && targetView.getParent() != null) {
            // The search starts above the direct parent and stops at the first ScrollView or
            // NestedScrollView; if none is found the WebView itself stays the target.
            ViewParent parent = targetView.getParent();
            while (parent.getParent() != null) {
                parent = parent.getParent();
                if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                    this.targetView = (ViewGroup)parent;
                    break;
                }
            }
        }
        // Creating the per-view listener fails with NoClassDefFoundError where
        // View.OnScrollChangeListener is missing, and a RemoteLog event records which branch was
        // taken.
        try {
            this.scrollChangeListener = new OnScrollChangeMashmallowListener(listener);
            if (targetView != null && targetView.getContext() != null) {
                RemoteLog.getInstance(targetView.getContext()).sendEvent("touchControllerBug_0", true);
            }
        } catch (NoClassDefFoundError e) {
            if (targetView != null && targetView.getContext() != null) {
                RemoteLog.getInstance(targetView.getContext()).sendEvent("touchControllerBug_1", true);
            }
        }
        bindListener(this.listener);
    }

    /**
     * The scroll wrappers keep the listener given to the constructor, so a new listener passed
     * here reaches only onTouch and notifyScrolled.
     */
    public void bindListener(TouchEventListener listener) {
        this.listener = listener;
        if (targetView instanceof ScrollView || targetView instanceof NestedScrollView) {
            try {
                // If the per-view API is missing at runtime, the catch falls back to the observer,
                // so scroll reporting still works.
                targetView.setOnScrollChangeListener((View.OnScrollChangeListener) this.scrollChangeListener);
            } catch (NoClassDefFoundError | NoSuchMethodError e) {
                targetView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
            }
        } else {
            targetView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }
    }

    public void release() {
        // Both unbind steps are always attempted, because the caller cannot tell which of the two
        // listeners bindListener actually registered.
        targetView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        try {
            targetView.setOnScrollChangeListener(null);
        } catch (NoClassDefFoundError | NoSuchMethodError e) {
            // The per-view listener is not available here, so only the observer was bound.
        }
        this.listener = null;
    }

    public void destroy() {
        this.release();
        this.scrollChangeListener = null;
        this.scrollChangedListener = null;
        this.targetView = null;
        ConsoleLog.d(TAG, "Clean touchController");
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking drops the pointer index bits, so multi-touch variants of down and up still match
        // these cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                touchDownX = event.getX();
                touchDownY = event.getY();
                clickPending = true;
                break;

            case MotionEvent.ACTION_UP:

                if (clickPending && listener != null) {
                    listener.onClick();
                }

                break;

            case MotionEvent.ACTION_MOVE:

                // Each move reports a scroll even while the click is still pending, for instance a
                // 3 px jitter.
                if (clickPending && touchDoLongEnough(event)) {
                    clickPending = false;
                }

                if (listener != null) {
                    listener.onScroll();

                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still gets its own touch
        // handling.
        return false;
    }

    private boolean touchDoLongEnough(MotionEvent event) {
        // Either axis alone can cancel the click; for example, down at (100,100) and a move to
        // (105,112) gives dy 12, which is over 10, so no click fires.
        return Math.abs(touchDownX - event.getX()) > 10 || Math.abs(touchDownY - event.getY()) > 10;
    }

    /**
     * Lets callers report a scroll that the bound listeners did not catch; it is ignored after
     * release.
     */
    public void notifyScrolled() {
        if (listener != null) {
            listener.onScroll();
        }
    }

    // Used to ensure listener will be garbage collected
    private static final class OnScrollChangeMashmallowListener implements View.OnScrollChangeListener {
        /**
         * If the listener has been collected, get returns null and scroll events are dropped.
         */
        private final WeakReference listenerRef;

        OnScrollChangeMashmallowListener(TouchEventListener listener) {
            this.listenerRef = new WeakReference(listener);
        }

        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            // The raw WeakReference needs a cast back to the listener type.
            TouchEventListener listener = (TouchEventListener)listenerRef.get();
            if (listener != null) {
                listener.onScroll();
            }
        }
    }

    // Used to ensure listener will be garbage collected
    private static final class ViewTreeOnScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
        /**
         * Same weak holding as the per-view wrapper, for the view-tree observer path.
         */
        private final WeakReference listenerRef;

        ViewTreeOnScrollChangeListener(TouchEventListener listener) {
            this.listenerRef = new WeakReference(listener);
        }

        @Override
        public void onScrollChanged() {
            TouchEventListener listener = (TouchEventListener)listenerRef.get();
            if (listener != null) {
                listener.onScroll();
            }
        }
    }

}
