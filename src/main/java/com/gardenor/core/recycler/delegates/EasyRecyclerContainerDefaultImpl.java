/*
 * Default behaviour for a paged recycler screen that can carry a top banner and inserted ads,
 * written as static helpers that act through a Delegate holding all state (data, containers,
 * sections, inserts and loading flags). A page goes through onPageLoaded, which replaces or
 * extends the data, has processData rebuild the flat DataContainer list with section headers and
 * inserts placed among the expanded items, notifies the adapter and posts an endless-scroll check.
 * Inserts are keyed by original data index across several sparse arrays. loadInsert marks an index
 * as loading, requestInsert fetches a DFP banner or a mediation native ad, and onInsertLoaded or
 * onNoInsertToAdd clears the flags and puts the result into the container list. Adapter positions
 * are container indexes shifted by the scrollable header count, which is one when a banner is
 * shown.
 */
package com.gardenor.core.recycler.delegates;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter;
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener;
import com.gardenor.core.ads.easy.util.EasyAdRecyclerConfiguration;
import com.gardenor.core.ads.easy.util.SpecificAdIndex;
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs;
import com.gardenor.core.ads.google.dfp.adapters.EasyDfpBannerAdapter;
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.ads.interfaces.EasyAdAdapter;
import com.gardenor.core.ads.interfaces.EasyBannerListener;
import com.gardenor.core.ads.mediation.adapters.EasyMediationNativeAdAdapter;
import com.gardenor.core.ads.mediation.models.EasyMediationArgs;
import com.gardenor.core.ads.views.EasyBannerContainer;
import com.gardenor.core.progress.EasyLoadingDelegate;
import com.gardenor.core.recycler.R;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.listeners.EndlessRecyclerOnScrollListener;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.core.recycler.models.Section;
import com.gardenor.core.recycler.views.EasyRecyclerView;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance serves only as an AppEventListener with an empty handler. Every other member is
 * static and takes the delegate explicitly, so no state lives in this class.
 */
@SuppressLint("NotifyDataSetChanged")
public final class EasyRecyclerContainerDefaultImpl implements AppEventListener {


    /**
     * The helpers below call back through these methods rather than directly. For example,
     * onPageLoaded calls setData, processData and onGlobalLoadFinished on the delegate. An
     * override of any of them therefore changes the flow of the helpers that use it.
     */
    public interface Delegate<T> extends EasyLoadingDelegate {

        EasyAdRecyclerConfiguration getInsertedAdConfiguration();

        Context getContext();

        EasyRecyclerView getRecyclerView();
        EasyAdapter<?> getAdapter();

        EasyAdAdapter getInsertedAdsAdapter();

        int getRecyclerOrientation();

        boolean isReverseLayout();

        boolean showProgressOnLoading();

        SwipeRefreshLayout getSwipeRefreshLayout();

        boolean isSwipeRefreshing();


        void startLoading(boolean isNewLoading);

        void stopLoading(boolean isNewLoading);

        @Override
        View[] viewsToHideDuringLoading();

        /**
         * loadFirstPage passes its forceReload flag here; loadNextPage always passes false.
         */
        void requestPage(boolean isFirstConnection);

        void loadNextPage();

        boolean hasNextPage();

        boolean isPageable();

        void loadBanner();


        /**
         * Receives a raw page. It must run after setLoading(true) so that the loading flag it
         * clears blocks duplicate requests in between.
         */
        void onPageLoaded(List<? extends T> page);

        /**
         * processData runs this on the whole data list before building containers. Indexes used
         * for sections and inserts therefore refer to positions in the filtered list.
         */
        List<? extends T> filterData(List<? extends T> data);

        void onNoBannerLoaded();

        void onBannerLoaded(View banner);

        void onBannerError(View banner, Throwable error);

        void onGlobalLoadStarted();

        void onGlobalLoadFinished();


        void onNativeAdError(String errorMessage, Exception e);

        /**
         * requestInsert's listeners pass either the loaded banner view or the native ad object,
         * with the index the request was made for.
         */
        void onInsertLoaded(Object insert, int originalIndex);

        void onBannerEvent(View banner, String eventName, String eventData);

        void onBannerClicked(View banner);

        void onInsertedAdEvent(String eventName, String eventData);

        /**
         * Called whenever an insert request ends without a result. The default helper clears the
         * loading and reload flags for that index.
         */
        void onNoInsertToAdd(int originalIndex);


        boolean isLoading();

        boolean isForceReload();

        boolean isInError();

        void setLoading(boolean loading);

        void setForceReload(boolean forceReload);

        void setInError(boolean isInError);


        /**
         * Flat list built by processData. The adapter position of a container is its index here
         * plus the adapter's scrollable header count.
         */
        List<DataContainer> getContainers();

        List<T> getData();

        void setData(List<T> data);

        void setContainers(List<DataContainer> containers);

        void processData();


        EasyBannerContainer getBannerContainer();

        EasyAdMobArgs getAdMobBannerArgs();

        EasyDfpBannerArgs getDfpBannerArgs();

