/*
 * Base RelativeLayout for an ad. It sizes a media container from a width/height ratio and keeps
 * references to overlay controls that it finds by resource name. updateSize works out two heights,
 * optimalHeight for the whole view and mediaContainerOptimalHeight for the media area, from the
 * width, the ratio, a visible container, the label and credits heights, maxHeight and
 * playerHeight. setHeight then writes those heights into layout params. Attach and detach notify
 * the VideoViewCallback. On detach the callback receives a Bundle that onRestoreInstanceState
 * replays through setHeight. cleanView drops listeners and references, while resetViews prepares
 * the controls for another ad.
 */
package tv.melsadex.sdk.adContent.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import tv.melsadex.adserver.adData.MediaFile;
import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContent.display.views.DisplayFrameLayout;
import tv.melsadex.sdk.adContent.video.ui.views.VideoViewInterface;
import tv.melsadex.sdk.adContent.video.ui.views.ViewRestorable;
import tv.melsadex.sdk.adContent.views.componentView.BrandLogoView;
import tv.melsadex.sdk.adContent.views.componentView.CallToActionButtonView;
import tv.melsadex.sdk.adContent.views.componentView.CloseButtonView;
import tv.melsadex.sdk.adContent.views.componentView.CreditsView;
import tv.melsadex.sdk.adContent.views.componentView.EndScreenView;
import tv.melsadex.sdk.adContent.views.componentView.LabelView;
import tv.melsadex.sdk.adContent.views.componentView.SoundButtonView;
import tv.melsadex.sdk.adContent.views.componentView.MelsadexProgressBarView;
import tv.melsadex.sdk.adContent.views.componentView.TimerMelsadexView;
import tv.melsadex.sdk.util.ViewUtils;
import tv.melsadex.utils.MelsadexRes;

public abstract class AdContentView extends RelativeLayout implements VideoViewInterface {

    /**
     * Display density factor, read once in init.
     */
    public float mDensity;
    /**
     * Divides the visible container height in updateSize. At 1.0 the whole visible height may be
     * used; at 2.0 only half of it.
     */
    protected double sizeScale = 1.0;
    //  Specific Views for the ad
    protected FrameLayout mediaContainer;
    protected CloseButtonView closeButton;
    protected SoundButtonView soundButton;
    protected TimerMelsadexView timer;
    protected EndScreenView endScreen;
    protected CallToActionButtonView callToActionButton;
    protected CreditsView credits;
    protected LabelView label;
    protected MelsadexProgressBarView progressBar;
    protected View topGradient;
    protected View bottomGradient;

    /**
     * Cap on optimalHeight, label and credits included. Null means no cap.
     */
    protected Integer maxHeight;
    /**
     * Cap on the media area height only, so the label and credits space is kept. Null means no
     * cap.
     */
    protected Integer playerHeight;
    //  width / height ratio of the ad media
    protected Float ratio;
    protected BrandLogoView brandLogo;
    /**
     * Height of the media area alone. optimalHeight is this plus the label and credits heights,
     * and viewHeight is the container height last seen by updateSize.
     */
    protected int mediaContainerOptimalHeight;
    protected int optimalHeight;
    protected int viewHeight;
    /**
     * Set by AnimatedAdContentView when a portrait-shaped ad is shown in landscape.
     */
    public boolean forcedCollapse;

    protected VideoViewCallback layoutListener;
    /**
     * Lets setLayoutListener notify a listener that is set after the view is already attached.
     */
    protected boolean attached;
    protected ImageButton playButton;
    /**
     * Width at the last onLayoutChange. It starts at 0, so the first non-zero width counts as a
     * change.
     */
    private int lastWidth;
    int[] location = new int[2];

    public AdContentView(Context context) {
        super(context);
        init();
    }

