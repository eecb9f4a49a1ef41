/*
 * Holds the player UI settings: colors, a typeface name and id, like/share flags, a fullscreen
 * flag, extra toolbar buttons, and a map from quality keys to int resources. The nested Builder
 * fills one instance, and build() replaces every color still at zero with a default color resource
 * before returning it. toBundle() writes the settings into a Bundle, and the Bundle constructor
 * reads them back, so a configuration can travel through Android arguments. Zero means unset for
 * colors and the typeface id, and null means unset for the typeface name. So a fully transparent
 * color, whose ARGB int is 0, reads the same as no color at all.
 */
package com.gardenor.webediads.player.models;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.gardenor.util.collection.IterUtil;
import com.gardenor.webediads.player.R;

import java.util.ArrayList;

/**
 * Options related to UI.
 */
public class UiConfiguration {
    /**
     * Color values are packed ARGB ints. Zero is both the field default and what Bundle.getInt
     * returns for a missing key, so an unset color stays zero after a round trip through a Bundle.
     */
    int
            mActionBarBackgroundColor,
            mTitleColor,
            mIconsColorNormal,
            mIconsColorPressed,
            mCloseButtonColor,
            mControlColor,
            mLayerColorNormal,
            mLayerColorPressed,
            mColorSeekBarBackground,
            mColorSeekBarProgress,
            mColorSeekBarSecondaryProgress,
            mTimeTextColor,
            mRemainingTimeColor,
            mThumbColorNormal,
            mThumbColorPressed,
            mLoadingScreenBackgroundColor,
            mLoadingScreenTextColor,
            mMainTypefaceId;
    /**
     * Font name that Builder.setMainTypeFace records. Null means none was given, and toBundle
     * skips it in that case.
     */
    String mMainTypeFace;

    /**
     * Defaults to false, which is also what Bundle.getBoolean returns when the key is absent.
     */
    boolean mHasLikeButton = false;
    boolean mHasShareButton = false;

    /**
     * Written to the Bundle every time, even when false, and read back with the false default.
     */
    boolean mIsFullscreenEnabled = false;

    /**
     * Starts as an empty list, and the Bundle constructor only replaces it with a non-null list.
     * Builder.addToolbarButton can therefore append without a null check.
     */
    ArrayList<ToolbarButtonParams> mExtraToolbarButtons = new ArrayList<>();
    /**
     * Maps a quality string to an int resource, read through getInt in getQualityButtonRes. It
     * stays null until the Builder sets one or a Bundle provides one.
     */
    Bundle mQualityButtons;
    /**
     * Defaults to true. The Bundle constructor passes the same true default, so a bundle without
     * this key gives the same result as a fresh instance.
     */
    boolean mColorQualityButtons = true;

    // Colors
    private static final String ARG_ACTIONS_COLOR_NORMAL = "arg_actions_color_normal";
    /**
     * These keys are shared by toBundle and the Bundle constructor, so each key must be the same
     * string on both sides. If two keys had the same value, their fields would overwrite each
     * other in the Bundle.
     */
    private static final String ARG_ACTIONS_COLOR_PRESSED = "arg_actions_color_pressed";
    /**
     * The key string differs in shape from the constant name. Only its exact value matters for
     * matching the writer and the reader.
     */
    private static final String ARG_CLOSE_COLOR = "arg_actions_color";
    private static final String ARG_CONTROLS_COLOR = "arg_controls_color";
    private static final String ARG_TITLE_COLOR = "arg_title_color";
    private static final String ARG_ACTION_BAR_BACKGROUND_COLOR = "arg_action_bar_background_color";
    private static final String ARG_LAYER_COLOR_NORMAL = "arg_layer_color_normal";
    private static final String ARG_LAYER_COLOR_PRESSED = "arg_layer_color_pressed";
    private static final String ARG_SEEK_BAR_COLOR_BKG = "arg_seek_bar_color_bkg";
    private static final String ARG_SEEK_BAR_COLOR_PROGRESS = "arg_seek_bar_color_progress";
    private static final String ARG_SEEK_BAR_COLOR_2ND_PROGRESS = "arg_seek_bar_color_2nd_progress";
    private static final String ARG_TIME_TEXT_COLOR = "arg_time_text_color";
    private static final String ARG_TIME_REMAINING_TEXT_COLOR = "arg_time_remaining_text_color";
    private static final String ARG_THUMB_COLOR_NORMAL = "arg_thumb_color_normal";
    private static final String ARG_THUMB_COLOR_PRESSED = "arg_thumb_color_pressed";
    private static final String ARG_LOADING_SCREEN_BG_COLOR = "arg_loading_screen_bg";
    private static final String ARG_LOADING_SCREEN_TEXT_COLOR = "arg_loading_screen_text_color";
    // Typefaces
    private static final String ARG_MAIN_TYPEFACE = "arg_main_typeface";
    // Buttons
    private static final String ARG_MAIN_HAS_LIKE_BUTTON = "arg_has_like_button";
    private static final String ARG_MAIN_HAS_SHARE_BUTTON = "arg_has_share_button";
    // Full screen
    private static final String ARG_VIDEO_FULLSCREEN = "arg_video_fullscreen";
    // Extra toolbar and quality buttons
    private static final String ARG_EXTRA_TOOLBAR_BUTTONS = "arg_extra_toolbar_buttons";
    /**
     * The value here is a nested Bundle of quality-to-resource ints, not a flat value.
     */
    private static final String ARG_QUALITY_BUTTONS = "arg_quality_buttons";
    private static final String ARG_COLOR_QUALITY_BUTTONS = "arg_color_quality_buttons";


