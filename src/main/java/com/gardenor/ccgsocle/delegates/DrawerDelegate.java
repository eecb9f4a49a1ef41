/*
 * Builds and drives the navigation drawer for one activity. The constructor fills the navigation
 * view with a menu, header and footer chosen from the user's login state, attaches a toggle tied
 * to the toolbar and logs a screen view when a logged-in user opens the drawer. Item clicks go
 * through one listener that opens native activities, bundled legal pages or web pages whose
 * address is the current secondary locality's URL plus a fixed path and an Android query marker.
 * setLoggedIn and setLoggedOut rebuild the menu and header in place, reusing the same navigation
 * view and footer.
 */
package com.gardenor.ccgsocle.delegates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.gardenor.analytics.TagManager;
import com.gardenor.ccgsocle.BaseMainApplication;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.activities.drawer.PersonalInfosActivity;
import com.gardenor.ccgsocle.activities.settings.SettingsActivity;
import com.gardenor.ccgsocle.activities.webview.BuyGiftCardWebViewActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.data.BaseUserManager;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.utils.ShareUtil;
import com.gardenor.ccgsocle.views.drawer.LoginDrawerHeaderView;
import com.gardenor.ccgsocle.views.drawer.LogoutDrawerHeaderView;
import com.gardenor.core.coordinator.delegates.EasyCoordinatorDrawerActivityDelegate;
import com.gardenor.core.navigation.views.EasyNavigationView;
import com.gardenor.util.view.font.FontTextView;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public class DrawerDelegate {

    /**
     * The Activity passed to the constructor; activities are started from it directly.
     */
    private final Context mContext;

    /**
     * Set in setupNavigationView and reused by later rebuilds.
     */
    private EasyNavigationView mNavigationView;
    /**
     * Current header, kept so updateDrawerNavigationView can remove it before adding its
     * replacement.
     */
    private View mDrawerHeaderView;
    private View mDrawerFooterView;
    private final DrawerLayout mDrawerLayout;

    /**
     * Relative paths appended to the locality base URL; they do not start with a slash, so the
     * base URL has to end with one. For example, a base ending in "/" plus FAQ and the suffix
     * yields ".../fid/faq/?app=android".
     */
    private static final String FAQ = "fid/faq/";
    private static final String CGU = "fid/cgu/";
    private static final String MY_POINTS = "fid/points/";
    private static final String LOST_CARD = "fid/carte-perdue/";
    private static final String GIFT_SHOP = "fid/catalogue/";
    private static final String CONTACT = "contact/";
    /**
     * Added after each path; since it begins with "?", the paths themselves carry no query.
     */
    private static final String APP_ANDROID_URL_SUFFIX = "?app=android";

    /**
     * mContext is set first because setupNavigationView reads it for colors and views. The toggle
     * is added as a drawer listener so sliding updates the toolbar icon, and syncState runs after
     * the listeners are attached so the icon matches whether the drawer starts open or closed.
     */
    public DrawerDelegate(Activity activity, EasyCoordinatorDrawerActivityDelegate easyCoordinatorDrawerActivityDelegate) {
        mContext = activity;
        setupNavigationView(easyCoordinatorDrawerActivityDelegate);
        mDrawerLayout = easyCoordinatorDrawerActivityDelegate.getDrawerLayout();
        ActionBarDrawerToggle actionBarDrawerToggle =
                new ActionBarDrawerToggle(activity, mDrawerLayout,
                        easyCoordinatorDrawerActivityDelegate.getEasyToolbar(), R.string.open, com.gardenor.core.rate.R.string.close);
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // Login state is read on each opening, so the tag follows logins made after
                // construction.
                if (UserManager.INSTANCE.isLoggedIn()) {
                    TagManager.ga().screen("My_Account").tag();
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });
        actionBarDrawerToggle.syncState();
    }


    /**
     * Reads the application label through the package manager, so a label defined as a string
     * resource is resolved to its text.
     */
    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }


    private void setupNavigationView(EasyCoordinatorDrawerActivityDelegate easyCoordinatorDrawerActivityDelegate) {
        mNavigationView = easyCoordinatorDrawerActivityDelegate.getEasyNavigationView();
        BaseUserManager userManager = UserManager.INSTANCE;
        // The loyalty argument is false whenever there is no user object, so a logged-in state
        // without a user does not throw here.
        mNavigationView.inflateMenu(getDrawerMenu(userManager.isLoggedIn(), userManager.getUser() != null ? userManager.getUser().isLoyal() : false));
        Menu menu = mNavigationView.getMenu();
        // The gift card item may be absent from the inflated menu, so it is looked up before
        // hiding; when present it stays in the menu but is not visible.
        if (menu.findItem(R.id.buy_a_gift_card) != null) {
            menu.findItem(R.id.buy_a_gift_card).setVisible(false);
        }
        // A null tint list keeps each icon's own colors instead of the navigation view's default
        // tint.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.setItemTextColor(ContextCompat.getColorStateList(mContext, R.color.textColorDark));

        mDrawerHeaderView = getDrawerHeaderView();
        mNavigationView.addHeaderView(mDrawerHeaderView);

        // The footer is added hidden as an extra child of the navigation view, not as a menu item,
        // so clearing the menu on rebuild leaves it in place.
        mDrawerFooterView = getDrawerFooterView();
        mDrawerFooterView.setVisibility(View.GONE);
        mNavigationView.addView(mDrawerFooterView);
        mNavigationView.setNavigationItemSelectedListener(mNavigationItemSelectedListener);

    }

    /**
     * Picks the menu resource from the login state only.
     */
    private int getDrawerMenu(boolean loggedIn, boolean fidLogged) {
        if (loggedIn) {
            return R.menu.drawer_view_login_without_fid;
        } else {
            return R.menu.drawer_view_logout;
        }

    }


    /**
     * Returns true for each handled id so the navigation view treats the selection as consumed,
     * and false for any id not listed.
     */
    private final NavigationView.OnNavigationItemSelectedListener mNavigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(final MenuItem menuItem) {
            int id = menuItem.getItemId();
            if (id == R.id.personal_infos) {
                PersonalInfosActivity.openMe(mContext);
                return true;
            } else if (id == R.id.buy_a_gift_card) {
                BuyGiftCardWebViewActivity.openMe(mContext);
                return true;
            } else if (id == R.id.cards_holder) {
                CardsHolderActivity.openMe(mContext);
                return true;

            } else if (id == R.id.my_points) {
                // Each web page takes its title from a string resource and its URL from the
                // current secondary locality at click time, so a locality change between clicks is
                // picked up without rebuilding the drawer.
                DrawerWebViewActivity.openMe(mContext,  mContext.getResources().getString(R.string.my_points),
                        Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + MY_POINTS + APP_ANDROID_URL_SUFFIX));
                return true;

            } else if (id == R.id.gift_shop) {
                DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.gifts),
                        Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + GIFT_SHOP+ APP_ANDROID_URL_SUFFIX));
                return true;

            } else if (id == R.id.card_lost) {
                DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.card_lost),
                        Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + LOST_CARD+ APP_ANDROID_URL_SUFFIX));
                return true;

            } else if (id == R.id.contact_us) {
                // The contact intent is only started for a logged-in loyal user; for anyone else
                // the item is still reported as handled but nothing opens.
                BaseUserManager userManager = UserManager.INSTANCE;
                if (userManager.isLoggedIn() && userManager.getUser().isLoyal()) {
                    openFidContactUsDialog();
                }
                return true;
            } else if (id == R.id.faq) {
                DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.faq),
                        Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + FAQ+ APP_ANDROID_URL_SUFFIX));
                return true;

            } else if (id == R.id.general_sell_conditions) {
                DrawerWebViewActivity.openMe(mContext, mContext.getResources().getString(R.string.general_sell_conditions),
                        Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + CGU+APP_ANDROID_URL_SUFFIX));
                return true;

            } else if (id == R.id.settings) {
                SettingsActivity.openMe(mContext);
                return true;
            } else if (id == R.id.ad_ids) {
                // Bundled asset pages load from the app package and need no locality URL.
                DrawerWebViewActivity.openMe(mContext, mContext.getString(R.string.advertising_ids),
                        Uri.parse("file:///android_asset/legal/ad_ids_fr.html"));
                return true;
            } else if (id == R.id.privacy) {
                DrawerWebViewActivity.openMe(mContext, mContext.getString(R.string.privacy_policy),
                        Uri.parse("file:///android_asset/legal/privacy_fr.html"));
                return true;
            } else if (id == R.id.consent) {
                // Opens the consent preferences on whichever activity the application reports as
                // current, cast to AppCompatActivity; if the SDK is not ready the exception is
                // printed and the item is still reported as handled.
                try {
                    Didomi.getInstance().showPreferences((AppCompatActivity) BaseMainApplication.instance.getCurrentActivity());
                } catch (DidomiNotReadyException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    };


    private void openFidContactUsDialog() {
        // Builds a contact intent through ShareUtil with a fixed recipient and starts it from the
        // activity context.
        Intent intent = ShareUtil.buildContactUsDrawer(mContext, "contact@cinema.example");
        mContext.startActivity(intent);
    }


    /**
     * Creates a new header view on each call: a logged-out header, or a logged-in one filled with
     * the current user's data.
     */
    private View getDrawerHeaderView() {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            return new LogoutDrawerHeaderView(mContext);
        } else {
            LoginDrawerHeaderView mLoginDrawerHeaderView = new LoginDrawerHeaderView(mContext);
            mLoginDrawerHeaderView.setData(UserManager.INSTANCE.getUser());
            return mLoginDrawerHeaderView;
        }
    }

    /**
     * Builds the footer text with an empty string as its format argument, centered and pinned to
     * the bottom of its parent, using the side and top-bottom paddings as margins.
     */
    public View getDrawerFooterView() {
        final Resources resources = mContext.getResources();

        FontTextView fontTextView = new FontTextView(mContext);
        fontTextView.setText(resources.getString(R.string.activate_card_on_site_and_access_fidelity, ""));
        fontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textColorLabel));
        fontTextView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.setMargins(resources.getDimensionPixelSize(R.dimen.common_padding_side), resources.getDimensionPixelSize(R.dimen.common_padding_top_bottom),
                resources.getDimensionPixelSize(R.dimen.common_padding_side), resources.getDimensionPixelSize(R.dimen.common_padding_top_bottom));
        fontTextView.setLayoutParams(lp);
        return fontTextView;
    }

    /**
     * Requires a non-null user, because its loyalty flag is read directly.
     */
    public void setLoggedIn() {
        updateDrawerNavigationView(true, UserManager.INSTANCE.getUser().isLoyal());
    }

    /**
     * Hides the footer, then rebuilds the menu and header for the logged-out state.
     */
    public void setLoggedOut() {
        mDrawerFooterView.setVisibility(View.GONE);
        updateDrawerNavigationView(false, false);
    }

    /**
     * The old menu and header are removed first, since inflateMenu adds to the existing items and
     * each addHeaderView stacks another header. The new header is built from UserManager, not from
     * the arguments, which only choose the menu.
     */
    private void updateDrawerNavigationView(boolean isLoggedInState, boolean isLoyal) {
        mNavigationView.getMenu().clear();
        mNavigationView.removeHeaderView(mDrawerHeaderView);

        mDrawerHeaderView = getDrawerHeaderView();
        mNavigationView.inflateMenu(getDrawerMenu(isLoggedInState, isLoyal));
        Menu menu = mNavigationView.getMenu();
        if (menu.findItem(R.id.buy_a_gift_card) != null) {
            menu.findItem(R.id.buy_a_gift_card).setVisible(false);
        }
        mNavigationView.addHeaderView(mDrawerHeaderView);
    }
}
