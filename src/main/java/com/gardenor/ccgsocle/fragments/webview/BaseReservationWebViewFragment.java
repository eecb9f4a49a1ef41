/*
 * Base for a ticket-booking web page that turns the page's final URL into a saved order. Both
 * getInstance methods return a ReservationWebViewFragment carrying either a showtime, theater and
 * movie, or a ticketing URL, and onCreate reads all four values back from the arguments. The
 * WebViewClient watches each URL for a marker substring. A page holding it shows the mask when it
 * starts and, once it finishes, calls requestTicket. That method fetches the ticket on an IO
 * thread, opens the order-saved screen, drives the progress bar through a stream of
 * ProgressUiModel values and finishes the activity on completion or error.
 */
package com.gardenor.ccgsocle.fragments.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bratadex.model.interfaces.ILiteTheater;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.IShowtime;
import com.bratadex.model.ui_models.ProgressUiModel;
import com.gardenor.ccgsocle.activities.mytickets.OrderSavedActivity;
import com.gardenor.ccgsocle.analytics.loca.LocaHelper;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.utils.AdjustUtil;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;

import java.net.MalformedURLException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseReservationWebViewFragment extends WebViewFragment implements OrientableDialogFragment.OrientableDialogButtonListener {

    /**
     * Marker substring matched against page URLs in onPageStarted and onPageFinished; the matching
     * URL itself is passed to requestTicket.
     */
    protected static final String RETURNED_TICKET_URL = "appmob-merci";

    protected IShowtime mShowtime;
    protected ILiteTheater mLiteTheater;
    protected IMovie mMovie;
    protected String ticketingUrl;

    /**
     * Leaves TICKETING_URL unset, while the overload below sets only TICKETING_URL, so onCreate
     * reads the values that were not attached as absent.
     */
    public static BaseReservationWebViewFragment getInstance(IShowtime showtime, ILiteTheater liteTheater, IMovie movie) {
        ReservationWebViewFragment fragment = new ReservationWebViewFragment();
        new BundleManager()
                .attachShowtime(showtime)
                .attachLiteTheater(liteTheater)
                .attachMovie(movie)
                .into(fragment);
        return fragment;
    }

    public static BaseReservationWebViewFragment getInstance(String ticketingUrl) {
        ReservationWebViewFragment fragment = new ReservationWebViewFragment();
        new BundleManager()
                .attachString("TICKETING_URL", ticketingUrl)
                .into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the parent, values come only from the arguments and not from the saved state.
        final BundleManager bundleManager = new BundleManager().from(this);
        mShowtime = bundleManager.extractShowtime();
        mLiteTheater = bundleManager.extractLiteTheater();
        mMovie = bundleManager.extractMovie();
        ticketingUrl = bundleManager.extractString("TICKETING_URL");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void performInitialLoad() {
    }

    protected abstract String getInitialUrl() throws MalformedURLException;

    /**
     * startWith emits a true progress model first so the bar shows at once. Each ticket result
     * runs its side effects in doOnNext (booking analytics, the order-saved screen, the tracking
     * event) and is then mapped to a false model that hides the bar. Completion finishes the
     * activity if one is still attached.
     */
    protected void requestTicket(final Context context, String ticketingUrl) {
        ApiObservableCache.INSTANCE.getTicket(ticketingUrl,
                mShowtime, mLiteTheater).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ticketResult -> {
                    LocaHelper.sendEventBookingSummary(ticketResult.getOrder(), ticketResult.getTicket());
                    OrderSavedActivity.openMe(context,
                            ticketResult.getOrder(),
                            ticketResult.getTicket(),
                            mMovie,
                            mShowtime,
                            mLiteTheater, true);

                    ticketResult.getOrder().getOrderAsJson();
                    AdjustUtil.Companion.trackAdjustEvent("1tuvt7");
                })
                .flatMap(ticketResult ->
                        Observable.fromCallable((Callable<ProgressUiModel>) () ->
                                new ProgressUiModel(false)))
                .startWith(new ProgressUiModel(true))
                .subscribe(new Subscriber<ProgressUiModel>() {
                    @Override
                    public void onCompleted() {
                        // Finishing the activity assumes the fragment is still attached when the
                        // request completes, and skips it otherwise.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request still opens the order-saved screen, with every data
                        // argument null and the flag false.
                        OrderSavedActivity.openMe(context, null, null, null, null, null, false);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        // The bar is hidden here because, after an error, no false progress model
                        // is emitted.
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ProgressUiModel progressUiModel) {
                        mProgressBar.setVisibility(progressUiModel.getInProgress() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The mask goes up as soon as the marker page starts, before it renders, and no
                // code in this class hides it again.
                if (url.contains(RETURNED_TICKET_URL)) {
                    mMask.setVisibility(View.VISIBLE);
                }
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // For the marker page the progress bar stays visible and super is not called; the
                // ticket stream hides the bar later.
                if (url.contains(RETURNED_TICKET_URL)) {
                    requestTicket(getContext(), url);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            }
        };
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {

    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        // The positive button only dismisses the dialog, and the negative button does nothing.
        dialog.dismiss();
    }
}