    /**
     * All colors start at zero, the typeface name at null, and the flags at their field defaults.
     * The Builder starts from this state before any setter runs.
     */
    public UiConfiguration() {
    }

    /**
     * Rebuilds a configuration from keys written by toBundle. Every missing int becomes 0, every
     * missing string or nested Bundle becomes null, and every missing boolean except the last
     * becomes false. The args parameter must not be null. The constructor does not read
     * mMainTypefaceId, so it stays 0 here.
     */
    public UiConfiguration(Bundle args) {
        mActionBarBackgroundColor = args.getInt(ARG_ACTION_BAR_BACKGROUND_COLOR);
        mTimeTextColor = args.getInt(ARG_TIME_TEXT_COLOR);
        mRemainingTimeColor = args.getInt(ARG_TIME_REMAINING_TEXT_COLOR);
        mMainTypeFace = args.getString(ARG_MAIN_TYPEFACE);
        mTitleColor = args.getInt(ARG_TITLE_COLOR);
        mIconsColorNormal = args.getInt(ARG_ACTIONS_COLOR_NORMAL);
        mIconsColorPressed = args.getInt(ARG_ACTIONS_COLOR_PRESSED);
        mCloseButtonColor = args.getInt(ARG_CLOSE_COLOR);
        mControlColor = args.getInt(ARG_CONTROLS_COLOR);
        mLayerColorNormal = args.getInt(ARG_LAYER_COLOR_NORMAL);
        mLayerColorPressed = args.getInt(ARG_LAYER_COLOR_PRESSED);
        mColorSeekBarBackground = args.getInt(ARG_SEEK_BAR_COLOR_BKG);
        mColorSeekBarProgress = args.getInt(ARG_SEEK_BAR_COLOR_PROGRESS);
        mColorSeekBarSecondaryProgress = args.getInt(ARG_SEEK_BAR_COLOR_2ND_PROGRESS);
        mThumbColorNormal = args.getInt(ARG_THUMB_COLOR_NORMAL);
        mThumbColorPressed = args.getInt(ARG_THUMB_COLOR_PRESSED);
        mHasLikeButton = args.getBoolean(ARG_MAIN_HAS_LIKE_BUTTON);
        mHasShareButton = args.getBoolean(ARG_MAIN_HAS_SHARE_BUTTON);
        mIsFullscreenEnabled = args.getBoolean(ARG_VIDEO_FULLSCREEN);
        mLoadingScreenBackgroundColor = args.getInt(ARG_LOADING_SCREEN_BG_COLOR);
        mLoadingScreenTextColor = args.getInt(ARG_LOADING_SCREEN_TEXT_COLOR);
        // toBundle() omits an empty list, so keep the default empty list when it is missing
        ArrayList<ToolbarButtonParams> extraToolbarButtons = args.getParcelableArrayList(ARG_EXTRA_TOOLBAR_BUTTONS);
        if (extraToolbarButtons != null)
            mExtraToolbarButtons = extraToolbarButtons;
        mQualityButtons = args.getBundle(ARG_QUALITY_BUTTONS);
        // The explicit true default matches the field initializer. Without it, a bundle lacking
        // the key would turn quality-button coloring off, while a fresh instance has it on.
        mColorQualityButtons = args.getBoolean(ARG_COLOR_QUALITY_BUTTONS, true);
    }

