/*
 * One bottom bar tab built from a data binding. Its type is fixed at construction, while its owner
 * sets the name, icon, associated colour and position afterwards. select enlarges the icon box and
 * reports the tab's position to the listener when that animation ends; unselect shrinks it back
 * and hides the name when shifting is on.
 */
package com.gardenor.ccgsocle.views.bottombar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;

import com.gardenor.ccgsocle.databinding.BottomBarItemBinding;

/**
 * A tab of the bottom bar: its icon and name, the bar colour it brings when selected, and its
 * place in the bar. With more than three tabs only the selected one shows its name.
 */
public class BottomBarTab extends FrameLayout {

    /**
     * The icon box grows to 115% when the tab is selected and returns to 100% when it is
     * unselected.
     */
    private static final float SELECTED_SCALE = 1.15f;
    private static final int ANIMATION_DURATION = 150;

    public interface OnTabAnimationFinishListener {
        void onTabAnimationFinish(int position);
    }

    private final String mType;
    private final BottomBarItemBinding mBinding;
    private int mPosition;
    @ColorRes
    private int mAssociatedColor;
    private OnTabAnimationFinishListener mOnTabAnimationFinishListener;

    public BottomBarTab(Context context, @BaseBottomBar.BottomBarTabType String type) {
        super(context);
        mType = type;
        mBinding = BottomBarItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(String name, Drawable icon, @ColorRes int associatedColor) {
        mBinding.name.setText(name);
        mBinding.icon.setImageDrawable(icon);
        // A colour resource id, not a resolved colour value.
        mAssociatedColor = associatedColor;
        setContentDescription(name);
    }

    public void select(boolean shifting) {
        setSelected(true);
        // The shifting flag is not read here; a selected tab always shows its name.
        mBinding.name.setVisibility(VISIBLE);
        mBinding.flIcon.animate()
                .scaleX(SELECTED_SCALE)
                .scaleY(SELECTED_SCALE)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    // The position is read when the animation ends, so a setPosition made during
                    // the 150 ms run is the one reported. An animation cancelled by a newer one
                    // does not run this action.
                    if (mOnTabAnimationFinishListener != null) {
                        mOnTabAnimationFinishListener.onTabAnimationFinish(mPosition);
                    }
                })
                .start();
    }

    public void unselect(boolean shifting) {
        setSelected(false);
        // In shifting mode, unselected tabs show only their icon.
        mBinding.name.setVisibility(shifting ? GONE : VISIBLE);
        mBinding.flIcon.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(ANIMATION_DURATION)
                .start();
    }

    public String getType() {
        return mType;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @ColorRes
    public int getAssociatedColor() {
        return mAssociatedColor;
    }

    public void setOnTabAnimationFinishListener(OnTabAnimationFinishListener listener) {
        mOnTabAnimationFinishListener = listener;
    }
}