        /**
         * onInsertLoaded uses the result to pick notifyItemChanged (true) or a remove-and-insert
         * pair (false) for an existing insert slot.
         */
        boolean areInsertsCompatible(Object insert, Object previousInsert);

        void loadInsert(int originalIndex);
        void requestInsert(int orignalIndex);

        boolean hasInsertedAds();

        boolean hasBanner();

        boolean shouldReloadInsert(Object insertObj, int originalIndex);


        //Grid and sections
        int getNbColumns();

        /**
         * Keys are data indexes. A section header container is placed just before the data item at
         * that index.
         */
        SparseArray<Section> getSections();

        void setSections(SparseArray<Section> sections);


        int getInitialItemPrefetchCount();

        int getPreloadThreshold();

        //Callbacks
        EndlessRecyclerOnScrollListener getEndlessRecyclerOnScrollListener();

        /**
         * Keyed by original data index, as are the loading and need-reload flags in the next two
         * arrays.
         */
        SparseArray<Object> getInserts();

        SparseBooleanArray getInsertsLoading();

        SparseBooleanArray getInsertsNeedReload();

        /**
         * Per-index mode copied from the configuration's SpecificAdIndex in onInsertLoaded. Under
         * position type 1, mode 0 places an insert before its index and mode 1 places it after.
         */
        SparseIntArray getInsertPositionModesSparse();


        boolean canDisplayElement(T element);

        /**
         * Lets one data item become several containers; the default returns exactly one.
         */
        List<DataContainer> expandItem(T item, int originalIndex);

        RecyclerView.LayoutManager getLayoutManager();
    }
























    /**
     * Only VERTICAL selects the vertical layout; any other orientation value falls through to the
     * horizontal one.
     */
    public static int getLayoutId(final Delegate<?> delegate) {
        if (delegate.getRecyclerOrientation() == RecyclerView.VERTICAL) {
            return R.layout.easy_fragment_recycler_vertical;
        }
        return R.layout.easy_fragment_recycler_horizontal;
    }

    public static void inflateLayoutId(Context context, ViewGroup parentView, int layoutId) {
        LayoutInflater.from(context).inflate(layoutId, parentView, true);
    }

    public static RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public static RecyclerView.ItemAnimator createItemAnimator() {
        return new DefaultItemAnimator();
    }

    public static boolean isReverseLayout() {
        return false;
    }

    /**
     * With this default, getLayoutId picks the horizontal layout.
     */
    public static int getRecyclerOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    /**
     * The base listener is built with the static threshold of 5 rather than the delegate's value.
     * canLoadMore adds the delegate's own conditions on top of the base check.
     */
    public static EndlessRecyclerOnScrollListener createEndlessRecyclerOnScrollListener(final Delegate<?> delegate, LinearLayoutManager layoutManager) {
        return new EndlessRecyclerOnScrollListener(layoutManager, getPreloadThreshold()) {
            @Override
            protected boolean canLoadMore(final RecyclerView view) {
                // Cheap delegate flags are tested before the base scroll check. The
                // empty-containers test stops paging before anything has been displayed.
                return  delegate.isPageable()
                        && delegate.hasNextPage()
                        && !delegate.isLoading()
                        && !IterUtil.isEmpty(delegate.getContainers())
                        && super.canLoadMore(view);
            }

            @Override
            public void loadMore() {
                delegate.loadNextPage();
            }
        };
    }

    /**
     * Returns null when the delegate has no banner. Otherwise it inflates the container without
     * attaching it and adds an AdMob view and a DFP view, both hidden and full width, for a later
     * loadBanner call to fill.
     */
    public static <T> EasyBannerContainer createBannerContainer(Context context, EasyRecyclerView parent, Delegate<T> delegate) {
        if (delegate.hasBanner()) {

            final EasyBannerContainer bannerContainer = (EasyBannerContainer) LayoutInflater.from(context)
                    .inflate(R.layout.easy_banner_container, parent, false);

            final AdView admobBanner = new AdView(context.getApplicationContext());
            admobBanner.setId(R.id.easy_admob_banner);
            admobBanner.setVisibility(View.GONE);
            admobBanner.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            // Only the AdMob view gets a size here; the DFP view is added without one.
            admobBanner.setAdSize(AdSize.SMART_BANNER);
            bannerContainer.addView(admobBanner);

            final AdManagerAdView dfpBanner = new AdManagerAdView(context);
            dfpBanner.setId(R.id.easy_dfp_banner);
            dfpBanner.setVisibility(View.GONE);
            dfpBanner.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            bannerContainer.addView(dfpBanner);


            return bannerContainer;
        }
        return null;
    }

    @SuppressLint("WrongConstant")
    public static RecyclerView.LayoutManager createLayoutManager(Context context, Delegate delegate) {
        if (delegate.getNbColumns() == 1) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, delegate.getRecyclerOrientation(), delegate.isReverseLayout());
            linearLayoutManager.setInitialPrefetchItemCount(delegate.getInitialItemPrefetchCount());
            return linearLayoutManager;
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(context, delegate.getNbColumns(), delegate.getRecyclerOrientation(), delegate.isReverseLayout());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (delegate.getAdapter().isFullLine(position)) {
                    // The span count is read from the manager at lookup time, so it follows any
                    // later change to the column count.
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        return layoutManager;
    }

