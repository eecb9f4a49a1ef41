/*
 * Shows a list of localities that a user can pick from, and reports the pick to an
 * OnLocalitySelectedListener. request() loads the network's localities through an Rx chain, and
 * prepareData() turns them into a flat list of Parcelable rows, optionally split into "near you"
 * and "other" sections by title rows. loadList() hands those rows to the base listing container
 * and then scrolls to the selected locality. The binding callbacks map each row to a view type, a
 * layout and a view model; an agglomeration row builds its own child rows for its theaters.
 * Clicks, search text and a later location permission grant each rebuild or re-bind the rows, and
 * they share mLocalitySelected, mExpandedPosition and mCurrentQuery.
 */
package com.gardenor.ccgsocle.views.listing.selector;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.INetwork;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.model.ui_models.ProgressUi;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.ItemAggloHeaderBinding;
import com.gardenor.ccgsocle.databinding.ItemAllTheatersOfAggloBinding;
import com.gardenor.ccgsocle.databinding.ItemTheaterOfAggloBinding;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.selector.AggloHeaderVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.AllTheatersOfAggloVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.BaseLocalityVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.TheaterOfAggloVM;
import com.gardenor.ccgsocle.mvvm.listing.selector.UniqueTheaterVM;
import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.LocalitySearchHelper;
import com.gardenor.ccgsocle.utils.UserLocationHelper;
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable;
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Locality;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LocalitySelectorListingContainerView extends SmartBindingListingContainerView implements BaseLocalityVM.OnLocalityClickListener {

    /**
     * Bundle keys under which the selection and the expanded row survive a configuration change;
     * shouldSaveData() returns false, so this is the only state that is persisted.
     */
    private static final String SELECTED_LOCALITY = "SELECTED_LOCALITY";
    public static final String EXPANDED_POSITION = "EXPANDED_POSITION";
    private static final String TAG = "LocalitySelectorListing";
    private static final int TYPE_AGGLOMERATION = 0;
    private static final int TYPE_HEADER_NEAR_ME = 1;
    private static final int TYPE_LOCALITY = 2;
    private static final int TYPE_HEADER_OTHER = 3;

    /**
     * Called on every non-toggle click in onLocalityClick, so it must be set through
     * setOnTheaterClickListener before the user can click.
     */
    private OnLocalitySelectedListener mOnLocalitySelectedListener;
    /**
     * The locality drawn as selected by every view model; it comes from LocalityManager in
     * prepareData or from a restored Bundle.
     */
    private ILocality mLocalitySelected;
    /**
     * Adapter position of the agglomeration row that is open; -1 matches RecyclerView.NO_POSITION,
     * so no row starts open.
     */
    private int mExpandedPosition = -1;
    /**
     * 0 lists all localities with the current locality selected; any other value lists the
     * theaters of the current locality with the secondary locality selected.
     */
    private int mLocalityListingType;
    /**
     * Last search text, used to filter the theater rows built under each agglomeration.
     */
    private String mCurrentQuery = "";

    private INetwork mNetwork;

    private Location userLocation;


    public LocalitySelectorListingContainerView(Context context) {
        super(context);
    }

    public LocalitySelectorListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalitySelectorListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean shouldSaveData() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelable accepts mLocalitySelected because ILocality values are Parcelable, as
        // their use in List<Parcelable> also shows.
        outState.putParcelable(SELECTED_LOCALITY, mLocalitySelected);
        outState.putInt(EXPANDED_POSITION, mExpandedPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle in) {
        super.onRestoreInstanceState(in);
        mLocalitySelected = in.getParcelable(SELECTED_LOCALITY);
        // With no saved value, getInt returns 0, which would open the first row instead of leaving
        // every row closed.
        mExpandedPosition = in.getInt(EXPANDED_POSITION);
    }

    @Override
    protected void request(boolean isRefresh) {
        final LocalityManager localityMan = LocalityManager.get();
        ApiRequestParams params = new ApiRequestParams();

        params.theaterCode = "P0787";

        // Both lists are filled by the Rx callbacks below, and they are final so the anonymous
        // classes can capture them.
        final List<Parcelable> data = new ArrayList<>();
        final List<ILocality> localities = new ArrayList<>();

        ApiObservableCache.INSTANCE.localities(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<INetwork>() {
                    @Override
                    public void call(INetwork network) {
                        // Stored before any location is handled, because handleLocationReceived
                        // reads mNetwork.
                        mNetwork = network;
                        localityMan.setLocalityList(network.getLocalities());
                    }
                })
                .flatMap(new Func1<INetwork, Observable<Location>>() {
                    @Override
                    public Observable<Location> call(INetwork network) {
                        if (shouldRequestUserLocation()) {
                            // With shouldRequestUserLocation() returning false, this branch is not
                            // taken and the empty stream completes at once, so the location
                            // doOnNext never runs.
                            return new UserLocationHelper(getContext()).subscribe();
                        } else {
                            return Observable.empty();
                        }
                    }
                })
                .doOnNext(new Action1<Location>() {
                    @Override
                    public void call(Location location) {
                        List<? extends ILocality> localitiesList = handleLocationReceived(location, localityMan);
                        // Only a null result falls back to the network's unsorted localities.
                        localities.addAll(localitiesList == null ? mNetwork.getLocalities() : localitiesList);
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // doOnCompleted runs before completion reaches the subscriber below, so
                        // the rows are ready when its onCompleted calls loadList.
                        data.addAll(prepareData(LocalityManager.get(), localities));
                    }
                })
                .flatMap(new Func1<Location, Observable<ProgressUiModel>>() {
                    @Override
                    public Observable<ProgressUiModel> call(Location location) {
                        return Observable.just(new ProgressUiModel(false));
                    }
                })
                .startWith(new ProgressUiModel(true))
                .subscribe(new ProgressUiSubscriber<ProgressUi>(LocalitySelectorListingContainerView.this, getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs on the main thread because of observeOn, so it can touch the
                        // adapter directly.
                        loadList(data);
                    }
                });
    }

    /**
     * Chooses the locality order and stores it in LocalityManager. With a location, localities are
     * sorted by distance only if the network has some close to the user; with no location, or none
     * close, the network's own order is kept. It also keeps the location in userLocation for
     * prepareData.
     */
    private List<? extends ILocality> handleLocationReceived(Location location, LocalityManager localityMan) {
        List<? extends ILocality> localities =null;
        if(location!=null) {
            userLocation = location;
            if (mNetwork.hasCloseToUserLocations(userLocation)) {
                localities = mNetwork.sortLocationsByDistanceFromUser(userLocation);
            } else {
                //there is no closer location to the user  (the user is too far)
                localities = mNetwork.getLocalities();
            }
        }
        else{
            // no user location getting, take all localities
            localities = mNetwork.getLocalities();
        }
        localityMan.setLocalityList(localities);
        return localities;
    }

    /**
     * Builds the adapter rows. With a user location, the result gets a "near you" title only when
     * the first locality is close. For example, close A and B followed by far C and D give [near
     * title, A, B, other title, C, D]. If A is far, neither flag is ever set, so every locality
     * goes through the final branch and no title is added. Without a location, it lists either all
     * localities or the current locality's theaters, following mLocalityListingType.
     */
    private List<Parcelable> prepareData(final LocalityManager localityMan, List<? extends ILocality> localityList) {
        List<Parcelable> parcelableList = new ArrayList<>();
        if (shouldRequestUserLocation() && userLocation != null) {
            boolean hasNearHeader = false;
            boolean hasOtherHeader = false;
            for (int i = 0; i < localityList.size(); i++) {
                ILocality loc = localityList.get(i);
                if (i == 0 && loc.isCloseToUserLocation(userLocation.getLatitude(), userLocation.getLongitude())) {
                    parcelableList.add(new StringParcelable(getContext().getString(R.string.cinemas_near_you)));
                    parcelableList.add(loc);
                    hasNearHeader = true;

                } else if (hasNearHeader && loc.isCloseToUserLocation(userLocation.getLatitude(), userLocation.getLongitude())
                        || hasOtherHeader && !loc.isCloseToUserLocation(userLocation.getLatitude(), userLocation.getLongitude())) {
                    parcelableList.add(loc);

                } else if (hasNearHeader && !loc.isCloseToUserLocation(userLocation.getLatitude(), userLocation.getLongitude())) {
                    parcelableList.add(new StringParcelable(getContext().getString(R.string.other_cinemas)));
                    parcelableList.add(loc);
                    hasOtherHeader = true;

                } else {
                    // Only reached while no section title has been added; it re-reads the
                    // selection for the current listing type.
                    mLocalitySelected = mLocalityListingType == 0 ? localityMan.getCurrentLocality() : localityMan.getCurrentSecondaryLocality();
                    parcelableList.add(loc);
                }
            }
        } else {
            if (mLocalityListingType == 0) {
                mLocalitySelected = localityMan.getCurrentLocality();
                parcelableList.addAll(localityMan.getLocalities());
            } else {
                mLocalitySelected = localityMan.getCurrentSecondaryLocality();
                parcelableList.addAll(localityMan.getTheatersOfCurrentLocality());
            }
        }

        return parcelableList;
    }

    /**
     * Replaces the list contents and then, if something is selected, works out which row to open
     * and scroll to.
     */
    private void loadList(List<Parcelable> data) {
        resetView();
        onPageLoaded(data);
        if (mLocalitySelected != null) {
            //Runs once the recycler has laid out the new data
            this.getRecyclerView().post(new Runnable() {
                @Override
                public void run() {
                    // findLocalityPosition counts positions within mData, so the scrollable header
                    // count is added to turn that index into an adapter position.
                    mExpandedPosition = findLocalityPosition(mLocalitySelected) + getAdapter().getScrollableHeaderCount();
                    // Rebinds every row so that the agglomeration at mExpandedPosition is drawn
                    // open.
                    getAdapter().notifyDataSetChanged();
                    getRecyclerView().scrollToPosition(mExpandedPosition);
                }
            });
        }
    }

    /**
     * Returns the index in mData of the row whose code equals the locality's code. If no row
     * matches, it returns the index of the agglomeration that lists a theater with that code, or
     * NO_POSITION when mData is empty or nothing matches.
     */
    private int findLocalityPosition(ILocality locality) {

        if (IterUtil.isEmpty(mData)) {
            return RecyclerView.NO_POSITION;
        }

        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (mData.get(i) instanceof ILocality &&
                    ((ILocality) mData.get(i)).getCode().equals(locality.getCode())) {
                return i;
            }
        }

        return findParentAgglomerationPosition(locality);
    }

    /**
     * Finds the position of the agglomeration containing the given theater.
     */
    private int findParentAgglomerationPosition(ILocality locality) {
        int size = mData.size();

        for (int i = 0; i < size; i++) {
            if (mData.get(i) instanceof IAgglomeration) {
                IAgglomeration agglomeration = (IAgglomeration) mData.get(i);
                for (ITheater theater : agglomeration.getTheaters()) {
                    if (theater.getCode().equals(locality.getCode())) {
                        return i;
                    }
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Despite its name, this registers the listener for every locality selection and for "no
     * selection" events.
     */
    public void setOnTheaterClickListener(OnLocalitySelectedListener onLocalitySelectedListener) {
        mOnLocalitySelectedListener = onLocalitySelectedListener;
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_showtimes_empty;
    }

    @Override
    protected int getAdapterCellViewType(DataContainer dataContainer, int position) {
        // Agglomerations are tested before ILocality because getRealViewModel also casts them to
        // ILocality, so the ILocality test would match them too.
        if (dataContainer.getData() instanceof IAgglomeration) {
            return TYPE_AGGLOMERATION;
        } else if (dataContainer.getData() instanceof StringParcelable && position == 0) {
            return TYPE_HEADER_NEAR_ME;
        } else if (dataContainer.getData() instanceof StringParcelable && position >= 1) {
            return TYPE_HEADER_OTHER;
        } else if (dataContainer.getData() instanceof ILocality) {
            return TYPE_LOCALITY;
        } else {
            return super.getAdapterCellViewType(dataContainer, position);
        }
    }

    @Override
    protected
    @LayoutRes
    int getAdapterCellViewLayoutId(int viewType) {
        if (viewType == TYPE_AGGLOMERATION) {
            return AggloHeaderVM.LAYOUT_ID;
        } else if (viewType == TYPE_HEADER_OTHER || viewType == TYPE_HEADER_NEAR_ME) {
            return TitleVM.LAYOUT_ID_COLORED;
        } else {
            // Every type not matched above, including any type returned by the superclass, uses
            // the single-theater layout.
            return UniqueTheaterVM.LAYOUT_ID;
        }
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder viewHolder, DataContainer dataContainer, int viewType) {
        // For an agglomeration, the row's child container is filled here, during binding, and not
        // through the adapter.
        if (viewType == TYPE_AGGLOMERATION) {

            final ILocality agglo = (ILocality) dataContainer.getData();
            AggloHeaderVM aggloVM = new AggloHeaderVM(agglo, mLocalitySelected, this, mExpandedPosition, viewHolder.getAdapterPosition());

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            ViewGroup allTheaterOfAgglo = ((ItemAggloHeaderBinding) viewHolder.getBinding()).theaterOfAggloId;
            // View holders are recycled, so children left from an earlier binding are removed
            // first; otherwise theater rows would pile up.
            allTheaterOfAgglo.removeAllViews();

            // The "all theaters" entry is always added first, whatever the query.
            allTheaterOfAgglo.addView(createAllLocalityViewForAgglo((IAgglomeration) agglo, layoutInflater, allTheaterOfAgglo));

            for (ITheater iTheater : ((IAgglomeration) agglo).getTheaters()) {
                //Search if the query matches the theater name, the theater city or Agglomeration name
                if (LocalitySearchHelper.matchQuery(iTheater.getName(), mCurrentQuery) ||
                        LocalitySearchHelper.matchQuery(iTheater.getCity(), mCurrentQuery) ||
                        LocalitySearchHelper.matchQuery(agglo.getName(), mCurrentQuery)) {
                    ItemTheaterOfAggloBinding aggloBinding = DataBindingUtil.inflate(layoutInflater, TheaterOfAggloVM.LAYOUT_ID, allTheaterOfAgglo, false);
                    aggloBinding.setViewModel(new TheaterOfAggloVM(iTheater, mLocalitySelected, LocalitySelectorListingContainerView.this));
                    allTheaterOfAgglo.addView(aggloBinding.getRoot());
                }
            }

            return aggloVM;

        } else if (viewType == TYPE_HEADER_OTHER || viewType == TYPE_HEADER_NEAR_ME) {
            return new TitleVM((StringParcelable) dataContainer.getData());
        } else {
            return new UniqueTheaterVM((ILocality) dataContainer.getData(), mLocalitySelected, this);
        }
    }

    /**
     * Inflates the "all theaters" entry of an agglomeration; it is not attached here, and the
     * caller adds it to parentView.
     */
    private View createAllLocalityViewForAgglo(IAgglomeration locality, LayoutInflater layoutInflater, ViewGroup parentView) {
        ItemAllTheatersOfAggloBinding aggloBinding = DataBindingUtil.inflate(layoutInflater, AllTheatersOfAggloVM.LAYOUT_ID, parentView, false);
        aggloBinding.setViewModel(new AllTheatersOfAggloVM(locality, mLocalitySelected, this));
        return aggloBinding.getRoot();
    }

    @Override
    protected Class<?> getInnerDataClass() {
        // Declares the concrete class the base listing uses for its data items.
        return Locality.class;
    }

    @Override
    public boolean hasBanner() {
        return false;
    }

    @Override
    public void onLocalityClick(View view, ILocality locality, boolean expand) {
        // A null locality is reported as "no locality selected".
        if (locality == null) {
            mOnLocalitySelectedListener.onNoLocalitySelected();
            return;
        }


        LocalityManager localityMan = LocalityManager.get();

        // A click on an agglomeration without the expand flag only opens or closes its row and
        // never reaches the listener. For example, with row 3 open, clicking row 3 closes it,
        // while clicking row 5 opens row 5 instead.
        if (locality instanceof IAgglomeration && !expand) {
            // Toggle the expanded state of the clicked agglomeration
            int position = mRecyclerView.getChildAdapterPosition(view);

            if (mExpandedPosition != RecyclerView.NO_POSITION) {
                // notifyDataSetChanged only schedules a rebind; the rebind runs on a later layout
                // pass and reads mExpandedPosition as updated below.
                getAdapter().notifyDataSetChanged();
            }

            if (mExpandedPosition == position) {
                mExpandedPosition = RecyclerView.NO_POSITION;
            } else {
                getAdapter().notifyDataSetChanged();
                mExpandedPosition = position;
            }

            return;

        } else if (localityMan.getCurrentLocality() != null && locality.getCode().equals(localityMan.getCurrentLocality().getCode())) {
            //Click on the current locality
            mOnLocalitySelectedListener.onNoLocalitySelected();
            return;
        }

        mOnLocalitySelectedListener.onLocalitySelected(locality);
    }

    /**
     * Filters LocalityManager's localities by the text and shows the matches as a flat list
     * without section titles; a null result shows an empty list. mCurrentQuery is also kept so
     * that agglomeration rows filter their theaters during binding.
     */
    public void onQueryTextChange(String mNewQuery) {
        mCurrentQuery = mNewQuery;
        resetView();

        List<ILocality> filterList = LocalitySearchHelper.findLocalityWithText(mNewQuery, LocalityManager.get().getLocalities());
        onPageLoaded(filterList == null ? new ArrayList<Parcelable>() : filterList);

    }


    /**
     * onNoLocalitySelected is called for a null click and for a click on the current locality;
     * onLocalitySelected is called for any other non-toggle click.
     */
    public interface OnLocalitySelectedListener {
        void onLocalitySelected(ILocality theater);

        void onNoLocalitySelected();
    }

    /**
     * Read only while prepareData builds the rows, so it must be set before request() runs for it
     * to take effect.
     */
    public void setLocalityListingType(int type) {
        mLocalityListingType = type;
    }

    private boolean shouldRequestUserLocation() {
        return false;
    }

    /**
     * If rows are already loaded, the locality list is fetched again in location order and the
     * rows are rebuilt in place. Otherwise it makes a full request(true).
     */
    public void onUserLocationPermissionGranted() {

        if (getData() != null) {
            final LocalityManager localityManager = LocalityManager.get();
            new UserLocationHelper(getContext()).subscribe()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Location, List<Parcelable>>() {
                        @Override
                        public List<Parcelable> call(Location location) {
                            // Runs handleLocationReceived before prepareData, because prepareData
                            // reads the userLocation field that it sets.
                            return prepareData(localityManager, handleLocationReceived(location, localityManager));
                        }
                    })
                    .subscribe(new Action1<List<Parcelable>>() {
                        @Override
                        public void call(List<Parcelable> addressableApiResponse) {
                            switchData(addressableApiResponse);
                            getRecyclerView().post(new Runnable() {
                                @Override
                                public void run() {
                                    //scroll to top if we are not on it
                                    if (getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                                        // After the swap, if the first fully visible row is
                                        // position 1, the list is scrolled back to position 0 so a
                                        // row now placed at the top can be seen.
                                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 1) {
                                            getRecyclerView().getLayoutManager().scrollToPosition(0);
                                        }
                                    }
                                }
                            });
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        } else {
            request(true);
        }
    }
}