    /**
     * Builds a new Bundle on each call. Zero colors and a null typeface are skipped, because the
     * reader turns a missing key back into 0 or null anyway. Booleans and the quality entries are
     * always written.
     */
    public Bundle toBundle() {
        Bundle args = new Bundle();
        // Skipping zero loses nothing. For example, an unset title color of 0 leaves no key, and
        // getInt later returns 0 again.
        if (mActionBarBackgroundColor != 0)
            args.putInt(ARG_ACTION_BAR_BACKGROUND_COLOR, mActionBarBackgroundColor);
        if (mTimeTextColor != 0)
            args.putInt(ARG_TIME_TEXT_COLOR, mTimeTextColor);
        if (mRemainingTimeColor != 0)
            args.putInt(ARG_TIME_REMAINING_TEXT_COLOR, mRemainingTimeColor);
        if (mMainTypeFace != null)
            args.putString(ARG_MAIN_TYPEFACE, mMainTypeFace);
        if (mTitleColor != 0)
            args.putInt(ARG_TITLE_COLOR, mTitleColor);
        if (mIconsColorNormal != 0)
            args.putInt(ARG_ACTIONS_COLOR_NORMAL, mIconsColorNormal);
        if (mIconsColorPressed != 0)
            args.putInt(ARG_ACTIONS_COLOR_PRESSED, mIconsColorPressed);
        if (mCloseButtonColor != 0)
            args.putInt(ARG_CLOSE_COLOR, mCloseButtonColor);
        if (mControlColor != 0)
            args.putInt(ARG_CONTROLS_COLOR, mControlColor);
        if (mLayerColorNormal != 0)
            args.putInt(ARG_LAYER_COLOR_NORMAL, mLayerColorNormal);
        if (mLayerColorPressed != 0)
            args.putInt(ARG_LAYER_COLOR_PRESSED, mLayerColorPressed);
        if (mColorSeekBarBackground != 0)
            args.putInt(ARG_SEEK_BAR_COLOR_BKG, mColorSeekBarBackground);
        if (mColorSeekBarProgress != 0)
            args.putInt(ARG_SEEK_BAR_COLOR_PROGRESS, mColorSeekBarProgress);
        if (mColorSeekBarSecondaryProgress != 0)
            args.putInt(ARG_SEEK_BAR_COLOR_2ND_PROGRESS, mColorSeekBarSecondaryProgress);
        if (mThumbColorNormal != 0)
            args.putInt(ARG_THUMB_COLOR_NORMAL, mThumbColorNormal);
        if (mThumbColorPressed != 0)
            args.putInt(ARG_THUMB_COLOR_PRESSED, mThumbColorPressed);
        // These three booleans are written unconditionally. A false value is therefore stored
        // explicitly, not left to the reader's default.
        args.putBoolean(ARG_MAIN_HAS_LIKE_BUTTON, mHasLikeButton);
        args.putBoolean(ARG_MAIN_HAS_SHARE_BUTTON, mHasShareButton);
        args.putBoolean(ARG_VIDEO_FULLSCREEN, mIsFullscreenEnabled);
        if (mLoadingScreenBackgroundColor != 0)
            args.putInt(ARG_LOADING_SCREEN_BG_COLOR, mLoadingScreenBackgroundColor);
        if (mLoadingScreenTextColor != 0)
            args.putInt(ARG_LOADING_SCREEN_TEXT_COLOR, mLoadingScreenTextColor);
        if (!IterUtil.isEmpty(mExtraToolbarButtons))
            args.putParcelableArrayList(ARG_EXTRA_TOOLBAR_BUTTONS, mExtraToolbarButtons);
        // This runs even when mQualityButtons is null. The key is then stored with a null value,
        // and getBundle reads it back as null.
        args.putBundle(ARG_QUALITY_BUTTONS, mQualityButtons);
        // Always written, so a bundle produced here never depends on the reader's true default.
        args.putBoolean(ARG_COLOR_QUALITY_BUTTONS, mColorQualityButtons);
        return args;
    }

