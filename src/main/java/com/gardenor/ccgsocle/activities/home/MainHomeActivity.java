/*
 * Home screen built around a bottom bar of tabs. onCreate puts the tab content and a BottomBar
 * into the coordinator's content, adds a hidden express-reservation button, sets up the drawer and
 * a login listener, and attaches the bar on the tab the intent names. Selecting a tab reuses the
 * fragment tagged with that tab's type, or creates one, and shows it in the home container. A new
 * intent reselects the tab it names, and logins and logouts switch the drawer's state until
 * onDestroy unregisters the listener.
 */
package com.gardenor.ccgsocle.activities.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.bratadex.data.IUserManager;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper;
import com.gardenor.ccgsocle.activities.express.ExpressReservationActivity;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.databinding.ActivityHomeBinding;
import com.gardenor.ccgsocle.delegates.DrawerDelegate;
import com.gardenor.ccgsocle.fragments.home.EventsFragment;
import com.gardenor.ccgsocle.fragments.home.MyTicketsFragment;
import com.gardenor.ccgsocle.fragments.home.OnDisplayFragment;
import com.gardenor.ccgsocle.fragments.home.ToComeFragment;
import com.gardenor.ccgsocle.fragments.home.mytheater.NotPagedMyTheaterFragment;
import com.gardenor.ccgsocle.fragments.home.mytheater.PagedMyTheaterFragment;
import com.gardenor.ccgsocle.fragments.mytickets.CurrentOrdersFragment;
import com.gardenor.ccgsocle.utils.FragmentUtil;
import com.gardenor.ccgsocle.views.bottombar.BaseBottomBar;
import com.gardenor.ccgsocle.views.bottombar.BottomBar;
import com.gardenor.ccgsocle.views.bottombar.BottomBarTab;
import com.gardenor.ccgsocle.views.bottombar.BottomBarTabsCreator;
import com.gardenor.core.coordinator.models.EasyToolbarParams;
import com.gardenor.core.floatingactionbutton.views.EasyFloatingActionButton;
import com.gardenor.core.share.views.EasySharerBuilder;

import java.util.List;

/**
 * The home screen: a bottom bar switches between the tabs (movies on display, to come, events,
 * tickets, my theater), the drawer leads to the account and the app's pages.
 */
public class MainHomeActivity extends BaseToolbarActivity implements BaseBottomBar.OnTabSelectedListener {

    /**
     * The tab type picks the tab to show. The date is handed to the on-display tab only when that
     * tab's fragment is created.
     */
    private static final String EXTRA_TAB_TYPE = "tab_type";
    private static final String EXTRA_DATE = "date";

    private BottomBar mBottomBar;
    private List<BottomBarTab> mTabs;
    /**
     * Hidden until showExpressButton is called, and hidden again whenever a tab other than
     * on-display is selected.
     */
    private EasyFloatingActionButton mExpressButton;
    private DrawerDelegate mDrawerDelegate;
    private LoginListener mLoginListener;

    public static void openMe(Context context) {
        context.startActivity(getIntentWithTabType(context, BaseBottomBar.ON_DISPLAY));
    }

    public static void openMeWithType(Context context, String tabType) {
        context.startActivity(getIntentWithTabType(context, tabType));
    }

    /**
     * The date reaches OnDisplayFragment only if createTabFragment creates it now. An on-display
     * fragment that already exists is reused and keeps its date.
     */
    public static void openMeWithTypeAndDate(Context context, String tabType, String date) {
        Intent intent = getIntentWithTabType(context, tabType);
        intent.putExtra(EXTRA_DATE, date);
        context.startActivity(intent);
    }

