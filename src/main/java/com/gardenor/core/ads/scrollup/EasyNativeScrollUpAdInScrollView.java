/*
 * Places the scroll-up native ad at the bottom of a FrameLayout container over a ScrollView or
 * NestedScrollView and follows scroll changes through the view tree. Scrolling down past a
 * threshold hides the ad and, once per arming, starts a load; scrolling up shows it. The ad slides
 * by a 400 ms translation animation, and a four-state machine settled in the animator's end
 * callback keeps a slide already under way from being restarted. destroy unregisters the scroll
 * listener and removes the view.
 */
package com.gardenor.core.ads.scrollup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.gardenor.core.ads.easy.nativead.EasyNativeAdViewProviderFactory;
import com.gardenor.core.ads.google.dfp.nativead.EasyDfpNativeAdConfig;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;

public class EasyNativeScrollUpAdInScrollView extends EasyNativeScrollUpAd implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Pixels of scroll change ignored, so small jitter neither hides nor shows the ad.
     */
    private static final int SCROLLING_SAFETY_VALUE = 10;

    private boolean mScrollStarted = false;
    /**
     * One animator serves both directions; its end listener settles the state.
     */
    private ViewPropertyAnimator mAnimator;
    private int mLastScrollValue;
    private State mState = State.HIDDEN;
    private FrameLayout mContainer;
    private View mScrollView;

    protected EasyNativeScrollUpAdInScrollView(EasyMediationArgs args, EasyDfpNativeAdConfig adMobConfig, EasyNativeAdViewProviderFactory factory, FrameLayout container, ScrollView scrollView) {
        super(container.getContext(), args, adMobConfig, factory);
        init(container, scrollView);
    }

    protected EasyNativeScrollUpAdInScrollView(EasyMediationArgs args, EasyDfpNativeAdConfig adMobConfig, EasyNativeAdViewProviderFactory factory, FrameLayout container, NestedScrollView scrollView) {
        super(container.getContext(), args, adMobConfig, factory);

        init(container, scrollView);
    }

    private void init(FrameLayout container, View scrollView) {
        mContainer = container;
        mScrollView = scrollView;
        mAnimator = mAdView.animate().setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of a hide also makes the view invisible; the end of a show makes it
                // VISIBLE.
                if (mState == State.HIDING) {
                    mState = State.HIDDEN;
                    mAdView.setVisibility(View.INVISIBLE);
                } else if (mState == State.SHOWING) {
                    mState = State.VISIBLE;
                }
            }
        });

        final FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.BOTTOM;
        mContainer.addView(mAdView, p);

        mScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        // Baseline for the first delta, so the starting scroll position does not count as a
        // scroll.
        mLastScrollValue = mScrollView.getScrollY();

        // Starts invisible to match the initial HIDDEN state.
        mAdView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollChanged() {
        if (!mEnabled) {
            return;
        }
        int currentScrollValue = mScrollView.getScrollY();
        // E.g. last 100: current 115 > 110 hides, current 85 < 90 shows, 105 does neither. The
        // baseline is updated on every call, so a scroll of under 10 px per event never triggers
        // either.
        if (currentScrollValue > mLastScrollValue + SCROLLING_SAFETY_VALUE) {
            hideIfNeeded();
            if (!mScrollStarted) {
                mScrollStarted = true;
                load();
            }
        }
        if (currentScrollValue < mLastScrollValue - SCROLLING_SAFETY_VALUE) {
            showIfNeeded();
        }
        mLastScrollValue = currentScrollValue;
    }

    @Override
    public void hide() {
        hideIfNeeded();
    }

    @Override
    public void destroy() {
        super.destroy();

        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        mContainer.removeView(mAdView);
    }

    @Override
    public void loadWhenScrollStarted() {
        mScrollStarted = false;
    }

    private void hideIfNeeded() {
        if (mState != State.HIDDEN && mState != State.HIDING) {
            mState = State.HIDING;
            // Slides down by the view's own height; the HIDING state stops repeat calls from
            // restarting the slide.
            mAnimator.translationY(mAdView.getHeight());
        }
    }

    private void showIfNeeded() {
        if (!mEnabled) {
            return;
        }

        if (mState != State.SHOWING && mState != State.VISIBLE) {
            // From HIDDEN the view is first moved down by its height so it slides in from below;
            // from HIDING it reverses from its current offset.
            if (mState == State.HIDDEN) {
                mAdView.setTranslationY(mAdView.getHeight());
            }

            hitOnce();

            mState = State.SHOWING;
            mAdView.setVisibility(View.VISIBLE);
            mAnimator.translationY(0);
        }
    }

    enum State {HIDDEN, HIDING, SHOWING, VISIBLE}

}
