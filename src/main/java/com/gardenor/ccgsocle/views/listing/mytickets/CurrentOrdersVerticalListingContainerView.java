/*
 * Lists the current user's current orders, newest ordering decided by OrderDateComparator, taken
 * from OrderSynchManager's local data rather than a network call, so refreshing goes through
 * updateView and requestOrders instead of request. Each order gets a CurrentOrderVM with this view
 * as its button listener. The sync button asks for confirmation before passing the order to
 * OrderSynchManager, and the share button forwards to an optional host listener. While the view is
 * attached, an inner listener registered with OrderSynchManager handles sync results. On success
 * it clears the order's anonymous flag, refreshes the adapter, reloads the user and relists; on
 * error it shows a snackbar.
 */
package com.gardenor.ccgsocle.views.listing.mytickets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratadex.data.IOrderSynchManager;
import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.snackbar.Snackbar;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder;
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView;
import com.gardenor.ccgsocle.mvvm.listing.myorders.CurrentOrderVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.BumbleAdManager;
import com.gardenor.ccgsocle.utils.comparators.OrderDateComparator;
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.SpaceItemDecoration;
import com.gardenor.core.ads.google.dfp.models.EasyDfpBannerArgs;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.local_sdk.model.object.Order;
import com.gardenor.local_sdk.model.object.User;

import java.util.Collections;
import java.util.List;

public class CurrentOrdersVerticalListingContainerView extends SmartBindingListingContainerView implements CurrentOrderVM.OnButtonsClickedListener {

    /**
     * Created again on every attach and used to unregister on detach; it stays null until the
     * first attach.
     */
    private OrderSynchedListener mOrderSynchedListener;

    /**
     * Implemented by the host to share an order together with the bitmap that the cell supplies.
     */
    public interface OnShareOrderListener {
        void onShareOrder(IOrder order, Bitmap bitmap);
    }

    /**
     * Called once a synced order has been updated in the list; the user reload started just before
     * it may still be pending.
     */
    public interface OnSynchAnonymousOrderSuccessListener {
        void onSynchAnonymousOrderSuccess(IOrder order);
    }

    private OnShareOrderListener mOnShareOrderListener;
    private OnSynchAnonymousOrderSuccessListener mOnSynchAnonymousOrderSuccessListener;

    public CurrentOrdersVerticalListingContainerView(Context context) {
        super(context);
    }

    public CurrentOrdersVerticalListingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentOrdersVerticalListingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resets the listing first, so the orders loaded by requestOrders replace the old rows instead
     * of adding to them.
     */
    public void updateView() {
        resetView();
        requestOrders();
    }

    /**
     * Orders come from local data through requestOrders, so the base class's fetch hook has
     * nothing to do.
     */
    @Override
    protected void request(boolean showLoading) {
        // Nothing to do
    }

    @Override
    protected int getAdapterEmptyViewId() {
        return R.layout.item_current_tickets_empty;
    }

    @Override
    protected int getAdapterCellViewLayoutId(int position) {
        return CurrentOrderVM.Companion.getLAYOUT_ID();
    }

    @Override
    protected BaseViewModel getRealViewModel(BindingViewHolder holder, DataContainer dataContainer, int position) {
        // Each cell reports sync and share clicks back to this view through the listener set here.
        CurrentOrderVM currentOrderVM = new CurrentOrderVM((IOrder) dataContainer.getData());
        currentOrderVM.setOnButtonsClickedListener(this);
        return currentOrderVM;
    }

    public void requestOrders() {
        // Uses whichever user UserManager holds at call time, so the relist after a user reload
        // reflects the refreshed user.
        List<IOrder> orders = OrderSynchManager.INSTANCE.getOrderList(UserManager.INSTANCE.getUser()).getCurrentOrders();
        // Collections.sort reorders the returned list itself before it is handed to onPageLoaded.
        Collections.sort(orders, new OrderDateComparator());
        onPageLoaded(orders);
    }

