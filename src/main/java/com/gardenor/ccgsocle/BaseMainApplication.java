/*
 * Sets up the whole app at process start. onCreate configures Batch push and its deep links,
 * registers the Didomi consent listener, initialises dates, the user manager, the SDK and order
 * sync, starts an asynchronous locality refresh, then sets up tagging, login tagging,
 * reachability, foreground tagging and notification channels, and assigns the static instance
 * last. A lifecycle callback keeps currentActivity up to date. The consent listener uses it, with
 * instance, to switch Batch on or off. Login and logout events update a session dimension and may
 * send an account event.
 */
package com.gardenor.ccgsocle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.bratadex.data.IUserManager;
import com.bratadex.model.ApiRequestParams;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.INetwork;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.batch.android.Batch;
import com.batch.android.BatchActivityLifecycleHelper;
import com.batch.android.BatchDeeplinkInterceptor;
import com.batch.android.Config;
import com.gardenor.analytics.TagManager;
import com.gardenor.analytics.ga.Category;
import com.gardenor.analytics.ga.event.GAEventTag;
import com.gardenor.ccgsocle.activities.base.UriHandlerActivity;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.analytics.ga.HelperGA;
import com.gardenor.ccgsocle.data.BaseUserManager;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.data.LoginBroadcastReceiver;
import com.gardenor.ccgsocle.data.OrderSynchManager;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.utils.ReachabilityHelper;
import com.gardenor.core.application.managers.EasyApplicationStateManager;
import com.gardenor.local_sdk.api.base.SdkApi;
import com.gardenor.local_sdk.api.classic.ApiObservableCache;
import com.gardenor.local_sdk.model.object.Agglomeration;
import com.gardenor.local_sdk.model.object.Locality;
import com.gardenor.local_sdk.model.object.Theater;
import com.gardenor.local_sdk.utils.ModelDateUtil;
import com.gardenor.util.collection.IterUtil;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;
import io.didomi.sdk.models.CurrentUserStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseMainApplication extends Application
{
    public static final String VENDOR_BATCH = "batch-4ncPr3DD";

    private LoginListener mLoginListener;
    /**
     * Each time the app comes to the foreground, this sends a UX "Open" event. It carries
     * dimension 11, worked out from the activity's launch intent, and the session dimensions. The
     * cast gives access to GAEventTagBuilder's customDimens methods.
     */
    final EasyApplicationStateManager.EasyApplicationStateListener mOnChangeStateActivity = new EasyApplicationStateManager.EasyApplicationStateListener()
    {
        @Override
        public void onBecameForeground(Activity activity, long sessionDurationMillis)
        {
            ((GAEventTag.GAEventTagBuilder) (TagManager.ga()
                    .event(Category.UX, "Open").label("Open"))
                .customDimens(
                    11,
                    HelperGA.getOpenType(activity.getIntent())))
                .customDimens(
                    HelperGA.getSessionCustomDims(BaseMainApplication.this.getApplicationContext(), true))
                .tag();
        }

        @Override
        public void onBecameBackground()
        {
        }
    };

    public static boolean sShouldRequestTokenUserAndStuff = true;
    /**
     * Set when an activity starts and cleared when that same activity is destroyed. The consent
     * listener hands it to Batch.onStart.
     */
    Activity currentActivity = null;
    public Activity getCurrentActivity(){return currentActivity;}
    /**
     * Assigned only at the end of onCreate, so it is null while the earlier startup steps run, and
     * again after onTerminate.
     */
    public static BaseMainApplication instance;

    private String getBatchKey()
    {
        return "YOUR_BATCH_API_KEY";
    }

    private String getGAId()
    {
        return "YOUR_GA_TRACKING_ID";
    }

    /**
     * Looks up the Batch vendor by VENDOR_BATCH in the user's consent status. If it is enabled,
     * Batch is opted in, started with the current activity and sent the locality user data. If it
     * is missing or disabled, that data is cleared before opting out. DidomiNotReadyException is
     * swallowed, so a consent change seen before the SDK is ready changes nothing.
     */
    DidomiEventListener didomiEventListener = new EventListener(){
        @Override
        public void consentChanged(ConsentChangedEvent consentChangedEvent) {
            try {
                CurrentUserStatus.VendorStatus batchVendorStatus = Didomi.getInstance().getCurrentUserStatus().getVendors().get(VENDOR_BATCH);
                if (null != batchVendorStatus && batchVendorStatus.getEnabled()) {
                    Batch.optIn(instance);
                    Batch.onStart(instance.getCurrentActivity());
                    LocalityManager.get().sendBatchUserData();
                } else {
                    LocalityManager.get().clearBatchUserData();
                    Batch.optOut(instance);
                }
            } catch (DidomiNotReadyException ignored) {
            }
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();

        // The Batch config is set before the lifecycle helper is registered and initBatch runs, so
        // every Batch call in this method sees the key.
        Batch.setConfig(new Config(getBatchKey()));
        registerActivityLifecycleCallbacks(new BatchActivityLifecycleHelper());
        initBatch(this);
        initAdjust();

        registerActivityLifecycleCallbacks(new BumbleLifecycleCallbacks());

        try
        {
            // The listener is added before initialize, so a consent event raised during
            // initialisation reaches it. Any exception is swallowed so startup goes on without
            // consent handling.
            Didomi.getInstance().addEventListener(didomiEventListener);
            Didomi.getInstance().initialize(BaseMainApplication.this
                    , new DidomiInitializeParameters(
                            getString(R.string.didomi_api_key)
                            , null, null, null, false, null, "YOUR_DIDOMI_NOTICE_ID"));
        } catch (Exception ignored) {
        }

        ModelDateUtil.INSTANCE.init(Locale.getDefault());
        BaseUserManager userManager = UserManager.INSTANCE;
        userManager.init(this);
        // The same site id 478 is compared with theater site ids in the locality refresh below.
        SdkApi.INSTANCE.init(this, 478, "YOUR_SITE_KEY", userManager);
        // Created here but registered with the user manager only after tag setup further down.
        mLoginListener = new LoginListener(userManager);
        OrderSynchManager.INSTANCE.init(BaseMainApplication.this);

        LocalityManager.get().init(this);

        // Refreshes only when a locality was stored earlier; on a first launch nothing is
        // requested here.
        if (LocalityManager.get().getCurrentLocality() != null)
        {
            // Try to refresh localities
            ApiRequestParams.Builder paramsBuilder = new ApiRequestParams.Builder();
            if (TextUtils.isEmpty(""))
            {
                paramsBuilder.theaterCode("P0787");
            }
            else
            {
                paramsBuilder.network("");
            }

            // The result replaces the stored locality list, then a current locality is picked from
            // it.
            ApiObservableCache.INSTANCE.localities(paramsBuilder.build()).subscribe(new BaseSubscriber<INetwork>() {
                @Override
                public void next(INetwork network) {
                    LocalityManager localityManager = LocalityManager.get();
                    localityManager.setLocalityList(network.getLocalities());
                    // The locality saved in preferences; it may be null, and then only the
                    // fallback choice below applies.
                    Locality currentLocality = (Locality) UserPreferences.INSTANCE.getLocality(getApplicationContext());
                    // Choice order: first, a theater inside an agglomeration whose code matches
                    // the saved one; then a top-level entry with that code and site id "478".
                    // Failing both, the first Theater with site id "478" is taken if the list has
                    // more than one entry, else the first entry. An agglomeration picked this way
                    // is replaced by its first theater.
                    if(hasLocalities(network.getLocalities())) {
                        // First step find it in specific locality (theater)
                        // If current locality is saved at theater level
                        for (ILocality loc : network.getLocalities()) {
                            if (loc instanceof Agglomeration) {
                                // Let's go deeper
                                List<Theater> theaters = ((Agglomeration) loc).getTheaters();
                                if (theaters != null && !theaters.isEmpty()) {
                                    for (Locality theater : theaters) {
                                        if (currentLocality != null
                                                && currentLocality.getCode().equals(theater.getCode())) {
                                            LocalityManager.get().updateCurrentLocality(theater);
                                            return;
                                        }
                                    }
                                }
                            } else if (currentLocality != null) {
                                // If current locality is saved at theater level on surface localities
                                if (currentLocality.getCode().equals(loc.getCode())) {
                                    // Any top-level entry that is not an Agglomeration is treated
                                    // as a Theater here.
                                    Theater theater = (Theater) loc;
                                    // This locality/theater belong to this app
                                    if(theater.getSiteId().equals("478")) {
                                        LocalityManager.get().updateCurrentLocality(loc);
                                        return;
                                    }
                                }
                            }
                        }
                        // Take first locality of the received list
                        ILocality selectLocal = network.getLocalities().get(0);
                        // With a single entry the search is skipped and that entry is kept,
                        // whatever its site id.
                        if (network.getLocalities().size() > 1)
                        {
                            for (ILocality localLoc : network.getLocalities())
                            {
                                // First check if we find right site
                                if (localLoc instanceof Theater && ((Theater) localLoc).getSiteId().equals("478"))
                                {
                                    selectLocal = localLoc;
                                    break;
                                }
                            }
                        }
                        // An agglomeration with no theaters stays selected itself.
                        if (selectLocal instanceof Agglomeration)
                        {
                            Agglomeration agglo = (Agglomeration) selectLocal;
                            // Take and save first theater inside agglo
                            if (!IterUtil.isEmpty(agglo.getTheaters()))
                            {
                                selectLocal = agglo.getTheaters().get(0);
                            }
                        }
                        localityManager.updateCurrentLocality(selectLocal);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // Nothing to do (we can consider that localities unchanged)
                }
            });
        }

        // TagManager must be initialised before the tracker id is added and before any listener
        // below sends tags.
        TagManager.init(this, true);

        TagManager.INSTANCE.addGATrackerId(getGAId());

        // Listen to LoginEvent
        userManager.registerListener(mLoginListener);

        // Monitoring reachability (WS failure is not the same as no respond server which in turn is not the same as network failure)
        ReachabilityHelper.startListening(getApplicationContext());

        // Listen to app changes (background/foreground)
        EasyApplicationStateManager.get(this).addStateListener(mOnChangeStateActivity);

        // NotificationChannel exists only from API 26, matching @TargetApi on the method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }

        // Assigned last, after every other step of onCreate has run.
        instance = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        UserManager.INSTANCE.unregisterListener(mLoginListener);
        ReachabilityHelper.stopListening(this);
        instance = null;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can be
        // loaded during startup.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @TargetApi(26)
    private void createNotificationChannels() {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String name = getString(R.string.notification_channel_tickets_description);
        NotificationChannel channeltickets = new NotificationChannel(
            "notification_channel_bookings", name, NotificationManager.IMPORTANCE_HIGH);
        channeltickets.enableLights(true);
        channeltickets.setLightColor(Color.RED);
        channeltickets.enableVibration(true);
        // The values alternate between wait and vibrate durations in milliseconds, starting with a
        // 100 ms wait.
        channeltickets.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        name = getString(R.string.notification_channel_release_description);
        NotificationChannel channelrelease = new NotificationChannel(
            "notification_channel_release", name, NotificationManager.IMPORTANCE_DEFAULT);

        name = getString(R.string.notification_channel_promo_description);
        NotificationChannel channelpromo = new NotificationChannel(
            "notification_channel_promos", name, NotificationManager.IMPORTANCE_LOW);

        List<NotificationChannel> channelList = new ArrayList<>();
        channelList.add(channeltickets);
        channelList.add(channelrelease);
        channelList.add(channelpromo);

        if (notificationManager != null) {
            notificationManager.createNotificationChannels(channelList);
        }
    }

    /**
     * Only null counts as having no localities; an empty list returns true.
     */
    private boolean hasLocalities(List<? extends ILocality> localities) {
        if(localities == null) {
            return false;
        }
        return true;
    }

    /**
     * On a successful login or a logout, refreshes session dimension 14. A login also sends the
     * Account/Connect event, but only when the flag is false.
     */
    private class LoginListener extends LoginBroadcastReceiver
    {
        public LoginListener(final IUserManager userManager)
        {
            super(userManager);
        }

        @Override
        public void onLoginSuccess(boolean appCompatActivity)
        {
            CustomDimGABuilder.updateSessionCustomDim(getApplicationContext(),
                14);
            if(!appCompatActivity) {
                // L'inscription loggue deja l'utilisateur dans l'app
                // donc le tag On ne doit etre effectuée que lorsqu'un utilisateur
                // se connecte apres s'être deconnecté
                TagManager.ga().event("Account", "Connect").label("My_Mail_Connect").tag();
            }
        }

        @Override
        public void onLogout()
        {
            CustomDimGABuilder.updateSessionCustomDim(getApplicationContext(),
                14);
        }

        @Override
        public void onLoginError()
        {
        }
    }

    /**
     * Tracks the current activity for the consent listener and forwards resume and pause to
     * Adjust.
     */
    private class BumbleLifecycleCallbacks implements ActivityLifecycleCallbacks{

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // realize nothing
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // issue Adjust service
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // issue Adjust service
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // realize nothing
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // realize nothing
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is the tracked one, so a newer activity is
            // not lost when an older one is destroyed.
            if (currentActivity == activity)
                currentActivity = null;
        }
    }

    private void initAdjust() {
    }

    /**
     * Sets the push icon, the accent colour and the promos channel, then routes Batch deep links
     * to ACTION_VIEW intents on the link's URI.
     */
    private void initBatch(Context context)
    {
        Batch.Push.setSmallIconResourceId(R.drawable.ic_notification);
        Batch.Push.setNotificationsColor(ContextCompat.getColor(context, R.color.colorAccent));
        Batch.Push.getChannelsManager().setChannelIdOverride("notification_channel_promos");
        Batch.Actions.setDeeplinkInterceptor(new BatchDeeplinkInterceptor()
        {
            @Override
            public TaskStackBuilder getTaskStackBuilder(Context context, String uri)
            {
                // The stack is UriHandlerActivity's parents, then UriHandlerActivity, then the
                // VIEW intent, so pressing back from the opened link returns to
                // UriHandlerActivity.
                TaskStackBuilder taskStack = TaskStackBuilder.create(context);
                taskStack.addParentStack(UriHandlerActivity.class);
                taskStack.addNextIntent(new Intent(context, UriHandlerActivity.class));

                Uri intentUri = Uri.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                intent.setData(intentUri);
                taskStack.addNextIntent(intent);

                return taskStack;
            }

            @Override
            public Intent getIntent(Context context, String uri)
            {
                Uri intentUri = Uri.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(intentUri);
                return intent;
            }
        });
    }
}
