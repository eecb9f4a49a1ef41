/*
 * Shows the movies on display at the current locality as a vertical list of cells: an optional
 * upcoming event, a row of date tabs, an optional amenities filter, then one cell per movie.
 * requestAllData chains three cached API calls off the main thread (upfront events, available
 * dates, showtimes for the first kept date), collecting header cells in a temporary list that
 * onCompleted pushes to the adapter, followed by the filtered movies. Picking a tab reloads only
 * the showtimes through requestShowtimes, and picking filters re-filters mMovies with no network
 * call. These paths share mMovies, mFilteringWrapper, mSelectedDate and the skipNextTabChange and
 * mShouldReloadShowtime flags. setOnLoadStatusListener must be called before any load, since
 * several paths call the listener without a null check.
 */
package com.gardenor.ccgsocle.views.listing.ondisplay;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IFilterUI;
import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IApiResultShowtimeAvailableDates;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.IFeedEventList;
import com.bratadex.model.interfaces.IFeedShowtimeAvailableDates;
import com.bratadex.model.interfaces.IFeedTheaterShowtimeList;
import com.bratadex.model.interfaces.IFilter;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.bratadex.model.interfaces.IShowtimeAvailableDatesWrapper;
import com.bratadex.model.ui_models.ProgressUi;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.bratadex.rx.ProgressUiFunction;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.HeaderSmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.events.UpcomingEventVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithCastingHorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.movie.WithShowtimesHorizontalMovieVM;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.AmenitiesFilterVM;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.BaseAmenitiesFilterVM;
import com.gardenor.ccgsocle.mvvm.listing.ondisplay.TabsVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.BumbleAdManager;
import com.gardenor.ccgsocle.utils.RxAction.AutoReloadFragmentOnSuccess;
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.OnDisplayColoredSpaceItemDecoration;
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.FilteringWrapperParcelable;
import com.gardenor.local_sdk.model.container.ShowtimeAvailableDatesWrapper;
import com.gardenor.local_sdk.model.object.Event;
import com.gardenor.local_sdk.model.object.FilterUI;
import com.gardenor.local_sdk.model.object.Movie;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseOnDisplayVerticalListingContainerView
		extends HeaderSmartBindingListingContainerView
		implements BaseAmenitiesFilterVM.OnFilterSelectedListener {

	/**
	 * Bundle keys for the selected date, stored as epoch milliseconds, and for the filter wrapper.
	 */
	public static final String SELECTED_DATE = "SELECTED_DATE";
	public static final String SELECTED_FILTERS = "SELECTED_FILTERS";
	/**
	 * View types returned by getAdapterCellViewType and mapped to layouts in
	 * getAdapterCellViewLayoutId.
	 */
	public static final int TYPE_EVENT = 0;
	public static final int TYPE_TABS = 1;
	public static final int TYPE_FILTER = 2;
	public static final int TYPE_MOVIE = 3;
	public static final int TYPE_AGGLO_MOVIE = 4;
	/**
	 * Data index where onFilterSelected removes and rebuilds cells: event at 0 and tabs at 1 put
	 * the filter cell at 2, or at 1 without an event. getVariableDataStartPosition returns only
	 * the WITH_FILTER values.
	 */
	public static final int MOVIES_POSITION_WITH_EVENT_WITH_FILTER = 2;
	public static final int MOVIES_POSITION_WITH_EVENT_WITHOUT_FILTER = 2;
	public static final int MOVIES_POSITION_WITHOUT_EVENT_WITH_FILTER = 1;
	public static final int MOVIES_POSITION_WITHOUT_EVENT_WITHOUT_FILTER = 1;
	/**
	 * A latch: it starts true and, once addFiltersToTempData finds no available filters, stays
	 * false for the life of this view.
	 */
	private boolean hasFilters = true;
	/**
	 * Set by the events step of requestAllData; it shifts getVariableDataStartPosition from 1 to
	 * 2.
	 */
	private boolean hasUpcomingEvent = false;
	/**
	 * Locality recorded before a change, compared in getRealViewModel to tell TabsVM whether the
	 * locality changed.
	 */
	private ILocality mPreviousLocality;
	protected Date mSelectedDate;
	protected AmenitiesFilterVM filterVM;
	private FilteringWrapperParcelable mFilteringWrapper;
	private OnLoadStatusListener mOnLoadStatusListener;
	protected FragmentManager mFragmentManager;
	/**
	 * Non-null while a showtime-only request runs; it blocks a second requestShowtimes and makes
	 * onFilterSelected return early.
	 */
	private SmartSubscriber<IApiResultTheaterShowtimeList> mShowtimeSubscriber;
	/**
	 * True from a reload or locality change until showtimes arrive; while true, onDateSelected
	 * ignores tab picks.
	 */
	private boolean mShouldReloadShowtime;
	/**
	 * Unfiltered movies from the last showtime result; filtered lists for display are derived from
	 * it.
	 */
	protected List<IMovie> mMovies;

	public BaseOnDisplayVerticalListingContainerView(Context context) {
		super (context);
	}

	public BaseOnDisplayVerticalListingContainerView(Context context, AttributeSet attrs) {
		super (context, attrs);
	}

	public BaseOnDisplayVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super (context, attrs, defStyleAttr);
	}

	//region=- SaveInstanceData -;
	@Override
	protected void onSaveInstanceState(Bundle arg0) {
		super.onSaveInstanceState(arg0);

		// mSelectedDate must already be set here, because getTime is called on it directly.
		arg0.putLong(SELECTED_DATE, mSelectedDate.getTime());
		arg0.putParcelable(SELECTED_FILTERS, mFilteringWrapper);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);

		mSelectedDate = new Date(state.getLong(SELECTED_DATE));
		mFilteringWrapper = state.getParcelable(SELECTED_FILTERS);
		// Restoring triggers a full reload using the restored date and filter selection.
		requestAllData();
	}
	//endregion

	@Override
	protected RecyclerView.ItemDecoration createItemDecoration() {
		// The start position is passed as an int, so it is read once, when the decoration is
		// created.
		return new OnDisplayColoredSpaceItemDecoration(getContext(), getVariableDataStartPosition());
	}

	public void setPreviousLocality() {
		mPreviousLocality = LocalityManager.get().getCurrentLocality();
	}

	@Override
	public void onNoBannerLoaded() {
		super.onNoBannerLoaded();
	}

	@Override
	public void onBannerError(View view, Throwable throwable) {
		super.onBannerError(view, throwable);
	}

	@Override
	public EasyDfpBannerArgs getDfpBannerArgs() {
		return BumbleAdManager.Companion.getDfpBannerArgs("", "header", BaseMainApplication.instance.getCurrentActivity(), null);
	}

	@Override
	public void onBannerLoaded(View view) {
		super.onBannerLoaded(view);
		// Assumes the banner view is an AdManagerAdView; the cast fails for any other view.
		BumbleAdManager.Companion.setBannerDefaults(BaseMainApplication.instance.getCurrentActivity(), (AdManagerAdView) view);
	}

	@Override
	public void onBannerClicked(View view) {
		super.onBannerClicked(view);
	}

	@Override
	protected int getAdapterCellViewType(DataContainer data, int position) {
		if (data.getData() instanceof Event) {
			return TYPE_EVENT;
		} else if (data.getData() instanceof IShowtimeAvailableDatesWrapper) {
			return TYPE_TABS;
		} else if (data.getData() instanceof FilteringWrapperParcelable) {
			return TYPE_FILTER;
		} else if (data.getData() instanceof IMovie && LocalityManager.get().getCurrentLocality() instanceof IAgglomeration) {
			return TYPE_AGGLO_MOVIE;
		} else if (data.getData() instanceof IMovie) {
			return TYPE_MOVIE;
		} else {
			return super.getAdapterCellViewType(data, position);
		}
	}

	@Override
	protected int getAdapterCellViewLayoutId(int viewType) {
		if (viewType == TYPE_EVENT) {
			return UpcomingEventVM.LAYOUT_ID;
		} else if (viewType == TYPE_TABS) {
			return TabsVM.LAYOUT_ID;
		} else if (viewType == TYPE_FILTER) {
			return BaseAmenitiesFilterVM.LAYOUT_ID;
		} else if (viewType == TYPE_AGGLO_MOVIE) {
			return WithCastingHorizontalMovieVM.LAYOUT_ID;
		} else {
			// Every other view type, TYPE_MOVIE included, gets the showtimes movie layout.
			return WithShowtimesHorizontalMovieVM.LAYOUT_ID;
		}
	}

	@Override
	protected int getAdapterEmptyViewId() {
		// The plain empty layout is used only when a wrapper exists with no selected filters; a
		// null wrapper or any selected filter shows the no-result-with-filters layout.
		if (mFilteringWrapper != null && IterUtil.isEmpty(mFilteringWrapper.getSelectedFilters())) {
			return R.layout.item_showtimes_empty;
		} else {
			return R.layout.no_result_with_filters;
		}
	}

	@Override
	protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer container, int viewType) {
		if (viewType == TYPE_EVENT) {
			return new UpcomingEventVM((Event) container.getData());
		} else if (viewType == TYPE_TABS) {
			// The third argument is true when there is no previous locality or its non-null code
			// differs from the current one. For example, previous "A" and current "B" give true,
			// "A" and "A" give false, and a previous null code gives false.
			return new TabsVM(((IShowtimeAvailableDatesWrapper) container.getData()).getAvailableDates(),
					mOnTabSelectedListener,
					mPreviousLocality == null || (mPreviousLocality.getCode() != null
							&& !mPreviousLocality.getCode().equals(LocalityManager.get().getCurrentLocality().getCode())),
					mSelectedDate);
		} else if (viewType == TYPE_FILTER) {
			// Kept in filterVM and prepared with mMovies from the last load, which is still null
			// before the first showtime result.
			filterVM = getFiltersVM(container);
			filterVM.prepareData(mMovies);
			return filterVM;
		} else if (viewType == TYPE_AGGLO_MOVIE) {
			return new HorizontalMovieVM(((IMovie) container.getData()), false, true, false, container.getOriginalIndex()) {
				@Override
				public void onClick(View v) {
					// Opens the movie screen for this cell's movie, passing the poster view found
					// in the clicked cell.
					BaseMovieActivity.openMe(BaseOnDisplayVerticalListingContainerView.this.getContext(), mMovie, findPosterIn(v));
				}
			};
		} else {
			return getMovieViewModel(container);
		}
	}

	/**
	 * Protected hooks so subclasses can swap the filter and movie view models.
	 */
	protected AmenitiesFilterVM getFiltersVM(DataContainer container) {
		return new AmenitiesFilterVM((FilteringWrapperParcelable) container.getData(),
				mFragmentManager,
				this, false);
	}

	protected BaseViewModel getMovieViewModel(DataContainer container) {
		return new WithShowtimesHorizontalMovieVM(((IMovie) container.getData()), mSelectedDate, false, true, false, container.getOriginalIndex());
	}

	@Override
	public void onErrorButtonReloadClickedListener() {
		// Blocks tab reloads until showtimes arrive, clears isRequestPending so requestAllData can
		// run again, and cancels any showtime-only request so the requestShowtimes guard passes
		// later.
		mShouldReloadShowtime = true;
		mOnLoadStatusListener.onLoadStart();
		isRequestPending = false;
		if (mShowtimeSubscriber != null) {
			mShowtimeSubscriber.unsubscribe();
			mShowtimeSubscriber = null;
		}
		super.onErrorButtonReloadClickedListener();
	}

	private void requestShowtimes() {
		ILocality currentLocality = LocalityManager.get().getCurrentLocality();

		// Does nothing without a selected date or a locality, or while another showtime-only
		// request is running.
		if ((mSelectedDate != null) && (currentLocality != null) && (mShowtimeSubscriber == null)) {
			ApiRequestParams apiRequestParams = new ApiRequestParams();
			apiRequestParams.theaterCode = currentLocality.getFormattedCodeForAPI();
			apiRequestParams.date = ModelDateUtil.INSTANCE.getFormatToPerformCall().format(mSelectedDate);

			final List<Parcelable> tempData = new ArrayList<>();
			mShowtimeSubscriber = new SmartSubscriber<IApiResultTheaterShowtimeList>(BaseOnDisplayVerticalListingContainerView.this, false) {
				@Override
				public void success(IApiResultTheaterShowtimeList result) {
					// Copies the feed's movies into mMovies, then appends the filter cell and the
					// filtered movies to tempData in that order.
					mMovies = new ArrayList<>(((IFeedTheaterShowtimeList) result.getFeed()).getMovies());
					addFiltersToTempData(tempData);
					tempData.addAll(getFilteredMovies(mMovies));

					if (mOnLoadStatusListener != null) {
						mOnLoadStatusListener.onLoadFinish(mMovies);
					}
					setPreviousLocality();
					onPageLoaded(tempData);

					// Clearing the subscriber re-enables requestShowtimes and onFilterSelected.
					mShouldReloadShowtime = false;
					mShowtimeSubscriber = null;
				}

				@Override
				public void error(Throwable e) {
					// On error the list is cleared, the listener is told, and isRequestPending is
					// released.
					clearAllDatas();
					mOnLoadStatusListener.onLoadError();
					isRequestPending = false;
				}

				@Override
				public void onFailed(Throwable e) {
					super.onFailed(e);
				}
			};

			ApiObservableCache.INSTANCE.getShowtimeList(apiRequestParams).subscribe(mShowtimeSubscriber);
		}
	}

	private void requestAllData() {
		ILocality currentLocality = LocalityManager.get().getCurrentLocality();

		// Runs only with a date and locality set and no full request pending.
		if (mSelectedDate != null && currentLocality != null && !isRequestPending) {
			final ApiRequestParams apiRequestParamsUpfront = getPremiumEventRequestParams(currentLocality);

			final ApiRequestParams availableDatesParams = new ApiRequestParams();
			availableDatesParams.theaterCode = currentLocality.getFormattedCodeForAPI();

			final ApiRequestParams showtimesRequestParams = new ApiRequestParams();
			showtimesRequestParams.theaterCode = currentLocality.getFormattedCodeForAPI();
			showtimesRequestParams.date = ModelDateUtil.INSTANCE.getFormatToPerformCall().format(mSelectedDate);

			// Collects header cells in order: the upfront event if any, the date tabs wrapper,
			// then the filter wrapper if filters exist. Movies are not added here; onCompleted
			// pushes them separately.
			final List<Parcelable> tempDatas = new ArrayList<>();
			apiCallSubscription = ApiObservableCache.INSTANCE.getUpfrontEvents(apiRequestParamsUpfront, true)
					.subscribeOn(Schedulers.io())
					.doOnNext(new Action1<IApiResultEventList>() {
						@Override
						public void call(IApiResultEventList movieList) {
							List events = ((IFeedEventList) movieList.getFeed()).getEvents();
							if (!IterUtil.isEmpty(events)) {
								// Event.getUpfrontEvent turns the whole events list into the
								// single event cell.
								tempDatas.add(Event.getUpfrontEvent(events));
								hasUpcomingEvent = true;
							} else {
								hasUpcomingEvent = false;
							}
						}
					}).flatMap(new Func1<IApiResultEventList, Observable<? extends IApiResultShowtimeAvailableDates>>() {
						@Override
						public Observable<? extends IApiResultShowtimeAvailableDates> call(IApiResultEventList result) {
							return ApiObservableCache.INSTANCE.showtimeAvailableDates(availableDatesParams);
						}
					}).doOnNext(new Action1<IApiResultShowtimeAvailableDates>() {
						@Override
						public void call(IApiResultShowtimeAvailableDates result) {
							// Keeps only dates that pass isSameDayOrNextDays, in API order.
							List<IShowtimeAvailableDate> dates = getDatesOfTodayAndNextDays(((IFeedShowtimeAvailableDates) result.getFeed()).getShowtimesAvailableDates());
							IShowtimeAvailableDatesWrapper wrapper = new ShowtimeAvailableDatesWrapper(dates);
							tempDatas.add((ShowtimeAvailableDatesWrapper) wrapper);
							// The showtime call uses the first date returned by the API, not
							// mSelectedDate. The first entry of the filtered list therefore
							// decides which day is loaded; with no date the request keeps its own.
							if (!dates.isEmpty()) {
								// showtimesRequestParams is shared with the next flatMap, so
								// changing its date here changes the showtime request sent next.
								showtimesRequestParams.date = dates.get(0).getStartDateStr();
							}
							// Swallows the next onTabSelected call once, so it cannot start a
							// second showtime load while this chain is running.
							skipNextTabChange = true;
						}
					}).flatMap(new Func1<IApiResultShowtimeAvailableDates, Observable<? extends IApiResultTheaterShowtimeList>>() {
						@Override
						public Observable<? extends IApiResultTheaterShowtimeList> call(IApiResultShowtimeAvailableDates result) {
							return ApiObservableCache.INSTANCE.getShowtimeList(showtimesRequestParams);
						}
					}).doOnNext(new AutoReloadFragmentOnSuccess<IApiResultTheaterShowtimeList>(this) {
						@Override
						public void call(IApiResultTheaterShowtimeList theaterShowtimeList) {
							super.call(theaterShowtimeList);
							// Runs on the io thread, so mMovies is written off the main thread
							// here.
							mMovies = new ArrayList<>(((IFeedTheaterShowtimeList) theaterShowtimeList.getFeed()).getMovies());
							addFiltersToTempData(tempDatas);
							// Re-enables tab picks now that showtimes have arrived.
							mShouldReloadShowtime = false;
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.doOnError(new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							clearAllDatas();
							mOnLoadStatusListener.onLoadError();
						}
					})
					.flatMap(new ProgressUiFunction(true))
					.startWith(new ProgressUiModel(true))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressUiSubscriber<ProgressUi>(this, getContext(), getContext().getString(R.string.request_error_happened_check_connection_on_display)) {
						@Override
						public void onCompleted() {
							super.onCompleted();
							// Pushes the header cells first, then the filtered movies, so the
							// movie cells follow the tabs and filter cells.
							onPageLoaded(tempDatas);
							// mMovies stays null when the showtime step never ran.
							if (mMovies != null) {
								if (mOnLoadStatusListener != null) {
									mOnLoadStatusListener.onLoadFinish(mMovies);
								}
								onPageLoaded(getFilteredMovies(mMovies));
							}
						}

						@Override
						public void onFailed(Throwable cause) {
							super.onFailed(cause);
							mOnLoadStatusListener.onLoadError();
							isRequestPending = false;
						}
					});
		}
	}

	private void updateFilterList() {
		// Rebuilds the wrapper from the subclass's filters, discarding the previous selection.
		mFilteringWrapper = new FilteringWrapperParcelable(generateAvailableFilters());
	}

	/**
	 * Subclasses supply the amenity filters offered in the filter cell.
	 */
	protected abstract List<FilterUI> generateAvailableFilters();

	private void addFiltersToTempData(List<Parcelable> tempDatas) {
		// The wrapper is created lazily on the first load.
		if (mFilteringWrapper == null) {
			mFilteringWrapper = new FilteringWrapperParcelable(generateAvailableFilters());
		}

		if (hasFilters) {
			// With hasFilters already false this is skipped, so filters appearing later are never
			// shown.
			hasFilters = !IterUtil.isEmpty(mFilteringWrapper.getAvailableFilters());
		}

		if (hasFilters) {
			tempDatas.add(mFilteringWrapper);
		}
	}

	/**
	 * Order is preserved, so requestAllData's dates.get(0) is the earliest kept entry as returned
	 * by the API.
	 */
	private List<IShowtimeAvailableDate> getDatesOfTodayAndNextDays(List<? extends IShowtimeAvailableDate> datesList) {
		List<IShowtimeAvailableDate> scheduleList = new ArrayList<>();
		Date currentDate = new Date();

		for (IShowtimeAvailableDate showtimeList : datesList) {
			Date firstShowtimeDate = showtimeList.getStartDate();
			if (isSameDayOrNextDays(firstShowtimeDate, currentDate)) {
				scheduleList.add(showtimeList);
			}
		}

		return scheduleList;
	}

	private boolean isSameDayOrNextDays(Date firstShowtimeDate, Date currentDate) {
		Calendar showtime = Calendar.getInstance();
		showtime.setTime(firstShowtimeDate);
		Calendar current = Calendar.getInstance();
		current.setTime(currentDate);

		// Calendar.getInstance starts at now and only the date fields are overwritten, so
		// currentCopy keeps the current time of day.
		Calendar currentCopy = Calendar.getInstance();
		currentCopy.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH));
		currentCopy.set(Calendar.MONTH, current.get(Calendar.MONTH));
		currentCopy.set(Calendar.YEAR, current.get(Calendar.YEAR));

		// True when the weekdays match or the showtime is after that moment. For example, at
		// Monday 10:00 a Monday 08:00 showtime passes by weekday, and a Tuesday 09:00 showtime
		// passes as later.
		return showtime.get(Calendar.DAY_OF_WEEK) == current.get(Calendar.DAY_OF_WEEK) || showtime.after(currentCopy);
	}

	/**
	 * Passed to every TabsVM; only selection is handled.
	 */
	private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
			/* Do nothing for the moment */
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {
			/* Do nothing for the moment */
		}

		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			// The tab tag is expected to be an IShowtimeAvailableDate; tabs without a tag are
			// ignored. The skip flag is reset after every selection, whether or not it was used.
			if (!skipNextTabChange && tab.getTag() != null) {
				Date startDate = ((IShowtimeAvailableDate) tab.getTag()).getStartDate();
				BaseOnDisplayVerticalListingContainerView.this.onDateSelected(startDate);
			}
			skipNextTabChange = false;
		}
	};
	private boolean skipNextTabChange;

	protected ApiRequestParams getPremiumEventRequestParams(ILocality currentLocality) {
		ApiRequestParams apiRequestParams = new ApiRequestParams();
		apiRequestParams.theaterCode = currentLocality.getFormattedCodeForAPI();
		// Asks for upfront events and news for the locality; subclasses may override the
		// parameters.
		apiRequestParams.upfrontEvent = true;
		apiRequestParams.news = true;
		return apiRequestParams;
	}

	//region load page
	@Override
	protected void request(boolean addLoadingInList) {
		super.request(addLoadingInList);
		// Each page request triggers a full reload once super has run.
		requestAllData();
	}

	@Override
	protected boolean shouldSaveData() {
		return false;
	}
	//endregion

	//region update locality
	public void onUpdateLocality() {
		// Resets the date to now, clears and rebuilds the filters, marks showtimes for reload, and
		// requests the first page. performBeforeUpdateLocality records the locality current at
		// that moment, so it must run before LocalityManager switches for TabsVM to see the
		// change.
		clearAllDatas();
		setSelectedDate(new Date(System.currentTimeMillis()));
		mShouldReloadShowtime = true;
		if (mFilteringWrapper != null) {
			mFilteringWrapper.clearFilters();
			updateFilterList();
		}
		mOnLoadStatusListener.onLoadStart();
		requestPage(true);
	}

	public void performBeforeUpdateLocality() {
		setPreviousLocality();
	}
	//endregion

	//region setters
	public void setOnLoadStatusListener(OnLoadStatusListener listener) {
		this.mOnLoadStatusListener = listener;
	}

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.mFragmentManager = fragmentManager;
	}

	public void setSelectedDate(Date selectedDate) {
		this.mSelectedDate = selectedDate;
	}
	//endregion

	private void onDateSelected(Date date) {
		// Ignored while a full reload is pending. Otherwise it drops the old movies, resets the
		// view, cancels any running showtime request and starts a new one for the picked date.
		if (!mShouldReloadShowtime) {
			if (mMovies != null) {
				mMovies.clear();
			}
			setSelectedDate(date);
			resetView();
			mOnLoadStatusListener.onLoadStart();
			if (mShowtimeSubscriber != null) {
				mShowtimeSubscriber.unsubscribe();
				mShowtimeSubscriber = null;
			}
			requestShowtimes();
		}
	}

	private List<IMovie> getFilteredMovies(List<IMovie> movies) {
		// Without movies, the selected filters are cleared
		if (IterUtil.isEmpty(movies) && mFilteringWrapper != null) {
			mFilteringWrapper.clearFilters();
		}

		// With filters selected, each movie that complies and has schedules is kept.
		// filterSchedules is applied to the object getNewMovie returns, not to the entry in
		// mMovies. With no selection, the same list instance is returned.
		if ((mFilteringWrapper != null) && !IterUtil.isEmpty(mFilteringWrapper.getSelectedFilters())) {
			List<IFilter> selectedFilters = new LinkedList<>();
			for (IFilterUI selectedFilterUI : mFilteringWrapper.getSelectedFilters()) {
				selectedFilters.add(selectedFilterUI.getFilter());
			}

			List<IMovie> filteredMovies = new ArrayList<>();
			for (IMovie movie : movies) {
				if (movie.isFiltersCompliant(selectedFilters) && movie.getSchedules() != null) {
					IMovie filteredMovie = movie.getNewMovie(movie);
					filteredMovie.filterSchedules(selectedFilters);
					filteredMovies.add(filteredMovie);
				}
			}
			return filteredMovies;
		} else {
			return movies;
		}
	}

	/**
	 * Keeps schedules that have at least one showtime by date and comply with the single given
	 * filter.
	 */
	private List<ISchedule> getSchedulesWithFilter(List<ISchedule> scheduleList, FilterUI selectedFilter) {
		List<ISchedule> selectedSchedule = new ArrayList<>();

		for (ISchedule scheduleItem : scheduleList) {
			if (!IterUtil.isEmpty(scheduleItem.getShowtimeByDates()) && scheduleItem.isFilterCompliant(selectedFilter.getFilter())) {
				selectedSchedule.add(scheduleItem);
			}
		}

		return selectedSchedule;
	}

	@Override
	protected RecyclerView.ItemAnimator createItemAnimator() {
		// Disable item animations
		return null;
	}

	@Override
	public int getVariableDataStartPosition() {
		// Returns 2 with an upcoming event and 1 without, matching the data order built in
		// requestAllData.
		if (hasUpcomingEvent) {
			return MOVIES_POSITION_WITH_EVENT_WITH_FILTER;
		} else {
			return MOVIES_POSITION_WITHOUT_EVENT_WITH_FILTER;
		}
	}

	private void clearAllDatas() {
		clearAll();
	}

	@Override
	public void onFilterSelected(List<IFilterUI> selectedFilters) {
		if (mShowtimeSubscriber != null) {
			return;
		}
		// The selectedFilters argument is not read: filtering goes by the selection held in
		// mFilteringWrapper, the wrapper the filter cell was built from. Cells from the start
		// position onward are replaced by the filter cell and the newly filtered movies.
		removeDataFrom(getVariableDataStartPosition());
		List<Parcelable> tempDatas = new ArrayList<>();
		addFiltersToTempData(tempDatas);
		tempDatas.addAll(getFilteredMovies(mMovies));
		onPageLoaded(tempDatas);
	}

	@Override
	protected Class<?> getInnerDataClass() {
		return Movie.class;
	}

	//region - Callbacks
	public interface OnLoadStatusListener {
		void onLoadStart();

		void onLoadFinish(List<IMovie> result);

		void onLoadError();
	}
	//endregion
}