    @Override
    public String toString() {
        return "UiConfiguration{" +
                "mActionBarBackgroundColor=" + mActionBarBackgroundColor +
                ", mTitleColor=" + mTitleColor +
                ", mIconsColorNormal=" + mIconsColorNormal +
                ", mIconsColorPressed=" + mIconsColorPressed +
                ", mCloseButtonColor=" + mCloseButtonColor +
                ", mControlColor=" + mControlColor +
                ", mLayerColorNormal=" + mLayerColorNormal +
                ", mLayerColorPressed=" + mLayerColorPressed +
                ", mColorSeekBarBackground=" + mColorSeekBarBackground +
                ", mColorSeekBarProgress=" + mColorSeekBarProgress +
                ", mColorSeekBarSecondaryProgress=" + mColorSeekBarSecondaryProgress +
                ", mTimeTextColor=" + mTimeTextColor +
                ", mRemainingTimeColor=" + mRemainingTimeColor +
                ", mThumbColorNormal=" + mThumbColorNormal +
                ", mThumbColorPressed=" + mThumbColorPressed +
                ", mMainTypeFace='" + mMainTypeFace + '\'' +
                ", mHasLikeButton=" + mHasLikeButton +
                ", mHasShareButton=" + mHasShareButton +
                ", mIsFullscreenEnabled=" + mIsFullscreenEnabled +
                ", mLoadingScreenBackgroundColor=" + mLoadingScreenBackgroundColor +
                ", mLoadingScreenTextColor=" + mLoadingScreenTextColor +
                ", mExtraIcons=" + TextUtils.join(", ", mExtraToolbarButtons) +
                '}';
    }

    public int getActionBarBackgroundColor() {
        return mActionBarBackgroundColor;
    }

