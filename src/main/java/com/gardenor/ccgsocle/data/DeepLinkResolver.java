/*
 * Turns an incoming URI into activity launches. openFromUri tries the app's own schemes from
 * isSchemeValid, then the AC_SCHEME scheme handed to another app, then ticketing links on
 * TICKETING_HOST, and otherwise opens home. For the app's schemes the first path segment picks a
 * screen, and later segments or query parameters pick a tab, list, item or date. Many routes put
 * home on its ON_DISPLAY tab first in a TaskStackBuilder, so Back from the linked screen lands on
 * home.
 */
package com.gardenor.ccgsocle.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.cardholder.CardsHolderActivity;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.activities.movie.BaseMovieActivity;
import com.gardenor.ccgsocle.activities.showtime.ShowtimeActivity;
import com.gardenor.ccgsocle.activities.webview.DrawerWebViewActivity;
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity;
import com.gardenor.util.application.GardenorApp;
import com.gardenor.util.application.GardenorAppUtil;
import com.gardenor.util.collection.IterUtil;

import java.util.List;

public class DeepLinkResolver {
    /**
     * Query parameter names read from links; the movie route passes both ids and the date on,
     * while openShowtime uses the AC code only when the internal id is missing.
     */
    public static final String QUERY_PARAM_AC_CODE = "acCode";
    public static final String QUERY_PARAM_INTERNAL_ID = "internalCode";
    public static final String QUERY_PARAM_DATE = "date";
    public static final String QUERY_MEDIA_CODE = "mediaCode";
    public static final String PATH_OPEN = "open";
    public static final String PUB_KEY = "pub";

    public static final String TICKETING_HOST = "cinema-ticketing.example";
    public static final String START_TICKETING = "StartTicketing";


    /**
     * Accepted by isSchemeValid together with two literal scheme names.
     */
    public static final String UNIVERSAL_SCHEME = "ccg";
    private static final String MOVIE = "movie";
    private static final String VIDEO = "video";
    private static final String THEATER = "theater";
    private static final String LIST = "list";
    private static final String MOVIE_LIST = "movielist";
    private static final String MY_ACCOUNT = "myaccount";
    private static final String CARDS = "cards";
    private static final String TICKETS = "tickets";
    private static final String SHOP = "shop";
    private static final String LOGIN = "login";
    private static final String NOW_SHOWING = "nowshowing";
    private static final String COMING_SOON = "comingsoon";
    private static final String EVENTS = "events";
    public static final String SHOWTIME = "showtime";
    public static final String QUERY_SHOWTIME_ID = "showtimeId";
    public static final String QUERY_THEATRE_ID = "theaters";

    /**
     * Appended by plain string concatenation to the current secondary locality's URL in
     * openMyAccount, followed by APP_ANDROID_URL_SUFFIX as the query.
     */
    private static final String GIFT_SHOP = "fid/catalogue/";

    private static final String APP_ANDROID_URL_SUFFIX = "?app=android";

    private static final String AC_SCHEME = "allocine";

    /**
     * A URI with no scheme is rejected here, which also keeps isSchemeValid from receiving a null
     * scheme.
     */
    private static boolean isValidUri(Uri uri) {
        return (uri != null && !TextUtils.isEmpty(uri.getScheme()));
    }


    public static void openFromUri(Context context, Uri data) {
        // The short form builds back stacks wherever a route supports them.
        openFromUri(context, data, true);
    }

    public static void openFromUri(Context context, Uri data, boolean fromBackStack) {
        // Scheme checks come first, so only a URI matching neither scheme is tested against
        // TICKETING_HOST.
        if (isCCGDeeplink(data)) {
            openCCG(context, data, fromBackStack);
        } else if (isAllocineDeeplink(data)) {
            openAllocine(context, data);
        } else if (isValidHost(data) && openWebUrl(context, data)) {
            return;
        } else {
            MainHomeActivity.openMe(context);
        }
    }

    public static boolean isCCGDeeplink(Uri data) {
        return isValidUri(data) && isSchemeValid(data.getScheme());
    }

    public static boolean isValidHost(Uri data) {
        // Requires at least one path segment, which openWebUrl relies on when it reads the first
        // one.
        return data != null &&
                TICKETING_HOST.equals(data.getHost()) && !data.getPathSegments().isEmpty();
    }