    public static boolean showProgressOnLoading(Delegate<?> delegate) {
        // getProgressBar comes from EasyLoadingDelegate. The progress bar is only used when one
        // exists.
        return delegate.getProgressBar() != null;
    }

    public static View[] viewsToHideDuringLoading(Delegate<?> delegate) {
        // By default only the recycler itself is hidden while the progress bar shows.
        return new View[]{delegate.getRecyclerView()};
    }

    public static boolean isSwipeRefreshing(Delegate<?> delegate) {
        return delegate.getSwipeRefreshLayout() != null && delegate.getSwipeRefreshLayout().isRefreshing();
    }

    public static void onGlobalLoadStarted(Delegate<?> delegate) {
        // While a swipe refresh is running, its own indicator is already visible, so the full
        // progress display is skipped.
        if (!delegate.isSwipeRefreshing() && delegate.showProgressOnLoading()) {
            delegate.startLoading(true);
        }
    }

    public static void onGlobalLoadFinished(Delegate<?> delegate) {
        // Mirrors onGlobalLoadStarted: ends the swipe refresh if one is active, otherwise stops
        // the progress display started there.
        if (delegate.isSwipeRefreshing()) {
            delegate.getSwipeRefreshLayout().setRefreshing(false);
        } else if (delegate.showProgressOnLoading()) {
            delegate.stopLoading(true);
        }
    }

    public static int getPreloadThreshold() {
        return 5;
    }
    /**
     * Order matters. forceReload is stored before the request so that onPageLoaded replaces the
     * data instead of appending. The loading flag is set before the request so the endless
     * listener cannot start a second one.
     */
    public static void loadFirstPage(Delegate<?> delegate, boolean forceReload) {
        delegate.setForceReload(forceReload);
        delegate.setLoading(true);
        delegate.onGlobalLoadStarted();
        delegate.requestPage(forceReload);
    }

    /**
     * Leaves forceReload untouched and shows no global progress. With existing data, the result is
     * therefore appended.
     */
    public static void loadNextPage(Delegate<?> delegate) {
        delegate.setLoading(true);
        delegate.requestPage(false);
    }

    /**
     * Null in gives null out. Otherwise a new list keeps the accepted elements in their original
     * order and leaves the input unchanged.
     */
    public static <T> List<T> filterData(Delegate<T> delegate, List<? extends T> listElementsChecked) {
        if (listElementsChecked == null) {
            return null;
        }

        List<T> newList = new ArrayList<>(listElementsChecked.size());

        for (T element : listElementsChecked) {
            if (delegate.canDisplayElement(element)) {
                newList.add(element);
            }
        }

        return newList;
    }

    /**
     * A page counts as first when a reload is forced or no data is held yet. A first page replaces
     * the data, scrolls to the top, reloads the banner and refreshes the whole adapter. A later
     * page is appended and announced as a range insert.
     */
    public static <T> void onPageLoaded(final Delegate<T> delegate, List<? extends T> page) {
        delegate.setLoading(false);
        delegate.setInError(false);

        // For example, with forceReload false and 10 items already held, the page is treated as a
        // later page and appended.
        final boolean isFirstPage = delegate.isForceReload() || delegate.getData() == null || delegate.getData().isEmpty();
        if (isFirstPage) {
            delegate.getRecyclerView().stopScroll();
            delegate.getRecyclerView().scrollToPosition(0);
            delegate.loadBanner();
        }

        // Read before the data changes, so it reflects the old item count including scrollable
        // headers.
        final int lastPosition = delegate.getAdapter().getItemCount() - 1;

        if (isFirstPage) {
            // The page list itself becomes the data list, and later pages are added into it. The
            // cast is unchecked.
            delegate.setData((List<T>) page);
        } else {
            delegate.getData().addAll(page);
        }

        // The delegate's processData rebuilds every container from the whole data list, not just
        // the new page.
        delegate.processData();

        if (isFirstPage) {
            delegate.getAdapter().notifyDataSetChanged();
            delegate.onGlobalLoadFinished();
        } else {
            // Worked example with an old count of 10 (lastPosition 9) and a new count of 15. With
            // a next page, movingElements is 0, newItemCount is 15 and firstPosition is 9:
            // position 9 is removed and 6 items are inserted at 9. Without a next page,
            // movingElements is 1, newItemCount is 14 and firstPosition is 10: position 10 is
            // removed and 4 items are inserted at 10.
            final int movingElements = delegate.hasNextPage() ? 0 : 1;
            final int newItemCount = delegate.getAdapter().getItemCount() - movingElements;

            final int firstPosition = lastPosition + movingElements;
            delegate.getAdapter().notifyItemRemoved(firstPosition);
            delegate.getAdapter().notifyItemRangeInserted(firstPosition, newItemCount - firstPosition);
        }


        // Cleared only after the notifications, so that the next page appends.
        delegate.setForceReload(false);

        if (delegate.getEndlessRecyclerOnScrollListener() != null) {
            // Looper.myLooper() is null on a thread without a looper, so this must run on a looper
            // thread such as the main thread. Posting defers the check until after the
            // notifications above have been handled.
            final Handler handler = new Handler(Looper.myLooper());
            final Runnable r = new Runnable() {
                public void run() {
                    delegate.getEndlessRecyclerOnScrollListener().checkLoadMore(delegate.getRecyclerView());
                }
            };
            handler.post(r);
        }
    }

