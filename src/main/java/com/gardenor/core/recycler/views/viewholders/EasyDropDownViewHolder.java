/*
 * Expandable list row with a header that stays visible and a hidden part that opens and closes.
 * bind stores the item and its position as tags on itemView and shows the row in the requested
 * state without animation. A header click first asks a weakly held collaborator to collapse the
 * previously open row, then animates itemView's height between the header's height and the header
 * plus the hidden part. When the animation ends, the handler sets the hidden part's final
 * visibility, re-enables clicks, restores recyclability and notifies the weakly held listeners.
 * Click gating is one static flag shared by every holder.
 */
package com.gardenor.core.recycler.views.viewholders;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.core.recycler.R;
import com.gardenor.util.animation.AnimationUtil;
import com.gardenor.util.collection.IterUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class EasyDropDownViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final int ANIMATION_DURATION = 300;

    /**
     * Tag keys for the item and its position, written in bind and read by the animation handlers,
     * getViewData and getViewPosition.
     */
    public static final int DATA = R.id.easy_drop_down_data;
    public static final int POSITION = R.id.easy_drop_down_position;

    /**
     * Static, so one flag covers every holder. onClick clears it, and only the end of an expand or
     * close animation sets it again, so clicks on all rows are ignored while any row animates.
     */
    private static boolean canClick = true;
    /**
     * Held weakly so this holder does not keep the collaborator alive; once it is collected,
     * opening a row no longer collapses another.
     */
    private WeakReference<CollapsePreviousViewInterface> mCollapsePreviousViewInterface;

    /**
     * Cleared references stay in the list and are skipped wherever it is walked.
     */
    private ArrayList<WeakReference<OnItemClickListener<T>>> mOnItemExpandedListeners = new ArrayList<>();
    private boolean isExpanded = false;

    private Animator.AnimatorListener closeAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The hidden part was made VISIBLE for the animation, so it is hidden only after the
            // row has shrunk.
            getItemHiddenPart().setVisibility(View.GONE);
            enableClick();
            // Balances the setIsRecyclable(false) made when the animation started, which kept the
            // row from being reused while its height was changing.
            if (!isRecyclable()) {
                setIsRecyclable(true);
            }
            if (!IterUtil.isEmpty(mOnItemExpandedListeners)) {
                for (WeakReference<OnItemClickListener<T>> item : mOnItemExpandedListeners) {
                    if (item.get() != null) {
                        // The position tag is unboxed into the int parameter.
                        item.get().onClose(itemView, (T) itemView.getTag(DATA), (Integer) itemView.getTag(POSITION));
                    }
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private Animator.AnimatorListener expandAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            getItemHiddenPart().setVisibility(View.VISIBLE);
            enableClick();
            if (!isRecyclable()) {
                setIsRecyclable(true);
            }
            if (!IterUtil.isEmpty(mOnItemExpandedListeners)) {
                for (WeakReference<OnItemClickListener<T>> item : mOnItemExpandedListeners) {
                    if (item.get() != null) {
                        item.get().onOpen(itemView, (T) itemView.getTag(DATA), (Integer) itemView.getTag(POSITION));
                    }
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public EasyDropDownViewHolder(View itemView) {
        super(itemView);
    }

    public void addItemClickListener(OnItemClickListener<T> onItemClickListener) {
        // A listener equal to a live one already registered is not added a second time.
        if (!containsListener(onItemClickListener)) {
            mOnItemExpandedListeners.add(new WeakReference<>(onItemClickListener));
        }
    }

    public boolean containsListener(OnItemClickListener<T> onItemClickListener) {
        for (WeakReference<OnItemClickListener<T>> item : mOnItemExpandedListeners) {
            if (item.get() != null) {
                if (item.get().equals(onItemClickListener)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnCollapsePreviousItem(CollapsePreviousViewInterface cpvi) {
        this.mCollapsePreviousViewInterface = new WeakReference<>(cpvi);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * Tags are set before bindData so the subclass can already read getViewData and
     * getViewPosition. The visibility is set directly here, so the row shows in the requested
     * state without animation.
     */
    public void bind(T data, int position, boolean shouldDisplayDetails) {
        itemView.setTag(DATA, data);
        itemView.setTag(POSITION, position);

        getItemHeader().setOnClickListener(this);
        updateHeaderViewAndState(shouldDisplayDetails);
        getItemHiddenPart().setVisibility(shouldDisplayDetails ? View.VISIBLE : View.GONE);
        bindData(data, position);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void close() {
        setIsExpanded(false);
    }

    public void open() {
        setIsExpanded(true);
    }

    /**
     * Example: a header of 56 and a hidden part of 120 animate the row from 56 to 176 on open and
     * from 176 back to 56 on close. The state and the subclass's toggle view are updated before
     * the animation starts.
     */
    private void setIsExpanded(boolean isExpanded) {
        updateHeaderViewAndState(isExpanded);

        setIsRecyclable(false);
        // Measured before the hidden part is made VISIBLE below; the measuring call leaves it
        // INVISIBLE.
        final int MEASURED_HEIGHT = getHiddenViewHeight();
        final int INITIAL_HEIGHT = getViewHeight(getItemHeader());


        getItemHiddenPart().setVisibility(View.VISIBLE);

        Animator animation = isExpanded
                ? AnimationUtil.createHeightAnimator(itemView, INITIAL_HEIGHT, INITIAL_HEIGHT + MEASURED_HEIGHT, getAnimationDuration(), expandAnimatorListener, null)
                : AnimationUtil.createHeightAnimator(itemView, INITIAL_HEIGHT + MEASURED_HEIGHT, INITIAL_HEIGHT, getAnimationDuration(), closeAnimationListener, null);
        animation.start();
    }

    private void updateHeaderViewAndState(boolean shouldDisplayDetails) {
        isExpanded = shouldDisplayDetails;
        updateViewOnToggle(shouldDisplayDetails);
    }

    private int getHiddenViewHeight() {
        // Side effect: leaves the hidden part INVISIBLE, and setIsExpanded then makes it VISIBLE.
        getItemHiddenPart().setVisibility(View.INVISIBLE);
        return getViewHeight(getItemHiddenPart());
    }

    private int getItemViewWidth() {
        // Uses the width the list has laid the item out at, so wrapping text is measured as shown.
        // Before layout it falls back to measuring with 0, 0 (UNSPECIFIED specs), the natural width.
        if (itemView.getWidth() > 0) {
            return itemView.getWidth();
        }
        itemView.measure(0, 0);
        return itemView.getMeasuredWidth();
    }

    private int getViewHeight(View v) {
        // Exact width with unspecified height gives the view's natural height at the row's width,
        // so wrapped text counts toward it.
        v.measure(View.MeasureSpec.makeMeasureSpec(getItemViewWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    @Override
    public void onClick(View v) {
        if (canClick) {
            // Clicks are disabled before the collapser runs, so a click that arrives during the
            // collapse is ignored.
            disableClick();
            // The collapser is called only when opening; a close affects this row alone.
            if (!isExpanded) {
                if (mCollapsePreviousViewInterface != null && mCollapsePreviousViewInterface.get() != null) {
                    mCollapsePreviousViewInterface.get().collapsePreviousView(this);
                }
            }
            this.setIsExpanded(!isExpanded);
        }
    }

    protected int getAnimationDuration() {
        return ANIMATION_DURATION;
    }
    //-----------------------------------------------------------------------------//
    //  Methods for subclasses
    //-----------------------------------------------------------------------------//

    protected abstract void bindData(T data, int position);

    /**
     * Called with the new state from bind and from each toggle, before any animation runs.
     */
    protected abstract void updateViewOnToggle(boolean isExpanded);

    protected abstract View getItemHeader();

    protected abstract View getItemHiddenPart();


    //-----------------------------------------------------------------------------//
    // Helpers
    //-----------------------------------------------------------------------------//

    public synchronized void enableClick() {
        canClick = true;
    }

    public synchronized void disableClick() {
        canClick = false;
    }

    public int getViewPosition() {
        // Before bind has stored a position, the tag is null and the unboxing throws
        // NullPointerException.
        return (int) itemView.getTag(POSITION);
    }

    public T getViewData() {
        return (T) itemView.getTag(DATA);
    }

    /**
     * Both callbacks run from the end of the height animation, not at the click.
     */
    public interface OnItemClickListener<T> {

        void onOpen(View v, T data, int position);

        void onClose(View v, T data, int position);

    }

    /**
     * Receives the row that is about to open, so the implementer can close whichever other row is
     * open.
     */
    public interface CollapsePreviousViewInterface<T> {
        void collapsePreviousView(EasyDropDownViewHolder<T> easyDropDownViewHolder);
    }

}