    private static boolean isSchemeValid(String scheme) {
        return scheme.equals("leregent") || scheme.equals("publeregent") || scheme.equals(UNIVERSAL_SCHEME);
    }

    private static boolean openWebUrl(Context context, Uri data) {
        // Only the first segment is compared; the whole URI, query included, becomes the data of
        // the ReservationWebViewActivity intent stacked above home.
        String element = data.getPathSegments().get(0);
        switch (element) {
            case START_TICKETING:
                TaskStackBuilder taskStackBuilder = getStackBuilderWithBackStack(context);
                Intent ticketingIntent = new Intent(context, ReservationWebViewActivity.class);
                ticketingIntent.setData(data);
                taskStackBuilder.addNextIntent(ticketingIntent);
                taskStackBuilder.startActivities();
                return true;
            default:
                return false;
        }
    }

    private static void openCCG(Context context, Uri data, boolean fromBackStack) {
        if (IterUtil.isEmpty(data.getPathSegments())) {
            MainHomeActivity.openMe(context);
            return;
        }
        String element = data.getPathSegments().get(0);
        switch (element) {
            case THEATER:
                MainHomeActivity.openMeWithType(context, "MY_CINEMA");
                return;
            case TICKETS:
                MainHomeActivity.openMeWithType(context, "TICKETS");
                return;
            case SHOWTIME:
                // When openShowtime lacks an id it returns false, and the break leads to the home
                // screen below.
                if (openShowtime(context, data, fromBackStack)) {
                    return;
                }
                break;
            case MY_ACCOUNT:
                openMyAccount(context, data, fromBackStack);
                return;
            case LIST:
                openList(context, data);
                return;
            case MOVIE:
                // With a back stack the movie screen sits above home on its ON_DISPLAY tab;
                // otherwise it starts alone. Missing query parameters are passed as null.
                if (fromBackStack) {
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                    taskStackBuilder.addNextIntentWithParentStack(MainHomeActivity.getIntentWithTabType(context, "ON_DISPLAY"));
                    taskStackBuilder.addNextIntent(BaseMovieActivity.getOpenIntentWithIds(context, data.getQueryParameter(QUERY_PARAM_INTERNAL_ID), data.getQueryParameter(QUERY_PARAM_AC_CODE), data.getQueryParameter(QUERY_PARAM_DATE)));
                    taskStackBuilder.startActivities();
                } else {
                    BaseMovieActivity.openMeWithIdsAndDate(context, data.getQueryParameter(QUERY_PARAM_INTERNAL_ID), data.getQueryParameter(QUERY_PARAM_AC_CODE), data.getQueryParameter(QUERY_PARAM_DATE));
                }
                return;
            case VIDEO:
                MainHomeActivity.openMe(context);
                return;
            case MOVIE_LIST:
                openMovieList(context, data);
                return;
            default:
                break;
        }
        // Reached by unknown first segments and by showtime links missing an id; every other case
        // returns earlier.
        MainHomeActivity.openMe(context);
    }

    private static void openMyAccount(Context context, Uri data, boolean fromBackStack) {
        List<String> pathSegments = data.getPathSegments();

        if (pathSegments == null || pathSegments.size() == 0) {
            return;
        }

        // The last segment picks the action: segments [myaccount, cards] give cards, while a bare
        // [myaccount] matches no case.
        String segment = pathSegments.get(pathSegments.size() - 1);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // Home is stacked first so Back from the account screen returns to it.
        if (fromBackStack) {
            taskStackBuilder.addNextIntentWithParentStack(MainHomeActivity.getIntentWithTabType(context, "ON_DISPLAY"));
        }
        switch (segment) {
            case SHOP:
                Uri uri = Uri.parse(LocalityManager.get().getCurrentSecondaryLocality().getUrl() + GIFT_SHOP + APP_ANDROID_URL_SUFFIX);
                taskStackBuilder.addNextIntent(DrawerWebViewActivity.getOpenIntent(context, context.getResources().getString(R.string.gifts), uri));
                break;
            case CARDS:
                if (UserManager.INSTANCE.isLoggedIn()) {
                    taskStackBuilder.addNextIntent(CardsHolderActivity.getOpenIntent(context));
                    break;
                }
                // Not logged in: falls through to the login screen
            case LOGIN:
                taskStackBuilder.addNextIntent(LoginActivity.getOpenIntent(context));
                break;
            default:
                break;
        }
        // startActivities needs at least one intent, so nothing starts when fromBackStack is false
        // and the segment matched nothing; with fromBackStack true an unmatched segment still
        // opens home.
        if (taskStackBuilder.getIntentCount() > 0) {
            taskStackBuilder.startActivities();
        }

    }