    /**
     * Flattens the sections in map order. Each section is recorded at the data index where its
     * items will start, counted after any data that is already loaded and kept.
     */
    public static <T> void onPageLoaded(Delegate<T> delegate, LinkedHashMap<Section, List<T>> linkedHashMap) {
        // Example: with 20 items kept and a map of A with 3 items then B with 2, sections are
        // stored at 20 and 23, and a 5-item list is passed on.
        final List<T> mergedList = new ArrayList<>();
        SparseArray<Section> sections = delegate.getSections();
        if (sections == null) {
            sections = new SparseArray<>();
            delegate.setSections(sections);
        } else if (delegate.isForceReload()) {
            sections.clear();
        }
        // Must agree with onPageLoaded's choice between replacing and appending. A forced reload
        // or missing data starts indexes at 0.
        final int dataOffset = delegate.isForceReload() || delegate.getData() == null ? 0 : delegate.getData().size();

        for(final Map.Entry<Section, List<T>> entry : linkedHashMap.entrySet()) {
            final Section section = entry.getKey();
            final List<T> list = entry.getValue();


            sections.put(mergedList.size() + dataOffset, section);
            mergedList.addAll(list);
        }

        // Goes through the delegate, so an overridden onPageLoaded also sees sectioned pages.
        delegate.onPageLoaded(mergedList);
    }

    public static boolean isRecyclerInLayoutPass(final EasyRecyclerView recycler) {
        // A null recycler counts as not being in a layout pass.
        return recycler == null ? false : recycler.isComputingLayout() || recycler.isInLayout();
    }

