/*
 * Maps adapter positions onto an EasyDatasource's container list: scrollable headers come first,
 * then one row per container (section, real item or insert), then trailing rows for error, empty,
 * progress or footer. getItemCount and the private getItemViewType decide how many rows exist and
 * which kind each one is; onCreateViewHolder builds the view for that type and onBindViewHolder
 * routes binding the same way. While binding a real item, the adapter also works out which insert
 * indices lie within the configured load threshold of that item and asks the datasource to load
 * them. Subclasses supply cell views, view holders and item binding, and the layout-id hooks
 * return NO_LAYOUT_ID by default.
 */
package com.gardenor.core.recycler.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.core.ads.easy.util.EasyAdRecyclerConfiguration;
import com.gardenor.core.ads.easy.util.SpecificAdIndex;
import com.gardenor.core.recycler.R;
import com.gardenor.core.recycler.decorations.PinnedHeaderItemDecoration;
import com.gardenor.core.recycler.interfaces.EasyDatasource;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.core.recycler.models.Section;
import com.gardenor.core.recycler.views.EasyRecyclerContainerView;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Default Adapter, support progress, error, section, insert, empty, scrollable headers and footer
 *
 * @param <T>  Data Type
 * @param <VH> {@link RecyclerView.ViewHolder} type
 */
public abstract class EasyDefaultAdapter<T, VH extends RecyclerView.ViewHolder> extends EasyAdapter<VH> implements PinnedHeaderItemDecoration.PinnedSectionAdapter {

	/**
	 * Sole insert view type by default; onCreateViewHolder checks membership in
	 * getInsertViewTypes() to send a type to onCreateInsertView.
	 */
	private static final int[] DEFAULT_AD_TYPES = {R.id.easy_insert_cell_view_type};

	/**
	 * Android resource ids are nonzero, so 0 marks a hook with no layout; getItemCount and
	 * getItemViewType add no empty or error row when the matching hook returns it.
	 */
	protected static final int NO_LAYOUT_ID = 0;

	protected LayoutInflater mInflater;
	protected EasyDatasource mDatasource;