    @Override
    protected Class<?> getInnerDataClass() {
        return Order.class;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.common_big_padding_top_bottom), false, true);
    }

    public void setOnShareOrderListener(OnShareOrderListener onShareOrderListener) {
        this.mOnShareOrderListener = onShareOrderListener;
    }

    public void setOnSynchAnonymousOrderSuccessListener(OnSynchAnonymousOrderSuccessListener onSynchAnonymousOrderSuccessListener) {
        this.mOnSynchAnonymousOrderSuccessListener = onSynchAnonymousOrderSuccessListener;
    }

    @Override
    public void onSynchButtonClicked(final IOrder order) {
        // Only the positive button starts a sync; the negative button just closes the dialog.
        new AlertDialog.Builder(getContext(), R.style.DialogStyle)
                .setTitle(R.string.synch)
                .setMessage(R.string.synch_order_to_current_account)
                .setPositiveButton(com.gardenor.core.rate.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        synchOrder(order);
                    }
                })
                .setNegativeButton(com.gardenor.core.rate.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    private void synchOrder(IOrder order) {
        // The result is not returned here; it arrives later through the OrderSynchedListener
        // registered on attach.
        OrderSynchManager.INSTANCE.synchOrder(order, UserManager.INSTANCE.getUser());
    }

    @Override
    public void onShareButtonClicked(IOrder order, Bitmap bitmap) {
        // With no listener set, the share click is dropped.
        if(mOnShareOrderListener != null){
            this.mOnShareOrderListener.onShareOrder(order, bitmap);
        }
    }

    @Override
    public EasyDfpBannerArgs getDfpBannerArgs() {
        // Ad arguments use the "header" slot and the application's current activity.
        return BumbleAdManager.Companion.getDfpBannerArgs("", "header", BaseMainApplication.instance.getCurrentActivity(), null);
    }

    @Override
    public void onBannerLoaded(View banner) {
        super.onBannerLoaded(banner);
        // The banner is cast to AdManagerAdView, so any other banner type throws here.
        BumbleAdManager.Companion.setBannerDefaults(BaseMainApplication.instance.getCurrentActivity(), (AdManagerAdView) banner);
    }

    @Override
    public void onBannerClicked(View banner) {
        super.onBannerClicked(banner);
    }

    @Override
    public boolean hasBanner() {
        return false;
    }

    private class OrderSynchedListener extends IOrderSynchManager.OnOrderSynchListener {

        @Override
        protected void onSynchSuccess(IOrder order) {
            // The matching row is found in mData by CCG id, and its anonymous flag is cleared
            // there.
            getOrderFromId(order.getCCGId()).setOfAnonymousUser(false);
            // A full data-set refresh makes the cells re-read the changed anonymous flag.
            getRecyclerView().getAdapter().notifyDataSetChanged();
            // The order is removed from the anonymous user's list of failed syncs, since it has
            // now synced.
            OrderSynchManager.INSTANCE.removeSynchFailedOrder(User.getAnonymousUserInstance(), order);
            // Fetches the user again; on success it stores the user and calls updateView so the
            // list is rebuilt, and on failure it only prints the stack trace.
            ApiObservable.INSTANCE.getUser().subscribe(new BaseSubscriber<IApiResultUser>() {
                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void next(IApiResultUser result) {
                    UserManager.INSTANCE.setUser(result.getFeed().getUser());
                    updateView();
                }
            });
            if (mOnSynchAnonymousOrderSuccessListener != null) {
                mOnSynchAnonymousOrderSuccessListener.onSynchAnonymousOrderSuccess(order);
            }
        }

        @Override
        protected void onSynchError() {
            // The error snackbar is anchored to this view's root view.
            Snackbar.make(getRootView(), R.string.ticket_synch_error, Snackbar.LENGTH_SHORT).show();
        }

        private IOrder getOrderFromId(String orderId) {
            // mData is viewed as a List of IOrder through unchecked casts; the scan returns the
            // first id match, or null when none matches.
            for (IOrder i : (List<IOrder>) (List<?>) mData) {
                if (i.getCCGId().equals(orderId)) {
                    return i;
                }
            }
            return null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach, paired with unregistering on detach, keeps sync callbacks flowing
        // only while the view is on screen.
        mOrderSynchedListener = new OrderSynchedListener();
        OrderSynchManager.INSTANCE.registerListener(mOrderSynchedListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this call OrderSynchManager no longer reaches this view, which stops adapter
        // updates on a detached view.
        OrderSynchManager.INSTANCE.unregisterListener(mOrderSynchedListener);
    }
}
