/*
 * Abstract fragment that shows a paged list of items of type T, with optional sections, inserted
 * ads and a banner. It uses an EasyRecyclerContainerView as its whole view. The default container,
 * ForwardingRecyclerContainerView, sends each of its hooks back to the fragment, so subclasses
 * customise paging, layout, data storage and ads by overriding fragment methods. The fragment
 * answers most Delegate calls by passing itself to static helpers in
 * EasyRecyclerContainerDefaultImpl. It answers state queries and data edits by going to the
 * container. The container is replaced on each onCreateView, set up in onViewStateRestored and
 * destroyed in onDestroy.
 */
package com.gardenor.core.recycler.fragments;

import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardenor.core.ads.easy.util.EasyAdRecyclerConfiguration;
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs;
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.ads.interfaces.EasyAdAdapter;
import com.gardenor.core.ads.views.EasyBannerContainer;
import com.gardenor.core.progress.EasyLoadingFragment;
import com.gardenor.core.recycler.adapters.EasyAdapter;
import com.gardenor.core.recycler.adapters.EasyDefaultAdapter;
import com.gardenor.core.recycler.delegates.EasyRecyclerContainerDefaultImpl;
import com.gardenor.core.recycler.listeners.EndlessRecyclerOnScrollListener;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.core.recycler.models.Section;
import com.gardenor.core.recycler.views.EasyRecyclerContainerView;
import com.gardenor.core.recycler.views.EasyRecyclerView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Declares six abstract methods that concrete subclasses must supply: requestPage, getDataClass,
 * getNbColumns, isPageable, hasSwipeToRefresh and createAdapter.
 */
