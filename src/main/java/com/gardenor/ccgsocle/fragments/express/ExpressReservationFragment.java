/*
 * Shows a map framing the route from the device position to the currently selected theater, above
 * a listing of that theater's showtimes. The shared locations map holds up to two points: location
 * updates write "Departure", setDestination writes "Destination" from LocalityManager, and
 * centerOn moves the camera to frame whatever is present. onCreate builds the location client,
 * request and callback, onCreateView creates the map fragment and asks for the map, onViewCreated
 * attaches it, and onMapReady configures the map, adds the destination and checks permission.
 * Location updates run only between onStart and onStop, and only once the map is ready and
 * permission is held. A floating button opens directions to the destination and hides while the
 * listing is scrolled away from its top.
 */
package com.gardenor.ccgsocle.fragments.express;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bratadex.model.interfaces.ITheater;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper;
import com.gardenor.ccgsocle.activities.express.ExpressReservationActivity;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.FragmentExpressReservationBinding;
import com.gardenor.ccgsocle.fragments.base.TheatersOfAgglomerationSelectorFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.BaseSelectorFragmentVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.express.ExpressReservationVM;
import com.gardenor.ccgsocle.utils.animations.AnimationsUtil;
import com.gardenor.ccgsocle.views.listing.express.BaseExpressShowtimesVerticalListingContainerView;
import com.gardenor.ccgsocle.views.listing.express.ExpressShowtimesVerticalListingContainerView;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;
import com.gardenor.util.screen.ScreenUtil;

import java.util.HashMap;

