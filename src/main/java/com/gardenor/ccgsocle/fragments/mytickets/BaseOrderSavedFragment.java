/*
 * Shows the result screen after an order purchase. getInstance packs the order, ticket, success
 * flag, movie, showtime and lite theater into the arguments, and onCreate reads them back. On
 * success with a ticket, onCreate also sends a booking-complete analytics event and updates the
 * purchase counters. Once the view exists, a failed purchase shows the error image and title. A
 * successful purchase caches the order for synchronisation, either as anonymous or for the
 * signed-in user after fetching a fresh profile. updateLayout then swaps the progress bar for the
 * status text and the next actions.
 */
package com.gardenor.ccgsocle.fragments.mytickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.interfaces.ITicket;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.analytics.loca.LocaDataManager;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.local_sdk.api.classic.ApiObservable;
import com.gardenor.util.view.font.FontTextView;

public class BaseOrderSavedFragment extends BaseFragment {

    protected IOrder mOrder;
    protected IMovie mMovie;
    protected IShowtime mShowtime;
    protected ILiteTheater mTheatre;
    private FontTextView mTitleTextView;
    private boolean mSuccess;

    private TextView mSynchInfoText;
    private ProgressBar mProgressBar;
    private ViewGroup mNextLayout;
    private ImageView mImageView;

    public static BaseOrderSavedFragment getInstance(IOrder order, ITicket ticket,
                                                IMovie movie,IShowtime showtime,ILiteTheater theater, boolean success) {
        // The factory builds an OrderSavedFragment subclass, although its declared return type is
        // the base class.
        OrderSavedFragment fragment = new OrderSavedFragment();
        new BundleManager()
                .attachOrder(order)
                .attachTicket(ticket)
                .attachBoolean(success)
                .attachMovie(movie)
                .attachShowtime(showtime)
                .attachLiteTheater(theater)
                .into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Values come only from the arguments, not from savedInstanceState, and the arguments
        // carry the same data on every creation.
        BundleManager bundleManager = new BundleManager()
                .from(this);
        mOrder = bundleManager.extractOrder();
        ITicket ticket = bundleManager.extractTicket();
        mSuccess = bundleManager.extractBoolean();
        mMovie = bundleManager.extractMovie();
        mTheatre = bundleManager.extractLiteTheater();
        mShowtime = bundleManager.extractShowtime();

        super.onCreate(savedInstanceState);

        // A missing ticket skips both the analytics event and the counters even when the purchase
        // succeeded. The event also reads the theater through the order's showtime, not through
        // mTheatre.
        if (mSuccess && ticket != null) {
            TagManager.ga().event("Steps_booking", "Booking_Complete")
                    .label(String.valueOf(ticket.getPrice()))
                    .customDimens(new CustomDimGABuilder().buildOrder(ticket, mOrder, LocalityManager.get().getCurrentLocality(),mOrder.getOrderShowtime().getTheater(),mMovie).build())
                    .tag();

            // loca stuff
            LocaDataManager locaManager = LocaDataManager.get();
            // The counters grow by this ticket's price and seat count, so a ticket of 2 seats adds
            // 2 to the seats bought.
            locaManager.setDidBuy(getContext(), true);
            locaManager.incrementPurchaseNumber(getContext());
            locaManager.addMoneySpent(getContext(), ticket.getPrice());
            locaManager.addSeatsBought(getContext(), ticket.getSeatsCount());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_saved, container, false);
        RoundedButton backToHomeButton = view.findViewById(R.id.back_to_home_button);
        mSynchInfoText = view.findViewById(R.id.synch_info_text);
        mNextLayout = view.findViewById(R.id.next_layout);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mImageView = view.findViewById(R.id.image_view);
        mTitleTextView = view.findViewById(R.id.title_order_saved);
        backToHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the whole host activity rather than just this fragment.
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A failed purchase returns early, so nothing is cached for synchronisation and no user
        // request is made.
        if (!mSuccess) {
            updateLayout(R.string.error_happened_during_buy);
            mImageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_ticket_wrong));
            mTitleTextView.setText(getString(R.string.error_recup_order));
            return;
        }

        IUser user = UserManager.INSTANCE.getUser();
        // With no signed-in user the order is cached as anonymous and the success message is shown
        // at once, with no network call.
        if (user == null) {
            OrderSynchManager.INSTANCE.cacheAsNoUser(mOrder);
            updateLayout(R.string.ticket_bought_successfully);
        } else {
            requestUser(user);
        }
    }

    public void requestUser(final IUser user) {
        // The result arrives asynchronously, and updateLayout runs in both outcomes, so the
        // progress bar is hidden whether the fetch works or not.
        ApiObservable.INSTANCE.getUser().subscribe(new BaseSubscriber<IApiResultUser>() {
            @Override
            public void onFailure(Throwable t) {
                // A failed profile fetch still caches the order for the user already held and
                // still reports the purchase as successful.
                t.printStackTrace();
                OrderSynchManager.INSTANCE.cacheAsCurrentUser(mOrder, user);
                updateLayout(R.string.ticket_bought_successfully);
            }

            @Override
            public void next(IApiResultUser apiResultUser) {
                IUser freshUser = apiResultUser.getFeed().getUser();

                // The stored user is replaced by the freshly fetched one before the order check.
                UserManager.INSTANCE.setUser(freshUser);

                // test if saved order is already present in the list of order
                if (!freshUser.getOrders().contains(mOrder)) {
                    // The order is cached only when the fresh profile does not already list it, a
                    // test that depends on IOrder equality. The cache is keyed to the user passed
                    // in, not to freshUser.
                    OrderSynchManager.INSTANCE.cacheAsCurrentUser(mOrder, user);
                }

                updateLayout(R.string.ticket_bought_successfully);
            }
        });
    }

    /**
     * This touches views set in onCreateView, so it is only meaningful after the view has been
     * created.
     */
    public void updateLayout(int textId) {
        mProgressBar.setVisibility(View.GONE);
        mSynchInfoText.setText(textId);
        mSynchInfoText.setVisibility(View.VISIBLE);
        mNextLayout.setVisibility(View.VISIBLE);
    }


}
