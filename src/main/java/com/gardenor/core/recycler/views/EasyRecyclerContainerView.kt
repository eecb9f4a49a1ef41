/*
 * Hosts a paged, ad-capable list inside a FrameLayout: it inflates a layout that must contain an
 * EasyRecyclerView, plus an optional swipe-refresh, progress bar and fixed header container, then
 * wires the layout manager, adapter, decorations and an endless-scroll listener. Most loading,
 * paging, insert and banner behaviour is forwarded to EasyRecyclerContainerDefaultImpl with this
 * view as its delegate, while the view owns the state those calls read and write through its
 * getters and setters. Every data mutation runs inside doOutOfLayoutPass, rebuilds the derived
 * containers with processData, and then posts either a range insert or a DiffUtil result to the
 * main thread. The state survives recreation through SavedState, which wraps a Bundle. init runs
 * from every constructor, and setup runs on each window attach when followLifecycle is true.
 */
package com.gardenor.core.recycler.views

import com.gardenor.util.collection.isEmpty
import com.gardenor.util.parcel.getSparseBooleanArray
import com.gardenor.util.parcel.getSparseIntArray
import com.gardenor.util.parcel.putSparseBooleanArray
import com.gardenor.util.parcel.putSparseIntArray
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardenor.core.ads.easy.nativead.EasyNativeAdAdapter
import com.gardenor.core.ads.easy.util.EasyAdRecyclerConfiguration
import com.gardenor.core.ads.google.admob.models.EasyAdMobArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs
import com.gardenor.core.ads.interfaces.EasyAdAdapter
import com.gardenor.core.ads.views.EasyBannerContainer
import com.gardenor.core.progress.LoadingUtil
import com.gardenor.core.recycler.R
import com.gardenor.core.recycler.adapters.EasyAdapter
import com.gardenor.core.recycler.adapters.EasyDefaultAdapter
import com.gardenor.core.recycler.decorations.PinnedHeaderItemDecoration
import com.gardenor.core.recycler.delegates.EasyRecyclerContainerDefaultImpl
import com.gardenor.core.recycler.interfaces.EasyDatasource
import com.gardenor.core.recycler.listeners.EndlessRecyclerOnScrollListener
import com.gardenor.core.recycler.models.DataContainer
import com.gardenor.core.recycler.models.Section
import com.gardenor.util.thread.postInMainThread

import java.util.Collections