    /**
     * The home is brought back to the front, on the given tab, rather than stacked again.
     */
    public static Intent getIntentWithTabType(Context context, String tabType) {
        Intent intent = new Intent(context, MainHomeActivity.class);
        intent.putExtra(EXTRA_TAB_TYPE, tabType);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing home and delivers
        // this intent to its onNewIntent instead of creating a second home. NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Asks the permission for the orders tab, which gets the answer.
     */
    public static void requestWriteExternalStoragePermission(AppCompatActivity activity, int requestCode, CurrentOrdersFragment fragment) {
        // Called on the fragment rather than the activity, so the result goes to the fragment's
        // onRequestPermissionsResult. The activity argument is not used.
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    /**
     * Offers the apps to share an order with; the orders tab completes the message for the app
     * chosen.
     */
    public static void onPermissionsGrant(CurrentOrdersFragment fragment) {
        // A plain-text send intent with no text yet. The sharer lists the apps that can handle it,
        // using the fragment's child fragment manager.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        EasySharerBuilder.with(fragment.getContext(), fragment.getChildFragmentManager(), intent)
                .title(fragment.getString(R.string.share))
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Inflated with the LinearLayout as parent only for layout params and not attached; the
        // next line attaches it.
        ActivityHomeBinding home = ActivityHomeBinding.inflate(getLayoutInflater(), content, false);
        // A height of 0 with weight 1 gives the tab content whatever height the wrap-content
        // bottom bar leaves, so the content ends where the bar begins.
        content.addView(home.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        mBottomBar = new BottomBar(this);
        content.addView(mBottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((android.view.ViewGroup) findViewById(com.gardenor.core.coordinator.R.id.easy_coordinator_content)).addView(content);
        // Pads the bottom bar with the navigation bar's inset, because the activity is drawn edge
        // to edge.
        EdgeToEdgeHelper.applyNavigationBarToBottomBar(mBottomBar);

        mExpressButton = new EasyFloatingActionButton(this);
        mExpressButton.setImageResource(R.drawable.fab_express_reserve);
        mExpressButton.setTransitionName(getString(R.string.transition_express));
        mExpressButton.setContentDescription(getString(R.string.express_showtime));
        // Starts hidden and appears only through showExpressButton.
        mExpressButton.setVisibility(View.GONE);
        mExpressButton.setOnClickListener(v -> ExpressReservationActivity.openMe(this, mExpressButton));
        CoordinatorLayout.LayoutParams fabParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        fabParams.gravity = Gravity.BOTTOM | Gravity.END;
        int margin = getResources().getDimensionPixelSize(R.dimen.common_padding_side);
        // The bottom margin adds the bottom bar's height so the button sits above the bar. For
        // example, a side padding of 16 px and a bar height of 56 px give margins of 16, 16, 16
        // and 72 px.
        fabParams.setMargins(margin, margin, margin, margin + getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));
        // Added to the coordinator layout, whose layout params give it bottom-end gravity and
        // these margins.
        getEasyCoordinatorLayout().addView(mExpressButton, fabParams);

        // Needs mDelegate, which super.onCreate has created by this point.
        mDrawerDelegate = new DrawerDelegate(this, mDelegate);
        mLoginListener = new LoginListener(UserManager.INSTANCE);
        // Registered here and unregistered in onDestroy, so the drawer follows logins and logouts
        // for as long as the home exists.
        UserManager.INSTANCE.registerListener(mLoginListener);

        mTabs = BottomBarTabsCreator.createTabsList(this);
        mBottomBar.setOnTabSelectedListener(this);
        // The saved state is passed along with the intent's tab; saveInstanceState writes the
        // bar's state into the bundle that comes back here on recreation.
        mBottomBar.attach(savedInstanceState, mTabs, getTabType(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the date read in createTabFragment, see
        // this intent instead of the first one.
        setIntent(intent);
        // A type with no tab gives null and the current tab stays. A known type is selected by
        // performing a click on its tab, as if the user had tapped it.
        BottomBarTab tab = mBottomBar.getTabWithType(getTabType(intent));
        if (tab != null) {
            tab.performClick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBottomBar.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bar writes its state into the same bundle that attach receives when the activity is
        // recreated.
        mBottomBar.saveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that login events stop reaching mDrawerDelegate
        // once the home is being destroyed.
        UserManager.INSTANCE.unregisterListener(mLoginListener);
        super.onDestroy();
    }

    private static String getTabType(Intent intent) {
        String type = intent.getStringExtra(EXTRA_TAB_TYPE);
        // A missing extra falls back to the on-display tab; openMe, for example, always sets it,
        // but an intent from elsewhere may not.
        return type == null ? BaseBottomBar.ON_DISPLAY : type;
    }

    /**
     * Each tab keeps its fragment, shown again when the tab is selected again.
     */
    @Override
    public void onTabSelected(int position) {
        String type = mTabs.get(position).getType();
        // Only hidden here and never shown: selecting on-display leaves the button as it was.
        if (!BaseBottomBar.ON_DISPLAY.equals(type)) {
            mExpressButton.setVisibility(View.GONE);
        }
        // The tab type doubles as the fragment tag, so a tab's fragment already in the manager,
        // including one restored after recreation, is reused instead of being rebuilt.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(type);
        if (fragment == null) {
            fragment = createTabFragment(type);
        }
        // Adds the fragment under its type tag the first time, or brings the existing one back, in
        // the home content container.
        FragmentUtil.INSTANCE.addOrResurfaceFragment(getSupportFragmentManager(), R.id.home_content_container, fragment, type);
    }

    private Fragment createTabFragment(String type) {
        switch (type) {
            case BaseBottomBar.COMING_SOON:
                return ToComeFragment.getInstance();
            case BaseBottomBar.EVENTS:
                return EventsFragment.getInstance();
            case BaseBottomBar.TICKETS:
                return MyTicketsFragment.getInstance();
            case BaseBottomBar.MY_CINEMA:
                // Tablets, as told by the easy_is_tablet resource, get the not-paged version of my
                // theater, and phones get the paged one.
                return getResources().getBoolean(R.bool.easy_is_tablet)
                        ? NotPagedMyTheaterFragment.getInstance() : PagedMyTheaterFragment.getInstance();
            default:
                // Every type not listed above, ON_DISPLAY included, ends here. The date comes from
                // the current intent and is null when none was given.
                return OnDisplayFragment.getInstance(getIntent().getStringExtra(EXTRA_DATE));
        }
    }

    public void showExpressButton() {
        mExpressButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasDrawer() {
        // True, so BaseToolbarActivity does not turn the home item into back.
        return true;
    }

    /**
     * The back key closes an open drawer: the drawer layout handles it only when it holds the
     * focus, which it does not in touch mode, so the key would leave the home instead.
     */
    @Override
    public void onBackPressed() {
        if (mDelegate.getDrawerLayout().isDrawerOpen(Gravity.START)) {
            mDelegate.getDrawerLayout().closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Fragment getContentFragment() {
        // Gives the delegate no fragment: the tab content is added by hand in onCreate and
        // onTabSelected.
        return null;
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        // The title is left empty; the toolbar shows the custom view from toolbar_home instead.
        params.title = "";
        params.isCollapsing = false;
        // Inflated with no parent, so its root layout params take effect only once the toolbar
        // adds it.
        params.toolbarCustomView = getLayoutInflater().inflate(R.layout.toolbar_home, null);
        return params;
    }

    /**
     * An inner class, so it can reach this activity's mDrawerDelegate. The user manager is handed
     * to the base receiver.
     */
    private class LoginListener extends LoginBroadcastReceiver {
        LoginListener(IUserManager userManager) {
            super(userManager);
        }

        @Override
        public void onLoginSuccess(boolean afterRegister) {
            // The drawer switches to its logged-in state whether or not the login followed a
            // registration.
            mDrawerDelegate.setLoggedIn();
        }

        @Override
        public void onLoginError() {
        }

        @Override
        public void onLogout() {
            mDrawerDelegate.setLoggedOut();
        }
    }
}