	public EasyDefaultAdapter(@NonNull Context context, @NonNull EasyDatasource datasource) {
		mDatasource = datasource;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Linear scan over header slots 0..count-1; with the default getScrollableHeaderViewType every
	 * header shares one type, so any positive header count matches that type.
	 */
	protected boolean isScrollableHeaderViewType(int viewType) {
		for (int i = 0; i < getScrollableHeaderCount(); i++) {
			if (getScrollableHeaderViewType(i) == viewType) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isFullLine(int position) {
		// Headers always span the full line; past them only the listed system types do, so default
		// and insert cells share a line with their neighbours.
		if (position < getScrollableHeaderCount()) {
			return true;
		} else {
			int viewType = getItemViewType(position);
			return viewType == R.id.easy_progress_view_type ||
					viewType == R.id.easy_error_view_type ||
					viewType == R.id.easy_section_type ||
					viewType == R.id.easy_discovery_item_view_type ||
					viewType == R.id.easy_empty_view_type ||
					viewType == R.id.easy_footer_view_type;
		}
	}

	@Override
	public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		final View view;
		// The header check runs first, and insert types are tested before the footer and the
		// generic cell fallback, so the order decides which factory builds a type that matches
		// several checks.
		if (isScrollableHeaderViewType(viewType)) {
			view = onCreateScrollableHeaderView(parent, viewType);
		} else if (viewType == R.id.easy_progress_view_type) {
			view = mInflater.inflate(getProgressLayoutId(), parent, false);
		} else if (viewType == R.id.easy_error_view_type) {
			view = mInflater.inflate(getErrorLayoutId(), parent, false);
		} else if (viewType == R.id.easy_empty_view_type) {
			view = mInflater.inflate(getEmptyLayoutId(), parent, false);
		} else if (viewType == R.id.easy_section_type) {
			view = mInflater.inflate(getSectionLayoutId(), parent, false);
		} else if (ArraysKt.contains(getInsertViewTypes(), viewType)) {
			view = onCreateInsertView(parent, viewType);
		} else if (viewType == R.id.easy_footer_view_type) {
			view = mInflater.inflate(getFooterLayoutId(), parent, false);
		} else {
			view = onCreateCellView(parent, viewType);
		}

		// The built view goes to the subclass holder factory; onCreateScrollableHeaderView returns
		// null by default, so a subclass that declares headers has to override it.
		return onCreateViewHolder(view, parent, viewType);
	}

	/**
	 * Orientation can only be read when the datasource is the container view itself; any other
	 * datasource is treated as vertical.
	 */
	protected int getOrientation() {
		if (mDatasource instanceof EasyRecyclerContainerView) {
			return ((EasyRecyclerContainerView) mDatasource).getRecyclerOrientation();
		}
		return RecyclerView.VERTICAL;
	}

	@LayoutRes
	protected int getProgressLayoutId() {
		if (getOrientation() == RecyclerView.HORIZONTAL) {
			return R.layout.easy_fragment_recycler_horizontal_default_progress;
		} else {
			return R.layout.easy_fragment_recycler_vertical_default_progress;
		}
	}

	/**
	 * Layout to inflate with the insert view type
	 *
	 * @param parent   view
	 * @param viewType of view
	 * @return view
	 */
	protected View onCreateInsertView(ViewGroup parent, int viewType) {
		return onCreateCellView(parent, viewType);
	}

	/**
	 * Reload insert if needed
	 *
	 * @param insertIndex in container
	 */
	private void reloadInsertIfNeeded(int insertIndex) {
		// Negative indices, which the frequency branch uses for "no insert", are skipped; the
		// datasource decides whether a load is still needed.
		if (insertIndex >= 0 && mDatasource.shouldLoadInsert(insertIndex)) {
			mDatasource.loadInsert(insertIndex);
		}
	}

	@CallSuper
	@Override
	public void onBindViewHolder(@NonNull VH holder, int position) {
		List<DataContainer> containers = mDatasource.getContainers();
		// Shifts past the headers, e.g. with 2 headers position 5 binds container 3; a negative
		// result means a header row.
		int indexInData = position - getScrollableHeaderCount();
		if (indexInData < 0) { // scrollable headers views
			onBindScrollableHeader(holder, position);
		} else {
			int viewType = getItemViewType(position);
			if (viewType == R.id.easy_error_view_type) {
				onBindErrorView(holder);
			} else if (viewType == R.id.easy_empty_view_type) {
				onBindEmptyView(holder);
			} else if (viewType == R.id.easy_footer_view_type) {
				onBindFooterView(holder);
			} else if (viewType == R.id.easy_section_type) {
				// A section row's container carries a Section; when its data is null nothing is
				// bound.
				Section data = (Section) containers.get(indexInData).getData();
				if (data != null) {
					onBindSection(holder, data, position);
				}
			} else {
				// Progress rows lie past the container list and have no container, so the lookup
				// is skipped for them.
				if (viewType != R.id.easy_progress_view_type) {
					DataContainer container = containers.get(indexInData);
					// Only real items trigger insert preloading; insert containers are bound
					// without it.
					if (container.isRealData()) {

						int originalIndex = container.getOriginalIndex();
						EasyAdRecyclerConfiguration easyAdRecyclerConfiguration = mDatasource.getInsertedAdConfiguration();
						int adPositionType = easyAdRecyclerConfiguration.getPositionType();
						int loadThreshold = easyAdRecyclerConfiguration.getLoadThreshold();
						// Stays null when neither position type applies, e.g. type 1 with no
						// indices or type 0 with frequency below 1, so no insert is loaded.
						List<Integer> indices = null;
						// Position type 1: inserts at specific indices
						if (adPositionType == 1 && !IterUtil.isEmpty(easyAdRecyclerConfiguration.getIndices())) {

							// Count the number of sections (which, on screen, increase the insert position)
							SparseArray<Section> sections = mDatasource.getSections();
							//COUNTING NB OF HEADERS ABOVE AND BELOW CURRENT POSITION
							int nbAboveSectionHeaders = 0;
							int nbBelowSectionHeaders = 0;
							// Section keys are compared with the container index: those before it
							// are counted as above, and those within the next loadThreshold
							// containers as below.
							if (sections != null) {
								for (int i = 0; i < sections.size(); i++) {
									if (sections.keyAt(i) < indexInData) {
										nbAboveSectionHeaders++;
									} else if (sections.keyAt(i) > indexInData && sections.keyAt(i) <= indexInData + loadThreshold) {
										nbBelowSectionHeaders++;
									}
								}
							}

							List<SpecificAdIndex> adIndices = easyAdRecyclerConfiguration.getIndices();
							indices = new ArrayList<>();
							int lowerLimitLoadPosition;
							int upperLimitLoadingPosition;

							for (SpecificAdIndex adIndex : adIndices) {
								// Mode 0 builds the window from the item's container index minus
								// the sections above and widens it downward by the sections ahead;
								// e.g. index 10, 2 above, 1 below, threshold 3 gives 8, so the
								// window is 5..12. Other modes centre the window on the original
								// index.
								if (adIndex.mode == 0) {
									int positionToXeAdLoaded = indexInData - nbAboveSectionHeaders;
									lowerLimitLoadPosition = positionToXeAdLoaded - loadThreshold;
									upperLimitLoadingPosition = positionToXeAdLoaded + nbBelowSectionHeaders + loadThreshold;
								} else {

									// Lower limit : original index minus threshold
									lowerLimitLoadPosition = originalIndex - loadThreshold;
									// Upper limit : original index plus threshold
									upperLimitLoadingPosition = originalIndex + loadThreshold;
								}

								// The window is inclusive at both ends; every configured index
								// inside it is queued, and duplicates are not removed.
								if (lowerLimitLoadPosition <= adIndex.index && adIndex.index <= upperLimitLoadingPosition) {
									indices.add(adIndex.index);
								}
							}
						} else if (adPositionType == 0 && easyAdRecyclerConfiguration.getFrequency() >= 1) {
							// Position type 0: inserts at a fixed frequency
							int everyTime = easyAdRecyclerConfiguration.getFrequency();
							int startAt = easyAdRecyclerConfiguration.getOffset();

							// A leading insert at startAt - 1 exists only when the configuration
							// has a first insert and a positive offset.
							boolean hasStartAt = easyAdRecyclerConfiguration.hasFirst() && startAt > 0;
							int insertToLoadAbove = -1;
							int insertToLoadBelow;

							// With an insert after every item, e.g. startAt 2, first enabled and
							// originalIndex 5, the neighbours become 4 above and 5 below.
							if (everyTime == 1) {
								//If there is an add every element
								if (originalIndex < startAt) {
									insertToLoadAbove = -1;
									insertToLoadBelow = hasStartAt ? startAt - 1 : -1;
								} else if (originalIndex == startAt) {
									insertToLoadAbove = hasStartAt ? startAt - 1 : -1;
									insertToLoadBelow = originalIndex;
								} else {
									insertToLoadAbove = originalIndex - 1;
									insertToLoadBelow = originalIndex;
								}
							} else if (everyTime < 1) {
								//If there is no add
								insertToLoadAbove = -1;
								insertToLoadBelow = -1;
							} else {
								//Any other than every element or no element,
								//Compute if the position is above or below a multiple of the frequency
								int multipleOf = -1;
								// Items before startAt keep multipleOf at -1; otherwise it counts
								// whole frequency steps past startAt.
								if (originalIndex >= startAt) {
									int difference = originalIndex - startAt;
									multipleOf = difference / everyTime;
								}
								// Example with startAt 2 and frequency 3: originalIndex 7 gives
								// difference 5 and multipleOf 1, so above is 4 and below is 7;
								// originalIndex 3 gives multipleOf 0, so above is 1 (or -1 without
								// a first insert) and below is 4.
								if (multipleOf < 0) {
									insertToLoadAbove = -1;
									insertToLoadBelow = hasStartAt ? startAt - 1 : -1;
								} else if (multipleOf == 0) {
									insertToLoadAbove = hasStartAt ? startAt - 1 : -1;
									insertToLoadBelow = startAt + everyTime - 1;
								} else {
									insertToLoadAbove = startAt + (multipleOf * everyTime) - 1;
									insertToLoadBelow = insertToLoadAbove + everyTime;
								}
							}

							// A neighbour farther than loadThreshold is dropped; the lower one is
							// also dropped when it lies at or past the real data size.
							int over = originalIndex - insertToLoadAbove;
							if (over > loadThreshold) {
								insertToLoadAbove = -1;
							}
							int under = insertToLoadBelow - originalIndex;
							if (insertToLoadBelow >= mDatasource.getRealDataSize() || under > loadThreshold) {
								insertToLoadBelow = -1;
							}
							// A fixed two-entry list; entries set to -1 are skipped later by
							// reloadInsertIfNeeded.
							indices = Arrays.asList(insertToLoadAbove, insertToLoadBelow);
						}

						if (indices != null && !indices.isEmpty()) {
							for (Integer insertIndex : indices) {
								reloadInsertIfNeeded(insertIndex);
							}
						}
					}
					// Runs after preloading for every non-progress data row, inserts included.
					onBindData(holder, container, viewType, indexInData);
				}
			}
		}
	}

	@LayoutRes
	protected int getErrorLayoutId() {
		return NO_LAYOUT_ID;
	}

	protected boolean showProgressOnFirstLoad() {
		return false;
	}

	protected void onBindErrorView(VH holder) {
		// Tapping the error row retries the first page when no real data has loaded yet, and the
		// next page otherwise.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDatasource.getRealDataSize() == 0) {
					mDatasource.loadFirstPage(false);
				} else {
					mDatasource.loadNextPage();
				}
			}
		});
	}

	@LayoutRes
	protected int getEmptyLayoutId() {
		return NO_LAYOUT_ID;
	}

	protected void onBindEmptyView(VH holder) {
	}

	@LayoutRes
	protected int getFooterLayoutId() {
		return NO_LAYOUT_ID;
	}

	protected int getFooterSize() {
		return 0;
	}

	@Override
	public int getScrollableHeaderCount() {
		return 0;
	}

	protected void onBindFooterView(VH holder) {
		// Only the built-in padding footer gets sized here; other footer layouts are left for
		// subclasses to bind.
		if (getFooterLayoutId() == R.layout.easy_padding_footer) {
			onBindFooterPadding(holder);
		}
	}

	protected void onBindFooterPadding(VH holder) {
		// The footer fills the cross axis and takes getFooterSize() along the scroll axis, which
		// is 0 by default; the params are changed in place and set back on the view.
		int orientation = getOrientation();
		ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
		if (orientation == RecyclerView.HORIZONTAL) {
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.width = getFooterSize();
		} else {
			layoutParams.height = getFooterSize();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		holder.itemView.setLayoutParams(layoutParams);
	}

	/**
	 * Real containers are bound through the typed abstract overload with their original index;
	 * inserts go to onBindInsertData with their container index.
	 */
	protected void onBindData(VH holder, DataContainer container, int type, int dataPosition) {
		if (container.isRealData()) {
			//noinspection unchecked
			onBindData(holder, (T) container.getData(), type, container.getOriginalIndex());
		} else {
			onBindInsertData(holder, container.getData(), type, dataPosition);
		}
	}

	@LayoutRes
	protected int getSectionLayoutId() {
		return NO_LAYOUT_ID;
	}

	protected void onBindSection(VH holder, Section section, int position) {
	}

	protected int getScrollableHeaderViewType(int position) {
		return R.id.easy_scrollable_header_view_type;
	}

	/**
	 * Layout to inflate with the header view type
	 *
	 * @param viewType of header
	 * @return view
	 */
	protected View onCreateScrollableHeaderView(ViewGroup parent, int viewType) {
		return null;
	}

	protected boolean headerIncludesDiscovery(int position) {
		return false;
	}

	protected boolean dataIncludesDiscovery(DataContainer container, int position) {
		return false;
	}

	protected void onBindScrollableHeader(VH holder, int position) {
	}

	@Override
	public int getItemViewType(int position) {
		return getItemViewType(position, false);
	}

	/**
	 * Real items get their type from the original index and inserts from the container index,
	 * matching the positions used when binding them.
	 */
	protected int getDataViewType(DataContainer container, int dataPosition) {
		if (container.isRealData()) {
			@SuppressWarnings("unchecked")
			T data = (T) container.getData();
			return getDataViewType(data, container.getOriginalIndex());
		}
		return getInsertViewType(container.getData(), dataPosition);
	}

	protected int getDataViewType(T data, int dataPosition) {
		return R.id.easy_default_cell_view_type;
	}

	protected int getInsertViewType(Object data, int position) {
		return R.id.easy_insert_cell_view_type;
	}

	/**
	 * Insert types. Default is {@link R.id#easy_insert_cell_view_type} only
	 * <p/>
	 * To add other view types, override this method.
	 *
	 * @return the array of inserts types.
	 */
	protected int[] getInsertViewTypes() {
		return DEFAULT_AD_TYPES;
	}

	@Override
	public int getItemCount() {
		// Example: 1 header, 10 containers and a next page gives 1 + 10 + 1 = 12; an empty list
		// with an empty layout gives headers + 1, and error and empty together still add only one
		// row.
		List<DataContainer> containers = mDatasource.getContainers();
		final int headerCount = getScrollableHeaderCount();
		final int realDataCount = IterUtil.isEmpty(containers) ? 0 : containers.size();
		int elementsCount = headerCount + realDataCount;
		// This trailing row is shown as progress while real data has more pages, and as the footer
		// otherwise.
		boolean hasFooter = (mDatasource.getRealDataSize() > 0 && mDatasource.hasNextPage()) || getFooterLayoutId() != NO_LAYOUT_ID;
		if (realDataCount == 0 && getEmptyLayoutId() != NO_LAYOUT_ID || mDatasource.isInError() && getErrorLayoutId() != 0) {
			elementsCount++;
		}
		if (hasFooter) {
			elementsCount++;
		}
		return elementsCount;
	}

	private boolean includesDiscovery(int position) {
		// Header slots ask headerIncludesDiscovery; data slots ask dataIncludesDiscovery, guarded
		// against a null or too short container list.
		if (position < getScrollableHeaderCount()) {
			return headerIncludesDiscovery(position);
		} else {
			int indexInList = position - getScrollableHeaderCount();
			List<DataContainer> containers = mDatasource.getContainers();
			return containers != null && indexInList < containers.size() && dataIncludesDiscovery(containers.get(indexInList), indexInList);
		}
	}

	protected abstract void onBindData(VH holder, T data, int type, int dataPosition);

	/**
	 * Positions fall into three zones: headers, containers (sections or data types), and trailing
	 * rows past the containers.
	 */
	private int getItemViewType(int position, boolean withShowableOnly) {
		List<DataContainer> containers = mDatasource.getContainers();
		int headerCount = getScrollableHeaderCount();
		int realDataCount = containers == null ? 0 : containers.size();
		if (position < headerCount) {
			return getScrollableHeaderViewType(position);
		} else if (position < headerCount + realDataCount && containers != null) {
			int indexInData = position - headerCount;
			DataContainer container = containers.get(indexInData);
			if (container.isSection()) {
				return R.id.easy_section_type;
			} else {
				return getDataViewType(container, indexInData);
			}
		} else {
			// In the trailing zone the first row prefers error, then empty, then progress or
			// footer, and any later row is progress or footer; e.g. an empty list with an empty
			// layout and a footer layout gives the rows empty, then footer.
			int indexInData = position - headerCount - realDataCount;
			boolean showProgress = mDatasource.getRealDataSize() > 0 && mDatasource.hasNextPage();
			boolean showError = mDatasource.isInError() && getErrorLayoutId() != NO_LAYOUT_ID;
			boolean showEmpty = IterUtil.isEmpty(containers) && getEmptyLayoutId() != NO_LAYOUT_ID;

			if (indexInData == 0) {
				if (showError) {
					return R.id.easy_error_view_type;
				} else if (showEmpty) {
					return R.id.easy_empty_view_type;
				} else {
					return showProgress ? R.id.easy_progress_view_type : R.id.easy_footer_view_type;
				}
			} else {
				return showProgress ? R.id.easy_progress_view_type : R.id.easy_footer_view_type;
			}
		}
	}

	protected abstract VH onCreateViewHolder(View cellView, ViewGroup parent, int viewType);

	protected abstract View onCreateCellView(ViewGroup parent, int viewType);

	protected void onBindInsertData(VH holder, Object insertHolder, int type, int dataPosition) {
	}
}