    public AdContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Caches the density and centres children horizontally. Subclasses may call it again after
     * inflation.
     */
    public void init() {
        final DisplayMetrics dm = this.getResources().getDisplayMetrics();
        mDensity = dm.density;

        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setLayoutListener(VideoViewCallback callback, boolean updateSize) {
        // When the view is already attached, onAttachedToWindow has passed, so the notice is sent
        // here instead. In that case the callback must be non-null.
        layoutListener = callback;
        if (attached && updateSize) {
            layoutListener.onViewAttached(this);
        }
    }

    public VideoViewCallback getLayoutListener() {
        return layoutListener;
    }

    /**
     * Set the controls view of this layout
     *
     * @param root the root view containing this layout
     */
    public void setControlViews(ViewGroup root) {
        // Each control is looked up by resource name under root. An id that is not found leaves
        // its field null, which the null checks elsewhere tolerate.
        ConsoleLog.d("AdContentView", "setControlViews");

        closeButton = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_close_button"));
        soundButton = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_sound_button"));
        progressBar = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_progressBar"));
        label = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_label"));
        endScreen = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_end_screen"));
        callToActionButton = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_call_to_action_button"));
        timer = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_timer"));
        credits = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_credits"));
        playButton = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_play_ad_button"));
        brandLogo = root.findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_brand_logo_button"));
        // The gradients are searched among this view's own descendants rather than under root.
        topGradient = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_top_gradient"));
        bottomGradient = findViewById(MelsadexRes.getResId(getContext(), "id", "melsadex_bottom_gradient"));
    }

    /**
     * @param isSkippable true to show the skip button, false to hide it
     */
    public void displaySkipButton(boolean isSkippable) {
        if (closeButton == null) {
            return;
        }
        if (isSkippable) {
            logMessage("AdContentView", "Show Skip button");
            // Showing goes through configureClickableButton, while hiding uses GONE so the button
            // takes no layout space.
            closeButton.configureClickableButton(false);
        }
        else {
            logMessage("AdContentView", "Hide Skip button");
            closeButton.setVisibility(View.GONE);
        }
    }

    public void setRatio(MediaFile video) {
        // 16:9
        setRatio(16f / 9f);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Reacts only to width changes: repeated calls with the same width do nothing. Sizing waits
     * until a ratio has been set.
     */
    public void onLayoutChange() {
        int newWidth = getWidth();
        if (lastWidth != newWidth) {
            lastWidth = newWidth;
            if (ratio != null) {
                updateSize(null);
            }
        }
    }

    /**
     * Requires a non-null ratio, because the division unboxes it. Example with width 1080, ratio
     * 16/9 and 40 px of label and credits: the media height is 607 and optimalHeight is 647. A
     * maxHeight of 600 gives 560 and 600. A playerHeight of 450 then removes the 110 gap from
     * both, giving 450 and 490.
     */
    public void updateSize(View container) {
        optimalHeight = mediaContainerOptimalHeight = (int) (getWidth() / ratio);
        final int footerHeight = getHeaderFooterHeight();
        final Rect containerRect = new Rect();
        if (container != null) {
            viewHeight = container.getHeight();
            // A zero own width, as before the first layout, gives 0 here, so the container's width
            // is used instead.
            if (optimalHeight <= 0) {
                optimalHeight = mediaContainerOptimalHeight = (int) (container.getWidth() / ratio);
            }
            boolean containerVisible = container.getGlobalVisibleRect(containerRect);
            // Keeps the whole ad inside the container's visible area. For example, a visible
            // height of 500 with 40 px of footer gives a media height of 460, and optimalHeight is
            // 500 after the footer is added back.
            if (containerVisible && optimalHeight > containerRect.height() / sizeScale) {
                optimalHeight = mediaContainerOptimalHeight = (int) (containerRect.height() / sizeScale) - footerHeight;
            }
        }
        // From this step on, optimalHeight includes the label and credits space.
        optimalHeight += footerHeight;
        if (maxHeight != null && optimalHeight > maxHeight) {
            mediaContainerOptimalHeight = maxHeight - footerHeight;
            optimalHeight = maxHeight;
        }
        // Shrinking both values by the same gap keeps the label and credits space unchanged.
        if (playerHeight != null && mediaContainerOptimalHeight > playerHeight) {
            final int gap = mediaContainerOptimalHeight - playerHeight;
            mediaContainerOptimalHeight -= gap;
            optimalHeight -= gap;
        }
        updateGradientWidths();
        if (brandLogo != null) {
            brandLogo.updateSize(mediaContainerOptimalHeight);
        }
    }

    /**
     * Gradient width equals the ratio times the media height, the same width setHeight gives the
     * media container. For example, 16/9 × 450 = 800.
     */
    protected void updateGradientWidths() {
        if (ratio != null && (topGradient != null && bottomGradient != null)) {
            topGradient.getLayoutParams().width = (int) (ratio * mediaContainerOptimalHeight);
            bottomGradient.getLayoutParams().width = (int) (ratio * mediaContainerOptimalHeight);
        }
    }

    /**
     * Sums ViewUtils.a over the label and credits. Only GONE excludes a view, so an INVISIBLE
     * label still counts.
     */
    protected int getHeaderFooterHeight() {
        int cl = 0;
        if (label != null && (label.getVisibility() != GONE)) {
            cl += ViewUtils.a(label);
        }
        if (credits != null && credits.getVisibility() != GONE) {
            cl += ViewUtils.a(credits);
        }
        return cl;
    }

    public void setHeight(int thisHeight, int videoViewHeight) {
        // Skips work when everything is already within 3 px of the request. For example, asking
        // for 600 when the view is 598 and the media container already matches leaves the layout
        // untouched.
        boolean aListeningHeight = (thisHeight <= 0 || getHeight() != 0) && (Math.abs(thisHeight - getHeight()) <= 3);
        if (aListeningHeight && mediaContainer != null && Math.abs(videoViewHeight - mediaContainer.getHeight()) <= 3 && ratio != null && Math.abs(mediaContainer.getWidth() - (int) (mediaContainerOptimalHeight * ratio)) <= 3) {
            return;
        }

        // Nothing could be applied when both heights are zero. A single non-positive value just
        // leaves that dimension alone.
        if (thisHeight == 0 && videoViewHeight == 0) {
            ConsoleLog.w("AdContentView", "setHeight will a 0 height value, you should not do this! Aborting method call.");
            return;
        }

        if (thisHeight > 0) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = thisHeight;
            setLayoutParams(layoutParams);
        }

        if (mediaContainer != null && videoViewHeight > 0) {
            ViewGroup.LayoutParams videoContainerParams = mediaContainer.getLayoutParams();
            videoContainerParams.height = videoViewHeight;
            if (ratio != null) {
                // The width comes from mediaContainerOptimalHeight, not videoViewHeight, so that
                // field must already hold the intended media height.
                videoContainerParams.width = (int) (mediaContainerOptimalHeight * ratio);
            }
            mediaContainer.setLayoutParams(videoContainerParams);
        }
        if (endScreen != null) {
            endScreen.setHeight(videoViewHeight, ratio);
        }
        // The play button is sized to the media height even when that value is zero or below.
        if (playButton != null) {
            ViewGroup.LayoutParams playButtonLayoutParams = playButton.getLayoutParams();
            playButtonLayoutParams.height = videoViewHeight;
            playButton.setLayoutParams(playButtonLayoutParams);
        }
        requestLayout();
        String logMessage = "setHeight > thisHeight:" + thisHeight +
                " videoViewHeight:" + videoViewHeight +
                " getHeight:" + getHeight();
        if (mediaContainer != null) {
            logMessage += " videoContainerHeight:" + mediaContainer.getHeight();
        }
        ConsoleLog.d("AdContentView", logMessage);
    }

    public void setMaxHeight(Integer height) {
        maxHeight = height;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logMessage("AdContentView", "onAttachedToWindow");
        // Set before the callback, so a listener set during onViewAttached is not notified a
        // second time.
        attached = true;
        if (layoutListener != null) {
            layoutListener.onViewAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logMessage("AdContentView", "onDetachedFromWindow");
        attached = false;
        if (layoutListener != null) {
            // Gives the listener this view's size state, which a later instance can replay through
            // onRestoreInstanceState.
            layoutListener.onStateSaved(getSaveInstanteStateBundle());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        logMessage("AdContentView", "onSaveInstanceState");
        // When the static flag is on, the default view state is nested under "instanceState" in
        // the size bundle.
        if (ViewRestorable.restorable) {
            return getSaveInstanteStateBundle();
        }
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable savedState) {
        logMessage("AdContentView", "onRestoreInstanceState");
        // State that is not a Bundle goes to super unchanged.
        if (savedState instanceof Bundle) {
            Bundle bundle = (Bundle) savedState;
            int currentHeight = bundle.getInt("currentHeight");
            int videoContainerHeight = bundle.getInt("videoContainerHeight");
            // A missing "ratio" key leaves the ratio unknown (null).
            ratio = bundle.containsKey("ratio") ? bundle.getFloat("ratio") : null;
            // Set before setHeight, so the media width follows the restored media
            // height.
            mediaContainerOptimalHeight = videoContainerHeight;
            this.setHeight(currentHeight, videoContainerHeight);
            // Unwraps the nested default state so super receives the type it saved.
            savedState = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(savedState);
    }

    /**
     * currentHeight is the measured height, while videoContainerHeight is the computed media
     * height. The ratio key is left out when ratio is null.
     */
    protected Bundle getSaveInstanteStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("currentHeight", getHeight());
        bundle.putInt("videoContainerHeight", mediaContainerOptimalHeight);
        if (ratio != null) {
            bundle.putFloat("ratio", ratio);
        }
        return bundle;
    }

    public ViewGroup.MarginLayoutParams getMarginLayoutParams() {
        // Throws ClassCastException when the parent's layout params are not MarginLayoutParams.
        return (ViewGroup.MarginLayoutParams) getLayoutParams();
    }

    public Float getRatio() {
        return ratio;
    }

    public FrameLayout getMediaContainer() {
        return mediaContainer;
    }

    public int getOptimalHeight() {
        return optimalHeight;
    }

    public int getMediaContainerOptimalHeight() {
        return mediaContainerOptimalHeight;
    }

    /**
     * Does nothing here; collapse calls it before animating.
     */
    public void setControlVisibility(int expanded) {
    }

    /**
     * Clears click listeners before dropping the references, then empties the media container and
     * detaches this view from its parent. The view is not usable again until setControlViews and a
     * media container are set.
     */
    public void cleanView() {
        if (soundButton != null) {
            soundButton.setOnClickListener(null);
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
        }
        if (callToActionButton != null) {
            callToActionButton.setOnClickListener(null);
        }
        if (credits != null) {
            credits.setOnClickListener(null);
        }
        if (endScreen != null) {
            endScreen.setReplayClickListener(null);
            endScreen.setCallClickListener(null);
        }
        if (playButton != null) {
            playButton.setOnClickListener(null);
        }
        if (brandLogo != null) {
            brandLogo.setOnClickListener(null);
        }
        closeButton = null;
        soundButton = null;
        timer = null;
        endScreen = null;
        callToActionButton = null;
        credits = null;
        label = null;
        progressBar = null;
        playButton = null;
        brandLogo = null;
        layoutListener = null;
        if (getAnimation() != null) {
            // Detaching the listener first means the old listener gets no further callbacks from
            // the cleared animation.
            getAnimation().setAnimationListener(null);
            clearAnimation();
        }
        if (mediaContainer != null) {
            try {
                mediaContainer.removeAllViews();
            }
            catch (UnsupportedOperationException ignored) {
            }
            mediaContainer = null;
        }
        try {
            if (getParent() != null) {
                ViewGroup parent = (ViewGroup) getParent();
                parent.removeView(this);
            }
        }
        catch (UnsupportedOperationException ignored) {
        }
    }

    /**
     * Every control field used below must be non-null, so setControlViews must have found them all
     * and cleanView must not have run. When isNewAdFromInAppAdSelection is true, the listener and
     * the media children are kept.
     */
    public void resetViews(boolean isNewAdFromInAppAdSelection) {
        displaySkipButton(false);
        if (!isNewAdFromInAppAdSelection) {
            layoutListener = null;
            if (mediaContainer != null) {
                mediaContainer.removeAllViews();
            }
        }
        closeButton.resetView();
        soundButton.resetView();
        callToActionButton.resetView();
        endScreen.resetView();
        progressBar.resetView();
        brandLogo.resetView(isNewAdFromInAppAdSelection);
    }

    public int getOrientation() {
        // Returns a Configuration.ORIENTATION_* constant.
        return getContext().getResources().getConfiguration().orientation;
    }

    protected void logMessage(String tag, String message) {
        ConsoleLog.d(tag, this.getClass().getName() + " " + message);
    }

    public CloseButtonView getCloseButton() {
        return closeButton;
    }

    public SoundButtonView getSoundButton() {
        return soundButton;
    }

    public TimerMelsadexView getTimer() {
        return timer;
    }

    public EndScreenView getEndScreen() {
        return endScreen;
    }

    public CallToActionButtonView getCallToActionButton() {
        return callToActionButton;
    }

    public CreditsView getCredits() {
        return credits;
    }

    public LabelView getLabel() {
        return label;
    }

    public MelsadexProgressBarView getProgressBar() {
        return progressBar;
    }

    public ImageButton getPlaybutton() {
        return playButton;
    }

    public BrandLogoView getBrandLogo() {
        return brandLogo;
    }

    public DisplayFrameLayout getDisplayImageLayout() {
        return null;
    }

    public void setDisplayImageLayout(DisplayFrameLayout displayImageLayout) {
    }

    /**
     * Debug text with the computed and actual sizes.
     */
    public String getSizeValues() {
        return AdContentView.class.getSimpleName() + " mOptimalHeight:" + optimalHeight
                + " mMediaContainerOptimalHeight:" + mediaContainerOptimalHeight + " getWidth:"
                + getWidth() + " getHeight : " + getHeight();
    }

    /**
     * Null removes the media height cap in updateSize.
     */
    public void setPlayerHeight(Integer playerHeight) {
        this.playerHeight = playerHeight;
    }
}