public class ExpressReservationFragment extends TheatersOfAgglomerationSelectorFragment
        implements OnMapReadyCallback, ExpressReservationActivity.OnAnimationFinishListener,
                BaseExpressShowtimesVerticalListingContainerView.OnTopReachListener {

    /**
     * Only the keys "Departure" and "Destination" are ever put, so the size is 0, 1 or 2, and
     * centerOn branches on that size.
     */
    private final HashMap<String, LatLng> locations = new HashMap<>();
    /**
     * Null until onMapReady and again after onDestroyView; nearly every method returns early while
     * it is null.
     */
    protected GoogleMap mMap;
    private ExpressReservationVM mExpressReservationVM;
    private SupportMapFragment mMapFragment;
    private FrameLayout mExpressShowtimesBackground;
    private ExpressShowtimesVerticalListingContainerView mListing;
    private EasyFloatingActionButton mFab;
    private Marker mDestinationMarker;
    private FusedLocationProviderClient fusedClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Guards against registering the callback twice, since both onStart and onPermissionsGrant try
     * to start updates.
     */
    private boolean locationUpdatesStarted = false;
    /**
     * Bounds padding, in pixels, used by centerOn when both points are shown.
     */
    private int mapPaddingPx = 0;

    public ExpressReservationFragment() {}

    public static ExpressReservationFragment getInstance() {
        return new ExpressReservationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hasSelector() returns false in this class, so the view model is built without a
        // selector.
        mExpressReservationVM = new ExpressReservationVM(hasSelector());
        // Only this host reports its animation end; on a fresh start the listing's data is
        // otherwise requested only through onAnimationFinish.
        if (getActivity() instanceof ExpressReservationActivity) {
            ((ExpressReservationActivity) getActivity()).setOnAnimationFinishListener(this);
        }

        fusedClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        // High accuracy, requested every 10000 ms, but updates may arrive as often as every 1000
        // ms.
        locationRequest =
                new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                        .setMinUpdateIntervalMillis(1000)
                        .build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult result) {
                Location location = result.getLastLocation();
                // Late results that arrive after detach or after the map is released are dropped.
                if (location == null || !isAdded() || mMap == null) {
                    return;
                }
                // Each update overwrites the previous departure and re-frames the camera.
                locations.put("Departure", new LatLng(location.getLatitude(), location.getLongitude()));
                centerOn();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        // This can be a no-op when the map is not ready yet; onPermissionsGrant retries once
        // onMapReady has run.
        tryStartLocationUpdates();
    }

    @Override
    public void onStop() {
        stopLocationUpdates();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Updates are stopped and view-bound references cleared because the fragment instance can
        // outlive its view; the callbacks check these fields for null.
        stopLocationUpdates();
        mMap = null;
        mMapFragment = null;
        mExpressShowtimesBackground = null;
        mListing = null;
        mFab = null;
        mDestinationMarker = null;
        super.onDestroyView();
    }

    @Override
    protected void tagScreen() {
        TagManager.ga()
                .screen("Express_Showtimes")
                .customDimens(
                        new CustomDimGABuilder()
                                .buildLocality(LocalityManager.get().getCurrentLocality())
                                .build())
                .tag();
    }

    @Override
    protected BaseSelectorFragmentVM getViewModel() {
        return mExpressReservationVM;
    }

    @Override
    protected int getLayoutId() {
        return ExpressReservationVM.LAYOUT_ID;
    }

    @Override
    protected void onUpdateLocality() {
        // The listing exists only while the view does; setDestination still runs and does nothing
        // without a map.
        if (mListing != null) {
            mListing.setTheaterOfAgglomeration(LocalityManager.get().getCurrentSecondaryLocality());
            mListing.update();
        }
        setDestination();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentExpressReservationBinding binding =
                (FragmentExpressReservationBinding) initBinding(inflater, container, savedInstanceState);
        // Read here so centerOn can pad the two-point bounds.
        mapPaddingPx = getResources().getDimensionPixelSize(R.dimen.padding_map);
        // A new map fragment is created for each view; onMapReady fires asynchronously once it has
        // been attached in onViewCreated.
        mMapFragment = SupportMapFragment.newInstance();
        mMapFragment.getMapAsync(this);
        // Initialise showtimes listing
        mListing = binding.expressListing;
        EdgeToEdgeHelper.applyNavigationBarToScrollable(mListing, true);
        mListing.setTheaterOfAgglomeration(LocalityManager.get().getCurrentSecondaryLocality());
        mListing.setOnTopReachListener(this);

        mFab = binding.fab;
        // The tag records the button's visibility as a Boolean; it starts true because the button
        // is shown.
        mFab.setTag(true);
        mFab.setOnClickListener(v -> {
            // Tapping does nothing until setDestination has stored a destination.
            LatLng destination = locations.get("Destination");
            if (destination != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://maps.google.com/maps?daddr=" + destination.latitude + "," + destination.longitude));
                startActivity(intent);
            }
        });

        mExpressShowtimesBackground = binding.expressShowtimesBackground;
        // On a fresh start the sheet is moved instantly (duration 0) a full screen height down,
        // off screen. A restored view instead sets the button's icon and tint and requests data at
        // once, without waiting for onAnimationFinish.
        if (savedInstanceState == null) {
            mExpressShowtimesBackground
                    .animate()
                    .setDuration(0)
                    .translationY(ScreenUtil.getScreenHeight(requireContext()))
                    .start();
        } else {
            mFab.setImageResource(R.drawable.fab_location);
            mFab.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimaryFlash)));
            mListing.requestData();
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mMapFragment != null) {
            // commitAllowingStateLoss avoids an exception if the transaction runs after the state
            // has been saved.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.map_container, mMapFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // With all gestures off, the map is static and only moves through moveCamera calls in this
        // class.
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setAllGesturesEnabled(false);

        // Add bottom padding to the map so it stays visible above the showtimes sheet,
        // including the navigation bar inset once insets are applied.
        if (mExpressShowtimesBackground != null) {
            final FrameLayout sheetView = mExpressShowtimesBackground;
            // Each inset pass pads the map by the sheet height plus the bottom navigation bar
            // inset; for example, a 600 px sheet with a 48 px bar gives 648 px of bottom padding.
            ViewCompat.setOnApplyWindowInsetsListener(sheetView, (v, insets) -> {
                int insetBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                if (mMap != null) {
                    int height = v.getHeight();
                    mMap.setPadding(0, 0, 0, height + insetBottom);
                }
                return insets;
            });
            // Forces an inset pass so the listener runs even if insets were already dispatched.
            ViewCompat.requestApplyInsets(sheetView);
            // Runs after layout, when the sheet height is known, and sets the padding to the sheet
            // height alone; whichever of the two paths runs last sets the final padding.
            sheetView.post(() -> {
                if (mMap == null) {
                    return;
                }
                int bottomPadding = sheetView.getHeight();
                mMap.setPadding(0, 0, 0, bottomPadding);
            });
        }

        // The destination is set before centering, so on a first run with no departure yet the
        // camera zooms to the theater.
        setDestination();
        centerOn();

        // requireContext below throws when the fragment is detached, so the code stops here.
        if (!isAdded()) {
            return;
        }

        // Either fine or coarse location is enough to proceed.
        boolean hasLocationPermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                                        requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED;
        if (hasLocationPermission) {
            onPermissionsGrant();
        } else {
            requestLocationPermission((AppCompatActivity) requireActivity(), 13);
        }
    }

    /**
     * The request code and grantResults are ignored; the current permission state is checked again
     * instead. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!isAdded()) {
            return;
        }
        boolean hasLocationPermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                                        requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED;
        if (hasLocationPermission) {
            onPermissionsGrant();
        }
    }

    /**
     * Public entry point called after a grant; it needs both an attached fragment and a ready map.
     */
    public void onPermissionsGrant() {
        if (!isAdded() || mMap == null) {
            return;
        }
        boolean hasLocationPermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                                        requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED;
        if (hasLocationPermission) {
            try {
                // setMyLocationEnabled throws SecurityException without permission; that case is
                // caught and the blue dot is simply not shown.
                mMap.setMyLocationEnabled(true);
            } catch (SecurityException ignored) {
            }
            tryStartLocationUpdates();
        }
    }

    /**
     * Activity.requestPermissions exists only from API 23, which the annotation marks. The request
     * is skipped while the map is not ready.
     */
    @TargetApi(23)
    public void requestLocationPermission(final AppCompatActivity activity, final int requestCode) {
        if (mMap == null) {
            return;
        }
        activity.requestPermissions(new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        }, requestCode);
    }

    @Override
    public void onAnimationFinish() {
        if (mListing != null) {
            mListing.requestData();
        }
    }

    /**
     * Shows the destination button when the listing reaches the very top, hides it otherwise.
     */
    @Override
    public void onTopReach(boolean topReached) {
        if (mFab == null) return;
        // The identity checks work because setTag(true) and setTag(false) autobox to the cached
        // Boolean.TRUE and Boolean.FALSE. Only a change of state animates; repeated calls with the
        // same value do nothing.
        if (topReached && mFab.getTag() == Boolean.FALSE) {
            // Show the button when back at the top
            AnimationsUtil.popAnim(View.VISIBLE, mFab, 0, 300);
            mFab.setTag(true);
        } else if (!topReached && mFab.getTag() == Boolean.TRUE) {
            // Hide the button when leaving the top
            AnimationsUtil.popAnim(View.GONE, mFab, 0, 300);
            mFab.setTag(false);
        }
    }

    private void tryStartLocationUpdates() {
        // Every precondition is checked here, so callers can invoke this freely; the flag makes a
        // second call a no-op.
        if (!isAdded() || mMap == null || fusedClient == null || locationUpdatesStarted) {
            return;
        }
        boolean hasLocationPermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                                        requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED;
        if (!hasLocationPermission) {
            return;
        }
        locationUpdatesStarted = true;
        // Results are delivered on the main looper, so the callback's map and view calls run on
        // the UI thread.
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    private void stopLocationUpdates() {
        // Does nothing if updates were never started, so both onStop and onDestroyView can call
        // it.
        if (fusedClient == null || !locationUpdatesStarted) {
            return;
        }
        locationUpdatesStarted = false;
        fusedClient.removeLocationUpdates(locationCallback);
    }

    private void setDestination() {
        if (mMap == null) {
            return;
        }
        // The destination is the current secondary locality; if it is null or lacks a valid
        // geolocation, the previous destination and marker stay as they were.
        ITheater destinationTheater = LocalityManager.get().getCurrentSecondaryLocality();
        if (destinationTheater != null && destinationTheater.hasValidGeoloc()) {
            LatLng destination =
                    new LatLng(
                            destinationTheater.getGeoloc().getLatitude(),
                            destinationTheater.getGeoloc().getLongitude());
            // The old entry and marker are removed before the new ones are added, so at most one
            // destination marker is on the map.
            if (locations.get("Destination") != null) {
                locations.remove("Destination");
                if (mDestinationMarker != null) {
                    mDestinationMarker.remove();
                    mDestinationMarker = null;
                }
            }

            locations.put("Destination", destination);
            addDestinationMarker(destination);
        }
    }

    public void addDestinationMarker(final LatLng destination) {
        if (mMap == null) {
            return;
        }
        final MarkerOptions markerOptions = new MarkerOptions();

        markerOptions.position(destination);

        mDestinationMarker = mMap.addMarker(markerOptions);

        // Returning true consumes marker taps, so the map's default tap behaviour of showing an
        // info window and moving the camera is suppressed.
        mMap.setOnMarkerClickListener(marker -> true);
    }

    public void centerOn() {
        if (mMap == null || !isAdded()) {
            return;
        }
        // With both points, the camera fits their bounds with mapPaddingPx around them. With one
        // point, it zooms to level 16 on that point. With none, the camera stays where it is.
        if (locations.size() == 2) {
            LatLng departure = locations.get("Departure");
            LatLng destination = locations.get("Destination");
            if (departure != null && destination != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(departure);
                builder.include(destination);
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapPaddingPx));
            }
        } else if (locations.size() == 1 && locations.get("Departure") != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locations.get("Departure"), 16));
        } else if (locations.size() == 1 && locations.get("Destination") != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locations.get("Destination"), 16));
        }
    }

    @Override
    protected boolean hasSelector() {
        return false;
    }
}