public abstract class EasyRecyclerFragment<T> extends EasyLoadingFragment implements EasyRecyclerContainerDefaultImpl.Delegate<T> {
    /**
     * Holds the data, sections, inserts and loading flags for the list. It is null until the first
     * onCreateView and is swapped for a new instance on each later one, so callers never keep a
     * reference across view recreation.
     */
    protected EasyRecyclerContainerView<T> mRecyclerViewContainer;
    /**
     * Lives on the fragment instance rather than the view, so recreating the view does not reset
     * it, and only the very first onResume skips onReturn.
     */
    protected boolean mFirstResume = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A container exists here when the view is being recreated. It is destroyed before the
        // field is overwritten, because once the new one is assigned nothing else refers to the
        // old one to destroy it later.
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.onDestroy();
        // Built here because the default container's constructor reads getContext(), which a
        // fragment has by the time onCreateView runs.
        mRecyclerViewContainer = createRecyclerViewContainer();
        // Subclasses get the fresh container as createdView before it becomes the fragment's view
        // and before setup() runs in onViewStateRestored.
        onCreateViewSpecific(inflater, mRecyclerViewContainer, savedInstanceState);
        return mRecyclerViewContainer;
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // setup() is deferred until the view state has been restored, not done in onCreateView.
        // There is no null check because the fragment lifecycle always calls onCreateView first,
        // and that assigns the container.
        mRecyclerViewContainer.setup();
    }

    /**
     * Empty hook. createdView is the container itself, so an override can add child views or
     * listeners to it.
     */
    protected void onCreateViewSpecific(LayoutInflater inflater, View createdView, Bundle savedInstanceState) {}

    public EasyRecyclerContainerView<T> getRecyclerViewContainer() {
        return mRecyclerViewContainer;
    }

    /**
     * Like every data editor below, this does nothing while there is no container, so calls made
     * before onCreateView are dropped rather than queued.
     */
    public void clearData() {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.clearAll();
    }

    /**
     * Override of the onResume method. Checks if it's the first resume or not. Then either :
     * calls {@link #onReturn()} if the fragment has already been resumed, or sets mFirstResume to false
     */
    @Override
    public void onResume() {
        // Example: the first onResume only clears mFirstResume. A second onResume, for instance
        // after coming back from another screen, calls onReturn, which reloads the banner.
        super.onResume();

        // Check if it is the first resume
        if(mFirstResume) {
            mFirstResume = false;
        } else {
            onReturn();
        }
    }

    protected void onReturn() {
        // Override to do more on return. Keep the super call if the banner should still be
        // refreshed each time the fragment comes back.
        loadBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy, and only if a container was ever created.
        if (getRecyclerViewContainer() != null)
            getRecyclerViewContainer().onDestroy();
    }

    /**
     * The position is handed to the container unchanged; how it maps to the displayed rows is
     * decided there.
     */
    public void addData(int position, T toAdd) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.addData(position, toAdd);
    }

    public void addData(T toAdd) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.addData(toAdd);
    }

    public void addData(int position, List<T> toAdd) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.addData(position, toAdd);
    }

    public void addData(List<T> toAdd) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.addData(toAdd);
    }

    /**
     * Remove all items from the given index.
     * See {@link #removeDataRange(int, int)} for a more precise removal.
     *
     * @param toRemove From which index to remove
     */
    public void removeDataFrom(int toRemove) {
        // Nothing happens without a container, including for an out-of-range index.
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.removeDataFrom(toRemove);
    }

    /**
     * Remove all items comprised between start and end
     *
     * @param start From which index to remove
     * @param end Until which index to stop removal
     */
    public void removeDataRange(int start, int end) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.removeDataRange(start, end);
    }

    /**
     * Remove the item at the given index.
     *
     * @param toRemove Which index to remove
     */
    public void removeDataAt(int toRemove) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.removeDataAt(toRemove);
    }

    public void removeData(T toRemove) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.removeData(toRemove);
    }

    /**
     * position and data are passed unchanged to the container, which decides how the replacement
     * applies.
     */
    public void replaceData(int position, List<T> data) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.replaceData(position, data);
    }

    public void moveData(int fromPosition, int toPosition) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.moveData(fromPosition, toPosition);
    }

    /**
     * Removes all data and set given list as new data
     */
    public void switchData(List<T> newData) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.switchData(newData);
    }

    /**
     * The inner container's createListCallback forwards here. Overriding this changes the
     * DiffUtil.Callback the container uses to compare its old and new ListState.
     */
    protected DiffUtil.Callback createSwitchCallback(EasyRecyclerContainerView.ListState oldData, EasyRecyclerContainerView.ListState newData) {
        return new EasyRecyclerContainerView.ListDiffCallback(oldData, newData);
    }

    /**
     * Remove all inserts and load them again
     */
    public void reloadInserts() {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.reloadInserts();
    }

    //=============================================================================================
    // Delegate
    //=============================================================================================

    @Override
    public abstract void requestPage(boolean reload);

    protected int getLayoutId() {
        // The inner container's getLayoutId forwards here, and this passes the fragment itself to
        // the helper as the Delegate.
        return EasyRecyclerContainerDefaultImpl.getLayoutId(this);
    }

    protected void inflateLayout(ViewGroup container, int layoutId) {
        // container is the EasyRecyclerContainerView being built, because the inner class passes
        // itself, so the layout is inflated into that view.
        EasyRecyclerContainerDefaultImpl.inflateLayoutId(getContext(), container, layoutId);
    }

    /**
     * Override this method to change the RecyclerView's orientation.
     */
    public int getRecyclerOrientation() {
        return EasyRecyclerContainerDefaultImpl.getRecyclerOrientation();
    }

    /**
     * Create a new {@link RecyclerView.ItemAnimator} for the RecyclerView.
     * Override to use your preferred ItemAnimator.
     * Return null if you don't want any animator
     */
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return EasyRecyclerContainerDefaultImpl.createItemAnimator();
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return EasyRecyclerContainerDefaultImpl.createItemDecoration();
    }

    protected EndlessRecyclerOnScrollListener createEndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        // The returned listener is kept by the container and read back through
        // getEndlessRecyclerOnScrollListener.
        return EasyRecyclerContainerDefaultImpl.createEndlessRecyclerOnScrollListener(this, layoutManager);
    }

    @Override
    public int getPreloadThreshold() {
        return EasyRecyclerContainerDefaultImpl.getPreloadThreshold();
    }

    /**
     * @return {@link View} that will be inserted and put on top of the {@link RecyclerView}.
     * To manage click events, use {@link EasyRecyclerView#addOnItemTouchListener(RecyclerView.OnItemTouchListener)}
     */
    protected View getFixedHeader() {
        return EasyRecyclerContainerDefaultImpl.getFixedHeader();
    }

    /**
     * Override to use your preferred layout manager
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Passes both the context and the fragment to the helper, which builds the default
        // manager.
        return EasyRecyclerContainerDefaultImpl.createLayoutManager(getContext(), this);
    }

    @Override
    public boolean isReverseLayout() {
        return EasyRecyclerContainerDefaultImpl.isReverseLayout();
    }

    @Override
    public View[] viewsToHideDuringLoading() {
        return EasyRecyclerContainerDefaultImpl.viewsToHideDuringLoading(this);
    }

    @Override
    public boolean showProgressOnLoading() {
        return EasyRecyclerContainerDefaultImpl.showProgressOnLoading(this);
    }

    @Override
    public boolean isSwipeRefreshing() {
        return EasyRecyclerContainerDefaultImpl.isSwipeRefreshing(this);
    }

    @Override
    public void onGlobalLoadStarted() {
        // Start and finish are paired hooks. The inner container forwards both here, so an
        // override on the fragment covers both container-driven and fragment-driven loads.
        EasyRecyclerContainerDefaultImpl.onGlobalLoadStarted(this);
    }

    @Override
    public void onGlobalLoadFinished() {
        EasyRecyclerContainerDefaultImpl.onGlobalLoadFinished(this);
    }

    @Deprecated
    public void showProgress(boolean instant) {
        // Deprecated alias. The inner container's own showProgress reaches the same startLoading
        // through its forwarding method.
        startLoading(instant);
    }

    public void startLoading(boolean instant) {
        // Calls straight into EasyLoadingFragment. The inner container's startLoading ends here,
        // which is how loading started by the container reaches the fragment's loading views.
        super.startLoading(instant);
    }

    public void showProgressBar(boolean instant) {
        // fadeViews takes the views to show, then the views to hide. Here the progress bar is the
        // only view shown and nothing is hidden.
        fadeViews(instant, new View[]{getProgressBar()}, new View[0]);
    }

    @Deprecated
    public void hideProgress(boolean instant) {
        stopLoading(instant);
    }

    public void stopLoading(boolean instant) {
        super.stopLoading(instant);
    }

    public void hideProgressBar(boolean instant) {
        // Mirror of showProgressBar: nothing is shown and only the progress bar is faded out.
        fadeViews(instant, new View[0], new View[]{getProgressBar()});
    }

    public void loadFirstPage(boolean forceLoad) {
        // forceLoad is passed to the helper unchanged. The inner container's loadFirstPage
        // forwards here, so both entry points behave the same.
        EasyRecyclerContainerDefaultImpl.loadFirstPage(this, forceLoad);
    }

    @Override
    public void loadNextPage() {
        EasyRecyclerContainerDefaultImpl.loadNextPage(this);
    }

    public void onEmptyPageLoaded() {
        // Sends an empty result through the normal onPageLoaded path, so an empty page finishes
        // loading like any other. Collections.emptyList is immutable, so nothing downstream can
        // add to this list.
        onPageLoaded(Collections.<T>emptyList());
    }

    @Override
    public List<? extends T> filterData(List<? extends T> dataList) {
        // The inner container forwards filterData here, so an override filters pages no matter
        // which side received them.
        return EasyRecyclerContainerDefaultImpl.filterData(this, dataList);
    }

    @Override
    public void onPageLoaded(List<? extends T> dataList) {
        EasyRecyclerContainerDefaultImpl.onPageLoaded(this, dataList);
    }

    protected void onPageLoaded(LinkedHashMap<Section, List<T>> sectionedList) {
        // Variant for sectioned results. A LinkedHashMap keeps its sections in insertion order,
        // and that order is what the helper receives.
        EasyRecyclerContainerDefaultImpl.onPageLoaded(this, sectionedList);
    }

    public void onError() {
        // Failure path of a page request. The helper gets the fragment so it can update the state
        // exposed by setInError and setLoading.
        EasyRecyclerContainerDefaultImpl.onError(this);
    }

    @Override
    public boolean hasNextPage() {
        return EasyRecyclerContainerDefaultImpl.hasNextPage(this);
    }

    @Override
    public List<DataContainer> expandItem(T item, int position) {
        // Forwarded from the inner container with the item and its position, and answered by the
        // helper without the fragment.
        return EasyRecyclerContainerDefaultImpl.expandItem(item, position);
    }

    //=============================================================================================
    // Recycler impl
    //=============================================================================================

    public int correspondingContainersCount(T item, int position) {
        return EasyRecyclerContainerDefaultImpl.correspondingContainersCount(item, position);
    }

    @Override
    public void processData() {
        // The inner container's processData forwards here, so an override replaces processing for
        // both callers.
        EasyRecyclerContainerDefaultImpl.processData(this);
    }

    public boolean shouldLoadInsert(int insertPosition) {
        // The inner container forwards shouldLoadInsert here with only the insert position.
        return EasyRecyclerContainerDefaultImpl.shouldLoadInsert(this, insertPosition);
    }

    @Override
    public boolean shouldReloadInsert(Object insert, int insertPosition) {
        return EasyRecyclerContainerDefaultImpl.shouldReloadInsert(this, insertPosition);
    }

    @Override
    public void loadInsert(int insertPosition) {
        // loadInsert and requestInsert both go to the helper with the fragment and the position.
        // The inner container forwards both here.
        EasyRecyclerContainerDefaultImpl.loadInsert(this, insertPosition);
    }

    @Override
    public void requestInsert(int insertPosition) {
        EasyRecyclerContainerDefaultImpl.requestInsert(this, insertPosition);
    }

    @Override
    public EasyRecyclerView getRecyclerView() {
        // Null until onCreateView has created a container.
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getRecyclerView();
    }

    @Override
    public void onNoInsertToAdd(int insertPosition) {
        // Called for a position where no insert is added. The helper receives the fragment and
        // that position.
        EasyRecyclerContainerDefaultImpl.onNoInsertToAdd(this, insertPosition);
    }

    /**
     * Override this if you want a custom insert ads adapter
     *
     * @return the ad library object you want to use
     */
    protected EasyAdAdapter createAdAdapter() {
        // Reached from the inner container's createAdAdapter(configuration). This method takes no
        // argument, so the helper works from the fragment alone.
        return EasyRecyclerContainerDefaultImpl.createAdAdapter(this);
    }

    /**
     * @return The current native ad adapter, or null if none was created yet
     */
    @Override
    public synchronized EasyAdAdapter getInsertedAdsAdapter() {
        // Synchronized on the fragment, as are getInsertedAdConfiguration and
        // setNativeAdConfiguration, so these three never run at the same time on one fragment.
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getInsertedAdsAdapter();
    }

    /**
     * Create an ad configuration.
     *
     * @return the configuration for the ad adapter
     */
    public EasyAdRecyclerConfiguration createNativeAdConfiguration() {
        // The inner container's createAdConfiguration forwards here. Overriding this changes the
        // configuration the container obtains from that call.
        return EasyRecyclerContainerDefaultImpl.createAdConfiguration();
    }

    /**
     * Get the current ad configuration, or {@link EasyAdRecyclerConfiguration#NONE} if there is no container.
     *
     * @return the configuration for the ads
     */
    @Override
    public synchronized EasyAdRecyclerConfiguration getInsertedAdConfiguration() {
        // Returns the NONE constant instead of null, so callers can use the result without a null
        // check even before a container exists.
        return mRecyclerViewContainer == null ? EasyAdRecyclerConfiguration.NONE : mRecyclerViewContainer.getInsertedAdConfiguration();
    }

    /**
     * Change the current configuration for the ad adapter
     *
     * @param configuration the new configuration
     */
    public synchronized void setNativeAdConfiguration(final EasyAdRecyclerConfiguration configuration) {
        // The configuration is not kept on the fragment. A container created by a later
        // onCreateView does not see a value set here.
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.setNativeAdConfiguration(configuration);
    }

    @Override
    public void onInsertLoaded(Object insert, int insertPosition) {
        EasyRecyclerContainerDefaultImpl.onInsertLoaded(this, insert, insertPosition);
    }

    @Override
    public boolean areInsertsCompatible(Object insert1, Object insert2) {
        return EasyRecyclerContainerDefaultImpl.areInsertsCompatible(insert1, insert2);
    }

    /**
     * Loads the banner. Override to add your own banners.
     */
    @Override
    public void loadBanner() {
        // Also called from onReturn, so the banner is requested again on every resume after the
        // first.
        EasyRecyclerContainerDefaultImpl.loadBanner(this);
    }

    @Override
    public EasyBannerContainer getBannerContainer() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getBannerContainer();
    }

    public EasyBannerContainer createBannerContainer(EasyRecyclerView recyclerView) {
        // The inner container forwards createBannerContainer here, passing its recycler view. The
        // fragment adds its context and itself before calling the helper.
        return EasyRecyclerContainerDefaultImpl.createBannerContainer(getContext(), recyclerView, this);
    }

    @Override
    public EasyAdapter<?> getAdapter() {
        // Null until onCreateView has created a container and it has built an adapter.
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getAdapter();
    }

    //=============================================================================================
    // Internals
    //=============================================================================================

    @Override
    public void setForceReload(boolean forceReload) {
        mRecyclerViewContainer.setForceReload(forceReload);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Loading and error flags are stored only on the container. Before one exists, setters are
        // ignored and isLoading and isInError report false.
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.setLoading(isLoading);
    }

    @Override
    public void setInError(boolean isInError) {
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.setInError(isInError);
    }

    @Override
    public boolean isInError() {
        return mRecyclerViewContainer != null && mRecyclerViewContainer.isInError();
    }

    @Override
    public void setData(List<T> data) {
        // The default storage is the container's list. When isDataStorageOverriden returns true, a
        // subclass must override setData and getData, otherwise these versions throw
        // IllegalStateException.
        if (!isDataStorageOverriden()) {
            if (mRecyclerViewContainer != null)
                mRecyclerViewContainer.setData(data);
        } else {
            throw new IllegalStateException("This method should be overriden is data storage is overriden");
        }
    }

    @Override
    public void setSections(SparseArray<Section> sections) {
        if (mRecyclerViewContainer != null) {
            // A sections map passed before a container exists is dropped, like the other setters.
            mRecyclerViewContainer.setSections(sections);
        }
    }

    @Override
    public void setContainers(List<DataContainer> containers) {
        // Containers passed before a container view exists are dropped, like the other setters.
        if (mRecyclerViewContainer != null)
            mRecyclerViewContainer.setContainers(containers);
    }

    @Override
    public View getProgressBar() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getProgressBar();
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getSwipeRefreshLayout();
    }

    @Override
    public boolean isForceReload() {
        // Reports false when there is no container, so a forced reload cannot be read back before
        // onCreateView.
        return mRecyclerViewContainer != null && mRecyclerViewContainer.isForceReload();
    }

    @Override
    public boolean isLoading() {
        return mRecyclerViewContainer != null && mRecyclerViewContainer.isLoading();
    }

    @Override
    public List<T> getData() {
        // With overridden storage, the inner container's getData calls this method, so the
        // subclass override is the only data source. Without one, it throws here.
        if (!isDataStorageOverriden()) {
            // Returns null, not an empty list, before a container exists.
            return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getData();
        } else {
            throw new IllegalStateException("This method should be overriden is data storage is overriden");
        }
    }

    @Override
    public EndlessRecyclerOnScrollListener getEndlessRecyclerOnScrollListener() {
        return mRecyclerViewContainer.getEndlessRecyclerOnScrollListener();
    }

    @Override
    public SparseArray<Section> getSections() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getSections();
    }

    @Override
    public SparseArray<Object> getInserts() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getInserts();
    }

    @Override
    public SparseIntArray getInsertPositionModesSparse() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getInsertPositionModesSparse();
    }

    @Override
    public SparseBooleanArray getInsertsLoading() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getInsertsLoading();
    }

    @Override
    public SparseBooleanArray getInsertsNeedReload() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getInsertsNeedReload();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getLayoutManager();
    }

    @Override
    public List<DataContainer> getContainers() {
        return mRecyclerViewContainer == null ? null : mRecyclerViewContainer.getContainers();
    }

    /**
     * Override this if you want a custom type for container
     *
     * @return a container that extend {@link EasyRecyclerContainerView}
     */
    protected EasyRecyclerContainerView<T> createRecyclerViewContainer() {
        // Override to return a subclass of ForwardingRecyclerContainerView if the fragment's
        // overrides should still apply. A container that does not forward to the fragment skips
        // all of them.
        return new ForwardingRecyclerContainerView();
    }

    @Override
    public boolean canDisplayElement(T toDisplay) {
        // Default accepts every element. The inner container's canDisplayElement reads this.
        return true;
    }

    /**
     * Forwarded to the container as getInnerDataClass.
     */
    protected abstract Class<?> getDataClass();

    /**
     * @return the number of columns you want for the RecyclerView. If
     * not using a GridLayoutManager, return 1
     */
    public abstract int getNbColumns();

    /**
     * @return How many items should be prefetched initially
     */
    public int getInitialItemPrefetchCount() {
        // Default of 2, read by the inner container's getInitialItemPrefetchCount.
        return 2;
    }

    /**
     * AdMob
     *
     * @return Whether or not you want banners in your list. If you don't want banners, see
     * {@link #hasInsertedAds()} to display native ads or custom ads
     */
    public boolean hasBanner() {
        // Off by default. The inner container's hasBanner returns this value.
        return false;
    }

    /**
     * AdMob
     *
     * @return The args for the banner ad you want in your list
     */
    public EasyAdMobArgs getAdMobBannerArgs() {
        // Null by default. The inner container's getAdMobBannerArgs returns this value.
        return null;
    }

    /**
     * DFP
     *
     * @return The args for the banner ad you want in your list
     */
    public EasyDfpBannerArgs getDfpBannerArgs() {
        return null;
    }

    /**
     * @return Whether or not you want native ads inserted in your list. If you don't want
     * them, see {@link #hasBanner()} to display banners
     */
    public boolean hasInsertedAds() {
        // Off by default. The inner container's hasInsertedAds returns this value.
        return false;
    }

    /**
     * Called for each event that occurs on an inserted ad view.
     */
    @Override
    public void onInsertedAdEvent(String name, String desc) {
        // Empty
    }

    /**
     * Called with the error message and error when the native ads fail
     *
     * @param errorMessage the error message
     * @param e            the exception
     */
    @Override
    public void onNativeAdError(String errorMessage, Exception e) {
        // Empty
    }

    /**
     * This is not interesting to override if you do not handle ads with list
     */
    @Override
    public void onBannerLoaded(View recyclerBanner) {
        // Empty
    }

    /**
     * This is not interesting to override if you do not override onBannerLoaded
     */
    @Override
    public void onBannerError(View recyclerBanner, Throwable exception) {
        // Empty
    }

    /**
     * This is not interesting to override if you do not override onBannerLoaded
     */
    @Override
    public void onBannerClicked(View recyclerBanner) {
        // Empty
    }

    /**
     * This is not interesting to override if you do not override onBannerLoaded
     */
    @Override
    public void onNoBannerLoaded() {
        // Empty
    }

    /**
     * Called for each event that occurs on the ad banner.
     */
    @Override
    public void onBannerEvent(View recyclerBanner, String name, String desc) {
        // Empty
    }

    /**
     * @return whether the list loads its data page by page
     */
    public abstract boolean isPageable();

    /**
     * @return whether swipe to refresh is enabled
     */
    protected abstract boolean hasSwipeToRefresh();

    /**
     * Container view forwarding its callbacks to the fragment
     */
    protected class ForwardingRecyclerContainerView extends EasyRecyclerContainerView<T> {

        /**
         * Reads the outer fragment's context, so the fragment must already be attached when this
         * is constructed, as it is during onCreateView.
         */
        public ForwardingRecyclerContainerView() {
            super(EasyRecyclerFragment.this.getContext());
        }

        @Override
        protected Class<?> getInnerDataClass() {
            // Maps the container's getInnerDataClass onto the fragment's getDataClass.
            return EasyRecyclerFragment.this.getDataClass();
        }

        @Override
        protected int getLayoutId() {
            return EasyRecyclerFragment.this.getLayoutId();
        }

        @Override
        protected void inflateLayout(int layoutId) {
            // Passes this container as the ViewGroup, so the layout is inflated into the container
            // itself.
            EasyRecyclerFragment.this.inflateLayout(this, layoutId);
        }

        @Override
        public int getRecyclerOrientation() {
            return EasyRecyclerFragment.this.getRecyclerOrientation();
        }

        @Override
        protected RecyclerView.ItemAnimator createItemAnimator() {
            return EasyRecyclerFragment.this.createItemAnimator();
        }

        @Override
        protected EndlessRecyclerOnScrollListener createEndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
            return EasyRecyclerFragment.this.createEndlessRecyclerOnScrollListener(layoutManager);
        }

        @Override
        protected RecyclerView.ItemDecoration createItemDecoration() {
            return EasyRecyclerFragment.this.createItemDecoration();
        }

        @Override
        public int getPreloadThreshold() {
            return EasyRecyclerFragment.this.getPreloadThreshold();
        }

        @Override
        protected View getFixedHeader() {
            return EasyRecyclerFragment.this.getFixedHeader();
        }

        @Override
        public int getNbColumns() {
            return EasyRecyclerFragment.this.getNbColumns();
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return EasyRecyclerFragment.this.createLayoutManager();
        }

        @Override
        public int getInitialItemPrefetchCount() {
            return EasyRecyclerFragment.this.getInitialItemPrefetchCount();
        }

        @Override
        public boolean isReverseLayout() {
            return EasyRecyclerFragment.this.isReverseLayout();
        }

        @Override
        public View[] viewsToHideDuringLoading() {
            return EasyRecyclerFragment.this.viewsToHideDuringLoading();
        }

        @Override
        public boolean showProgressOnLoading() {
            return EasyRecyclerFragment.this.showProgressOnLoading();
        }

        @Override
        public boolean isSwipeRefreshing() {
            return EasyRecyclerFragment.this.isSwipeRefreshing();
        }

        @Override
        public void onGlobalLoadStarted() {
            EasyRecyclerFragment.this.onGlobalLoadStarted();
        }

        @Override
        @Deprecated
        public void showProgress(boolean instant) {
            // Deprecated alias. It goes through this class's startLoading, so it ends at the
            // fragment's startLoading and then at EasyLoadingFragment.
            startLoading(instant);
        }

        @Override
        public void startLoading(boolean instant) {
            EasyRecyclerFragment.this.startLoading(instant);
        }

        @Override
        public void onGlobalLoadFinished() {
            EasyRecyclerFragment.this.onGlobalLoadFinished();
        }

        @Override
        @Deprecated
        public void hideProgress(boolean instant) {
            stopLoading(instant);
        }

        @Override
        public void stopLoading(boolean instant) {
            EasyRecyclerFragment.this.stopLoading(instant);
        }

        @Override
        public void fadeViews(boolean instant, View[] viewsToShow, View[] viewsToHide) {
            // The fade is done by the fragment's inherited fadeViews, not by the container, so
            // view animations stay on the fragment side.
            EasyRecyclerFragment.this.fadeViews(instant, viewsToShow, viewsToHide);
        }

        @Override
        public void loadFirstPage(boolean forceLoad) {
            EasyRecyclerFragment.this.loadFirstPage(forceLoad);
        }

        @Override
        public void loadNextPage() {
            EasyRecyclerFragment.this.loadNextPage();
        }

        @Override
        public List<T> getData() {
            // Trace with default storage: fragment.getData goes to container.getData, then to
            // super.getData, the container's own list. With overridden storage: container.getData
            // goes to the fragment's override. Neither path calls back into itself.
            if (!EasyRecyclerFragment.this.isDataStorageOverriden()) {
                return super.getData();
            } else {
                return EasyRecyclerFragment.this.getData();
            }
        }

        @Override
        public void setData(List<T> data) {
            if (!EasyRecyclerFragment.this.isDataStorageOverriden()) {
                // Same split as getData: super.setData stores in the container, otherwise the
                // fragment's override receives the list.
                super.setData(data);
            } else {
                EasyRecyclerFragment.this.setData(data);
            }
        }

        @Override
        public void requestPage(boolean uiReset) {
            // uiReset is passed as the reload flag of the fragment's requestPage.
            EasyRecyclerFragment.this.requestPage(uiReset);
        }

        @Override
        public List<? extends T> filterData(List<? extends T> dataList) {
            return EasyRecyclerFragment.this.filterData(dataList);
        }

        @Override
        public boolean canDisplayElement(T toDisplay) {
            return EasyRecyclerFragment.this.canDisplayElement(toDisplay);
        }

        @Override
        public void onPageLoaded(List<? extends T> dataList) {
            // The list variant forwards to the fragment's public onPageLoaded, which hands the
            // page to the helper.
            EasyRecyclerFragment.this.onPageLoaded(dataList);
        }

        @Override
        protected void onPageLoaded(LinkedHashMap<Section, List<T>> sectionedList) {
            // The sectioned variant forwards to the fragment's protected overload.
            EasyRecyclerFragment.this.onPageLoaded(sectionedList);
        }

        @Override
        public void onError() {
            EasyRecyclerFragment.this.onError();
        }

        @Override
        public boolean hasNextPage() {
            return EasyRecyclerFragment.this.hasNextPage();
        }

        @Override
        public boolean isPageable() {
            // Paging and swipe-to-refresh settings come only from the fragment's abstract methods,
            // so every subclass must decide them.
            return EasyRecyclerFragment.this.isPageable();
        }

        @Override
        protected boolean hasSwipeToRefresh() {
            return EasyRecyclerFragment.this.hasSwipeToRefresh();
        }

        @Override
        public List<DataContainer> expandItem(T item, int origin) {
            return EasyRecyclerFragment.this.expandItem(item, origin);
        }

        @Override
        public int correspondingContainersCount(T item, int position) {
            return EasyRecyclerFragment.this.correspondingContainersCount(item, position);
        }

        @Override
        public void processData() {
            EasyRecyclerFragment.this.processData();
        }

        @Override
        public EasyAdRecyclerConfiguration createAdConfiguration() {
            // The container's createAdConfiguration corresponds to the fragment's
            // createNativeAdConfiguration, despite the different name.
            return EasyRecyclerFragment.this.createNativeAdConfiguration();
        }

        @Override
        public boolean shouldLoadInsert(int insertPosition) {
            return EasyRecyclerFragment.this.shouldLoadInsert(insertPosition);
        }

        @Override
        public boolean shouldReloadInsert(Object insert, int insertPosition) {
            return EasyRecyclerFragment.this.shouldReloadInsert(insert, insertPosition);
        }

        @Override
        public void loadInsert(int insertPosition) {
            EasyRecyclerFragment.this.loadInsert(insertPosition);
        }

        @Override
        public void requestInsert(int insertPosition) {
            EasyRecyclerFragment.this.requestInsert(insertPosition);
        }

        @Override
        public void onInsertLoaded(Object insert, int insertPosition) {
            EasyRecyclerFragment.this.onInsertLoaded(insert, insertPosition);
        }

        @Override
        public boolean areInsertsCompatible(Object insert1, Object insert2) {
            return EasyRecyclerFragment.this.areInsertsCompatible(insert1, insert2);
        }

        @Override
        public void onNoInsertToAdd(int insertPosition) {
            EasyRecyclerFragment.this.onNoInsertToAdd(insertPosition);
        }

        @Override
        protected EasyAdAdapter createAdAdapter(EasyAdRecyclerConfiguration configuration) {
            // The configuration argument is not passed on. The fragment's createAdAdapter builds
            // the adapter without it.
            return EasyRecyclerFragment.this.createAdAdapter();
        }

        @Override
        public boolean hasInsertedAds() {
            return EasyRecyclerFragment.this.hasInsertedAds();
        }

        @Override
        public void onNativeAdError(String errorMessage, Exception exception) {
            EasyRecyclerFragment.this.onNativeAdError(errorMessage, exception);
        }

        @Override
        public boolean hasBanner() {
            return EasyRecyclerFragment.this.hasBanner();
        }

        @Override
        public EasyAdMobArgs getAdMobBannerArgs() {
            return EasyRecyclerFragment.this.getAdMobBannerArgs();
        }

        @Override
        public void loadBanner() {
            EasyRecyclerFragment.this.loadBanner();
        }

        @Override
        public void onBannerLoaded(View recyclerBanner) {
            EasyRecyclerFragment.this.onBannerLoaded(recyclerBanner);
        }

        @Override
        public void onBannerError(View recyclerBanner, Throwable exception) {
            EasyRecyclerFragment.this.onBannerError(recyclerBanner, exception);
        }

        @Override
        public void onBannerClicked(View recyclerBanner) {
            EasyRecyclerFragment.this.onBannerClicked(recyclerBanner);
        }

        @Override
        public void onNoBannerLoaded() {
            EasyRecyclerFragment.this.onNoBannerLoaded();
        }

        @Override
        public void onBannerEvent(View recyclerBanner, String name, String desc) {
            EasyRecyclerFragment.this.onBannerEvent(recyclerBanner, name, desc);
        }

        @Override
        public void onInsertedAdEvent(String name, String desc) {
            EasyRecyclerFragment.this.onInsertedAdEvent(name, desc);
        }

        @Override
        protected EasyBannerContainer createBannerContainer(EasyRecyclerView recyclerView) {
            return EasyRecyclerFragment.this.createBannerContainer(recyclerView);
        }

        @Override
        protected EasyAdapter<?> createAdapter() {
            // Passes this container, so the adapter the subclass builds is tied to the container
            // that requested it.
            return EasyRecyclerFragment.this.createAdapter(this);
        }

        @Override
        protected DiffUtil.Callback createListCallback(ListState oldData, ListState newData) {
            // Lets the fragment's createSwitchCallback decide the DiffUtil callback for this
            // container.
            return EasyRecyclerFragment.this.createSwitchCallback(oldData, newData);
        }

        @Override
        protected boolean followLifecycle() {
            // Returns false. The fragment drives this container itself: setup in
            // onViewStateRestored, and onDestroy from the next onCreateView or the fragment's
            // onDestroy.
            return false;
        }

        @Override
        protected boolean shouldSaveData() {
            // Whether the container saves its data comes from the fragment's shouldSaveData, true
            // by default.
            return EasyRecyclerFragment.this.shouldSaveData();
        }
    }

    /**
     * Should the data be saved on fragment recreation?
     */
    protected boolean shouldSaveData() {
        // Read by the inner container's shouldSaveData. Return false to skip saving the list data.
        return true;
    }

    // Override to manage whatever storage your data has (memory map, data set, ...)
    protected boolean isDataStorageOverriden() {
        // When this returns true, the fragment's getData and setData throw unless overridden, and
        // the inner container routes its data reads and writes to those overrides.
        return false;
    }

    /**
     * Optional base for createAdapter results. It binds to the fragment's context and the given
     * container, and gets the scrollable header count, view types and views from the helper with
     * the fragment as delegate.
     */
    protected abstract class AbstractAdapter<VH extends RecyclerView.ViewHolder> extends EasyDefaultAdapter<T, VH> {

        public AbstractAdapter(EasyRecyclerContainerView<T> container) {
            super(EasyRecyclerFragment.this.getContext(), container);
        }

        @Override
        public int getScrollableHeaderCount() {
            return EasyRecyclerContainerDefaultImpl.getScrollableHeaderCount(EasyRecyclerFragment.this);
        }

        @Override
        protected int getScrollableHeaderViewType(int position) {
            // The superclass view type is computed first and passed to the helper along with the
            // fragment and position.
            return EasyRecyclerContainerDefaultImpl.getScrollableHeaderViewType(EasyRecyclerFragment.this, position, super.getScrollableHeaderViewType(position));
        }

        @Override
        protected View onCreateScrollableHeaderView(ViewGroup parent, int position) {
            // The superclass header view is built first and passed to the helper, which returns
            // the view to use.
            return EasyRecyclerContainerDefaultImpl.onCreateScrollableHeaderView(EasyRecyclerFragment.this, position, super.onCreateScrollableHeaderView(parent, position));
        }
    }

    /**
     * Called by the inner container's createAdapter with that container. AbstractAdapter can serve
     * as the base class for the returned adapter.
     */
    protected abstract EasyAdapter<?> createAdapter(EasyRecyclerContainerView<T> container);
}
