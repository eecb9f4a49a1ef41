/*
 * Static helpers that skin and lay out the player's main layer. They read colours and typefaces
 * from the layer's UiConfiguration and apply them to the buttons, seek bar thumb, text views and
 * header/footer backgrounds. Other helpers swap RelativeLayout rules between landscape and
 * portrait, switch layout-change animations on and off, and slide the header and footer in and
 * out. Every method takes the MainPlayerLayer and works directly on its view fields, so those
 * views must already exist when a method is called. The TV flag comes from a boolean resource and
 * is read again at each use.
 */
package com.gardenor.webediads.player.layers;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;

import com.gardenor.webediads.player.R;
import com.gardenor.webediads.player.graphics.StateListColorFilteredDrawable;
import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.util.ApplicationUtil;
import com.gardenor.webediads.player.util.ButtonState;
import com.gardenor.webediads.player.util.ColorStateListBuilder;
import com.gardenor.webediads.player.views.ToolbarImageButton;

public class MainUiHandler {

	/**
	 * Entry point for skinning. It applies backgrounds, control buttons, seek bar, text colours
	 * and typefaces in that order. On TV it also wires D-pad focus handling.
	 */
	public static void handleSkinConfiguration(final MainPlayerLayer mainPlayerLayer) {
		setHeaderAndFootersColor(mainPlayerLayer);
		setControlsButtonColor(mainPlayerLayer);
		// The toolbar icons, cast button and quality/expand buttons are tinted only off TV; on TV
		// their drawables are left untouched.
		if (!getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV))
		{
			setActionBarItemColors(mainPlayerLayer);
			setLayerButtonColors(mainPlayerLayer);
		}
		setSeekBarColors(mainPlayerLayer);
		setTextColor(mainPlayerLayer);
		setTextTypeface(mainPlayerLayer);
		if (getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV))
		{
			// On TV, moving focus onto any of the four wired buttons brings the controls back into
			// view. Losing focus does nothing, so hiding stays with the layer's own logic.
			View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus)
					{
						mainPlayerLayer.showControls();
					}
				}
			};
			// The seek bar and title are made unfocusable so D-pad focus moves only among the
			// buttons that carry the listener.
			mainPlayerLayer.seekbar.setFocusable(false);
			mainPlayerLayer.seekbar.setFocusableInTouchMode(false);
			mainPlayerLayer.title_position_1.setFocusable(false);
			mainPlayerLayer.title_position_1.setFocusableInTouchMode(false);
			mainPlayerLayer.closeButton.setOnFocusChangeListener(focusListener);
			mainPlayerLayer.buttonPlay.setOnFocusChangeListener(focusListener);
			mainPlayerLayer.buttonForward.setOnFocusChangeListener(focusListener);
			mainPlayerLayer.buttonRewind.setOnFocusChangeListener(focusListener);
		}
	}

	/**
	 * Duration in milliseconds of the header/footer slide, as passed to AnimatorSet.setDuration.
	 */
	private static final int ANIMATION_DURATION = 250;

	public static void setHeaderAndFootersColor(MainPlayerLayer mainPlayerLayer) {
		if (mainPlayerLayer.getUiConfiguration().hasActionBarBackgroundColor()) {
			mainPlayerLayer.headerLayout.setBackgroundColor(mainPlayerLayer.getUiConfiguration().getActionBarBackgroundColor());
			mainPlayerLayer.footerLayout.setBackgroundColor(mainPlayerLayer.getUiConfiguration().getActionBarBackgroundColor());
		}

		// A new state list drawable always replaces the close icon. When no close colour is
		// configured, no states are added to it.
		StateListColorFilteredDrawable closeButtonStateList = new StateListColorFilteredDrawable();
		Drawable bt_close_off = mainPlayerLayer.closeButton.getDrawable();
		if (mainPlayerLayer.getUiConfiguration().hasCloseButtonColor()) {
			int color = mainPlayerLayer.getUiConfiguration().getCloseButtonColor();
			// The pressed state keeps the configured RGB but uses alpha 99 of 255, about 39%
			// opacity. For example, 0xFF3366FF becomes 0x633366FF. SRC_IN keeps the icon's shape
			// and paints it in that colour.
			closeButtonStateList.addState(ButtonState.PRESSED.getStates(), bt_close_off,
					new PorterDuffColorFilter(Color.argb(99, Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_IN));
			closeButtonStateList.addState(ButtonState.NORMAL.getStates(), bt_close_off,
					new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		}
		mainPlayerLayer.closeButton.setImageDrawable(closeButtonStateList);
	}

	/**
	 * The play button's icons come from resources rather than from its current drawable: pause for
	 * the selected state and play for normal. Toggling the button's selected flag therefore swaps
	 * play and pause.
	 */
	public static void setControlsButtonColor(MainPlayerLayer mainPlayerLayer) {
		StateListColorFilteredDrawable playButtonStateList = new StateListColorFilteredDrawable();
		Drawable bt_play_off = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_bt_play_off);
		Drawable bt_pause_off = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_bt_pause_off);
		if (mainPlayerLayer.getUiConfiguration().hasControlColor())
		{
			playButtonStateList.addState(ButtonState.SELECTED.getStates(), bt_pause_off,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
			playButtonStateList.addState(ButtonState.NORMAL.getStates(), bt_play_off,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
		}

		mainPlayerLayer.buttonPlay.setImageDrawable(playButtonStateList);

		mainPlayerLayer.buttonPlay.setClickable(true);
		// Forward and rewind may be absent, so nulls are skipped. Each reuses its own current
		// drawable for every state.
		ImageButton[] buttonControls = {mainPlayerLayer.buttonForward, mainPlayerLayer.buttonRewind};
		for (ImageView imageView : buttonControls)
		{
			if (imageView != null)
			{
				StateListColorFilteredDrawable buttonControlsStateList = new StateListColorFilteredDrawable();
				Drawable bt_icon = imageView.getDrawable();
				// All three states use the control colour. The pressed and normal icon-colour
				// flags only decide which states get an entry, not which colour is used.
				if (mainPlayerLayer.getUiConfiguration().hasIconsColorPressed()) {
					buttonControlsStateList.addState(ButtonState.PRESSED.getStates(), bt_icon,
							new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
					buttonControlsStateList.addState(ButtonState.SELECTED.getStates(), bt_icon,
							new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
				}
				if (mainPlayerLayer.getUiConfiguration().hasIconsColorNormal()) {
					buttonControlsStateList.addState(ButtonState.NORMAL.getStates(), bt_icon,
							new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getControlColor(), PorterDuff.Mode.SRC_IN));
				}
				// The state list is set even when neither flag is on, leaving it with no entries.
				imageView.setImageDrawable(buttonControlsStateList);
			}
		}

	}

	/**
	 * Tints the toolbar icons, then builds and tints the cast route indicator.
	 */
	public static void setActionBarItemColors(MainPlayerLayer mainPlayerLayer) {
		for (ImageButton imageButton : mainPlayerLayer.getToolbarIcons())
		{
			// Plain ImageButtons are always tinted. A ToolbarImageButton is tinted only when it
			// reports that it can be coloured.
			if (!(imageButton instanceof ToolbarImageButton) || ((ToolbarImageButton) imageButton).canColor()) {
				colorActionBarButton(mainPlayerLayer, imageButton);
			}
		}
		// The cast indicator drawable is read from the MediaRouter theme's MediaRouteButton style,
		// through its externalRouteEnabledDrawable attribute.
		final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(mainPlayerLayer),
				R.style.Theme_MediaRouter);
		final TypedArray typedArray = contextThemeWrapper.obtainStyledAttributes(null, R.styleable.MediaRouteButton,
				R.attr.mediaRouteButtonStyle, 0);
		Drawable remoteIndicatorDrawable = typedArray
				.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
		// Wrap it so it can be tinted below
		if (remoteIndicatorDrawable != null) {
			remoteIndicatorDrawable = DrawableCompat.wrap(remoteIndicatorDrawable);
		}
		// The TypedArray is recycled once the drawable has been read out of it.
		typedArray.recycle();

		ColorStateListBuilder tintListBuilder = new ColorStateListBuilder();
		UiConfiguration uiConfiguration = mainPlayerLayer.getUiConfiguration();
		// Entries go from the most specific state sets to the least. With the pressed colour on,
		// an enabled indicator shows the pressed colour whether it is checked, checkable or
		// neither.
		if (uiConfiguration.hasIconsColorPressed()) {
			tintListBuilder.add(ButtonState.mergeStates(new ButtonState[]{ButtonState.ENABLED, ButtonState.CHECKED}), uiConfiguration.getIconsColorPressed());
			tintListBuilder.add(ButtonState.mergeStates(new ButtonState[]{ButtonState.ENABLED, ButtonState.CHECKABLE}), uiConfiguration.getIconsColorPressed());
			tintListBuilder.add(ButtonState.ENABLED.getStates(), uiConfiguration.getIconsColorPressed());
		}
		// The normal colour covers only the disabled and normal states here.
		if (uiConfiguration.hasIconsColorNormal()) {
			tintListBuilder.add(ButtonState.DISABLED.getStates(), uiConfiguration.getIconsColorNormal());
			tintListBuilder.add(ButtonState.NORMAL.getStates(),uiConfiguration.getIconsColorNormal());
		}

		// The tint is applied only when the style supplied a drawable. The button still receives
		// the result, which may be null.
		if (remoteIndicatorDrawable != null) {
			DrawableCompat.setTintList(remoteIndicatorDrawable, tintListBuilder.build());
		}
		if (mainPlayerLayer.mediaRouteButton != null) {
			mainPlayerLayer.mediaRouteButton.setRemoteIndicatorDrawable(remoteIndicatorDrawable);
		}

	}

	/**
	 * Builds the tint list: pressed and selected take the pressed icon colour, and normal takes
	 * the normal icon colour. The list is applied to a DrawableCompat wrapper of the button's
	 * current drawable.
	 */
	public static void colorActionBarButton(MainPlayerLayer mainPlayerLayer, ImageButton imageButton) {
		final UiConfiguration uiConfiguration = mainPlayerLayer.getUiConfiguration();
		ColorStateListBuilder tintListBuilder = new ColorStateListBuilder();
		if (uiConfiguration.hasIconsColorPressed()) {
			tintListBuilder.add(ButtonState.PRESSED.getStates(), uiConfiguration.getIconsColorPressed());
			tintListBuilder.add(ButtonState.SELECTED.getStates(), uiConfiguration.getIconsColorPressed());
		}
		if (mainPlayerLayer.getUiConfiguration().hasIconsColorNormal()) {
			tintListBuilder.add(ButtonState.NORMAL.getStates(),uiConfiguration.getIconsColorNormal());
		}
		Drawable drawable = imageButton.getDrawable();
		Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTintList(wrappedDrawable, tintListBuilder.build());

	}

	/**
	 * Recolours the quality and expand buttons through colorButton.
	 */
	public static void setLayerButtonColors(MainPlayerLayer mainPlayerLayer) {
		ImageButton[] layerButtons = { mainPlayerLayer.buttonQuality, mainPlayerLayer.buttonExpand };
		for (int i = 0; i < layerButtons.length; i++) {
			ImageButton layerButton = layerButtons[i];
			colorButton(mainPlayerLayer, layerButton);
		}
	}

	/**
	 * Uses MULTIPLY instead of SRC_IN, so each icon pixel is multiplied by the configured colour.
	 * A white pixel takes the configured colour exactly. A channel of 128 multiplied by a colour
	 * channel of 128 gives about 64, so shading in the icon is kept.
	 */
	public static void colorButton(MainPlayerLayer mainPlayerLayer, ImageButton imageButton) {
		Drawable icon = imageButton.getDrawable();
		StateListColorFilteredDrawable stateList = new StateListColorFilteredDrawable();
		if (mainPlayerLayer.getUiConfiguration().hasLayerColorPressed())
		{
			stateList.addState(ButtonState.PRESSED.getStates(), icon,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getLayerColorPressed(), PorterDuff.Mode.MULTIPLY));
			stateList.addState(ButtonState.SELECTED.getStates(), icon,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getLayerColorPressed(), PorterDuff.Mode.MULTIPLY));
		}
		if (mainPlayerLayer.getUiConfiguration().hasLayerColorNormal()) {
			stateList.addState(ButtonState.NORMAL.getStates(), icon,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getLayerColorNormal(), PorterDuff.Mode.MULTIPLY));
		}

		// As with the other buttons, the state list replaces the icon even if no layer colour is
		// configured.
		imageButton.setImageDrawable(stateList);
	}

	/**
	 * On TV the seek bar thumb is removed and nothing else is done. Elsewhere the knob_on image is
	 * used for pressed and selected, and knob_off for normal, each tinted with its own thumb
	 * colour.
	 */
	public static void setSeekBarColors(MainPlayerLayer mainPlayerLayer) {
		if (getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV))
		{
			mainPlayerLayer.seekbar.setThumb(null);
			return;
		}
		Drawable thumbOn = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_knob_on);
		Drawable thumbOff = getResources(mainPlayerLayer).getDrawable(R.drawable.webediads_player_knob_off);

		StateListColorFilteredDrawable stateList = new StateListColorFilteredDrawable();

		if (mainPlayerLayer.getUiConfiguration().hasThumbColorPressed())
		{
			stateList.addState(ButtonState.PRESSED.getStates(), thumbOn,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getThumbColorPressed(), PorterDuff.Mode.SRC_IN));
			stateList.addState(ButtonState.SELECTED.getStates(), thumbOn,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getThumbColorPressed(), PorterDuff.Mode.SRC_IN));
		}
		if (mainPlayerLayer.getUiConfiguration().hasThumbColorNormal()) {
			stateList.addState(ButtonState.NORMAL.getStates(), thumbOff,
					new PorterDuffColorFilter(mainPlayerLayer.getUiConfiguration().getThumbColorNormal(), PorterDuff.Mode.SRC_IN));
		}
		mainPlayerLayer.seekbar.setThumb(stateList);
	}

	public static void setTextColor(MainPlayerLayer mainPlayerLayer) {
		// Both time labels use the time text colour, but they sit under the title-colour check, so
		// they are recoloured only when a title colour is configured.
		if (mainPlayerLayer.getUiConfiguration().hasTitleColor()) {
			mainPlayerLayer.title_position_1.setTextColor(mainPlayerLayer.getUiConfiguration().getTitleColor());
			mainPlayerLayer.textTimeRemaining.setTextColor(mainPlayerLayer.getUiConfiguration().getTimeTextColor());
			mainPlayerLayer.textVideoLength.setTextColor(mainPlayerLayer.getUiConfiguration().getTimeTextColor());
		}
	}

	/**
	 * A typeface resource id takes precedence over a typeface name. If neither is configured, all
	 * six text views keep their current typeface.
	 */
	public static void setTextTypeface(MainPlayerLayer mainPlayerLayer) {
		UiConfiguration uiConfiguration = mainPlayerLayer.getUiConfiguration();
		if (uiConfiguration.hasMainTypefaceId()) {
			int typefaceId = uiConfiguration.getMainTypefaceId();
			mainPlayerLayer.title_position_1.setTypeface(typefaceId);
			mainPlayerLayer.textVideoLength.setTypeface(typefaceId);
			mainPlayerLayer.textTimeRemaining.setTypeface(typefaceId);

			mainPlayerLayer.floatingText.setTypeface(typefaceId);
			mainPlayerLayer.nextVideoNextVideoText.setTypeface(typefaceId);
			mainPlayerLayer.nextVideoRemainingText.setTypeface(typefaceId);
		} else if (uiConfiguration.hasMainTypeFace()) {
			String typefaceName = uiConfiguration.getMainTypeFace();
			mainPlayerLayer.title_position_1.setTypeface(typefaceName);
			mainPlayerLayer.textVideoLength.setTypeface(typefaceName);
			mainPlayerLayer.textTimeRemaining.setTypeface(typefaceName);

			mainPlayerLayer.floatingText.setTypeface(typefaceName);
			mainPlayerLayer.nextVideoNextVideoText.setTypeface(typefaceName);
			mainPlayerLayer.nextVideoRemainingText.setTypeface(typefaceName);

		}

	}

	/**
	 * Measures the close button and the header controls with UNSPECIFIED specs to get their
	 * natural widths, then pads the title so it does not run under them.
	 */
	public static void centerTitle(MainPlayerLayer mainPlayerLayer) {
		mainPlayerLayer.closeButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int witdhCloseButton = mainPlayerLayer.closeButton.getMeasuredWidth();
		mainPlayerLayer.headerControlsLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int witdhControlSection = mainPlayerLayer.headerControlsLayout.getMeasuredWidth();
		// On a tablet, both sides use the larger width so the text is centred across the whole
		// header. With close = 48 and controls = 120, both paddings are 120. On a phone the
		// paddings are 48 left and 120 right, and the text is start-aligned.
		if (ApplicationUtil.isTablet(mainPlayerLayer.getContext())) {
			int witdhButtons = Math.max(witdhCloseButton, witdhControlSection);
			mainPlayerLayer.title_position_1.setPadding(witdhButtons, mainPlayerLayer.title_position_1.getPaddingTop(), witdhButtons,
					mainPlayerLayer.title_position_1.getPaddingBottom());
			mainPlayerLayer.title_position_1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		} else {
			mainPlayerLayer.title_position_1.setPadding(witdhCloseButton, mainPlayerLayer.title_position_1.getPaddingTop(),
					witdhControlSection, mainPlayerLayer.title_position_1.getPaddingBottom());
			mainPlayerLayer.title_position_1.setGravity(Gravity.START);
		}
	}

	/**
	 * Does nothing on TV. In landscape the side panel docks to the right of the video. In portrait
	 * it sits below the video at full width.
	 */
	public static void setOrientation(final MainPlayerLayer mainPlayerLayer, int orientation) {
		if (getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV))
		{
			return;
		}
		RelativeLayout.LayoutParams paramsRightFrame = (RelativeLayout.LayoutParams) mainPlayerLayer.rightFragment
				.getLayoutParams();
		RelativeLayout.LayoutParams paramsVideo = (RelativeLayout.LayoutParams) mainPlayerLayer.videoContainer.getLayoutParams();
		if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
			// For RelativeLayout rules, a non-zero value switches a boolean rule on, and 0 clears
			// either kind of rule. This lets each branch undo the rules set by the other.
			paramsRightFrame.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
			paramsRightFrame.addRule(RelativeLayout.BELOW, 0);
			// In landscape the panel's width doubles as its open/closed state. It takes the drawer
			// width while expand is checked and 0 otherwise.
			if (mainPlayerLayer.buttonExpand.isChecked())
			{
				paramsRightFrame.width = getResources(mainPlayerLayer).getDimensionPixelSize(R.dimen.webediads_player_right_drawer_width);
			} else
			{
				paramsRightFrame.width = 0;
			}
			paramsVideo.addRule(RelativeLayout.LEFT_OF, mainPlayerLayer.rightFragment.getId());
			paramsVideo.height = ViewGroup.LayoutParams.MATCH_PARENT;
			// The expand button is shown only when the panel is not GONE. Its width is restored to
			// WRAP_CONTENT after the portrait branch set it to 0.
			if (mainPlayerLayer.rightFragment.getVisibility() != View.GONE) {
				mainPlayerLayer.buttonExpand.setVisibility(View.VISIBLE);
				((RelativeLayout.LayoutParams) mainPlayerLayer.buttonExpand.getLayoutParams()).width = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			mainPlayerLayer.videoContainer.setPadding(0, 0, 0, 0);
			// With the panel open in landscape, the header and footer are shown, and this overload
			// also schedules them to hide again.
			if (mainPlayerLayer.buttonExpand.isChecked()) {
				showHeaderAndFooter(mainPlayerLayer);
			}

		} else {
			paramsRightFrame.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			paramsRightFrame.addRule(RelativeLayout.BELOW, mainPlayerLayer.videoContainer.getId());
			paramsRightFrame.width = ViewGroup.LayoutParams.MATCH_PARENT;
			paramsVideo.addRule(RelativeLayout.LEFT_OF, 0);
			// In portrait, a visible panel leaves the video at its content height above it. The
			// expand button is made invisible and given zero width so it takes no room in the
			// header.
			if (mainPlayerLayer.rightFragment.getVisibility() != View.GONE) {
				paramsVideo.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				mainPlayerLayer.buttonExpand.setVisibility(View.INVISIBLE);
				((RelativeLayout.LayoutParams) mainPlayerLayer.buttonExpand.getLayoutParams()).width = 0;
			} else {
				paramsVideo.height = ViewGroup.LayoutParams.MATCH_PARENT;
			}

			// The top and bottom padding dimension is truncated to whole pixels before it is
			// applied to both sides of the video container.
			int padding = (int) getResources(mainPlayerLayer).getDimension(R.dimen.webediads_player_padding_top_bottom);
			mainPlayerLayer.videoContainer.setPadding(0, padding, 0, padding);

			if (mainPlayerLayer.buttonExpand.isChecked()) {
				mainPlayerLayer.requestForHidingHeadersInAWhile();
			}

		}

		// Reassigning the params makes both views lay out again with the new rules. Animations are
		// then disabled, so any CHANGING transitions left enabled do not play during the next
		// layout pass.
		mainPlayerLayer.videoContainer.setLayoutParams(paramsVideo);
		mainPlayerLayer.rightFragment.setLayoutParams(paramsRightFrame);
		disableAnimations(mainPlayerLayer);
	}

	/**
	 * Turns on CHANGING transitions on the root, header, footer, header controls, video container
	 * and the header's parent, plus APPEARING and DISAPPEARING on the footer. Each of these views
	 * must already have a LayoutTransition, because the results are used without null checks.
	 */
	public static void enableAnimations(final MainPlayerLayer mainPlayerLayer) {
		mainPlayerLayer.rootView.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
			@Override
			public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

			}

			@Override
			public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
				// The listener removes itself on the first endTransition it receives, so the
				// animations stay on for one transition only. Everything is then switched back
				// off.
				mainPlayerLayer.rootView.getLayoutTransition().removeTransitionListener(this);
				disableAnimations(mainPlayerLayer);
			}
		});
		mainPlayerLayer.rootView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.headerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.footerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.footerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.APPEARING);
		mainPlayerLayer.footerLayout.getLayoutTransition().enableTransitionType(LayoutTransition.DISAPPEARING);
		mainPlayerLayer.headerControlsLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.videoContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
		((ViewGroup) mainPlayerLayer.headerLayout.getParent()).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
	}

	/**
	 * Mirror of enableAnimations. It disables the same transition types on the same containers.
	 */
	public static void disableAnimations(MainPlayerLayer mainPlayerLayer) {
		mainPlayerLayer.rootView.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.headerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.footerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.footerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.APPEARING);
		mainPlayerLayer.footerLayout.getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING);
		mainPlayerLayer.headerControlsLayout.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
		mainPlayerLayer.videoContainer.getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
		((ViewGroup) mainPlayerLayer.headerLayout.getParent()).getLayoutTransition().disableTransitionType(LayoutTransition.CHANGING);
	}

	/**
	 * Makes the header/footer container visible, then slides the header, footer and post-roll
	 * message container back to zero translation together. Each animation starts from the view's
	 * current translation, so calling this during a hide reverses it from where it is.
	 */
	public static void showHeaderAndFooter(MainPlayerLayer mainPlayerLayer, boolean willBeHiddenAutomatically) {
		mainPlayerLayer.headerFooterLayout.setVisibility(View.VISIBLE);

		AnimatorSet bouncer = new AnimatorSet();
		ObjectAnimator headerAnim = ObjectAnimator.ofFloat(mainPlayerLayer.headerLayout, "translationY", mainPlayerLayer.headerLayout.getTranslationY(), 0);
		ObjectAnimator footerAnim = ObjectAnimator.ofFloat(mainPlayerLayer.footerLayout, "translationY", mainPlayerLayer.footerLayout.getTranslationY(), 0);
		ObjectAnimator msgContainerAnim = ObjectAnimator.ofFloat(mainPlayerLayer.postRollMessageContainer, "translationY", mainPlayerLayer.postRollMessageContainer.getTranslationY(), 0);
		bouncer.play(headerAnim).with(footerAnim).with(msgContainerAnim);
		bouncer.setDuration(ANIMATION_DURATION);
		bouncer.start();
		if (willBeHiddenAutomatically)
		{
			mainPlayerLayer.requestForHidingHeadersInAWhile();
		}
	}

	/**
	 * Shows the header and footer and always schedules them to hide again.
	 */
	public static void showHeaderAndFooter(MainPlayerLayer mainPlayerLayer) {
		showHeaderAndFooter(mainPlayerLayer, true);
	}

	public static void hideHeaderAndFooter(MainPlayerLayer mainPlayerLayer) {
		// Off TV, the header and footer stay put while the expand button is shown and checked,
		// meaning the side panel is open. On TV they are always hidden.
		if (!getResources(mainPlayerLayer).getBoolean(R.bool.webediads_player_is_TV) && mainPlayerLayer.buttonExpand.isShown() && mainPlayerLayer.buttonExpand.isChecked())
		{
			return;
		}
		AnimatorSet bouncer = new AnimatorSet();
		// The header moves up by its own height, while the footer and message container move down
		// by the footer's height. For example, a 96 px footer ends at translationY 96. Heights are
		// read at call time, so views that have not been laid out yet, with height 0, do not move.
		ObjectAnimator headerAnim = ObjectAnimator.ofFloat(mainPlayerLayer.headerLayout, "translationY", mainPlayerLayer.headerLayout.getTranslationY(), -mainPlayerLayer.headerLayout.getHeight());
		ObjectAnimator footerAnim = ObjectAnimator.ofFloat(mainPlayerLayer.footerLayout, "translationY", mainPlayerLayer.footerLayout.getTranslationY(), mainPlayerLayer.footerLayout.getHeight());
		ObjectAnimator msgContainerAnim = ObjectAnimator.ofFloat(mainPlayerLayer.postRollMessageContainer, "translationY",
				mainPlayerLayer.postRollMessageContainer.getTranslationY(),
				mainPlayerLayer.footerLayout.getHeight());
		bouncer.play(headerAnim).with(footerAnim).with(msgContainerAnim);
		bouncer.setDuration(ANIMATION_DURATION);
		bouncer.start();

	}

	/**
	 * Source of the TV flag, the drawables and the dimensions used throughout this class.
	 */
	public static Resources getResources(MainPlayerLayer mainPlayerLayer) {
		return mainPlayerLayer.getResources();
	}

	public static Context getContext(MainPlayerLayer mainPlayerLayer) {
		return mainPlayerLayer.getContext();
	}
}
