package tv.melsadex.sdk.adContainer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tv.melsadex.logger.ConsoleLog;
import tv.melsadex.sdk.adContainer.AdMovedListener;
import tv.melsadex.sdk.adContainer.ExpandableAdapterAdContainer;
import tv.melsadex.sdk.adContent.views.AdapterAdContentView;
import tv.melsadex.utils.MelsadexRes;

/**
 * Wraps a RecyclerView.Adapter, inserting a native video ad at the ad position and shifting
 * the following items by one.
 * <p/>
 * Subclasses implement the <code>on&lt;methodname&gt;()</code> methods,
 * e.g. <code>onOnCreateViewHolder()</code>, which receive positions of the wrapped data set.
 * <p/>
 * Note:
 * <ul>
 * <li>The {@link #getItemId(int)} value of the ad item is its position.
 * </ul>
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter implements MelsadexAdapter {


    private static final String TAG = "BaseRecyclerViewAdapter";

    private ExpandableAdapterAdContainer adContainer;

    /**
     * Position of the ad (inserted inside the list)
     */
    private Integer adPosition;

    private AdMovedListener adMovedListener;

    /**
     * If an ad view is attached to the window
     */
    private boolean attached;

    /**
     * If the ad has been inserted
     */
    private boolean adInserted;

    public class ViewHolder extends RecyclerView.ViewHolder {

        AdapterAdContentView adView;

        public ViewHolder(View v) {
            super(v);
            adView = (AdapterAdContentView) v;
        }
    }

    /**
     * View type of the ad item
     */
    private static final int TYPE_MELSADEX_AD = 19101991;


    @Override
    public final void setAdPosition(int position) {
        adPosition = position;
    }

    @Override
    public final void setAdContainer(ExpandableAdapterAdContainer adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public final void setAdInserted(boolean inserted) {
        this.adInserted = inserted;
    }

    public final void onBindListViewNativeVideoLayout(final AdapterAdContentView adView) {
        if (!adInserted) {
            ConsoleLog.d(TAG, "Ad Not inserted, setting default height");
            // A height of 1 keeps an uninserted ad in the layout while it stays practically
            // invisible.
            adView.getLayoutParams().height = 1;
            adView.requestLayout();
        } else {
            ConsoleLog.d(TAG, "Ad inserted");
        }

        adView.setLayoutListener(adContainer, true);
    }

    @Override
    public void clean() {
        // This resets the position to null, so after clean() every row passes straight through
        // to the wrapped adapter.
        adPosition = null;
        adContainer = null;
        adMovedListener = null;
        setAdInserted(false);
    }

    /**
     * Creates the ad view holder for the ad view type, otherwise delegates.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MELSADEX_AD) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(MelsadexRes.getResId(parent.getContext(), "layout", "melsadex_ad_view_adapter"), parent, false);

            RecyclerView.ViewHolder vh = new ViewHolder(itemView);
            return vh;

        } else {
            return onOnCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Bind the items to the adapter's data set at the given position.
     * Compensate the delegate positions because of the position shift.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With no ad position set, every call passes straight through to the wrapped adapter
        // without any shift.
        if (adPosition == null) {
            onOnBindViewHolder(holder, position);
        } else if (position == adPosition) {

            if (holder instanceof ViewHolder) {
                onBindListViewNativeVideoLayout(((ViewHolder) holder).adView);
            }
        } else if (position < adPosition) {
            onOnBindViewHolder(holder, position);
        } else {
            // Items after the ad are shifted down by one, so row 4 with the ad at 2 binds wrapped
            // item 3.
            onOnBindViewHolder(holder, position - 1);
        }
    }

    /**
     *
     * @param position The position to get the item id for.
     * @return The delegate adapter's item id, or the position for the ad.
     */
    @Override
    public final long getItemId(int position) {

        if (adPosition == null) {

            return onGetItemId(position);
        } else if (position > adPosition) {

            return onGetItemId(position - 1);

        } else if (position == adPosition) {

            // The ad row has no wrapped item, so its position stands in as its id.
            return position;
        } else {

            return onGetItemId(position);
        }
    }

    /**
     * Returns the view type of the item at the given position.
     *
     * @param position The position to get the view type for.
     * @return The view type of the item.
     */
    @Override
    public final int getItemViewType(int position) {

        if (adPosition == null) {

            return onGetItemViewType(position);
        } else if (position > adPosition) {

            return onGetItemViewType(position - 1);

        } else if (position == adPosition) {

            // The ad gets its own view type so onCreateViewHolder can inflate the ad layout for it
            // instead of delegating.
            return TYPE_MELSADEX_AD;

        } else {

            return onGetItemViewType(position);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Ad holders only update the attached flag, but the subclass hook is still called for
        // every holder.
        if (holder instanceof ViewHolder) {
            attached = true;
        } else {
            super.onViewAttachedToWindow(holder);
        }
        onOnViewAttachedToWindow(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).adView.clearAnimation();
            ConsoleLog.d(TAG, "onViewDetachedFromWindow");
            attached = false;
        } else {
            super.onViewDetachedFromWindow(holder);
        }
        onOnViewDetachedFromWindow(holder);
    }

    @Override
    public final int getItemCount() {

        if (adPosition == null) {
            // An ad position past the end of the data set is not counted, so the ad only appears
            // once the wrapped data reaches that position. Example: 5 items with the ad at 3 gives
            // 6 rows, with the ad at 7 gives 5.
            return onGetItemCount();
        } else if (adPosition > onGetItemCount()) {
            return onGetItemCount();
        } else {
            return onGetItemCount() + 1;
        }
    }

    /**
     * Sets the listener for ad moves
     *
     * @param adMovedListener
     */
    public final void setAdMovedListener(AdMovedListener adMovedListener) {
        this.adMovedListener = adMovedListener;
    }

    public abstract int onGetItemCount();
    public abstract long onGetItemId(int position);
    public abstract int onGetItemViewType(int position);
    public abstract void onOnViewAttachedToWindow(RecyclerView.ViewHolder holder);
    public abstract void onOnViewDetachedFromWindow(RecyclerView.ViewHolder holder);
    public abstract RecyclerView.ViewHolder onOnCreateViewHolder(ViewGroup parent, int viewType);
    public abstract void onOnBindViewHolder(RecyclerView.ViewHolder holder, int position);

}
