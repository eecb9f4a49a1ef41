/*
 * Shows a full-screen rating prompt, animates it in, records the user's choice through
 * EasyRateManager and then fades itself out. On a first creation the title and both answer blocks
 * start one screen height lower with clipping turned off, then slide up one after another while
 * the overlay and the remaining controls fade in; a recreated activity puts the views straight
 * into their final state. Click listeners are attached only once the views are in place and
 * removed when the closing fade starts. finish() is overridden so that the activity closes only
 * after that fade has ended.
 */
package com.gardenor.core.rate.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;

import com.gardenor.core.rate.R;
import com.gardenor.core.rate.manager.EasyRateHelper;
import com.gardenor.core.rate.manager.EasyRateManager;
import com.gardenor.util.application.AppsUtil;
import com.gardenor.util.screen.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This activity is used to display a rating prompt with
 * four choices : Yes, No, Do not ask, Later. Default layout looks overall as follow :
 * <p/>
 * -----------------------------
 * *     Are you satisfied ? *
 * -----------------------------
 * *         <-- | -->        *
 * *       YES   |   No       *
 * -----------------------------
 * *        DO NOT ASK        *
 * -----------------------------
 * *          < -             *
 * *         Later            *
 * -----------------------------
 */
public class EasyRateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Animation durations and delays in milliseconds.
     */
    private static final long FADE_ANIMATION_TIME = 400;
    private static final long COMPLEX_ANIMATION_START = 400;
    private static final long COMPLEX_ANIMATION_DELAY = 80;
    private static final long ROTATE_ANIMATION_TIME = 320;
    /**
     * The slide takes twice as long as the rotation, 640 ms against 320 ms, so a block has stopped
     * turning halfway through its climb.
     */
    private static final long TRANSLATE_ANIMATION_TIME = 2 * ROTATE_ANIMATION_TIME;
    /**
     * Tension 1 lets each block rise slightly past its resting place before settling back.
     */
    private static final float OVERSHOOT_TENSION = 1.f;

    private View mRoot;
    private View mOverlay;
    private View mTitle;
    private View mFirstBlock;
    private View mSecondBlock;
    private View mDoNotAsk;
    private View mCloseTitle;
    private View mCloseButton;

    /**
     * Yes
     */
    public static final int ANSWER_YES = 0;
    /**
     * No
     */
    public static final int ANSWER_NO = 1;
    /**
     * Do not ask
     */
    public static final int ANSWER_NEVER = 2;
    /**
     * Later
     */
    public static final int ANSWER_LATER = 3;

    /**
     * Source retention: lint can check that an answer is one of the four constants, and nothing is
     * kept at runtime.
     */
    @IntDef({
            ANSWER_YES,
            ANSWER_NO,
            ANSWER_NEVER,
            ANSWER_LATER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EasyRateAnswer {
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.easy_activity_rate);

        mRoot = findViewById(R.id.easy_rate_root_content);
        mOverlay = findViewById(R.id.easy_rate_overlay);

        mTitle = findViewById(R.id.easy_rate_title);
        mFirstBlock = findViewById(R.id.easy_rate_first_block);
        mSecondBlock = findViewById(R.id.easy_rate_second_block);
        mDoNotAsk = findViewById(R.id.easy_rate_do_not_ask);
        mCloseTitle = findViewById(R.id.easy_rate_close_title);
        mCloseButton = findViewById(R.id.easy_rate_close_button);
        // Phones are locked to portrait; when the boolean resource marks a tablet, the orientation
        // is left free.
        if (!getResources().getBoolean(R.bool.easy_is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Only a first creation plays the intro; with a saved state the offsets and the animation
        // are skipped, so the prompt does not replay.
        if (savedInstanceState == null) {
            initLocations();
            show(true);
        } else {
            show(false);
        }
    }

    /**
     * Initializes the translation of the different blocks.
     * The blocks are first placed lower than their regular position, out of
     * the visual range, ready for the animation
     */
    private void initLocations() {
        // An offset of a full screen height puts even a view at the top of the screen below the
        // bottom edge.
        int height = ScreenUtil.getScreenHeight(this);
        mTitle.setTranslationY(height);
        // Clipping is turned off so the views stay drawn while they are outside their parents'
        // bounds during the climb.
        setClippingAscending(mTitle, false);
        mFirstBlock.setTranslationY(height);
        setClippingAscending(mFirstBlock, false);
        mSecondBlock.setTranslationY(height);
        setClippingAscending(mSecondBlock, false);
    }

    /**
     * Sets the clipping of a view and its parents all the way up to the root.
     * This allows the first views that come in the visual range to ascend
     * rather than appear from "thin air"
     */
    private void setClippingAscending(View view, boolean clip) {
        // Walks from the view upwards, setting clipping on each ViewGroup including the view
        // itself, and stops after the view with the root content id, so ancestors above it are
        // left untouched.
        while (view != null) {
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setClipChildren(clip);
                ((ViewGroup) view).setClipToPadding(clip);
            }
            if (view.getId() == R.id.easy_rate_root_content) {
                view = null;
            } else {
                if (view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
            }
        }
    }

    /**
     * Restores the clipping of the blocks and their parents.
     */
    private void putBackClipping() {
        // Restored only after the intro, once the blocks no longer move outside their parents.
        setClippingAscending(mTitle, true);
        setClippingAscending(mFirstBlock, true);
        setClippingAscending(mSecondBlock, true);
    }

    @SuppressLint("ObjectAnimatorBinding")
    private Animator getTranslateAndRotateAnimator(View target) {
        // Runs from the view's current offset and angle to 0, so the same animator works from any
        // starting pose.
        Animator travelY = ObjectAnimator.ofFloat(target, "translationY", target.getTranslationY(), 0f);
        travelY.setInterpolator(new OvershootInterpolator(OVERSHOOT_TENSION));
        travelY.setDuration(TRANSLATE_ANIMATION_TIME);
        Animator rotate = ObjectAnimator.ofFloat(target, "rotation", target.getRotation(), 0f);
        rotate.setDuration(ROTATE_ANIMATION_TIME);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(travelY, rotate);
        return set;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private Animator getFadeAnimator(View target) {
        // Starts from 0 whatever the view's alpha is; the non-animated path of show sets the same
        // final value of 1 directly.
        Animator fade = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        fade.setDuration(FADE_ANIMATION_TIME);
        return fade;
    }

    /**
     * Runs the intro animation, or directly puts the views in their final state.
     */
    private void show(boolean animate) {
        if (animate) {
            Animator fadeInBg = getFadeAnimator(mOverlay);
            fadeInBg.setDuration(FADE_ANIMATION_TIME);

            Animator travelYTitle = getTranslateAndRotateAnimator(mTitle);
            Animator travelYFirstBlock = getTranslateAndRotateAnimator(mFirstBlock);
            Animator travelYSecondBlock = getTranslateAndRotateAnimator(mSecondBlock);

            Animator postAnimationFadeIn = getFadeAnimator(mDoNotAsk);
            Animator fadeIn = getFadeAnimator(mCloseTitle);
            Animator fadeIn2 = getFadeAnimator(mCloseButton);
            AnimatorSet fadeInSet = new AnimatorSet();
            fadeInSet.playTogether(postAnimationFadeIn, fadeIn, fadeIn2);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(fadeInBg);
            // Each block waits another 400 ms: title at 400, first block at 800, second at 1200,
            // and the last fades at 1600, ending at 2000 ms. Each 640 ms slide overlaps the next
            // one.
            animatorSet.play(travelYTitle).after(COMPLEX_ANIMATION_START);
            animatorSet.play(travelYFirstBlock).after(COMPLEX_ANIMATION_START + FADE_ANIMATION_TIME);
            animatorSet.play(travelYSecondBlock).after(COMPLEX_ANIMATION_START + FADE_ANIMATION_TIME * 2);
            animatorSet.play(fadeInSet).after(COMPLEX_ANIMATION_START + FADE_ANIMATION_TIME * 3);

            // Taps do nothing until the whole sequence has ended, because listeners are attached
            // only here, together with restoring clipping.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    putBackClipping();
                    setActions();
                }
            });
            animatorSet.start();
        } else {
            // Sets directly the end values the intro would reach, then runs the same clean-up and
            // listener setup as its end callback.
            mOverlay.setAlpha(1);
            mTitle.setRotation(0);
            mTitle.setTranslationY(0);
            mFirstBlock.setRotation(0);
            mFirstBlock.setTranslationY(0);
            mSecondBlock.setRotation(0);
            mSecondBlock.setTranslationY(0);

            mDoNotAsk.setAlpha(1);
            mCloseTitle.setAlpha(1);
            mCloseButton.setAlpha(1);

            putBackClipping();
            setActions();
        }
    }

    private void setActions() {
        mFirstBlock.setOnClickListener(this);
        mSecondBlock.setOnClickListener(this);
        mDoNotAsk.setOnClickListener(this);
        mCloseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        // The tapped view's id picks the answer, which is recorded before the closing fade starts.
        updateEasyRateManager(view.getId());
        finish();
    }

    private void unsetActions() {
        if (mFirstBlock != null) {
            mFirstBlock.setOnClickListener(null);
        }
        if (mSecondBlock != null) {
            mSecondBlock.setOnClickListener(null);
        }
        if (mDoNotAsk != null) {
            mDoNotAsk.setOnClickListener(null);
        }
        if (mCloseButton != null) {
            mCloseButton.setOnClickListener(null);
        }
    }

    /**
     * Interact with the manager and the rateHelper. According to user choice,
     * notifies the manager the correct action and logs appropriate information.
     *
     * @param id Id of the view that was clicked.
     */
    private void updateEasyRateManager(final int id) {
        // Every branch below replaces this starting value; if the manager is not initialised, the
        // method returns without recording or tagging anything.
        @EasyRateAnswer int answer = ANSWER_YES;
        EasyRateManager rateManager = EasyRateManager.get(this);
        if (!rateManager.checkInit()) {
            return;
        }
        EasyRateHelper rateHelper = rateManager.getRateHelper();
        // First block: calls AppsUtil.launchPlayStore with this package name, answers YES and
        // calls stopAsking(false). Second block: sends the support mail, answers NO and calls
        // stopAsking(true).
        if (id == R.id.easy_rate_first_block) {
            // Do not show ad before redirection
            rateHelper.disableNextBackgroundInterstitial();
            AppsUtil.launchPlayStore(this, getPackageName());
            answer = ANSWER_YES;
            rateManager.stopAsking(false);
        } else if (id == R.id.easy_rate_second_block) {
            // Do not show ad before redirection
            rateHelper.disableNextBackgroundInterstitial();
            rateHelper.sendSupportMail(this);
            answer = ANSWER_NO;
            rateManager.stopAsking(true);
        } else if (id == R.id.easy_rate_do_not_ask) {
            answer = ANSWER_NEVER;
            rateManager.stopAsking(true);
        } else {
            answer = ANSWER_LATER;
            if (id == R.id.easy_rate_close_button) {
                rateManager.stopAsking(false);
            }
        }
        // Tagged once per handled click, after the manager has been updated.
        rateHelper.tag(this, answer);
    }

    @Override
    @SuppressLint("ObjectAnimatorBinding")
    public void finish() {
        // Fades the whole root from 1 to 0 over the platform's medium animation time before the
        // real finish.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mRoot, "alpha", 1f, 0f);
        long mediumAnimTime = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        fadeOut.setDuration(mediumAnimTime);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // Listeners come off as soon as the fade starts, so later taps cannot record
                // another answer or start a second fade.
                unsetActions();
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // The manager is told and the activity really finishes only at the end of the
                // fade; EasyRateActivity.super.finish bypasses this override so that the fade is
                // not restarted.
                EasyRateManager.get(EasyRateActivity.this).onRateActivityFinished();
                EasyRateActivity.super.finish();
            }
        });
        fadeOut.start();
    }

    /**
     * Launches the rate activity with a custom animation
     *
     * @param context The context from which to launch the rate activity.
     */
    public static void startActivity(Context context) {
        // Launches only when the manager is initialised; otherwise the call does nothing.
        if (EasyRateManager.get(context).checkInit()) {
            // Do not show ad before redirection
            EasyRateManager.get(context).rateHelper.disableNextBackgroundInterstitial();
            Intent rateIntent = new Intent(context, EasyRateActivity.class);
            // NEW_TASK lets a caller start it from a context that is not an activity, such as the
            // application.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(rateIntent,
                    ActivityOptions
                            .makeCustomAnimation(context, R.anim.easy_hold, R.anim.easy_hold)
                            .toBundle());
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a back press is recorded like the close button: answer
        // LATER and stopAsking(false).
        super.onBackPressed();
        // User wants to leave : ask later
        updateEasyRateManager(R.id.easy_rate_close_button);
    }
}