    private static void openList(Context context, Uri data) {
        // Expects a second path segment; a bare list link opens the home screen.
        // Unknown values open nothing.
        if (data.getPathSegments().size() < 2) {
            MainHomeActivity.openMe(context);
            return;
        }
        String element = data.getPathSegments().get(1);
        switch (element) {
            case EVENTS:
                MainHomeActivity.openMeWithType(context, "EVENTS");
                return;
            default:
                break;
        }
    }

    private static void openMovieList(Context context, Uri data) {

        // As in openList, a bare movie-list link opens home, while an unknown second segment opens
        // nothing because openCCG returns right after.
        if (data.getPathSegments().size() < 2) {
            MainHomeActivity.openMe(context);
            return;
        }
        String element = data.getPathSegments().get(1);
        switch (element) {
            case NOW_SHOWING:
                String showDate = data.getQueryParameter(QUERY_PARAM_DATE);
                // A non-empty date is passed on to the ON_DISPLAY tab; a missing or empty date
                // opens the tab without one.
                if (!TextUtils.isEmpty(showDate)) {
                    MainHomeActivity.openMeWithTypeAndDate(context, "ON_DISPLAY", showDate);
                } else {
                    MainHomeActivity.openMeWithType(context, "ON_DISPLAY");
                }
                return;
            case COMING_SOON:
                MainHomeActivity.openMeWithType(context, "COMING_SOON");
                return;
            default:
                break;
        }
    }

    public static boolean isAllocineDeeplink(Uri data) {
        return isValidUri(data) && AC_SCHEME.equals(data.getScheme());
    }

    public static void openAllocine(Context context, Uri data) {
        GardenorApp allocineApp = GardenorAppUtil.getGardenorApp(context, context.getString(com.gardenor.util.R.string.package_name_allocine_fr));
        // A null app lookup is treated like an installed app and the URI is sent as a view intent;
        // only a known but not-installed app leads to its store page.
        if (allocineApp == null || allocineApp.isInstalled(context)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, data);
            // If the target activity already runs in the task, activities above it are cleared and
            // it receives this as a new intent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            allocineApp.launchPlaystore(context);
        }
    }

    public static boolean openShowtime(Context context, Uri data, boolean fromBackstack) {
        // The home stack is built up front but started only when all three ids are present.
        TaskStackBuilder taskStackBuilder = fromBackstack ? getStackBuilderWithBackStack(context) : TaskStackBuilder.create(context);

        String showtimeId = data.getQueryParameter(QUERY_SHOWTIME_ID);
        String theatreId = data.getQueryParameter(QUERY_THEATRE_ID);
        String movieId = data.getQueryParameter(QUERY_PARAM_INTERNAL_ID);
        // The internal movie id wins; for example, with internalCode absent and acCode=123,
        // movieId becomes 123.
        if (movieId == null)
            movieId = data.getQueryParameter(QUERY_PARAM_AC_CODE);

        if (showtimeId != null && theatreId != null && movieId != null) {
            taskStackBuilder.addNextIntent(ShowtimeActivity.Companion.getIntent(context, showtimeId, movieId, theatreId));
            taskStackBuilder.startActivities();
            return true;
        }
        // A false return makes openCCG fall back to the home screen; nothing is launched here.
        return false;
    }

    private static TaskStackBuilder getStackBuilderWithBackStack(Context context) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // addNextIntentWithParentStack also puts the parent activities declared for the home
        // activity in the manifest ahead of it.
        taskStackBuilder.addNextIntentWithParentStack(MainHomeActivity.getIntentWithTabType(context, "ON_DISPLAY"));
        return taskStackBuilder;
    }

}
