/*
 * Shows a list of special-offer events for the currently selected secondary locality. request
 * builds API parameters from that locality's code and the specialOffer flag, then fetches them
 * through the shared cached API observable. The feed's events go to onPageLoaded. Each event is
 * wrapped in a SpecialOfferVM and bound to one fixed cell layout, and a dedicated empty layout is
 * shown when there are no events.
 */
package com.gardenor.ccgsocle.views.listing.mytheater;

import android.content.Context;
import android.util.AttributeSet;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.IApiResultEventList;
import com.bratadex.model.interfaces.IFeedEventList;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.mytheater.SpecialOfferVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.subscribe.SmartSubscriber;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Event;

public class SpecialOffersListingContainerView extends SmartBindingListingContainerView {
    public SpecialOffersListingContainerView(Context context) {
        super(context);
    }

    public SpecialOffersListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialOffersListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void request(boolean showLoading) {
        ApiRequestParams params = new ApiRequestParams();
        // The locality is read each time request runs, so a new request after the locality changes
        // uses the new code.
        params.theaterCode = LocalityManager.get().getCurrentSecondaryLocality().getCode();
        params.specialOffer = true;
        ApiObservableCache.INSTANCE.getSpecialOffers(params).subscribe(new SmartSubscriber<IApiResultEventList>(this) {
            @Override
            public void success(IApiResultEventList result) {
                // The feed is cast to IFeedEventList, so a result carrying any other feed type
                // throws ClassCastException here.
                onPageLoaded(((IFeedEventList) result.getFeed()).getEvents());
            }

            @Override
            public void error(Throwable e) {
            }
        });
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer dataContainer, int position) {
        // The cell data is cast to Event, which matches the class that getInnerDataClass declares
        // for this list.
        return new SpecialOfferVM((Event) dataContainer.getData());
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_empty_special_offers;
    }

    @Override
    protected int getAdapterCellViewLayoutId(int position) {
        // Every position returns the same layout, so the adapter has a single cell type.
        return SpecialOfferVM.LAYOUT_ID;
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return Event.class;
    }
}
