/*
 * Lists the movies now showing for a chosen date, defaulting to today. getInstance stores an
 * optional date string in the fragment arguments. onCreate reads it back, and onCreateView parses
 * it with the deeplink format, then gives the listing the date, the activity's fragment manager
 * and this fragment as load listener. The load callbacks toggle the progress bar. When a load
 * finishes while the fragment is visible inside MainHomeActivity, the activity's express button is
 * shown. Locality changes are forwarded to the listing in two steps, before and after the update.
 */
package com.gardenor.ccgsocle.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.bratadex.model.interfaces.IMovie;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.FragmentHomeOnDisplayBinding;
import com.gardenor.ccgsocle.fragments.base.BaseSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.OnDisplayFragmentVM;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.views.listing.ondisplay.BaseOnDisplayVerticalListingContainerView;
import com.gardenor.ccgsocle.views.listing.ondisplay.OnDisplayVerticalListingContainerView;
import com.gardenor.local_sdk.utils.ModelDateUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Fragment Home affichant la liste des FilmModel à l'affiche (du jour)
 */
public class OnDisplayFragment extends BaseSelectorFragment implements BaseOnDisplayVerticalListingContainerView.OnLoadStatusListener {

    private ProgressBar mProgressBar;
    private String mInitialDateStr;
    private OnDisplayVerticalListingContainerView mShowtimesListing;
    /**
     * Built during construction by calling hasSelector(), which returns a constant true here.
     */
    private BaseSelectorFragmentVM fragmentVM = new OnDisplayFragmentVM(hasSelector());

    /**
     * Crée le fragment avec la date initiale à afficher
     *
     * @return OnDisplayFragment
     */
    public static OnDisplayFragment getInstance(String initialDateStr) {
        final OnDisplayFragment fragment = new OnDisplayFragment();

        // The date string goes into the fragment through BundleManager so onCreate can recover it
        // with extractString.
        new BundleManager().attachString(initialDateStr).into(fragment);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is ready by onCreateView; it may be null, which
        // later means today.
        mInitialDateStr = new BundleManager().from(this).extractString();

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = initBinding(inflater, container, savedInstanceState);
        mProgressBar = ((FragmentHomeOnDisplayBinding) binding).progressBar;
        mShowtimesListing = ((FragmentHomeOnDisplayBinding) binding).listing;

        // d stays null when no string was passed or parsing throws, and then the current time is
        // used.
        Date d = null;
        if (mInitialDateStr != null) {
            try {
                d = ModelDateUtil.INSTANCE.getFormatForDeeplink().parse(mInitialDateStr);
            } catch (ParseException e) {
                // unparsable date: fall back to today
            }
        }
        // Registered before the date is set, so any load started by setSelectedDate already
        // reports to this fragment.
        mShowtimesListing.setOnLoadStatusListener(this);
        mShowtimesListing.setSelectedDate(d == null ? new Date(System.currentTimeMillis()) : d);
        // Passes the activity's fragment manager, not the child one, and needs the fragment
        // attached so getActivity() is non-null.
        mShowtimesListing.setFragmentManager(getActivity().getSupportFragmentManager());

        return binding.getRoot();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga().screen("Now_Showing")
                .customDimens(new CustomDimGABuilder().buildLocality(LocalityManager.get().getCurrentLocality()).build())
                .tag();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return fragmentVM;
    }

    @Override
    protected int getLocalityListingType() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_on_display;
    }

    @Override
    protected void performBeforeUpdateLocality() {
        // First half of the two-step locality change; onUpdateLocality completes it on the same
        // listing.
        mShowtimesListing.performBeforeUpdateLocality();
    }

    @Override
    protected void onUpdateLocality() {
        mShowtimesListing.onUpdateLocality();
    }

    @Override
    public void onLoadFinish(List<IMovie> movies) {
        // The progress bar is hidden whatever the result size, then the express button check runs.
        mProgressBar.setVisibility(View.GONE);
        showExpressButtonIfNeeded();
    }

    @Override
    public void onLoadStart() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadError() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showExpressButtonIfNeeded() {
        // Both conditions are needed: the fragment must be visible and the host must be
        // MainHomeActivity, otherwise nothing happens.
        if (shouldShowExpressButton() && getActivity() instanceof MainHomeActivity) {
            ((MainHomeActivity) getActivity()).showExpressButton();
        }
    }

    private boolean shouldShowExpressButton() {
        // Fragment.isVisible is true only when the fragment is added, not hidden and its view is
        // attached to a window.
        return isVisible();
    }

    @Override
    protected boolean hasSelector() {
        return true;
    }

}