/**
 * The suppression covers the full notifyDataSetChanged calls in setup and clearAll.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class EasyRecyclerContainerView<T> : FrameLayout, EasyDatasource, EasyRecyclerContainerDefaultImpl.Delegate<T> {

	/**
	 * Assigned in init from the inflated layout, so reading it before init completes throws.
	 */
	protected lateinit var mRecyclerView: EasyRecyclerView
	protected lateinit var mAdapter: EasyAdapter<*>

	/**
	 * Source items in their logical order. A null value means no data is held yet: setup then
	 * loads the first page instead of reprocessing, and onSaveInstanceState still writes a Bundle
	 * so the flags survive.
	 */
	@JvmField
	protected var mData: MutableList<T>? = null
	/**
	 * Display rows derived from the data by processData. ListState snapshots read this list before
	 * and after each mutation to compute the diff.
	 */
	protected var mContainers: MutableList<DataContainer>? = null
	protected var mSections: SparseArray<Section>? = null

	protected var mEndlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener? = null
	protected var mLayoutManager: LayoutManager? = null

	/**
	 * Inserted items keyed by position. The three maps below use the same keys, and
	 * onSaveInstanceState deletes a key from all three when its insert is dropped, which keeps the
	 * keys aligned.
	 */
	protected lateinit var mInserts: SparseArray<Any>
	protected lateinit var mInsertPositionModes: SparseIntArray
	protected lateinit var mInsertsLoading: SparseBooleanArray
	protected lateinit var mInsertsNeedReload: SparseBooleanArray

	/**
	 * Created in init; getInsertedAdConfiguration recreates it lazily if it has been set back to
	 * null.
	 */
	protected var mNativeAdConfiguration: EasyAdRecyclerConfiguration? = null
	/**
	 * Stays null until the first getInsertedAdsAdapter call creates and caches it.
	 */
	protected var adAdapter: EasyAdAdapter? = null

	protected var mIsLoading = false
	protected var mInError = false
	@JvmField
	protected var mForceReload = false

	protected var mSwipeRefreshLayout: SwipeRefreshLayout? = null

	protected var mProgressBar: View? = null
	protected var mFixedHeaderContainer: ViewGroup? = null
	protected var mBannerContainer: EasyBannerContainer? = null

	/**
	 * Each constructor calls the matching FrameLayout constructor and then init. As a result,
	 * subclass overrides of the create hooks run during construction, before the subclass's own
	 * property initializers have run.
	 */
	constructor(context: Context) : super(context) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		init(context)
	}

	/**
	 * The order matters here: the layout manager is set before the adapter, and the pinned-header
	 * decoration is added only after createAdapter, because it depends on the adapter's
	 * pinnedViewType.
	 */
	@CallSuper
	protected open fun init(context: Context) {
		beforeInit()

		// Android saves and restores view state only for views that have an id, so a default id is
		// assigned to keep onSaveInstanceState working.
		if (id == View.NO_ID) {
			id = R.id.easy_recycler_container
		}

		mInserts = SparseArray()
		mInsertPositionModes = SparseIntArray()
		mInsertsLoading = SparseBooleanArray()
		mInsertsNeedReload = SparseBooleanArray()
		mNativeAdConfiguration = createAdConfiguration()

		inflateLayout(getLayoutId())

		mProgressBar = findViewById(R.id.easy_progress_bar)

		// The swipe-refresh view is looked up only for vertical lists, so it stays null for
		// horizontal ones. A pull gesture forces a full reload with loadFirstPage(true).
		if (getRecyclerOrientation() == RecyclerView.VERTICAL) {
			mSwipeRefreshLayout = (findViewById<View>(R.id.easy_swipe_refresh) as SwipeRefreshLayout?)?.apply {
				isEnabled = hasSwipeToRefresh()
				setOnRefreshListener { loadFirstPage(true) }
			}
		}

		mRecyclerView = findViewById<EasyRecyclerView>(R.id.easy_list)
			?: throw IllegalStateException("This layout must have an EasyRecyclerView with easy_list id.")

		// A horizontal list is usually nested in a vertical scroller, so it does not take part in
		// nested scrolling.
		if (getRecyclerOrientation() == RecyclerView.HORIZONTAL) {
			mRecyclerView.isNestedScrollingEnabled = false
		}
		mRecyclerView.itemAnimator = createItemAnimator()
		createItemDecoration()?.let(mRecyclerView::addItemDecoration)

		mLayoutManager = createLayoutManager().also(mRecyclerView::setLayoutManager)

		mFixedHeaderContainer = findViewById<ViewGroup>(R.id.fixed_header_container)

		mBannerContainer = createBannerContainer(mRecyclerView)

		mAdapter = createAdapter().also(mRecyclerView::setAdapter)

		// GridLayoutManager extends LinearLayoutManager, so grids also get endless paging. Other
		// layout managers get no scroll listener.
		if (mLayoutManager is LinearLayoutManager) {
			mEndlessRecyclerOnScrollListener = createEndlessRecyclerOnScrollListener(mLayoutManager as LinearLayoutManager)
				.also(mRecyclerView::addOnScrollListener)
		}

		// A pinnedViewType of 0 is treated as "no pinned header type".
		if (mAdapter.pinnedViewType != 0) {
			mRecyclerView.addItemDecoration(PinnedHeaderItemDecoration())
		}
	}

	/**
	 * Runs first in init, before the maps, the layout and the views exist.
	 */
	@CallSuper
	protected open fun beforeInit() {}

	@LayoutRes
	protected open fun getLayoutId(): Int {
		return EasyRecyclerContainerDefaultImpl.getLayoutId(this)
	}

	protected open fun inflateLayout(@LayoutRes layoutId: Int) {
		EasyRecyclerContainerDefaultImpl.inflateLayoutId(context, this, layoutId)
	}

	/**
	 * setup runs again on every attach, for example after the view is detached and re-attached.
	 */
	@CallSuper
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		if (followLifecycle()) {
			setup()
		}
	}

	/**
	 * Rebuilds the fixed header, shows the progress state, and then either loads the first page
	 * without forcing it or, when data already exists (for example after a restore), rebuilds the
	 * containers and refreshes the adapter.
	 */
	@CallSuper
	open fun setup() {
		// The container is emptied before the header is added so that repeated setup calls do not
		// stack headers. A null header just leaves the container empty.
		mFixedHeaderContainer?.let { container ->
			val header: View? = fixedHeader
			container.removeAllViews()
			if (header != null) {
				container.addView(header)
			}
		}

		// Views are swapped for the progress bar only when progress is enabled and the layout
		// actually provided a bar.
		if (showProgressOnLoading() && mProgressBar != null) {
			viewsToHideDuringLoading().forEach { it?.visibility = View.GONE }
			mProgressBar?.visibility = View.VISIBLE
		}

		if (data == null) {
			loadFirstPage(false)
		} else {
			processData()
			if (showProgressOnLoading()) {
				stopLoading(false)
			}
			mAdapter.notifyDataSetChanged()
		}
	}

	/**
	 * Custom state is saved only when innerDataClass is Parcelable and shouldSaveData is true, or
	 * when data is null. For example, a non-Parcelable item class with loaded data saves only the
	 * super state, so inserts and flags are lost on recreation.
	 */
	public final override fun onSaveInstanceState(): Parcelable? {
		return if ((innerDataClass?.let { Parcelable::class.java.isAssignableFrom(it) } == true && shouldSaveData()) || data == null) {
			Bundle().also {
				onSaveInstanceState(it)
			}.let {
				SavedState(super.onSaveInstanceState(), innerDataClass, it)
			}
		} else super.onSaveInstanceState()
	}

	/**
	 * The data is parceled once to measure its size in bytes. Everything is written only when the
	 * data is null or that size is under MAX_SAVED_DATA_SIZE. Otherwise the Bundle stays empty,
	 * restore reads only defaults, and data comes back null, so setup reloads the first page.
	 */
	@Suppress("UNCHECKED_CAST")
	@CallSuper
	protected open fun onSaveInstanceState(state: Bundle) {
		if (data?.let { Parcel.obtain().run {
				writeTypedList(it as List<Parcelable>)
				val size = dataSize()
				recycle()
				size
			} < MAX_SAVED_DATA_SIZE } != false) {
			data?.let { state.putParcelableArrayList(DATA, ArrayList(it as List<Parcelable>)) }
			// Dropping an insert here also deletes its key from the live mode, loading and reload
			// maps, not only from the saved copy.
			mInserts?.let {
				// Only keep Parcelable that can be restored
				val safeInserts = SparseArray<Parcelable>(it.size())
				for (i in 0 until it.size()) {
					val key = it.keyAt(i)
					val value = it.valueAt(i)
					if (value is Parcelable) {
						safeInserts.put(key, value)
					} else {
						mInsertPositionModes.delete(key)
						mInsertsLoading.delete(key)
						mInsertsNeedReload.delete(key)
					}
				}
				state.putSparseParcelableArray(INSERTS, safeInserts)
			}
			state.putSparseIntArray(INSERT_POSITION_MODES, mInsertPositionModes)
			state.putBoolean(IS_LOADING, mIsLoading)
			state.putSparseBooleanArray(INSERTS_LOADING, mInsertsLoading)
			state.putSparseBooleanArray(INSERTS_NEED_RELOAD, mInsertsNeedReload)
			state.putBoolean(FORCE_RELOAD, mForceReload)
			state.putBoolean(IN_ERROR, mInError)
			state.putSparseParcelableArray(SECTIONS, mSections)
		}
	}

	/**
	 * The custom restore and the banner reload happen only when a saved Bundle is present.
	 */
	public final override fun onRestoreInstanceState(savedState: Parcelable?) {
		if (savedState is SavedState) {
			super.onRestoreInstanceState(savedState.mSuperState).also {
				savedState.mSaveState?.let {
					onRestoreInstanceState(it)
					loadBanner()
				}
			}
		} else {
			super.onRestoreInstanceState(savedState)
		}
	}

	/**
	 * A missing key falls back to null or an empty map. Any RuntimeException during the restore,
	 * such as a failed cast or unmarshalling error, resets all state as if nothing had been saved.
	 */
	@Suppress("DEPRECATION", "UNCHECKED_CAST")
	@CallSuper
	protected open fun onRestoreInstanceState(state: Bundle) {
		try {
			data = state.getParcelableArrayList<Parcelable>(DATA) as MutableList<T>?
			mInserts = SparseArray()
			state.getSparseParcelableArray<Parcelable>(INSERTS)?.run {
				for (i in 0 until size()) {
					mInserts.put(keyAt(i), valueAt(i))
				}
			}
			mInsertPositionModes = state.getSparseIntArray(INSERT_POSITION_MODES) ?: SparseIntArray(0)
			mIsLoading = state.getBoolean(IS_LOADING)
			mInsertsLoading = state.getSparseBooleanArray(INSERTS_LOADING) ?: SparseBooleanArray(0)
			mInsertsNeedReload = state.getSparseBooleanArray(INSERTS_NEED_RELOAD) ?: SparseBooleanArray(0)
			mInError = state.getBoolean(IN_ERROR)
			mForceReload = state.getBoolean(FORCE_RELOAD)
			mSections = state.getSparseParcelableArray(SECTIONS) ?: SparseArray<Section>(0)
		} catch (e: RuntimeException) {
			data = null
			mInserts = SparseArray()
			mInsertPositionModes = SparseIntArray()
			mIsLoading = false
			mInsertsLoading = SparseBooleanArray()
			mInsertsNeedReload = SparseBooleanArray()
			mInError = false
			mForceReload = false
			mSections = SparseArray()
		}
	}

	/**
	 * The banner container is destroyed first. If the inserted-ads adapter is not an
	 * EasyNativeAdAdapter, the method returns early and the inserts map is not cleared. This call
	 * may also create the ads adapter lazily.
	 */
	@CallSuper
	open fun onDestroy() {
		mBannerContainer?.onDestroy()
		val nativeBannerAdapter = getInsertedAdsAdapter() as? EasyNativeAdAdapter<*, *> ?: return
		mInserts?.run {
			for (i in 0 until size()) {
				val adView = valueAt(i)
				if (adView != null && nativeBannerAdapter.handlesAd(adView) == true) {
					nativeBannerAdapter.destroy(adView)
				}
			}
			clear()
		}
		nativeBannerAdapter.onDestroy()
	}

	/**
	 * Empties every collection in place. The data list becomes empty but not null, so a later
	 * setup reprocesses the empty list instead of loading the first page.
	 */
	@CallSuper
	open fun clearAll() {
		mSections?.clear()
		mInserts?.clear()
		mInsertPositionModes?.clear()
		data?.clear()
		mContainers?.clear()
		mInsertsLoading?.clear()
		mInsertsNeedReload?.clear()
		mAdapter?.notifyDataSetChanged()
	}

	override fun getRecyclerOrientation(): Int {
		return EasyRecyclerContainerDefaultImpl.getRecyclerOrientation()
	}

	abstract override fun isPageable(): Boolean

	protected open fun createItemAnimator(): ItemAnimator? = EasyRecyclerContainerDefaultImpl.createItemAnimator()

	protected open fun createItemDecoration(): ItemDecoration? = EasyRecyclerContainerDefaultImpl.createItemDecoration()

	/**
	 * Returning false stops onAttachedToWindow from calling setup, so the caller must call setup
	 * itself.
	 */
	protected open fun followLifecycle(): Boolean {
		return true
	}

	protected open fun createEndlessRecyclerOnScrollListener(
		layoutManager: LinearLayoutManager
	): EndlessRecyclerOnScrollListener {
		return EasyRecyclerContainerDefaultImpl.createEndlessRecyclerOnScrollListener(this, layoutManager)
	}

	override fun getPreloadThreshold(): Int {
		return EasyRecyclerContainerDefaultImpl.getPreloadThreshold()
	}

	abstract override fun getNbColumns(): Int

	/**
	 * Read on each setup call, so it may return a new view each time.
	 */
	protected open val fixedHeader: View?
		get() = EasyRecyclerContainerDefaultImpl.getFixedHeader()

	protected open fun createLayoutManager(): LayoutManager {
		return EasyRecyclerContainerDefaultImpl.createLayoutManager(context, this)
	}

	override fun isReverseLayout(): Boolean {
		return EasyRecyclerContainerDefaultImpl.isReverseLayout()
	}

	//~~~~~~~~~~~~~~~~~~~START LOADING MANAGEMENT~~~~~~~~~~~~~~~~~~~

	override fun showProgressOnLoading(): Boolean {
		return EasyRecyclerContainerDefaultImpl.showProgressOnLoading(this)
	}

	override fun isSwipeRefreshing(): Boolean {
		return EasyRecyclerContainerDefaultImpl.isSwipeRefreshing(this)
	}

	override fun viewsToHideDuringLoading(): Array<View?> {
		return EasyRecyclerContainerDefaultImpl.viewsToHideDuringLoading(this)
	}

	override fun onGlobalLoadStarted() {
		EasyRecyclerContainerDefaultImpl.onGlobalLoadStarted(this)
	}

	/**
	 * Kept as an alias that forwards straight to startLoading.
	 */
	@Deprecated("Use startLoading instead", ReplaceWith("startLoading(startCall)"))
	open fun showProgress(startCall: Boolean) {
		startLoading(startCall)
	}

	override fun startLoading(startCall: Boolean) {
		LoadingUtil.startLoading(this, startCall)
	}

	/**
	 * Shows only the progress bar and hides nothing else.
	 */
	fun showProgressBar(animate: Boolean) {
		fadeViews(animate, arrayOf(getProgressBar()), emptyArray())
	}

	override fun onGlobalLoadFinished() {
		EasyRecyclerContainerDefaultImpl.onGlobalLoadFinished(this)
	}

	@Deprecated("Use stopLoading instead", ReplaceWith("stopLoading(startCall)"))
	open fun hideProgress(startCall: Boolean) {
		stopLoading(startCall)
	}

	override fun stopLoading(startCall: Boolean) {
		LoadingUtil.stopLoading(this, startCall)
	}

	fun hideProgressBar(animate: Boolean) {
		fadeViews(animate, emptyArray(), arrayOf(getProgressBar()))
	}

	/**
	 * Animation is requested only when animate is true and a context is present.
	 */
	override fun fadeViews(animate: Boolean, visibleViews: Array<View?>, invisibleViews: Array<View?>) {
		LoadingUtil.fadeViews(this, animate && context != null, visibleViews, invisibleViews)
	}

	/**
	 * forceAll is true for swipe-to-refresh and false for the initial load from setup.
	 */
	override fun loadFirstPage(forceAll: Boolean) {
		EasyRecyclerContainerDefaultImpl.loadFirstPage(this, forceAll)
	}

	override fun loadNextPage() {
		EasyRecyclerContainerDefaultImpl.loadNextPage(this)
	}

	/**
	 * Sends an empty list down the normal page-loaded path, so end-of-data handling stays the same
	 * as for a real page.
	 */
	open fun onEmptyPageLoaded() {
		onPageLoaded(Collections.emptyList<T>())
	}

	override fun filterData(list: List<T>?): List<@JvmWildcard T>? {
		return EasyRecyclerContainerDefaultImpl.filterData(this, list)
	}

	override fun onPageLoaded(data: List<T>?) {
		EasyRecyclerContainerDefaultImpl.onPageLoaded(this, data)
	}

	/**
	 * Overload for section-grouped pages, where each Section maps to its items in insertion order.
	 */
	protected open fun onPageLoaded(sectionDataMap: LinkedHashMap<Section, MutableList<T>>) {
		EasyRecyclerContainerDefaultImpl.onPageLoaded(this, sectionDataMap)
	}

	/**
	 * Every data mutation below wraps its work in this call.
	 */
	protected open fun doOutOfLayoutPass(runnable: Runnable) {
		EasyRecyclerContainerDefaultImpl.doOutOfLayoutPass(mRecyclerView, runnable)
	}

	/**
	 * Returns 0 when no data has been loaded.
	 */
	override fun getRealDataSize(): Int = data?.size ?: 0

	override fun getContainers(): MutableList<DataContainer>? = mContainers

	override fun getSections(): SparseArray<Section>? = mSections

	override fun isInError(): Boolean = mInError

	/**
	 * Does nothing when canDisplayElement rejects the item, and requires non-null data. After
	 * processData, it finds where DataContainer(data, position) landed in the adapter and notifies
	 * that many rows as inserted. If the index is negative, no notification is sent.
	 */
	@UiThread
	fun addData(position: Int, data: T) {
		if (canDisplayElement(data)) {
			doOutOfLayoutPass(Runnable {
				// Change underlying data
				this.data!!.add(position, data)
				processData()

				// Insert in the new list and notify the changes
				val indexToInsert = EasyRecyclerContainerDefaultImpl.getAdapterIndex(mAdapter, mContainers, DataContainer(data, position))
				val sizeInserted = correspondingContainersCount(data, position)
				if (indexToInsert >= 0) {
					postInMainThread(Runnable { mAdapter.notifyItemRangeInserted(indexToInsert, sizeInserted) })
				}
			})
		}
	}

	/**
	 * Appends the item, so its position is the new size minus one. For example, with 3 existing
	 * items it lands at index 3.
	 */
	@UiThread
	fun addData(data: T) {
		if (canDisplayElement(data)) {
			doOutOfLayoutPass(Runnable {
				// Change underlying data
				this.data!!.add(data)
				processData()

				// Insert in the new list and notify the changes
				val indexToInsert = EasyRecyclerContainerDefaultImpl.getAdapterIndex(mAdapter, mContainers, DataContainer(data, this.data!!.size - 1))
				val sizeInserted = correspondingContainersCount(data, this.data!!.size - 1)
				if (indexToInsert >= 0) {
					postInMainThread(Runnable { mAdapter.notifyItemRangeInserted(indexToInsert, sizeInserted) })
				}
			})
		}
	}

	/**
	 * Unlike the single-item overloads, canDisplayElement is not consulted for list additions. The
	 * header count, containers and item count are captured before and after processData, and their
	 * diff is dispatched on the main thread.
	 */
	@UiThread
	fun addData(position: Int, data: List<T>) {
		if (!data.isEmpty()) {
			doOutOfLayoutPass(Runnable {
				// Capture the list state before modifying data
				val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Change underlying data
				this.data!!.addAll(position, data)
				processData()

				// Capture the list state after modifying data
				val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Call diff result on the new list
				postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
			})
		}
	}

	@UiThread
	fun addData(data: List<T>) {
		if (!data.isEmpty()) {
			doOutOfLayoutPass(Runnable {
				// Capture the list state before modifying data
				val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Change underlying data
				this.data!!.addAll(data)
				processData()

				// Capture the list state after modifying data
				val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Call diff result on the new list
				postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
			})
		}
	}

	/**
	 * Position 0 clears everything. Any other position removes the tail: with 10 items and
	 * position 4, items 0 to 3 remain and 6 are removed.
	 */
	@UiThread
	fun removeDataFrom(position: Int) {
		doOutOfLayoutPass(Runnable {
			// Capture the list state before modifying data
			val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

			// Change underlying data
			if (position == 0) {
				this.data!!.clear()
			} else {
				data!!.subList(position, data!!.size).clear()
			}
			processData()

			// Capture the list state after modifying data
			val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

			// Call diff result on the new list
			postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
		})
	}

	/**
	 * A count of zero or less is a no-op. Otherwise the range from position up to position plus
	 * count, exclusive, is removed and must lie inside the list.
	 */
	@UiThread
	fun removeDataRange(position: Int, count: Int) {
		doOutOfLayoutPass(Runnable {
			if (count > 0) {
				// Capture the list state before modifying data
				val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Change underlying data
				data!!.subList(position, position + count).clear()
				processData()

				// Capture the list state after modifying data
				val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Call diff result on the new list
				postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
			}
		})
	}

	@UiThread
	fun removeDataAt(position: Int) {
		doOutOfLayoutPass(Runnable {
			// Capture the list state before modifying data
			val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

			// Change underlying data
			this.data!!.removeAt(position)
			processData()

			// Capture the list state after modifying data
			val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

			// Call diff result on the new list
			postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
		})
	}

	/**
	 * Matches by equals and removes only the first match. Nothing happens when the element is
	 * absent.
	 */
	@UiThread
	fun removeData(element: T) {
		val index: Int = data!!.indexOf(element)
		if (index >= 0) {
			removeDataAt(index)
		}
	}

	/**
	 * Overwrites items in place rather than inserting. Position 2 with 3 items replaces indices 2,
	 * 3 and 4, all of which must already exist.
	 */
	@UiThread
	fun replaceData(position: Int, data: List<T>) {
		if (!data.isEmpty()) {
			doOutOfLayoutPass(Runnable {
				// Capture the list state before modifying data
				val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Change underlying data
				for (i in data.indices) {
					this.data!!.set(position + i, data[i])
				}
				processData()

				// Capture the list state after modifying data
				val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Call diff result on the new list
				postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
			})
		}
	}

	/**
	 * The target index applies to the list after the removal. For example, moving from 1 to 3 in a
	 * 5-item list removes first, then inserts at index 3 of the 4 remaining items.
	 */
	@UiThread
	fun moveData(originPosition: Int, targetPosition: Int) {
		doOutOfLayoutPass(Runnable {
			if (targetPosition != originPosition) {
				// Capture the list state before modifying data
				val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Change underlying data
				val element: T = data!!.removeAt(originPosition)
				data!!.add(targetPosition, element)
				processData()

				// Capture the list state after modifying data
				val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Call diff result on the new list
				postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
			}
		})
	}

	/**
	 * Empty newData clears the current list through removeDataFrom(0), which schedules its own
	 * out-of-layout pass and keeps the old list object. Non-empty newData becomes the live backing
	 * list itself, so later mutations here also change the caller's list.
	 */
	@UiThread
	fun switchData(newData: MutableList<T>) {
		doOutOfLayoutPass(Runnable {
			if (newData.isEmpty()) {
				if (!data.isEmpty()) {
					removeDataFrom(0)
				}
			} else {
				// Capture the list state before modifying data
				val oldState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)

				// Change underlying data
				data = newData
				processData()

				// Capture the list state after modifying data
				val newState = ListState(mAdapter.scrollableHeaderCount, mContainers, mAdapter.itemCount)
				// Call diff result on the new list
				postInMainThread(Runnable { DiffUtil.calculateDiff(createListCallback(oldState, newState)).dispatchUpdatesTo(getAdapter()) })
			}
		})
	}

	/**
	 * Override this to change how old and new snapshots are matched.
	 */
	protected open fun createListCallback(oldState: ListState, newState: ListState): DiffUtil.Callback {
		return ListDiffCallback(oldState, newState)
	}

	open fun onError() {
		EasyRecyclerContainerDefaultImpl.onError(this)
	}

	override fun hasNextPage(): Boolean {
		return EasyRecyclerContainerDefaultImpl.hasNextPage(this)
	}

	/**
	 * Specify if all the data in this element should be added
	 * To add only certain data you can use this method to define which is allowed and which is not
	 *
	 * @param element the element to check
	 * @return true if this element should be added, false otherwise
	 */
	override fun canDisplayElement(element: T): Boolean {
		return true
	}

	/**
	 * Turns one item into the display rows used for it.
	 */
	open override fun expandItem(data: T?, position: Int): List<DataContainer> {
		return EasyRecyclerContainerDefaultImpl.expandItem(data, position)
	}

	/**
	 * Specify how many containers are used to display this element
	 *
	 * @param data     the data that is used to give the count
	 * @param position its position in the data
	 * @return the number of containers to display this item
	 */
	open fun correspondingContainersCount(data: T, position: Int): Int {
		return EasyRecyclerContainerDefaultImpl.correspondingContainersCount(data, position)
	}

	/**
	 * Rebuilds containers and sections from the data. Each mutation calls it before any
	 * notification so the adapter reads consistent rows.
	 */
	override fun processData() {
		EasyRecyclerContainerDefaultImpl.processData(this)
	}

	/**
	 * Specify if an insert should be loaded
	 *
	 * @param position the position of the insert
	 * @return true if the ad should be load / loaded, false otherwise
	 */
	override fun shouldLoadInsert(position: Int): Boolean {
		return EasyRecyclerContainerDefaultImpl.shouldLoadInsert(this, position)
	}

	/**
	 * Specify if the insert at the given position should be reloaded
	 */
	override fun shouldReloadInsert(insert: Any?, position: Int): Boolean {
		return EasyRecyclerContainerDefaultImpl.shouldReloadInsert(this, position)
	}

	/**
	 * Reload all inserts
	 */
	open fun reloadInserts() {
		EasyRecyclerContainerDefaultImpl.reloadInserts(this)
	}

	/**
	 * Load the insert for the given position.
	 *
	 * @param position the insert position
	 */
	override fun loadInsert(position: Int) {
		EasyRecyclerContainerDefaultImpl.loadInsert(this, position)
	}

	/**
	 * Request the insert for the given position
	 *
	 * @param position the position for which we want a new item
	 */
	override fun requestInsert(position: Int) {
		EasyRecyclerContainerDefaultImpl.requestInsert(this, position)
	}

	override fun getRecyclerView() : EasyRecyclerView = mRecyclerView

	/**
	 * Called when an insert is loaded
	 *
	 * @param insert   the loaded insert
	 * @param position the position of the ad
	 */
	override fun onInsertLoaded(insert: Any?, position: Int) {
		EasyRecyclerContainerDefaultImpl.onInsertLoaded(this, insert, position)
	}

	override fun areInsertsCompatible(oldInsert: Any?, newInsert: Any?): Boolean {
		return EasyRecyclerContainerDefaultImpl.areInsertsCompatible(oldInsert, newInsert)
	}

	override fun onNoInsertToAdd(position: Int) {
		EasyRecyclerContainerDefaultImpl.onNoInsertToAdd(this, position)
	}

	//~~~~~~~~~~~~~~~~~~~START ADVERTISING MANAGEMENT~~~~~~~~~~~~~~~~~~~

	override fun loadBanner() {
		EasyRecyclerContainerDefaultImpl.loadBanner(this)
	}

	override fun onNoBannerLoaded() {
		// Interface method, can be overridden if needed
	}

	override fun onBannerLoaded(view: View?) {
		// Interface method, can be overridden if needed
	}

	override fun onBannerError(view: View?, errorMessage: Throwable?) {
		// Interface method, can be overridden if needed
	}

	override fun onBannerEvent(banner: View?, eventType: String?, information: String?) {
		// Interface method, can be overridden if needed
	}

	override fun getBannerContainer(): EasyBannerContainer? = mBannerContainer

	protected open fun createBannerContainer(recyclerView: EasyRecyclerView): EasyBannerContainer? {
		return EasyRecyclerContainerDefaultImpl.createBannerContainer(context, recyclerView, this)
	}

	override fun getDfpBannerArgs(): EasyDfpBannerArgs? {
		return null
	}

	override fun getAdMobBannerArgs(): EasyAdMobArgs? {
		return null
	}

	override fun hasBanner(): Boolean {
		return false
	}

	override fun hasInsertedAds(): Boolean {
		return false
	}

	override fun onInsertedAdEvent(eventType: String?, information: String?) {
		// Interface method, can be overridden if needed
	}

	override fun onNativeAdError(errorMessage: String?, exception: Exception?) {
		// Interface method, can be overridden if needed
	}

	/**
	 * Number of items prefetched ahead of the first layout.
	 */
	override fun getInitialItemPrefetchCount(): Int {
		return 2
	}

	protected open fun createAdAdapter(configuration: EasyAdRecyclerConfiguration?): EasyAdAdapter? {
		return EasyRecyclerContainerDefaultImpl.createAdAdapter(this)
	}

	/**
	 * Synchronized on this view, like the configuration accessors, so concurrent callers cannot
	 * create two adapters. Once cached, the adapter is not rebuilt when the configuration changes.
	 */
	@Synchronized
	override fun getInsertedAdsAdapter(): EasyAdAdapter? {
		if (adAdapter == null) {
			adAdapter = createAdAdapter(getInsertedAdConfiguration())
		}
		return adAdapter
	}

	/**
	 * Called from init and whenever the configuration has been cleared.
	 */
	open fun createAdConfiguration(): EasyAdRecyclerConfiguration {
		return EasyRecyclerContainerDefaultImpl.createAdConfiguration()
	}

	@Synchronized
	override fun getInsertedAdConfiguration(): EasyAdRecyclerConfiguration? {
		if (mNativeAdConfiguration == null) {
			mNativeAdConfiguration = createAdConfiguration()
		}
		return mNativeAdConfiguration
	}

	/**
	 * Setting null makes the next getInsertedAdConfiguration call recreate the default. An already
	 * created ads adapter keeps whatever it was built with.
	 */
	@Synchronized
	fun setNativeAdConfiguration(configuration: EasyAdRecyclerConfiguration?) {
		mNativeAdConfiguration = configuration
	}

	override fun onBannerClicked(view: View?) {
		// Do nothing to give the possibility to user to override it only when needed
	}

	//~~~~~~~~~~~~~~~~~~~GETTER AND SETTER~~~~~~~~~~~~~~~~~~~

	override fun getAdapter() = mAdapter

	override fun getSwipeRefreshLayout() = mSwipeRefreshLayout

	fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
		mSwipeRefreshLayout = swipeRefreshLayout
	}

	override fun getProgressBar() = mProgressBar

	fun setProgressBar(progressBar: View?) {
		mProgressBar = progressBar
	}

	/**
	 * Only replaces the reference. It does not re-run init wiring or attach the adapter and
	 * listeners to the new view.
	 */
	fun setRecyclerView(recyclerView: EasyRecyclerView) {
		mRecyclerView = recyclerView
	}

	override fun getEndlessRecyclerOnScrollListener() = mEndlessRecyclerOnScrollListener

	/**
	 * Only stores the adapter; the RecyclerView keeps the one set in init unless the caller also
	 * sets it there.
	 */
	fun setAdapter(adapter: EasyAdapter<*>) {
		mAdapter = adapter
	}

	override fun getLayoutManager() = mLayoutManager

	/**
	 * Stores the field only. changeLayoutManager also applies the manager and swaps the paging
	 * listener.
	 */
	fun setLayoutManager(layoutManager: LayoutManager?) {
		mLayoutManager = layoutManager
	}

	/**
	 * The old endless listener is removed before a new one is added, so two paging listeners never
	 * run together. Non-linear managers end up with no listener, while the field still holds the
	 * removed one.
	 */
	fun changeLayoutManager(layoutManager: LayoutManager) {
		setLayoutManager(layoutManager)
		getRecyclerView().layoutManager = layoutManager
		mEndlessRecyclerOnScrollListener?.let { getRecyclerView().removeOnScrollListener(it) }
		if (layoutManager is LinearLayoutManager) {
			mEndlessRecyclerOnScrollListener = createEndlessRecyclerOnScrollListener(layoutManager)
				.also(getRecyclerView()::addOnScrollListener)
		}
	}

	fun getFixedHeaderContainer() = mFixedHeaderContainer

	fun setFixedHeaderContainer(fixedHeaderContainer: ViewGroup?) {
		mFixedHeaderContainer = fixedHeaderContainer
	}

	override fun getData() = mData

	/**
	 * Used by restore and switchData. It does not trigger processData or any notification.
	 */
	override fun setData(data: MutableList<T>?) {
		mData = data
	}

	override fun setContainers(containers: MutableList<DataContainer>?) {
		mContainers = containers
	}

	override fun getInserts(): SparseArray<Any> = mInserts

	fun setInserts(inserts: SparseArray<Any>) {
		mInserts = inserts
	}

	override fun getInsertPositionModesSparse(): SparseIntArray {
		return mInsertPositionModes
	}

	fun setInsertPositionModes(insertPositionModes: SparseIntArray) {
		mInsertPositionModes = insertPositionModes
	}

	override fun getInsertsLoading() = mInsertsLoading ?: SparseBooleanArray()

	fun setInsertsLoading(insertsLoading: SparseBooleanArray) {
		mInsertsLoading = insertsLoading
	}

	override fun getInsertsNeedReload() = mInsertsNeedReload ?: SparseBooleanArray()

	fun setInsertsNeedReload(insertsNeedReload: SparseBooleanArray) {
		mInsertsNeedReload = insertsNeedReload
	}

	override fun setSections(sections: SparseArray<Section>?) {
		mSections = sections
	}

	override fun isLoading(): Boolean = mIsLoading

	override fun setLoading(loading: Boolean) {
	  mIsLoading = loading
	}

	override fun isForceReload(): Boolean = mForceReload

	override fun setForceReload(forceReload: Boolean) {
	  mForceReload = forceReload
	}

	override fun setInError(inError: Boolean) {
	  mInError = inError
	}

	protected abstract fun hasSwipeToRefresh(): Boolean

	abstract override fun requestPage(isFirst: Boolean)

	protected abstract fun createAdapter(): EasyAdapter<*>

	/**
	 * Decides whether data is saved at all. Its name is also stored in SavedState so the Bundle
	 * can be read with that class's loader.
	 */
	protected abstract val innerDataClass: Class<*>?

	protected open fun shouldSaveData(): Boolean {
		return true
	}

	/**
	 * Writes the super state, the data class name and the Bundle in that order. The Parcel
	 * constructor must read them in the same order.
	 */
	open class SavedState : Parcelable {

		var mSuperState: Parcelable? = null
		var mDataClass: Class<*>? = null
		var mSaveState: Bundle? = null

		constructor(superState: Parcelable?, dataClass: Class<*>?, saveState: Bundle?) {
			mSuperState = superState
			mDataClass = dataClass
			mSaveState = saveState
		}

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeParcelable(mSuperState, flags)
			out.writeString(mDataClass?.name)
			out.writeBundle(mSaveState)
		}

		/**
		 * If the stored class name cannot be loaded, mDataClass stays null and the Bundle is read
		 * with a null class loader.
		 */
		constructor(`in`: Parcel) {
			mSuperState = `in`.readParcelable<Parcelable>(EasyRecyclerContainerView::class.java.classLoader)
			try {
				mDataClass = `in`.readString()?.let { Class.forName(it) }
			} catch (e: ClassNotFoundException) {}
			mSaveState = `in`.readBundle(mDataClass?.classLoader)
		}

		companion object {

			private const val TAG = "SavedState"

			@JvmField val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
				override fun createFromParcel(source: Parcel) = SavedState(source)
				override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
			}
		}
	}

	/**
	 * An inner class, so every instance is tied to its container. The scrollable-header hooks pass
	 * super's values in as defaults for the shared implementation.
	 */
	abstract inner class AbstractAdapter<VH : RecyclerView.ViewHolder> : EasyDefaultAdapter<T, VH>(context, this@EasyRecyclerContainerView) {

		override fun getScrollableHeaderCount(): Int {
			return EasyRecyclerContainerDefaultImpl.getScrollableHeaderCount(this@EasyRecyclerContainerView)
		}

		override fun getScrollableHeaderViewType(scrollablePosition: Int): Int {
			return EasyRecyclerContainerDefaultImpl.getScrollableHeaderViewType(this@EasyRecyclerContainerView, scrollablePosition, super.getScrollableHeaderViewType(scrollablePosition))
		}

		override fun onCreateScrollableHeaderView(parent: ViewGroup, viewType: Int): View? {
			return EasyRecyclerContainerDefaultImpl.onCreateScrollableHeaderView(this@EasyRecyclerContainerView, viewType, super.onCreateScrollableHeaderView(parent, viewType))
		}
	}

	/**
	 * Compares two ListState snapshots. Header and footer rows match any row of the same type, and
	 * data rows match when their containers are equal. Because contents always compare as the
	 * same, matched rows get no change notifications, only inserts, removals and moves.
	 */
	open class ListDiffCallback(
		protected var mOldData: ListState,
		protected var mNewData: ListState
	) : DiffUtil.Callback() {

		override fun getOldListSize(): Int {
			return mOldData.getTotalCount()
		}

		override fun getNewListSize(): Int {
			return mNewData.getTotalCount()
		}

		override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			val oldType = mOldData.getType(oldItemPosition)
			val newType = mNewData.getType(newItemPosition)
			if (oldType != newType) {
				return false
			}
			return if (newType == ListState.HEADER || newType == ListState.FOOTER) {
				true
			} else mOldData.getContainer(oldItemPosition) == mNewData.getContainer(newItemPosition)
		}

		override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
			return true
		}
	}

	/**
	 * A snapshot of the adapter layout: header rows first, then one row per container, and every
	 * remaining row up to the total counts as footer.
	 */
	open class ListState(
		protected var mHeaderCount: Int,
		protected var mData: MutableList<DataContainer>?,
		protected var mTotalCount: Int
	) {
		/**
		 * Has source retention only; it marks getType's result and checks nothing at runtime.
		 */
		@Retention(AnnotationRetention.SOURCE)
		annotation class Type

		fun getHeaderCount(): Int {
			return mHeaderCount
		}

		fun getData(): MutableList<DataContainer>? {
			return mData
		}

		/**
		 * Converts an adapter position to a container index by subtracting the header count. It is
		 * only valid for DATA positions.
		 */
		fun getContainer(position: Int): DataContainer? {
			return mData?.get(position - mHeaderCount)
		}

		fun getTotalCount(): Int {
			return mTotalCount
		}

		@Type
		fun getType(position: Int): Int {
			// With 1 header, containers [A, B] and a total of 4: position 0 is HEADER, 1 and 2 are
			// DATA, and 3 is FOOTER.
			return if (position < mHeaderCount) {
				HEADER
			} else if (mData != null && position < mHeaderCount + mData!!.size) {
				DATA
			} else {
				FOOTER
			}
		}

		companion object {
			const val HEADER = 0
			const val DATA = 1
			const val FOOTER = 2
		}
	}

	companion object {

		/**
		 * The limit is in bytes, as measured by Parcel.dataSize on the parceled data list.
		 */
		protected const val MAX_SAVED_DATA_SIZE = 100000
		private const val TAG = "EasyRecyclerContainerVi" // limited to 23 characters

		/**
		 * These are the Bundle keys for saved state. Renaming one makes state saved under the old
		 * name read back as its default.
		 */
		const val DATA = "data"
		protected const val INSERTS = "inserts"
		protected const val INSERT_POSITION_MODES = "insertPositionModes"
		protected const val IS_LOADING = "isLoading"
		protected const val INSERTS_LOADING = "insertsLoading"
		protected const val INSERTS_NEED_RELOAD = "insertsNeedReloading"
		protected const val FORCE_RELOAD = "forceReload"
		protected const val IN_ERROR = "inError"
		protected const val SECTIONS = "sections"
	}
}
