/*
 * Base for event lists of the current locality: each request asks the cached API for one page of
 * up to 20 events for that locality's code. The results are sorted with EventOrderComparator
 * before they are handed to onPageLoaded. The list is pageable, every row is drawn with the same
 * event layout and view model, and the list carries a header banner ad set up through
 * BumbleAdManager. Subclasses inherit the loading, layout and banner handling unchanged.
 */
package com.gardenor.ccgsocle.views.listing.events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IEvent;
import com.bratadex.model.interfaces.IFeedEventList;
import com.bratadex.model.interfaces.ILocality;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.events.BaseEventVM;
import com.gardenor.ccgsocle.mvvm.listing.events.EventVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.BumbleAdManager;
import com.gardenor.ccgsocle.utils.comparators.EventOrderComparator;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.EventsSpaceItemDecoration;
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseEventsVerticalListingContainerView extends SmartBindingListingContainerView {

    public BaseEventsVerticalListingContainerView(Context context) {
        super(context);
    }

    public BaseEventsVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEventsVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void request(boolean forceReload) {
        // Without a current locality no request is made, and no page is delivered.
        ILocality locality = LocalityManager.get().getCurrentLocality();
        if (locality == null) {
            return;
        }
        ApiObservableCache.INSTANCE.getEvents(getApiRequestParams(locality))
                .subscribe(new SmartSubscriber<IApiResultEventList>(this) {
                    @Override
                    public void success(IApiResultEventList apiResultEventList) {

                        // The feed is cast to IFeedEventList; the list it returns is sorted in
                        // place and then passed on as the page.
                        List eventList = ((IFeedEventList) apiResultEventList.getFeed()).getEvents();
                        Collections.sort(eventList, new EventOrderComparator());

                        onPageLoaded(eventList);
                    }

                    @Override
                    public void error(Throwable e) {

                    }
                });
    }

    /**
     * Returns a new list holding only the events whose getView() equals the given value, in their
     * original order; the input list is not changed.
     */
    public ArrayList<IEvent> filteredList(List data, String view) {
        ArrayList<IEvent> filteredEvents = new ArrayList<>();
        for (IEvent i : (List<IEvent>) data) {
            if (i.getView().equals(view)) {
                filteredEvents.add(i);
            }
        }
        return filteredEvents;
    }

    @SuppressWarnings("SameParameterValue")
    protected ApiRequestParams getApiRequestParams(ILocality locality) {
        // Used once per request, so each call also advances the base class's page counter through
        // incrementCurrentPage().
        ApiRequestParams params = new ApiRequestParams();
        params.theaterCode = locality.getFormattedCodeForAPI();
        // Page size: each request asks for at most 20 events, and upfront and news items are
        // switched off.
        params.limit = 20;
        params.page = incrementCurrentPage();
        params.upfrontEvent = false;
        params.news = false;
        return params;
    }

    @Override
    protected boolean shouldSaveData() {
        return false;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Event rows get a spacing decoration built with the values 15 and 0.
        return new EventsSpaceItemDecoration(15, 0);
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer container, int viewType) {
        // Every row, whatever its view type, is cast to IEvent and shown with EventVM.
        return new EventVM((IEvent) container.getData());
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_events_empty;
    }

    @Override
    protected int getAdapterCellViewLayoutId(int viewType) {
        return BaseEventVM.LAYOUT_ID;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return Event.class;
    }

    public void updateList() {
        // Clears the rows, then forces the base class to request a page again.
        resetView();
        requestPage(true);
    }


    @Override
    public boolean isPageable() {
        return true;
    }

    @Override
    public EasyDfpBannerArgs getDfpBannerArgs() {
        return BumbleAdManager.Companion.getDfpBannerArgs("",
                "header",
                BaseMainApplication.instance.getCurrentActivity(),
                null);
    }

    @Override
    public void onBannerLoaded(View v) {
        super.onBannerLoaded(v);
        // The loaded view must be an AdManagerAdView, because it is cast before the banner
        // defaults are applied to it.
        BumbleAdManager.Companion.setBannerDefaults(BaseMainApplication.instance.getCurrentActivity(), (AdManagerAdView) v);
    }

    @Override
    public void onBannerClicked(View v) {
        super.onBannerClicked(v);
    }
}
