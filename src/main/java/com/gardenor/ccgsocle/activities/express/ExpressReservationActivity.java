/*
 * Opens the express showtime screen with a shared-element transition that starts from the caller's
 * floating action button. openMe gathers the button and the bar backgrounds as shared elements;
 * onCreate holds the enter transition until the first pre-draw and installs the enter and return
 * transitions. As the enter transition starts, the showtime container slides into place and the
 * FAB icon cross-fades to the location icon, and the return transition fades it back. A listener
 * set through setOnAnimationFinishListener hears when the enter transition ends.
 */
package com.gardenor.ccgsocle.activities.express;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.express.ExpressReservationFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExpressReservationActivity extends BaseToolbarActivity {

    //region Constants
    private static final String ARG_UNIQUE_ID_TRANSITION = "arg_unique_id_transition";
    //endregion

    //region Fields
    private WeakReference<OnAnimationFinishListener> mOnAnimationFinishListenerWeakReference;
    //endregion

    //region Methods
    public static void openMe(final Activity activity, final FloatingActionButton floatingActionButton) {
        // Scene transitions pair views by transition name, so the caller's button is matched to
        // the view here carrying the same name; the bar backgrounds are appended next, and the
        // list becomes an array because makeSceneTransitionAnimation takes varargs.
        final Intent mIntent = new Intent(activity, ExpressReservationActivity.class);
        List<Pair<View, String>> participants = new ArrayList<>();
        participants.add(Pair.create((View) floatingActionButton, floatingActionButton.getTransitionName()));
        prepareDecorForAnimation(activity, participants);

        Bundle options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, participants.toArray(new Pair[participants.size()]))
                .toBundle();
        // Stores the launching activity's hashCode under ARG_UNIQUE_ID_TRANSITION; nothing in this
        // class reads it back.
        mIntent.putExtra(ARG_UNIQUE_ID_TRANSITION, activity.hashCode());

        activity.startActivity(mIntent, options);
    }

    /**
     * Adds the decor's navigation-bar and status-bar background views under the framework's
     * reserved transition names, so the bars take part in the transition with the button. Either
     * view can be absent from the decor, and an absent one is simply left out; both constants need
     * API 21.
     */
    @TargetApi(21)
    private static void prepareDecorForAnimation(final Activity activity, final List<Pair<View, String>> participants) {
        final Window window = activity.getWindow();
        final View decor = window.getDecorView();
        final View navigationBackground = decor.findViewById(android.R.id.navigationBarBackground);
        final View statusBackground = decor.findViewById(android.R.id.statusBarBackground);

        if (navigationBackground != null) {
            participants.add(Pair.create(navigationBackground, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
        }

        if (statusBackground != null) {
            participants.add(Pair.create(statusBackground, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
        }
    }

    /**
     * A window feature must be requested before any content is attached to the window, which is
     * why both window calls precede super.onCreate. With the overlay off, shared elements draw
     * inside the view hierarchy rather than on top of it, so they stay layered with the
     * surrounding views while animating.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setSharedElementsUseOverlay(false);

        super.onCreate(savedInstanceState);

        activateHomeAsUp();

        // hold the enter transition until the decor view is about to be drawn
        postponeEnterTransition();
        final View decor = getWindow().getDecorView();
        // The listener removes itself on its first call so the postponed transition is started
        // exactly once, and returning true lets that first frame draw.
        decor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            @TargetApi(21)
            public boolean onPreDraw() {
                decor.getViewTreeObserver().removeOnPreDrawListener(this);
                startPostponedEnterTransition();
                return true;
            }
        });

        setupEnterAnimation();
        setupReturnAnimation();
    }

    /**
     * Slides the showtime background to its resting position by animating translationY to 0 over
     * express_animation_duration; any starting offset has to come from elsewhere, and if the view
     * is not in the layout nothing happens.
     */
    private void animateExpressShowtimeContainer() {
        final FrameLayout expressShowtimesContainer = (FrameLayout) findViewById(R.id.express_showtimes_background);
        if (expressShowtimesContainer != null) {
            expressShowtimesContainer.animate()
                    .setDuration(getResources().getInteger(R.integer.express_animation_duration))
                    .translationY(0)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        }
    }

    @TargetApi(21)
    private void setupEnterAnimation() {
        final Transition transition =
                TransitionInflater.from(this).inflateTransition(R.transition.open_express_transition);

        getWindow().setSharedElementEnterTransition(transition);

        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(final Transition transition) {
                // cross-fade the FAB icon from the express icon to the location icon
                final FloatingActionButton upButton = (EasyFloatingActionButton) findViewById(R.id.fab);

                animateExpressShowtimeContainer();

                if (upButton != null) {
                    final Drawable close = ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_express_reserve);
                    final Drawable arrow = ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_location);
                    final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{close, arrow});
                    upButton.setImageDrawable(transitionDrawable);
                    // With cross-fade on, the first layer fades out while the second fades in,
                    // instead of the second simply drawing over the first.
                    transitionDrawable.setCrossFadeEnabled(true);
                    transitionDrawable.startTransition(getResources().getInteger(R.integer.express_animation_duration));
                }
            }

            @Override
            public void onTransitionEnd(final Transition transition) {
                // Removing the listener keeps a later run of the same transition object from
                // firing it again; the finish listener is reached through the weak reference, so
                // it is called only if it was set before this point and has not been collected.
                transition.removeListener(this);
                if (mOnAnimationFinishListenerWeakReference != null && mOnAnimationFinishListenerWeakReference.get() != null) {
                    mOnAnimationFinishListenerWeakReference.get().onAnimationFinish();
                }
            }

            @Override
            public void onTransitionCancel(final Transition transition) {
            }

            @Override
            public void onTransitionPause(final Transition transition) {
            }

            @Override
            public void onTransitionResume(final Transition transition) {
            }
        });
    }

    /**
     * Installs the close transition as the shared-element return transition; when it starts, the
     * FAB drawable is rebuilt with the layers swapped so the icon fades from location back to
     * express, and nothing is notified when it ends.
     */
    @TargetApi(21)
    private void setupReturnAnimation() {
        final Transition transition =
                TransitionInflater.from(this).inflateTransition(R.transition.close_express_transition);

        getWindow().setSharedElementReturnTransition(transition);

        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(final Transition transition) {
                // cross-fade the FAB icon back from the location icon to the express icon
                final FloatingActionButton upButton = (EasyFloatingActionButton) findViewById(R.id.fab);
                if (upButton != null) {
                    final Drawable arrow = ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_location);
                    final Drawable close = ContextCompat.getDrawable(ExpressReservationActivity.this, R.drawable.fab_express_reserve);
                    final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{arrow, close});
                    upButton.setImageDrawable(transitionDrawable);
                    transitionDrawable.setCrossFadeEnabled(true);
                    transitionDrawable.startTransition(getResources().getInteger(R.integer.express_animation_duration));
                }
            }

            @Override
            public void onTransitionEnd(final Transition transition) {
                transition.removeListener(this);
            }

            @Override
            public void onTransitionCancel(final Transition transition) {
            }

            @Override
            public void onTransitionPause(final Transition transition) {
            }

            @Override
            public void onTransitionResume(final Transition transition) {
            }
        });
    }

    @Override
    public Fragment getContentFragment() {
        return ExpressReservationFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams easyToolbarParams = new EasyToolbarParams();
        easyToolbarParams.title = getResources().getString(R.string.express_showtime);
        easyToolbarParams.isCollapsing = true;
        return easyToolbarParams;
    }
    //endregion

    //region OnAnimationFinishListener declaration
    public interface OnAnimationFinishListener {
        void onAnimationFinish();
    }
    //endregion

    public void setOnAnimationFinishListener(final OnAnimationFinishListener onAnimationFinishListener) {
        // Only a weak reference is kept, so the caller must hold its own strong reference to the
        // listener, or it can be collected before the enter transition ends and the callback is
        // dropped; each call replaces the previous listener.
        mOnAnimationFinishListenerWeakReference = new WeakReference<>(onAnimationFinishListener);
    }
}
