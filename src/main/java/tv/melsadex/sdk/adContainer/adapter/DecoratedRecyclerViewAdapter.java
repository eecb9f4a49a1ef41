package tv.melsadex.sdk.adContainer.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import tv.melsadex.sdk.adContainer.ExpandableAdapterAdContainer;

public class DecoratedRecyclerViewAdapter extends BaseRecyclerViewAdapter {

    final private RecyclerView.Adapter delegate;

    /**
     * The container is set before the delegate, so the ad layout listener has it when the first
     * bind happens.
     */
    public DecoratedRecyclerViewAdapter(final ExpandableAdapterAdContainer adContainer, final RecyclerView.Adapter delegate) {
        setAdContainer(adContainer);
        this.delegate = delegate;
    }

    // Complete delegation

    /**
     * Registers the observer on the <code>delegate</code>.
     *
     * @param observer The object registered to be notified of changes in the data
     *                 underlying the delegate's data.
     */
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers are registered on the delegate, so they receive the delegate's change events,
        // not this adapter's shifted positions.
        delegate.registerAdapterDataObserver(observer);
    }

    /**
     * Unregisters the observer from the <code>delegate</code>.
     *
     * @param observer
     */
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        delegate.unregisterAdapterDataObserver(observer);
    }

    public void notifyDataSetChangedDelegated() {
        // This notifies the delegate's observers, where observers of this wrapper are registered.
        delegate.notifyDataSetChanged();
    }

    /**
     * Does nothing.
     */
    public void notifyDataSetInvalidatedDelegated() {
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // The stable-id flag is stored on the delegate rather than on this adapter.
        delegate.setHasStableIds(hasStableIds);
    }

    @Override
    public long onGetItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int onGetItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public int onGetItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onOnViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public void onOnViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public RecyclerView.ViewHolder onOnCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position passed here has already been shifted by the base class.
        delegate.onBindViewHolder(holder, position);
    }
}