    /**
     * RecyclerView throws when an adapter is notified during layout. While a layout pass is
     * running, the action is re-posted to the main looper and retried until the pass ends.
     * Otherwise it runs at once on the calling thread.
     */
    public static void doOutOfLayoutPass(final EasyRecyclerView recyclerView, final Runnable action) {
        if (isRecyclerInLayoutPass(recyclerView)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doOutOfLayoutPass(recyclerView, action);
                }
            });
        } else {
            action.run();
        }
    }

    /**
     * indexOf matches by equals. Example: with 1 scrollable header, a container at index 4 maps to
     * 5, and a container that is not found maps to 0.
     */
    public static int getAdapterIndex(final EasyAdapter<?> adapter, List<DataContainer> containers, final DataContainer container) {
        final int beforeCount = adapter == null ? 0 : adapter.getScrollableHeaderCount();
        return containers.indexOf(container) + beforeCount;
    }

    /**
     * The result lists the first container, then the others in order. Calling with no extra
     * containers gives an empty varargs array, and the loop then returns a single index.
     */
    public static int[] getAdapterIndexes(final EasyAdapter<?> adapter, List<DataContainer> containers, final DataContainer container, final DataContainer... otherContainers) {
        if (otherContainers == null) {
            return new int[]{getAdapterIndex(adapter, containers, container)};
        } else {
            final int[] res = new int[otherContainers.length + 1];
            for (int i = 0; i < res.length; i++) {
                res[i] = getAdapterIndex(adapter, containers, i == 0 ? container : otherContainers[i - 1]);
            }
            return res;
        }
    }

    /**
     * Loading indicators are stopped first. The error flag and full refresh apply only outside a
     * forced reload and only once, so repeated errors cause no further refreshes. hasNextPage then
     * returns false until onPageLoaded clears the flag.
     */
    public static void onError(final Delegate<?> delegate) {
        delegate.onGlobalLoadFinished();
        delegate.setLoading(false);
        if (!delegate.isForceReload() && !delegate.isInError()) {
            delegate.setInError(true);
            delegate.getAdapter().notifyDataSetChanged();
        }
    }

    public static boolean hasNextPage(Delegate<?> delegate) {
        return !delegate.isInError() && delegate.isPageable();
    }

    /**
     * One container per item, carrying its original index. This matches
     * correspondingContainersCount.
     */
    public static <T> List<DataContainer> expandItem(T item, int originalIndex) {
        return Collections.singletonList(new DataContainer(item, originalIndex));
    }

    /**
     * A new list is handed to the delegate before it is filled, so the delegate holds the list as
     * it is built. Placement of inserts depends on the position type. Type 0 puts each insert
     * after the item with its index. Type 1 puts mode-0 inserts before the item with their index
     * and mode-1 inserts after it. Other types place no inserts.
     */
    public static <T> void processData(final Delegate<T> delegate) {
        final List<DataContainer> containers = new ArrayList<>();
        delegate.setContainers(containers);

        final SparseArray<Object> nonFilteredInserts = delegate.getInserts();
        final SparseIntArray insertPositionModesSparse = delegate.getInsertPositionModesSparse();
        final int adsPositionType = delegate.getInsertedAdConfiguration().getPositionType();

        if (delegate.getData() != null) {
            final List<? extends T> data = delegate.filterData(delegate.getData());

            SparseArray<Object> inserts;

            if (nonFilteredInserts == null) {
                inserts = null;
            } else {
                // The copy keeps the source's capacity but is filled only for position type 1, and
                // then only with mode-0 inserts.
                inserts = new SparseArray<>(nonFilteredInserts.size());
            }

            if (adsPositionType == 1 && nonFilteredInserts != null) {
                for (int i=0; i < nonFilteredInserts.size(); i++) {
                    // SparseIntArray.get returns 0 for a missing key, so an insert with no
                    // recorded mode is treated as mode 0.
                    if (insertPositionModesSparse.get(nonFilteredInserts.keyAt(i)) == 0) {
                        inserts.put(nonFilteredInserts.keyAt(i), nonFilteredInserts.valueAt(i));
                    }
                }
            }

            int sections = 0;
            for (int i = 0; i < data.size(); i++) {
                if (delegate.getSections() != null) {
                    // Sections are looked up per filtered index and added before the item and any
                    // inserts placed before it.
                    final Section section = delegate.getSections().get(i);
                    if (section != null) {
                        containers.add(new DataContainer(section));
                        sections++;
                    }
                }

                if (adsPositionType == 1 && inserts != null && inserts.size() > 0) {
                    // j counts the non-section containers added so far. Example: with containers
                    // [S, a0, a1] and 1 section, j is 2. If an insert is keyed 2, it is added, j
                    // becomes 3 and is checked again, so consecutive keys are all placed.
                    // Containers from expandItem count toward j as well.
                    for (int j = containers.size() - sections; inserts.get(j) != null; j = containers.size() - sections) {
                        containers.add(new DataContainer(inserts.get(j), j, false));
                    }
                }

                containers.addAll(delegate.expandItem(data.get(i), i));

                // Mode-1 inserts are read straight from the full insert array and follow the item.
                if (adsPositionType == 1 && nonFilteredInserts != null
                        && insertPositionModesSparse.get(i) == 1 && nonFilteredInserts.get(i) != null) {
                    containers.add(new DataContainer(nonFilteredInserts.get(i)));
                }
                // Position type 0 always puts the insert after its item, regardless of mode.
                if (adsPositionType == 0 && nonFilteredInserts != null
                        && nonFilteredInserts.get(i) != null) {
                    containers.add(new DataContainer(nonFilteredInserts.get(i)));
                }
            }
        }
    }

    public static int getScrollableHeaderCount(Delegate<?> delegate) {
        // The only scrollable header is the banner container.
        return delegate.hasBanner() ? 1 : 0;
    }

    public static int getScrollableHeaderViewType(Delegate<?> delegate, int index, int originalViewType) {
        // Index 0 is the banner's slot whenever a banner exists. onCreateScrollableHeaderView
        // matches this view type.
        if (delegate.hasBanner() && index == 0) {
            return R.id.easy_scrollable_ban_header_view_type;
        }
        return originalViewType;
    }

    public static View onCreateScrollableHeaderView(Delegate<?> delegate, int viewType, View originalView) {
        if (viewType == R.id.easy_scrollable_ban_header_view_type) {
            return delegate.getBannerContainer();
        }
        return originalView;
    }

    public static View getFixedHeader() {
        return null;
    }

    /**
     * Matches the default expandItem, which yields one container per element.
     */
    public static <T> int correspondingContainersCount(T element, int originalIndex) {
        return 1;
    }

    public static EasyAdRecyclerConfiguration createAdConfiguration() {
        return EasyAdRecyclerConfiguration.NONE;
    }

    public static EasyMediationNativeAdAdapter createAdAdapter(Delegate<?> delegate) {
        return new EasyMediationNativeAdAdapter(delegate.getContext());
    }

    /**
     * A negative index is never loaded. Otherwise an index is loaded when it has no insert, or
     * when the delegate says its insert needs a reload, but never while a request for it is
     * pending. SparseBooleanArray.get returns false for missing keys.
     */
    public static <T> boolean shouldLoadInsert(final Delegate<T> delegate, int originalIndex) {
        return originalIndex >= 0
                && (delegate.getInserts().get(originalIndex) == null
                || delegate.shouldReloadInsert(delegate.getInserts().get(originalIndex), originalIndex))
                && !delegate.getInsertsLoading().get(originalIndex);
    }

    public static boolean shouldReloadInsert(Delegate<?> delegate, int originalIndex) {
        // A null flag array means nothing needs a reload.
        return delegate.getInsertsNeedReload() != null && delegate.getInsertsNeedReload().get(originalIndex);
    }

    /**
     * Does nothing for position type 2 or when there is no recycler. The work runs outside a
     * layout pass. Inserts within loadThreshold of the visible range are reloaded now; the rest
     * are flagged so that shouldReloadInsert reports them later. Visible positions are known only
     * for LinearLayoutManager and its subclasses such as GridLayoutManager; otherwise none count
     * as near.
     */
    public static <T> void reloadInserts(final Delegate<T> delegate) {
        final EasyAdRecyclerConfiguration configuration = delegate.getInsertedAdConfiguration();
        final int adsPositionType = configuration.getPositionType();
        if (delegate.getRecyclerView() != null && adsPositionType != 2) {
            doOutOfLayoutPass(delegate.getRecyclerView(), new Runnable() {
                @Override
                public void run() {
                    if (delegate.getInserts() != null) {
                        int firstVisible = -1;
                        int lastVisible = -1;
                        if (delegate.getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) delegate.getLayoutManager();
                            firstVisible = layoutManager.findFirstVisibleItemPosition();
                            lastVisible = layoutManager.findLastVisibleItemPosition();
                        }

                        final List<DataContainer> containers = delegate.getContainers();
                        final SparseArray<Object> inserts = delegate.getInserts();

                        final int loadThreshold = configuration.getLoadThreshold();

                        final List<Integer> indexesNearVisible = new ArrayList<>();
                        if (firstVisible >= 0 && lastVisible >= 0 && containers != null) {

                            // Example: with first visible 10, last visible 14 and a threshold of
                            // 3, containers 7 to 17 are scanned, capped at the last container
                            // index.
                            for (int i = Math.max(firstVisible - loadThreshold, 0);
                                 i <= Math.min(lastVisible + loadThreshold, containers.size() - 1);
                                 i++) {

                                final DataContainer container = containers.get(i);
                                final int originalIndex = container.getOriginalIndex();

                                // The ternary binds to the whole && condition. For mode-0
                                // placement under type 1, a match is the insert container itself,
                                // found by holding the same object. Otherwise a match is a real
                                // item whose index has an insert.
                                if (adsPositionType == 1
                                        && delegate.getInsertPositionModesSparse().get(originalIndex) == 0 ?
                                        !container.isRealData() && inserts.get(originalIndex) == container.getData() :
                                        container.isRealData() && inserts.get(originalIndex) != null) {
                                    if ((i < firstVisible && firstVisible - i <= loadThreshold)
                                            || (i > lastVisible && i - lastVisible <= loadThreshold)
                                            || (i >= firstVisible && i <= lastVisible)) {
                                        indexesNearVisible.add(originalIndex);
                                    }
                                }

                            }

                        }

                        final List<Integer> indexesToReloadNow = new ArrayList<>();
                        final List<Integer> indexesToReloadLater = new ArrayList<>();

                        // Each insert that is not loading and has a value lands in exactly one of
                        // the two lists.
                        for (int i = 0; i < inserts.size(); i++) {
                            final int originalIndex = inserts.keyAt(i);

                            if (!delegate.getInsertsLoading().get(originalIndex) && inserts.valueAt(i) != null) {
                                if (indexesNearVisible.contains(originalIndex)) {
                                    indexesToReloadNow.add(originalIndex);
                                } else {
                                    indexesToReloadLater.add(originalIndex);
                                }
                            }
                        }

                        for (int originalIndex : indexesToReloadNow) {
                            // loadInsert sets the loading flag, so a second reload pass will skip
                            // these.
                            delegate.loadInsert(originalIndex);
                        }

                        for (int originalIndex : indexesToReloadLater) {
                            // getInsertsNeedReload must be non-null here, unlike in
                            // shouldReloadInsert.
                            delegate.getInsertsNeedReload().put(originalIndex, true);
                        }
                    }
                }
            });
        }
    }

    /**
     * The flag is set before the request so that shouldLoadInsert refuses duplicates while it is
     * pending, and so that a callback arriving during the request clears the flag rather than
     * having it set afterwards.
     */
    public static void loadInsert(Delegate<?> delegate, int originalIndex) {
        delegate.getInsertsLoading().put(originalIndex, true);
        delegate.requestInsert(originalIndex);
    }

    /**
     * Ends in onNoInsertToAdd when ads are off, the position type is 2 or there is no ad adapter.
     * DFP banner args take priority and get a fresh AdManagerAdView each time; otherwise a
     * mediation adapter loads a native ad.
     */
    public static void requestInsert(final Delegate<?> delegate, final int orignalIndex) {
        final EasyAdRecyclerConfiguration configuration = delegate.getInsertedAdConfiguration();
        if (!delegate.hasInsertedAds()
                || configuration.getPositionType() == 2
                || delegate.getInsertedAdsAdapter() == null) {
            delegate.onNoInsertToAdd(orignalIndex);
            return;
        }

        if(configuration.getDfpArgs(orignalIndex) instanceof EasyDfpBannerArgs) {
            final EasyDfpBannerArgs args = (EasyDfpBannerArgs) configuration.getDfpArgs(orignalIndex);
            final Context context = delegate.getContext();
            final AdManagerAdView adView = new AdManagerAdView(context);
            adView.setId(R.id.easy_dfp_banner);
            adView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));

            // A loaded banner becomes the insert for this index and a missing banner clears its
            // flags. Errors and events are forwarded to the delegate, and clicks are ignored.
            EasyDfpBannerAdapter.INSTANCE.loadBanner(adView, args, new EasyBannerListener() {
                @Override
                public void onBannerClicked(View banner) {}

                @Override
                public void onBannerLoaded(View banner) {
                    delegate.onInsertLoaded(banner, orignalIndex);
                }

                @Override
                public void onNoBannerToLoad(View banner) {
                    delegate.onNoInsertToAdd(orignalIndex);
                }

                @Override
                public void onBannerError(View banner, Throwable error) {
                    delegate.onBannerError(banner, error);
                }

                @Override
                public void onBannerEvent(View banner, String eventName, String eventData) {
                    delegate.onBannerEvent(banner, eventName, eventData);
                }
            });
            return;
        }


        if (delegate.getInsertedAdsAdapter() instanceof EasyMediationNativeAdAdapter) {
            final EasyMediationNativeAdAdapter nativeAdAdapter = (EasyMediationNativeAdAdapter) delegate.getInsertedAdsAdapter();
            // Both the AdMob and DFP args for the index are passed. A native object and a banner
            // view both go to onInsertLoaded.
            nativeAdAdapter.loadNativeAd(new EasyMediationArgs(configuration.getAdMobArgs(orignalIndex), configuration.getDfpArgs(orignalIndex)), new EasyNativeAdListener<Object>() {
                @Override
                public void onNoNativeToLoad() {
                    delegate.onNoInsertToAdd(orignalIndex);
                }

                @Override
                public void onNativeAdFailed(String message, Exception e) {
                    delegate.onNativeAdError(message, e);
                }

                @Override
                public void onNativeAdLoaded(Object nativeAd) {
                    delegate.onInsertLoaded(nativeAd, orignalIndex);
                }

                @Override
                public void onBannerAdLoaded(View banner) {
                    delegate.onInsertLoaded(banner, orignalIndex);
                }

                @Override
                public void onAppEventReceived(String eventName, String eventData) {
                    delegate.onInsertedAdEvent(eventName, eventData);
                }
            });
            return;
        }

        // Any other adapter type cannot supply inserts here.
        delegate.onNoInsertToAdd(orignalIndex);
    }

    public static boolean areInsertsCompatible(Object insertObj, Object previousInsert) {
        // Traced cases: if exactly one side is null, the result is false. If both are null, this
        // test passes but neither side is an AdManagerAdView, so the result is false. Otherwise
        // the result is true only when one side is an AdManagerAdView and the two classes differ.
        if ((insertObj == null || previousInsert == null) && insertObj != previousInsert) {
            return false;
        }
        return (insertObj instanceof AdManagerAdView || previousInsert instanceof AdManagerAdView)
                && insertObj.getClass() != previousInsert.getClass();
    }

    /**
     * Frees any replaced insert, clears the flags, stores the new insert and, under position type
     * 1, records its mode. It then finds the container slot and tells the adapter whether an
     * insert was added or changed. If no slot is found, the insert stays stored and the containers
     * are unchanged.
     */
    public static <T> void onInsertLoaded(final Delegate<T> delegate, Object insertObj, int originalIndex) {
        final EasyAdRecyclerConfiguration configuration = delegate.getInsertedAdConfiguration();
        final int adsPositionType = configuration.getPositionType();
        final List<SpecificAdIndex> adsSpecificAdIndexList = configuration.getIndices();

        //Clean old
        final Object previousInsert = delegate.getInserts().get(originalIndex);
        // Handing back the same object skips the destroy step. The cast assumes the inserted-ads
        // adapter is a mediation adapter whenever the old insert is not an AdManagerAdView.
        if (previousInsert != null && previousInsert != insertObj) {
            if (previousInsert instanceof AdManagerAdView) {
                ((AdManagerAdView) previousInsert).destroy();
            } else {
                EasyNativeAdAdapter nativeAdAdapter = (EasyMediationNativeAdAdapter) delegate.getInsertedAdsAdapter();
                if (!(previousInsert instanceof AdManagerAdView)) {
                    nativeAdAdapter.destroy(previousInsert);
                }
            }
        }

        delegate.getInsertsLoading().put(originalIndex, false);
        delegate.getInsertsNeedReload().put(originalIndex, false);
        delegate.getInserts().put(originalIndex, insertObj);

        SpecificAdIndex foundSpecificAdIndex = null;
        // The first SpecificAdIndex with this index wins. Without one, the mode stays unset and
        // reads as 0.
        if (adsPositionType == 1) {
            for(int i = 0; i < adsSpecificAdIndexList.size(); i++){
                if(adsSpecificAdIndexList.get(i).index == originalIndex){
                    foundSpecificAdIndex = adsSpecificAdIndexList.get(i);
                    break;
                }
            }

            if (foundSpecificAdIndex != null) {
                delegate.getInsertPositionModesSparse().put(originalIndex, foundSpecificAdIndex.mode);
            }
        }


        boolean newInsert = false;
        int realRecyclerIndex = -1;
        boolean compatible = false;
        
        final List<DataContainer> containers = delegate.getContainers();
        if (delegate.getAdapter() != null && containers != null) {
            final int beforeCount = delegate.getAdapter().getScrollableHeaderCount();
            DataContainer newContainer = null;
            
            int sections = 0;

            for (int objectIndex = 0; objectIndex < containers.size(); objectIndex++) {
                final DataContainer container = containers.get(objectIndex);
                final int originalObjIndex = container.getOriginalIndex();

                // Mode-0 path: sections are counted and skipped. An existing insert container with
                // this index is updated. Otherwise the slot is where the non-section count equals
                // the index. Example: in [S, a0, a1, S, a2] with index 2, objectIndex 4 minus 2
                // sections gives 2, so the new insert goes before a2.
                if (adsPositionType == 1 && delegate.getInsertPositionModesSparse().get(originalIndex) == 0) {
                    if (container.isSection()) {
                        sections++;
                        continue;
                    }

                    if(!container.isRealData() && originalObjIndex == originalIndex) {
                        realRecyclerIndex = objectIndex;
                        compatible = delegate.areInsertsCompatible(container.getData(), insertObj);
                        break;
                    }else if(objectIndex - sections == originalIndex){
                        realRecyclerIndex = objectIndex;
                        newContainer = new DataContainer(insertObj, originalIndex, false);
                        newInsert = true;
                        break;
                    }
                    continue;
                }
                
                // Other path: the slot is right after the first real container with this index.
                // The end of the list, a real item or a section there gives a new container; an
                // insert container there is updated in place.
                if (container.isRealData() && container.getOriginalIndex() == originalIndex) {
                    objectIndex++;
                    final DataContainer next = objectIndex >= containers.size() ? null : containers.get(objectIndex);

                    if (objectIndex >= containers.size() || next.isRealData() || next.isSection()) {
                        realRecyclerIndex = objectIndex;
                        newContainer = new DataContainer(insertObj);
                        newInsert = true;
                        break;
                    }

                    if (next != null && !next.isRealData() && !next.isSection()) {
                        realRecyclerIndex = objectIndex;
                        compatible = delegate.areInsertsCompatible(next.getData(), insertObj);
                        break;
                    }
                }
            }

            // A result of -1 means no slot matched, so the adapter is left alone.
            if (realRecyclerIndex >= 0) {
                if (newInsert) {
                    containers.add(realRecyclerIndex, newContainer);
                    // Adapter positions sit after the scrollable headers, hence the offset.
                    delegate.getAdapter().notifyItemInserted(realRecyclerIndex + beforeCount);
                } else {
                    // The container object is kept and its data swapped in place.
                    containers.get(realRecyclerIndex).setData(insertObj);
                    if (compatible) {
                        delegate.getAdapter().notifyItemChanged(realRecyclerIndex + beforeCount);
                    } else {
                        delegate.getAdapter().notifyItemRemoved(realRecyclerIndex + beforeCount);
                        delegate.getAdapter().notifyItemInserted(realRecyclerIndex + beforeCount);
                    }
                }
            }
        }
    }

    /**
     * Existing inserts and containers are left as they are; only the pending and reload flags are
     * cleared.
     */
    public static void onNoInsertToAdd(Delegate<?> delegate, int originalIndex) {
        delegate.getInsertsLoading().put(originalIndex, false);
        delegate.getInsertsNeedReload().put(originalIndex, false);
    }

    @Override
    public void onAppEvent(String eventName, String eventData) {
    }

    public static void loadBanner(Delegate<?> delegate) {
        // Runs only when the delegate has a banner and its container exists. onPageLoaded calls it
        // for each first page. All banner callbacks are forwarded to the delegate.
        if (delegate.hasBanner()) {

            final EasyBannerContainer bannerContainer = delegate.getBannerContainer();
            if (bannerContainer != null) {

                bannerContainer.loadBanners(new EasyBannerListener() {
                    @Override
                    public void onBannerLoaded(View banner) {
                        delegate.onBannerLoaded(banner);
                    }

                    @Override
                    public void onBannerError(View banner, Throwable error) {
                        delegate.onBannerError(banner, error);
                    }

                    @Override
                    public void onNoBannerToLoad(View banner) {
                        delegate.onNoBannerLoaded();
                    }

                    @Override
                    public void onBannerClicked(View banner) {
                        delegate.onBannerClicked(banner);
                    }

                    @Override
                    public void onBannerEvent(View banner, String eventName, String eventData) {
                        delegate.onBannerEvent(banner, eventName, eventData);
                    }
                }, new EasyMediationArgs(delegate.getAdMobBannerArgs(), delegate.getDfpBannerArgs()));
            }

        }
    }
}
