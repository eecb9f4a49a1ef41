package com.gardenor.core.transition.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.gardenor.core.transition.models.EasyTransition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * EasyTransition
 * Generic transition Builder. EasyTransitionBuilder allow to define shared element transitions between Activities.
 * <p>
 * How to use it
 * To use the helper or the builder you need to set what are the two elements participating to the transition, using the @EasyTransition Enum.
 * <p>
 * To start an Activity you can use this method
 * EasyTransitionHelper.getBuilder(activity)
 * .registerTransition(view, EasyTransition.AVATAR)
 * .startActivity(activity, profileIntentForActivity);
 * <p>
 * In the started Activity, use
 * EasyTransitionHelper.getBuilder(activity)
 * .startTransition(view, EasyTransition.AVATAR);
 * <p>
 * To check for a transition registered by the calling Activity, use
 * EasyTransitionHelper.hasPendingTransitionAnimation(activity)
 */
public class EasyTransitionHelper {

    private static final String ARG_UNIQUE_ID_TRANSITION = "arg_unique_id_transition";

    public abstract static class EasyTransitionBuilder {

        public abstract EasyTransitionBuilder registerTransition(View viewStartTansition, EasyTransition transitionToUse);

        public abstract void startActivity(Activity activity, Intent intent);

        public abstract void startActivityForResult(Activity activity, int requestCode, Intent intent);

        public abstract EasyTransitionBuilder startTransition(View viewStartTansition, EasyTransition transitionToUse);

        public abstract void startTransitionImmediately();

    }

    private static class EasyTransitionBuilderImpl extends EasyTransitionBuilder {

        final List<Pair> pairs = new ArrayList<>();
        final WeakReference<Activity> activityRef;

        public EasyTransitionBuilderImpl(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public EasyTransitionBuilder registerTransition(View viewStartTansition, EasyTransition transitionToUse) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return this;
            }
            // The calling activity's hash code is appended to the transition name, so only a
            // screen started from this activity matches it; the same number is sent in the intent
            // at launch.
            final int uid = activity.hashCode();
            // The name is applied to the source view at registration time, and a postponed enter
            // transition, if any, is released once the view is laid out.
            startTransition(viewStartTansition, transitionToUse, uid);
            pairs.add(Pair.create(viewStartTansition, transitionToUse.getTransitionName() + uid));
            return this;
        }

        @Override
        public void startActivity(Activity activity, Intent intent) {
            Bundle bundle = getBundleForAnimation(activity);
            // The receiving activity reads this extra as the uid; a value of 0 means no
            // transition, so a hash code of 0 would turn the transition off.
            intent.putExtra(ARG_UNIQUE_ID_TRANSITION, activity.hashCode());
            activity.startActivity(intent, bundle);
        }

        @Override
        public void startActivityForResult(Activity activity, int requestCode, Intent intent) {
            Bundle bundle = getBundleForAnimation(activity);
            intent.putExtra(ARG_UNIQUE_ID_TRANSITION, activity.hashCode());
            activity.startActivityForResult(intent, requestCode, bundle);
        }

        private void setTransitionName(final View view, final EasyTransition transitionToUse, int uid) {
            view.setTransitionName(transitionToUse.getTransitionName() + uid);
        }

        @Override
        public EasyTransitionBuilder startTransition(View viewStartTansition, EasyTransition transitionToUse) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return this;
            }
            int uid = activity.getIntent().getIntExtra(ARG_UNIQUE_ID_TRANSITION, 0);
            // A missing extra reads as 0, so activities started without this builder skip the
            // shared-element setup.
            if (uid == 0) {
                return this;
            }
            setTransitionName(viewStartTansition, transitionToUse, uid);
            // The view must be laid out before the postponed enter transition is released,
            // otherwise the shared element has no bounds to animate into.
            startAnimationWhenViewIsAvailable(viewStartTansition);
            return this;
        }

        private Bundle getBundleForAnimation(Activity activity) {
            View decor = activity.getWindow().getDecorView();
            View statusBar = decor.findViewById(android.R.id.statusBarBackground);
            View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);

            // The system bar backgrounds are added as shared elements so they are not animated
            // along with the content. Calling this twice on one builder adds them to the list
            // twice.
            if (navigationBar != null)
                pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));

            if (statusBar != null)
                pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));

            return ActivityOptionsCompat
                    .makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[0]))
                    .toBundle();
        }

        private void startTransition(View viewStartTansition, EasyTransition transitionToUse, int uid) {
            setTransitionName(viewStartTansition, transitionToUse, uid);
            startAnimationWhenViewIsAvailable(viewStartTansition);
        }

        private void startAnimationWhenViewIsAvailable(final View viewToBeLaid) {
            // A view that is already laid out gets no pre-draw callback, so the transition is
            // released at once.
            if (viewToBeLaid.isLaidOut()) {
                startTransitionImmediately();
            } else {
                viewToBeLaid.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself so the transition is started only once;
                        // returning true lets the frame draw.
                        viewToBeLaid.getViewTreeObserver().removeOnPreDrawListener(this);
                        startTransitionImmediately();
                        return true;
                    }
                });
            }
        }

        /**
         * Starts the postponed enter transition of the current Activity
         */
        @Override
        public void startTransitionImmediately() {
            Activity activity = activityRef.get();
            // Nothing happens when the activity has been garbage-collected, since the builder only
            // holds a weak reference.
            if (activity == null) {
                return;
            }
            activity.startPostponedEnterTransition();
        }
    }

    /**
     * Create a EasyTransitionBuilder to start new activity with animation
     */
    public static EasyTransitionBuilder getBuilder(Activity activity) {
        return new EasyTransitionBuilderImpl(activity);
    }

    /**
     * Check if current Activity is a transition release
     */
    public static boolean hasPendingTransitionAnimation(Activity activity) {
        return activity.getIntent().getIntExtra(ARG_UNIQUE_ID_TRANSITION, 0) != 0;
    }

    /**
     * Removes uniqueId on Intent to remove pending animation, to avoid next restart Activity
     * will be launched with EasyTransitionBuilder for this context
     */
    public static void removePendingTransitionAnimation(Activity activity) {
        // Writing 0 marks the transition as consumed, so a later recreation of the activity from
        // the same intent skips it.
        activity.getIntent().putExtra(ARG_UNIQUE_ID_TRANSITION, 0);
    }
}
