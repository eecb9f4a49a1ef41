/*
 * Shows the upcoming showtimes of one theater, with the theater as a header row at position 0 and
 * the showtimes below it. Data comes only from requestData(): the showtime list is fetched and
 * filtered off the main thread, then delivered on the main thread. The first result goes through
 * onPageLoaded, and later results replace every row after the header while the adapter is notified
 * of the change. After the first success a Timer fires every minute and posts to UpdaterHandler,
 * which resets the reference date and calls requestData() again. The timer is cancelled when the
 * view leaves the window, and scrolling reports to an optional listener whether the list is back
 * at its top.
 */
package com.gardenor.ccgsocle.views.listing.express;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultTheaterShowtimeList;
import com.bratadex.model.interfaces.IExpressShowtime;
import com.bratadex.model.interfaces.IFeedTheaterShowtimeList;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.model.ui_models.ApiResultListUiModel;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.HeaderSmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.express.BaseExpressMovieShowtimeVM;
import com.gardenor.ccgsocle.mvvm.listing.express.ExpressMovieShowtimeVM;
import com.gardenor.ccgsocle.mvvm.listing.express.ExpressTheaterInfosVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.datetime.ExpressShowtimesComparator;
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.ExpressShowtimesItemDecoration;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.ExpressShowtime;
import com.gardenor.util.collection.IterUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseExpressShowtimesVerticalListingContainerView extends HeaderSmartBindingListingContainerView {
    public static final int POSITION_HEADER = 0;
    public static final int TYPE_HEADER = 0;
    /**
     * Both the delay before the first automatic refresh and the gap between refreshes: 60 000 ms.
     */
    private static final int REFRESH_TIME_IN_MS = 60 * 1000;
    private OnTopReachListener mOnTopReachListener;
    private ITheater mTheaterOfAgglomeration;
    /**
     * Reference time given to each showtime view model; UpdaterHandler resets it to the current
     * time before each automatic refresh.
     */
    private Date mDate = new GregorianCalendar().getTime();
    private Timer refreshTimer;
    /**
     * Handler() binds to the looper of the thread that builds the view, so timer ticks are handled
     * there instead of on the Timer thread.
     */
    private Handler mHandler = new UpdaterHandler(this);
    /**
     * Decides whether a result is the first full load or a later in-place refresh; it is cleared
     * after the first non-null result.
     */
    boolean firstRequest = true;

    public BaseExpressShowtimesVerticalListingContainerView(Context context) {
        super(context);
    }

    public BaseExpressShowtimesVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseExpressShowtimesVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTheaterOfAgglomeration(ITheater theaterOfAgglomeration) {
        // Must be set before requestData() or update(): the request reads this theater's code, and
        // createCleanList inserts it as the header row.
        this.mTheaterOfAgglomeration = theaterOfAgglomeration;
    }

    public void update() {
        // Clears the rows, then fetches again through requestData(), because request() is empty
        // here.
        resetView();
        requestData();
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Every scroll reports its vertical delta so the top-reached state can be recomputed.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateScrollingState(dy);
            }
        });
    }

    private void updateScrollingState(int dy) {
        if (mOnTopReachListener != null) {

            // Assumes a LinearLayoutManager, because the layout manager is cast to one.
            LinearLayoutManager layout = (LinearLayoutManager) getRecyclerView().getLayoutManager();
            int firstViewPosition = layout.findFirstVisibleItemPosition();
            View firstView = layout.getChildAt(firstViewPosition);

            // Only real vertical movement is reported. The top counts as reached when position 0
            // is the first visible item and its top sits exactly at express_map_height pixels, the
            // same offset passed to the item decoration.
            if (dy != 0) {
                boolean topReached = firstViewPosition == 0 && firstView.getTop() == getResources().getDimensionPixelSize(R.dimen.express_map_height);
                mOnTopReachListener.onTopReach(topReached);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshTimer != null) {
            // Stops the periodic refresh so no more ticks are posted once the view is detached.
            refreshTimer.cancel();
        }
    }

    public void setOnTopReachListener(OnTopReachListener onTopReachListener) {
        this.mOnTopReachListener = onTopReachListener;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The decoration is built from the window background color, the common top and bottom
        // padding and the map height.
        return new ExpressShowtimesItemDecoration(ContextCompat.getColor(this.getContext(), R.color.windowBackground),
                getResources().getDimensionPixelSize(R.dimen.common_padding_top_bottom),
                getResources().getDimensionPixelSize(R.dimen.express_map_height));
    }

    public void requestData() {
        ILocality locality = LocalityManager.get().getCurrentLocality();
        if (locality == null) {
            return;
        }

        // The request is scoped to the theater set through setTheaterOfAgglomeration.
        ApiRequestParams params = new ApiRequestParams.Builder()
                .theaterCode(mTheaterOfAgglomeration.getCode())
                .build();
        // The subscription is stored in the base class's apiCallSubscription field.
        super.apiCallSubscription = ApiObservableCache.INSTANCE.getShowtimeList(params)
                .subscribeOn(Schedulers.io())
                .map(new Func1<IApiResultTheaterShowtimeList, ApiResultListUiModel<IExpressShowtime>>() {
                    @Override
                    public ApiResultListUiModel<IExpressShowtime> call(IApiResultTheaterShowtimeList model) {

                        // Error results carry a null list and a ProgressUiModel built as (false,
                        // true); successful ones carry the filtered showtimes.
                        if (!model.isError()) {
                            List movies = ((IFeedTheaterShowtimeList) model.getFeed()).getMovies();
                            List<IExpressShowtime> result = formatObjectList(movies);
                            return new ApiResultListUiModel<>(new ProgressUiModel(false, false), result);
                        } else {
                            return new ApiResultListUiModel<>(new ProgressUiModel(false, true), null);
                        }
                    }
                })
                .startWith(new ApiResultListUiModel<IExpressShowtime>(new ProgressUiModel(true, false), null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressUiSubscriber<ApiResultListUiModel<IExpressShowtime>>(this, getContext()) {
                    @Override
                    public void onSuccess(ApiResultListUiModel<IExpressShowtime> data) {
                        super.onSuccess(data);
                        List<IExpressShowtime> result = data.getResultList();
                        // The loading item and error results stop here, so they never touch the
                        // rows or start the timer.
                        if (result == null) {
                            return;
                        }
                        if (firstRequest) {
                            mForceReload = true;
                            onPageLoaded(result);
                            firstRequest = false;
                        } else {
                            mForceReload = false;
                            List<Parcelable> tmpData = new ArrayList<>();

                            // Keeps the existing row 0, the theater header, and puts the new
                            // showtimes after it.
                            tmpData.add((Parcelable) getData().get(0));
                            tmpData.addAll(result);

                            // Counts the old showtime rows without the header. For example, if six
                            // rows were shown and five showtimes arrive, previousLength is 5 and
                            // positions 1 to 5 are marked changed; if three arrive, five rows are
                            // removed from position 1 and three are inserted there.
                            int previousLength = getData().size() - 1;
                            setData(tmpData);
                            // setData only swaps the list; the rows that the adapter counts are rebuilt here.
                            processData();

                            if (previousLength == result.size()) {
                                getAdapter().notifyItemRangeChanged(getVariableDataStartPosition(), previousLength);
                            } else {
                                getAdapter().notifyItemRangeRemoved(getVariableDataStartPosition(), previousLength);
                                getAdapter().notifyItemRangeInserted(getVariableDataStartPosition(), result.size());
                            }
                        }
                        // Only the first successful result creates the timer; later refreshes
                        // reuse it.
                        if (refreshTimer == null) {
                            refreshTimer = new Timer();
                            refreshTimer.scheduleAtFixedRate(new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the Timer's own thread, so it posts
                                    // message 1 to mHandler instead of touching the view.
                                    mHandler.obtainMessage(1).sendToTarget();
                                }
                            }, REFRESH_TIME_IN_MS, REFRESH_TIME_IN_MS);
                        }
                    }
                });
    }

    private List<IExpressShowtime> formatObjectList(List<IMovie> movies) {
        List<IExpressShowtime> result = new ArrayList<>();
        // Runs inside map() on the io scheduler, so the current time is the moment the response is
        // processed.
        final Date currentDate = new Date(System.currentTimeMillis());
        final Date latestDate = getLatestUpcomingDate();

        for (IMovie movie : movies) {
            // Movies that are null or have no schedules are skipped.
            if (movie != null && !IterUtil.isEmpty(movie.getSchedules())) {
                for (ISchedule schedule : movie.getSchedules()) {
                    for (IShowtime showtime : schedule.getShowtimeByDates()) {
                        Date showtimeParsedDate = showtime.getShowtimeDateInGMT();
                        // Both bounds are strict. With a current time of 14:00 and an upper bound
                        // of 18:00, a 15:30 show is kept, while a 13:00 show and an 18:00 show are
                        // dropped.
                        if (showtimeParsedDate.after(currentDate) && showtimeParsedDate.before(latestDate)) {
                            result.add(movie.getExpressShowtime(schedule, showtime));
                        }
                    }
                }
            }
        }
        Collections.sort(result, new ExpressShowtimesComparator());
        return result;
    }

    /**
     * Exclusive upper bound of the showtime window, supplied by each subclass.
     */
    protected abstract Date getLatestUpcomingDate();

    @Override
    protected List<Parcelable> createCleanList(List<Parcelable> data) {
        List<Parcelable> list = new ArrayList<>();
        ILocality locality = LocalityManager.get().getCurrentLocality();
        // The theater header is added only when no data is held yet and a locality is set, so
        // later calls do not add a second header.
        if (IterUtil.isEmpty(mData) && locality != null) {
            list.add(mTheaterOfAgglomeration);
        }
        list.addAll(super.createCleanList(data));
        return list;
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_express_empty;
    }

    @Override
    protected int getAdapterCellViewType(DataContainer dataContainer, int position) {
        // Rows holding an ILocality get TYPE_HEADER; all others keep the base class's type.
        if (dataContainer.getData() instanceof ILocality) {
            return TYPE_HEADER;
        }
        return super.getAdapterCellViewType(dataContainer, position);
    }

    @Override
    protected int getAdapterCellViewLayoutId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return ExpressTheaterInfosVM.LAYOUT_ID;
        }
        return BaseExpressMovieShowtimeVM.LAYOUT_ID;
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer container, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ExpressTheaterInfosVM((ITheater) container.getData());
        } else {
            // Each showtime row receives the same reference date, mDate.
            return new ExpressMovieShowtimeVM((ExpressShowtime) container.getData(), this.mDate);
        }
    }

    @Override
    protected void request(boolean forceReload) {
        // data is loaded through requestData()
    }

    @Override
    public int getVariableDataStartPosition() {
        // Position 0 holds the header, so the showtime rows start at 1; the notify ranges in
        // requestData() use this value.
        return 1;
    }

    @Override
    protected boolean shouldSaveData() {
        // Returning false tells the base class not to save the rows.
        return false;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return ExpressShowtime.class;
    }

    public interface OnTopReachListener {
        void onTopReach(boolean topReached);
    }

    private static class UpdaterHandler extends Handler {

        /**
         * Holds the view weakly, so pending messages do not keep a detached view in memory.
         */
        private final WeakReference<BaseExpressShowtimesVerticalListingContainerView> mTarget;

        UpdaterHandler(BaseExpressShowtimesVerticalListingContainerView target) {
            this.mTarget = new WeakReference<>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseExpressShowtimesVerticalListingContainerView target = this.mTarget.get();
            // Moves the reference date to now before fetching, so showtime rows are built against
            // the refresh time.
            target.mDate = new Date();
            target.requestData();
        }
    }
}
