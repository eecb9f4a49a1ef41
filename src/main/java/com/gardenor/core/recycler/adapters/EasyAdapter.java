package com.gardenor.core.recycler.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.core.recycler.decorations.PinnedHeaderItemDecoration;

/**
 * Base adapter exposing the scrollable header count and the items taking a full line.
 *
 * @param <VH> the type of the {@link RecyclerView.ViewHolder} used for real items.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements PinnedHeaderItemDecoration.PinnedSectionAdapter {

	/**
	 * Adapter positions below this count are scrollable headers; data containers start right after
	 * them.
	 */
	public abstract int getScrollableHeaderCount();
	/**
	 * True when the item at this adapter position must span the whole row, such as in a grid.
	 */
	public abstract boolean isFullLine(int position);

	/**
	 * View type of the pinned section header.
	 *
	 * @return 0 by default.
	 */
	@Override
	public int getPinnedViewType() {
		return 0;
	}
}
