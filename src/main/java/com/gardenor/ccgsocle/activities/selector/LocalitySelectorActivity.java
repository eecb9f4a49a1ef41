/*
 * Lets the user pick a locality, opened either for the first time ever or for a result with a
 * listing type. Two values drive the screen: whether no locality was ever chosen, and the listing
 * type. Both are read from the intent on a fresh launch and from the saved bundle on recreation,
 * and onSaveInstanceState writes both back. Both go to LocalitySelectorFragment. Each search query
 * change is forwarded to that fragment, found by its tag.
 */
package com.gardenor.ccgsocle.activities.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.selector.LocalitySelectorFragment;
import com.gardenor.ccgsocle.utils.AdjustUtil;
import com.gardenor.ccgsocle.utils.BundleManager;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocalitySelectorActivity extends BaseToolbarActivity implements SearchView.OnQueryTextListener {

    public static final String TYPE_AGGLO = "agglo";
    public static final String TYPE_THEATER = "theater";
    public static final String TYPE = "type";
    public static final String LOCALITY = "locality";
    public static final String NO_THEATER_SELECTED_EVER = "no_theater_selected_ever";
    /**
     * Allowed listing-type values, restricted by the LoclityListingType annotation below.
     */
    public static final int AGGLOMERATIONS_AND_UNIQUE_THEATERS = 0;
    public static final int THEATERS_OF_AGGLOMERATION = 1;
    /**
     * Both openMeForResult variants use this code; the result returns to the fragment or activity
     * that started the request.
     */
    public static final int REQUEST_CODE = 0;
    private boolean mIsLocalityNeverSelected;
    private int mLocalityListingType;

    /**
     * First-launch entry: sets the never-selected flag but attaches no listing type through
     * BundleManager.
     */
    public static void openFirstTimeEver(Context context) {
        Intent intent = new Intent(context, LocalitySelectorActivity.class);
        intent.putExtra(NO_THEATER_SELECTED_EVER, true);
        // NEW_TASK lets this start from a non-activity context; CLEAR_TOP removes activities above
        // an existing instance of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openMeForResult(Context context, Fragment fragment, @LoclityListingType int localityListingType) {
        Intent intent = new Intent(context, LocalitySelectorActivity.class);
        new BundleManager().attachInt(localityListingType).into(intent);

        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void openMeForResult(Activity activity, @LoclityListingType int localityListingType) {
        Intent intent = new Intent(activity, LocalitySelectorActivity.class);
        new BundleManager().attachInt(localityListingType).into(intent);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BundleManager bundleManager;
        // A null bundle means a fresh launch, so the values come from the intent.
        if (savedInstanceState == null) {
            bundleManager = new BundleManager().from(this);
            // This flag is read straight from the intent, not through BundleManager, and defaults
            // to false when absent.
            mIsLocalityNeverSelected = getIntent().getBooleanExtra(NO_THEATER_SELECTED_EVER, false);
        } else {
            bundleManager = new BundleManager().from(savedInstanceState);
            // On recreation the flag comes from the boolean that onSaveInstanceState attached, not
            // from the intent.
            mIsLocalityNeverSelected = bundleManager.extractBoolean();
        }

        // The listing type is read the same way from whichever source was chosen above.
        mLocalityListingType = bundleManager.extractInt();

        super.onCreate(savedInstanceState);
        // The first-time flow gets no up arrow.
        if (!mIsLocalityNeverSelected) {
            activateHomeAsUp();
        }
        AdjustUtil.Companion.trackAdjustEvent("h65mci");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are attached after the superclass has saved its state, so onCreate can
        // restore them from the same bundle.
        super.onSaveInstanceState(outState);
        new BundleManager().attachInt(mLocalityListingType)
                        .attachBoolean(mIsLocalityNeverSelected)
                        .into(outState);
    }

    @Override
    public Fragment getContentFragment() {
        return LocalitySelectorFragment.getInstance(mIsLocalityNeverSelected, mLocalityListingType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_search, menu);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams toolbarParams = new EasyToolbarParams();
        toolbarParams.title = getResources().getString(R.string.your_theater_room);
        toolbarParams.isCollapsing = false;
        return toolbarParams;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit is left to the search view's default handling; filtering happens on each text
        // change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The content fragment is looked up by its tag and cast, on the assumption that it is the
        // one getContentFragment returned.
        LocalitySelectorFragment fragment = (LocalitySelectorFragment) getSupportFragmentManager().findFragmentByTag("EASY_CONTENT_FRAGMENT_TAG");
        fragment.onQueryTextChange(newText);
        return false;
    }

    /**
     * Source-only retention: the IntDef limits annotated int parameters to the two listing-type
     * constants during lint checks and has no runtime cost.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AGGLOMERATIONS_AND_UNIQUE_THEATERS, THEATERS_OF_AGGLOMERATION})
    public @interface LoclityListingType{}
}