    /**
     * Any nonzero value counts as set, negative ones included. An opaque color such as -16777216
     * is reported as present, while a transparent 0 is not.
     */
    public boolean hasActionBarBackgroundColor() {
        return mActionBarBackgroundColor != 0;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public boolean hasTitleColor() {
        return mTitleColor != 0;
    }

    public int getIconsColorNormal() {
        return mIconsColorNormal;
    }

    public boolean hasIconsColorNormal() {
        return mIconsColorNormal != 0;
    }

    public int getIconsColorPressed() {
        return mIconsColorPressed;
    }

    public boolean hasIconsColorPressed() {
        return mIconsColorPressed != 0;
    }

    public int getCloseButtonColor() {
        return mCloseButtonColor;
    }

    public boolean hasCloseButtonColor() {
        return mCloseButtonColor != 0;
    }

    public int getControlColor() {
        return mControlColor;
    }

    public boolean hasControlColor() {
        return mControlColor != 0;
    }

    public int getLayerColorNormal() {
        return mLayerColorNormal;
    }

    public boolean hasLayerColorNormal() {
        return mLayerColorNormal != 0;
    }

    public int getLayerColorPressed() {
        return mLayerColorPressed;
    }

    public boolean hasLayerColorPressed() {
        return mLayerColorPressed != 0;
    }

    public int getColorSeekBarBackground() {
        return mColorSeekBarBackground;
    }

    public boolean hasColorSeekBarBackground() {
        return mColorSeekBarBackground != 0;
    }

    public int getColorSeekBarProgress() {
        return mColorSeekBarProgress;
    }

    public boolean hasColorSeekBarProgress() {
        return mColorSeekBarProgress != 0;
    }

    public int getColorSeekBarSecondaryProgress() {
        return mColorSeekBarSecondaryProgress;
    }

    public boolean hasColorSeekBarSecondaryProgress() {
        return mColorSeekBarSecondaryProgress != 0;
    }

    public int getTimeTextColor() {
        return mTimeTextColor;
    }

    public boolean hasTimeTextColor() {
        return mTimeTextColor != 0;
    }

    public int getRemainingTimeColor() {
        return mRemainingTimeColor;
    }

    public boolean hasRemainingTimeColor() {
        return mRemainingTimeColor != 0;
    }

    public int getThumbColorNormal() {
        return mThumbColorNormal;
    }

    public boolean hasThumbColorNormal() {
        return mThumbColorNormal != 0;
    }

    public int getThumbColorPressed() {
        return mThumbColorPressed;
    }

    public boolean hasThumbColorPressed() {
        return mThumbColorPressed != 0;
    }

    public int getLoadingScreenBackgroundColor() {
        return mLoadingScreenBackgroundColor;
    }

    public boolean hasLoadingScreenBackgroundColor() {
        return mLoadingScreenBackgroundColor != 0;
    }

    public int getLoadingScreenTextColor() {
        return mLoadingScreenTextColor;
    }

    public boolean hasLoadingScreenTextColor() {
        return mLoadingScreenTextColor != 0;
    }

    public String getMainTypeFace() {
        return mMainTypeFace;
    }

    /**
     * Only the name's nullness is tested. An empty string counts as set.
     */
    public boolean hasMainTypeFace() {
        return mMainTypeFace != null;
    }

    /**
     * Set only through Builder.setMainTypefaceId. toBundle does not write it.
     */
    public int getMainTypefaceId() {
        return mMainTypefaceId;
    }

    /**
     * Zero means no typeface id was given, the same convention as for colors.
     */
    public boolean hasMainTypefaceId() {
        return mMainTypefaceId != 0;
    }

    public boolean hasLikeButton() {
        return mHasLikeButton;
    }

    public boolean hasShareButton() {
        return mHasShareButton;
    }

    public boolean isFullscreenEnabled() {
        return mIsFullscreenEnabled;
    }

    /**
     * Returns the internal list itself. Changes made through it alter this configuration and what
     * toBundle writes next.
     */
    public ArrayList<ToolbarButtonParams> getExtraToolbarButtons() {
        return mExtraToolbarButtons;
    }

    public Bundle getQualityButtons() {
        return mQualityButtons;
    }

    /**
     * Returns 0 both when no map exists and when the map lacks the key, because Bundle.getInt
     * defaults to 0. For example, after setQualityButton("hd", r), "hd" gives r and "sd" gives 0.
     */
    public int getQualityButtonRes(String quality) {
        return mQualityButtons == null ? 0 : mQualityButtons.getInt(quality);
    }

    /**
     * Reads the flag that the Builder or the "arg_color_quality_buttons" key sets. It defaults to
     * true.
     */
    public boolean colorQualityButtons() {
        return mColorQualityButtons;
    }

    /**
     * Every setter changes one shared instance and returns the Builder, so calls can be chained.
     * build() hands back that same instance, not a copy. Setter calls made on the Builder after
     * build() therefore change the configuration already returned.
     */
    public static class Builder {
        /**
         * Created once per Builder. Every setter and checkMissingField write into this same
         * object.
         */
        private UiConfiguration mConfig = new UiConfiguration();
        /**
         * Used only to turn color resource ids into ARGB ints, in the *Resource setters and in the
         * defaults applied by build(). It must be non-null whenever a color is left unset at build
         * time.
         */
        private Context mContext;


        public Builder(Context context) {
            mContext = context;
        }

        public Builder setActionBarBackgroundColor(int color) {
            mConfig.mActionBarBackgroundColor = color;
            return this;
        }

        /**
         * Resolves the resource id into an ARGB int at call time through the Context's Resources.
         * An id that does not exist makes Resources throw NotFoundException.
         */
        public Builder setActionBarBackgroundColorResource(int colorId) {
            mConfig.mActionBarBackgroundColor = mContext.getResources().getColor(colorId);
            return this;
        }

        /**
         * Passing 0 counts as unset. build() then replaces it with the default title color.
         */
        public Builder setTitleColor(int color) {
            mConfig.mTitleColor = color;
            return this;
        }

        public Builder setTitleColorResource(int colorId) {
            mConfig.mTitleColor = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setIconsColorNormal(int color) {
            mConfig.mIconsColorNormal = color;
            return this;
        }

        public Builder setIconsColorNormalResource(int colorId) {
            mConfig.mIconsColorNormal = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setIconsColorPressed(int color) {
            mConfig.mIconsColorPressed = color;
            return this;
        }

        public Builder setIconsColorPressedResource(int colorId) {
            mConfig.mIconsColorPressed = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setCloseButtonColor(int color) {
            mConfig.mCloseButtonColor = color;
            return this;
        }

        public Builder setCloseButtonColorResource(int colorId) {
            mConfig.mCloseButtonColor = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setControlColor(int color) {
            mConfig.mControlColor = color;
            return this;
        }

        public Builder setControlColorResource(int colorId) {
            mConfig.mControlColor = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setLayerColorNormal(int color) {
            mConfig.mLayerColorNormal = color;
            return this;
        }

        public Builder setLayerColorNormalResource(int colorId) {
            mConfig.mLayerColorNormal = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setLayerColorPressed(int color) {
            mConfig.mLayerColorPressed = color;
            return this;
        }

        public Builder setLayerColorPressedResource(int colorId) {
            mConfig.mLayerColorPressed = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setColorSeekBarBackground(int color) {
            mConfig.mColorSeekBarBackground = color;
            return this;
        }

        public Builder setColorSeekBarBackgroundResource(int colorId) {
            mConfig.mColorSeekBarBackground = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setColorSeekBarProgress(int color) {
            mConfig.mColorSeekBarProgress = color;
            return this;
        }

        public Builder setColorSeekBarProgressResource(int colorId) {
            mConfig.mColorSeekBarProgress = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setColorSeekBarSecondaryProgress(int color) {
            mConfig.mColorSeekBarSecondaryProgress = color;
            return this;
        }

        public Builder setColorSeekBarSecondaryProgressResource(int colorId) {
            mConfig.mColorSeekBarSecondaryProgress = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setTimeTextColor(int color) {
            mConfig.mTimeTextColor = color;
            return this;
        }

        public Builder setTimeTextColorResource(int colorId) {
            mConfig.mTimeTextColor = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setRemainingTimeColor(int color) {
            mConfig.mRemainingTimeColor = color;
            return this;
        }

        public Builder setRemainingTimeColorResource(int colorId) {
            mConfig.mRemainingTimeColor = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setThumbColorNormal(int color) {
            mConfig.mThumbColorNormal = color;
            return this;
        }

        public Builder setThumbColorNormalResource(int colorId) {
            mConfig.mThumbColorNormal = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setThumbColorPressed(int color) {
            mConfig.mThumbColorPressed = color;
            return this;
        }

        public Builder setThumbColorPressedResource(int colorId) {
            mConfig.mThumbColorPressed = mContext.getResources().getColor(colorId);
            return this;
        }

        /**
         * Set typeface to be used in all the components.
         *
         * @param fontName Font name.
         */
        public Builder setMainTypeFace(String fontName) {
            mConfig.mMainTypeFace = fontName;
            return this;
        }

        /**
         * Stored as-is. It has no default and is not affected by build().
         */
        public Builder setMainTypefaceId(int id) {
            mConfig.mMainTypefaceId = id;
            return this;
        }

        /**
         * The like and share flags get no default in build(). They stay false unless set here.
         */
        public Builder setHasLikeButton(boolean set) {
            mConfig.mHasLikeButton = set;
            return this;
        }

        public Builder setHasShareButton(boolean set) {
            mConfig.mHasShareButton = set;
            return this;
        }

        public Builder setFullscreenEnabled(boolean enabled) {
            mConfig.mIsFullscreenEnabled = enabled;
            return this;
        }

        public Builder setLoadingScreenBackgroundColor(int color) {
            mConfig.mLoadingScreenBackgroundColor = color;
            return this;
        }

        public Builder setLoadingScreenBackgroundColorResource(int colorId) {
            mConfig.mLoadingScreenBackgroundColor = mContext.getResources().getColor(colorId);
            return this;
        }

        public Builder setLoadingScreenTextColor(int color) {
            mConfig.mLoadingScreenTextColor = color;
            return this;
        }

        public Builder setLoadingScreenTextColorResource(int colorId) {
            mConfig.mLoadingScreenTextColor = mContext.getResources().getColor(colorId);
            return this;
        }

        /**
         * Adds to the end of the list, duplicates included. The order of calls is the order the
         * list keeps.
         */
        public Builder addToolbarButton(ToolbarButtonParams params) {
            mConfig.mExtraToolbarButtons.add(params);
            return this;
        }

        /**
         * ArrayList.remove(Object) removes only the first element equal to params. It does nothing
         * if there is no match.
         */
        public Builder removeToolbarButton(ToolbarButtonParams params) {
            mConfig.mExtraToolbarButtons.remove(params);
            return this;
        }

        /**
         * Keeps the caller's Bundle by reference, replacing any earlier map. Later
         * setQualityButton calls put entries into that same caller-owned Bundle.
         */
        public Builder setQualityButtons(Bundle bundle) {
            mConfig.mQualityButtons = bundle;
            return this;
        }

        /**
         * Creates the map lazily on first use. Calling setQualityButton twice with the same
         * quality keeps only the last resource.
         */
        public Builder setQualityButton(String quality, int res) {
            if (mConfig.mQualityButtons == null)
                mConfig.mQualityButtons = new Bundle();
            mConfig.mQualityButtons.putInt(quality, res);
            return this;
        }

        /**
         * Overrides the true default. The value is carried through toBundle and the Bundle
         * constructor like the other flags.
         */
        public Builder colorQualityButtons(boolean colorize) {
            mConfig.mColorQualityButtons = colorize;
            return this;
        }


        /**
         * Fills in default colors before returning. A configuration from build() therefore has no
         * zero color unless a default resource itself resolves to 0.
         */
        public UiConfiguration build() {
            checkMissingField();
            return mConfig;
        }

        /**
         * Checks each color through its has* method and loads a default resource only for those
         * still at zero. Explicitly set colors are left as they are. The typeface, flags, toolbar
         * buttons and quality map are never touched here. This method is protected, so a subclass
         * can override it to change the defaults.
         */
        protected void checkMissingField() {
            // For example, if setActionBarBackgroundColor was never called, the field is 0.
            // hasActionBarBackgroundColor is then false, and the value is loaded from the default
            // resource through mContext.
            if (!mConfig.hasActionBarBackgroundColor())
                setActionBarBackgroundColorResource(R.color.webediads_player_action_bar_color_background);
            if (!mConfig.hasTitleColor())
                setTitleColorResource(R.color.webediads_player_title_color);
            if (!mConfig.hasIconsColorNormal())
                setIconsColorNormalResource(R.color.webediads_player_icons_color_normal);
            if (!mConfig.hasIconsColorPressed())
                setIconsColorPressedResource(R.color.webediads_player_icons_color_pressed);
            if (!mConfig.hasCloseButtonColor())
                setCloseButtonColorResource(R.color.webediads_player_close_button_color);
            if (!mConfig.hasControlColor())
                setControlColorResource(R.color.webediads_player_control_color);
            if (!mConfig.hasLayerColorNormal())
                setLayerColorNormalResource(R.color.webediads_player_layer_color_normal);
            if (!mConfig.hasLayerColorPressed())
                setLayerColorPressedResource(R.color.webediads_player_layer_color_pressed);
            if (!mConfig.hasColorSeekBarBackground())
                setColorSeekBarBackgroundResource(R.color.webediads_player_color_seek_bar_background);
            if (!mConfig.hasColorSeekBarProgress())
                setColorSeekBarProgressResource(R.color.webediads_player_color_seek_bar_progress);
            if (!mConfig.hasColorSeekBarSecondaryProgress())
                setColorSeekBarSecondaryProgressResource(R.color.webediads_player_color_seek_bar_secondary_progress);
            if (!mConfig.hasTimeTextColor())
                setTimeTextColorResource(R.color.webediads_player_time_text_color);
            if (!mConfig.hasRemainingTimeColor())
                setRemainingTimeColorResource(R.color.webediads_player_remaining_time_color);
            if (!mConfig.hasThumbColorNormal())
                setThumbColorNormalResource(R.color.webediads_player_thumb_color_normal);
            if (!mConfig.hasThumbColorPressed())
                setThumbColorPressedResource(R.color.webediads_player_thumb_color_pressed);
            if (!mConfig.hasLoadingScreenBackgroundColor())
                setLoadingScreenBackgroundColorResource(R.color.webediads_player_loading_screen_background_color);
            // This is the last of the color defaults. Every color field with a has* method gets
            // its default in this method.
            if (!mConfig.hasLoadingScreenTextColor())
                setLoadingScreenTextColorResource(R.color.webediads_player_loading_screen_text_color);
        }
    }
}
