/*
 * Expandable list adapter that keeps its expansion state by position. mExpandableViewsPositions
 * records which rows are expanded and is passed to each holder when it is bound, while open and
 * close queue one-time requests that the next bind of that position applies and then clears. The
 * adapter registers itself on every bound holder as click listener and collapse callback: onOpen
 * and onClose update the expanded set, and unless multiple expansion is enabled,
 * collapsePreviousView closes the holder expanded before so only one stays open.
 */
package com.gardenor.core.recycler.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.gardenor.core.recycler.interfaces.EasyDatasource;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.core.recycler.views.EasyRecyclerContainerView;
import com.gardenor.core.recycler.views.viewholders.EasyDropDownViewHolder;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("NotifyDataSetChanged")
public abstract class EasyDropDownAdapter<T> extends EasyDefaultAdapter<T, EasyDropDownViewHolder<T>> implements EasyDropDownViewHolder.CollapsePreviousViewInterface<T>, EasyDropDownViewHolder.OnItemClickListener<T> {

	private boolean mMultipleExpandableViews = false;
	private EasyDropDownViewHolder<T> mPreviousExpandedView;
	private Set<Integer> mExpandableViewsPositions = new HashSet<>();
	private Set<Integer> mCloseViewsPositions = new HashSet<>();
	private Set<Integer> mOpenViewsPositions = new HashSet<>();
	private EasyDropDownViewHolder.OnItemClickListener<T> onItemClickListener;

	public EasyDropDownAdapter(Context context, EasyDatasource datasource) {
		super(context, datasource);
	}

	@Override
	protected void onBindData(EasyDropDownViewHolder<T> holder, DataContainer container, int type, int dataPosition) {

		// Holders are recycled, so the expanded flag and both listeners are set again on every
		// bind, and the external listener is added when one is set.
		holder.bind(container.getData(), dataPosition, mExpandableViewsPositions.contains(dataPosition));
		holder.addItemClickListener(this);
		holder.setOnCollapsePreviousItem(this);

		if (onItemClickListener != null) {
			holder.addItemClickListener(onItemClickListener);
		}

		// A queued open is applied once and then removed, and this holder becomes the tracked
		// expanded view.
		if (mOpenViewsPositions.contains(dataPosition)) {
			holder.open();
			mPreviousExpandedView = holder;
			mOpenViewsPositions.remove(dataPosition);
		}

		if (mCloseViewsPositions.contains(dataPosition)) {
			holder.close();
			mCloseViewsPositions.remove(dataPosition);
		}

		// When a recycled holder now shows the tracked position, the reference moves to it so a
		// later collapse closes the visible holder.
		if (mPreviousExpandedView != null && mPreviousExpandedView.getViewPosition() == dataPosition) {
			mPreviousExpandedView = holder;
		}
	}

	public void open(int dataPosition) {
		mOpenViewsPositions.add(dataPosition);
		// The queued request is applied when this position is bound again.
		notifyItemRangeChanged(dataPosition, 1);
	}

	public void close(int dataPosition) {
		mCloseViewsPositions.add(dataPosition);
		notifyItemRangeChanged(dataPosition, 1);
	}

	/**
	 * Save reference of external click to reattach to every
	 * {@link EasyDropDownViewHolder} which are binding
	 */
	public void setOnItemClickListener(EasyDropDownViewHolder.OnItemClickListener<T> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * If false, only one view will be expanded,
	 * and other will be closed automatically
	 */
	public void setMultipleExpandableViews(boolean flag) {
		mMultipleExpandableViews = flag;
	}

	public Set<Integer> getExpandableViewsPositions() {
		return mExpandableViewsPositions;
	}

	public void setExpandableViewsPositions(Set<Integer> expandableViewsPositions) {
		mExpandableViewsPositions = expandableViewsPositions;
		notifyDataSetChanged();
	}

	@Override
	public void collapsePreviousView(EasyDropDownViewHolder<T> currentExpandedView) {

		if (!mMultipleExpandableViews) {

			// The previous holder is closed only when it is a different holder and is still
			// expanded.
			if (mPreviousExpandedView != null && mPreviousExpandedView != currentExpandedView && mPreviousExpandedView.isExpanded()) {
				mPreviousExpandedView.close();
			}

			mPreviousExpandedView = currentExpandedView;
		}
	}

	@Override
	public void onOpen(View itemView, T data, int adapterPosition) {
		mExpandableViewsPositions.add(adapterPosition);
		// The list scrolls to the opened row only when the datasource is the container view and
		// the hook below returns true, which it does by default.
		if ((mDatasource instanceof EasyRecyclerContainerView) && scrolRecyclerViewWhenViewHolderOpened()) {
			((EasyRecyclerContainerView) mDatasource).getRecyclerView().smoothScrollToPosition(adapterPosition);
		}
	}

	@Override
	public void onClose(View itemView, T data, int adapterPosition) {
		mExpandableViewsPositions.remove(adapterPosition);
	}

	@Override
	protected void onBindData(EasyDropDownViewHolder<T> holder, T data, int type, int dataPosition) {
	}

	public boolean scrolRecyclerViewWhenViewHolderOpened() {
		return true;
	}
}
