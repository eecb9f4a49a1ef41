/*
 * Shows a locality listing and acts on the user's choice, then closes the host activity. The
 * never-selected flag and the listing type travel through BundleManager: getInstance attaches them
 * as arguments, onSaveInstanceState writes them to the saved state, and onCreate reads them back
 * in the same boolean-then-int order. The listing view built in onCreateView reports back through
 * onLocalitySelected and onNoLocalitySelected. On a first selection the locality is stored and a
 * pending deep link or the home screen is opened; otherwise the choice is returned to the calling
 * activity as an intent. A granted location permission result is passed on to the listing.
 */
package com.gardenor.ccgsocle.fragments.selector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.data.BaseUserPreferences;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.ccgsocle.views.listing.selector.LocalitySelectorListingContainerView;

/**
 * Lets the user select a locality (a theater or an agglomeration).
 */
public class LocalitySelectorFragment extends BaseFragment implements LocalitySelectorListingContainerView.OnLocalitySelectedListener {

    /**
     * Request code that onRequestPermissionsResult compares against before it reacts to a result.
     */
    private static int PERMISSION_REQUEST_CODE = 1;
    private boolean mIsLocalityNeverSelected;
    private LocalitySelectorListingContainerView mListing;
    private int mLocalityListingType;

    /**
     * The attach order (boolean, then int) must match the extract order in onCreate, because the
     * values are read back by position.
     */
    public static LocalitySelectorFragment getInstance(boolean isLocalityNeverSelected, int localityListingType) {
        LocalitySelectorFragment fragment = new LocalitySelectorFragment();
        new BundleManager()
                .attachBoolean(isLocalityNeverSelected)
                .attachInt(localityListingType)
                .into(fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state wins over arguments, so values written in onSaveInstanceState survive
        // recreation; both sources hold the same two values in the same order.
        final BundleManager manager = (savedInstanceState == null ?
                new BundleManager().from(this) : new BundleManager().from(savedInstanceState));
        mIsLocalityNeverSelected = manager.extractBoolean();
        mLocalityListingType = manager.extractInt();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        new BundleManager()
                .attachBoolean(mIsLocalityNeverSelected)
                .attachInt(mLocalityListingType)
                .into(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; an empty array, as when the request is
        // interrupted, is ignored.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // mListing is only set once onCreateView has run, so a result that arrives before the
            // view exists is dropped.
            if (mListing != null) {
                mListing.onUserLocationPermissionGranted();
            }
        }
    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout, and this fragment registers as its selection
        // listener, so choices come back to onLocalitySelected.
        mListing = new LocalitySelectorListingContainerView(getContext());
        mListing.setLocalityListingType(mLocalityListingType);
        mListing.setOnTheaterClickListener(this);
        EdgeToEdgeHelper.applyNavigationBarToScrollable(mListing, true);
        return mListing;
    }

    @Override
    public void onLocalitySelected(ILocality locality) {
        // A null locality is handled like a cancel: the activity closes and nothing is stored or
        // returned.
        if (locality == null) {
            getActivity().finish();
            return;
        }

        if (mIsLocalityNeverSelected) {
            // The locality is stored as current before the deep link or home screen opens, so
            // those screens start from it.
            LocalityManager.get().updateCurrentLocality(locality);
            BaseUserPreferences preferences = UserPreferences.INSTANCE;
            final Uri uriToOpen = preferences.getUriToOpen(getContext());
            if (uriToOpen != null) {
                DeepLinkResolver.openFromUri(getContext(), uriToOpen);
                // The pending URI is reset once it has been opened, so a later first selection
                // does not open it again.
                preferences.addUriToOpen(getContext(), null);
            } else {
                MainHomeActivity.openMe(getContext());
            }
        } else {
            // The caller gets the locality code under "locality" and a "type" of "agglo" when the
            // locality implements IAgglomeration, else "theater".
            Intent intent = new Intent();
            intent.putExtra("locality", locality.getCode());
            if (locality instanceof IAgglomeration) {
                intent.putExtra("type", "agglo");
            } else {
                intent.putExtra("type", "theater");
            }
            getActivity().setResult(Activity.RESULT_CANCELED, intent);
        }
        // Both branches reach this line, so the selector always closes after a non-null choice.
        getActivity().finish();
    }

    @Override
    public void onNoLocalitySelected() {
        getActivity().finish();
    }

    /**
     * Forwards search text to the listing; it needs onCreateView to have run first, because
     * mListing is null until then.
     */
    public void onQueryTextChange(String newText) {
        mListing.onQueryTextChange(newText);
    }
}
