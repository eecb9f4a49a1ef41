/*
 * Lists the signed-in user's fidelity cards as one title row that counts them, followed by one row
 * per card, all read from the user held by UserManager rather than fetched per page. A click on a
 * card opens its details screen. A long click asks for confirmation, sends a removal request,
 * stores the user returned by that call, and rebuilds the list from it through update().
 */
package com.gardenor.ccgsocle.views.listing.cardholder;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import androidx.appcompat.app.AlertDialog;

import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.IApiResultRemoveCard;
import com.bratadex.model.interfaces.ICard;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.cardholder.CardDetailsActivity;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.cards.FidelityCardVM;
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.Card;
import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.List;

public class FidelityCardsVerticalListingContainerView extends SmartBindingListingContainerView implements FidelityCardVM.OnFidelityClickListener {

    /**
     * View type ids returned by getAdapterCellViewType and mapped back to a layout and a view
     * model below.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CARD = 1;

    public FidelityCardsVerticalListingContainerView(Context context) {
        super(context);
    }

    public FidelityCardsVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FidelityCardsVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_empty_cards_holder;
    }

    @Override
    protected int getAdapterCellViewType(DataContainer container, int position) {
        // Rows are typed by the class of their data: the title is a StringParcelable and each card
        // an ICard; anything else keeps the base type.
        if (container.getData() instanceof StringParcelable) {
            return TYPE_TITLE;
        } else if (container.getData() instanceof ICard) {
            return TYPE_CARD;
        }
        return super.getAdapterCellViewType(container, position);
    }

    @Override
    protected int getAdapterCellViewLayoutId(int viewType) {
        // Any type other than the title, including a base-class fallback type, gets the card
        // layout.
        if (viewType == TYPE_TITLE) {
            return R.layout.item_title;
        }
        return FidelityCardVM.LAYOUT_ID;
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer container, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleVM((StringParcelable) container.getData());
        } else {
            // Every non-title row is cast to ICard, and this view is passed in so the card's
            // clicks reach onFidelityClick and onFidelityLongClick.
            return new FidelityCardVM((ICard) container.getData(), this);
        }
    }

    public void update() {
        // Clears the current rows first, then asks the base class for a forced reload, so the list
        // is rebuilt from the stored user.
        resetView();
        requestPage(true);
    }

    @Override
    protected void request(boolean forceReload) {
        IUser user = UserManager.INSTANCE.getUser();
        // With no user, the method returns without calling onPageLoaded.
        if (user == null) {
            return;
        }
        ArrayList data = new ArrayList<>();
        // The title row is added only when there are cards. For three cards the page holds four
        // items: the title, then the three cards. With no cards an empty list is passed on.
        if (!IterUtil.isEmpty(user.getCards())) {
            StringParcelable title = getTitleData(user.getCards());
            data.add(title);
            data.addAll(user.getCards());
        }
        onPageLoaded(data);
    }

    public StringParcelable getTitleData(List data) {
        // The count is both the plural quantity and the format argument, so three cards select the
        // plural form and insert 3.
        return new StringParcelable(getResources().getQuantityString(R.plurals.X_subscribe_cards, data.size(), data.size()));
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return Card.class;
    }

    @Override
    public void onFidelityLongClick(final ICard card) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogStyle);

        builder.setTitle(R.string.delete_card)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request carries only the card chosen in the dialog.
                        ApiRequestParams params = new ApiRequestParams();
                        params.card = card;
                        ApiObservable.INSTANCE.removeCard(params).subscribe(new BaseSubscriber<IApiResultRemoveCard>() {
                            @Override
                            public void next(IApiResultRemoveCard ciResultRemoveCard) {
                                // The server's reply contains the updated user, which replaces the
                                // stored one before update() reads its cards again.
                                IUser user = ciResultRemoveCard.getDelete().getUser();
                                UserManager.INSTANCE.setUser(user);
                                update();
                            }

                            @Override
                            public void onFailure(Throwable error) {
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling only closes the dialog; nothing is sent.
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    public void onFidelityClick(ICard card) {
        CardDetailsActivity.openMe(getContext(), card);
    }
}
