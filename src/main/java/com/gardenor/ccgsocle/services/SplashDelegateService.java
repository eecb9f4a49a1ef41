/*
 * Runs the splash screen's startup work as a bound service that a client drives through Callbacks.
 * After startAndBindMe and setCallbacks, manageToken loads the user right away if the SDK token is
 * ready. Otherwise it waits for a token broadcast, with an 8-second fallback. In both cases it
 * asks the client to check notification permission. launchNextActivity is reached from the timeout
 * or from notificationsPermissionHasBeenSet; it cancels the timeout and asks the client to move
 * on.
 */
package com.gardenor.ccgsocle.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.bratadex.model.IApiResultUser;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.rx.subscriber.BaseSubscriber;
import com.gardenor.ccgsocle.data.UserManager;
import com.gardenor.local_sdk.api.base.SdkApi;
import com.gardenor.local_sdk.api.classic.ApiObservable;

public class SplashDelegateService extends Service {

    /**
     * Milliseconds to wait for the token broadcast before moving on anyway.
     */
    private static final int TOKEN_TIMEOUT = 8000;
    private Handler handler;

    private final IBinder mBinder = new LocalBinder();
    private Callbacks mCallbacks;
    private TokenReceiver mTokenReceiver;

    public SplashDelegateService() {

    }

    /**
     * Starting before binding keeps the service alive after the client unbinds, until it calls
     * stopSelf; a failed start is ignored, and the bind still creates the service.
     */
    public static void startAndBindMe(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, SplashDelegateService.class);
        tryStartService(context, intent);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private static void tryStartService(Context context, Intent intent) {

        try {
            context.startService(intent);
        } catch (Exception e) {
        }
    }

    private static void safeStartService(Context context, Intent intent) {
        try {
            if (Intent.ACTION_BOOT_COMPLETED == intent.getAction()) {
                context.startForegroundService(intent);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service if it kills it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if manageToken took the path that waits for the token.
        if (mTokenReceiver != null) unregisterReceiver(mTokenReceiver);
    }

    /**
     * manageToken posts this with TOKEN_TIMEOUT; when it fires, the splash flow moves on without
     * waiting for the token.
     */
    private Runnable tokenErrorMessageDisplayer = new Runnable() {
        @Override
        public void run() {
            launchNextActivity();
        }
    };

    /**
     * setCallbacks must be called first, since the permission check below uses mCallbacks without
     * a null check.
     */
    public void manageToken() {
        if (!SdkApi.INSTANCE.tokenReady()) {
            mTokenReceiver = new TokenReceiver();
            IntentFilter mTokenFilter = new IntentFilter("token_received_action");
            mTokenFilter.addAction("token_received_action");

            this.registerReceiver(mTokenReceiver, mTokenFilter, Context.RECEIVER_EXPORTED);

            handler = new Handler();
            handler.postDelayed(tokenErrorMessageDisplayer, TOKEN_TIMEOUT);

        } else {
            getAccount();
        }
        manageNotificationsPermission();

    }

    private void manageNotificationsPermission() {
        mCallbacks.checkNotificationsPermission();
    }

    public void notificationsPermissionHasBeenSet() {
        launchNextActivity();
    }

    private void getAccount() {
        if (UserManager.INSTANCE.isLoggedIn()) {
            // onFailure does nothing, so the service stops itself only once the user has loaded or
            // when nobody is logged in.
            ApiObservable.INSTANCE.getUser().subscribe(new BaseSubscriber<IApiResultUser>() {
                @Override
                public void onFailure(Throwable e) {

                }

                @Override
                public void next(IApiResultUser result) {
                    IUser user = result.getFeed().getUser();
                    UserManager.INSTANCE.setUser(user);
                    stopSelf();
                }
            });
        } else {
            stopSelf();
        }
    }

    private void launchNextActivity() {
        // Cancels the pending timeout so it cannot request the next activity a second time.
        if (handler != null) handler.removeCallbacks(tokenErrorMessageDisplayer);
        if (mCallbacks != null) mCallbacks.sendNextActivityIntent();

    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    private class TokenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the broadcast until the SDK reports the token ready; receiving it does not
            // cancel the timeout.
            if (!SdkApi.INSTANCE.tokenReady()) return;
            getAccount();
        }
    }

    public class LocalBinder extends Binder {
        /**
         * Lets clients in the same process reach the service directly to call setCallbacks and
         * manageToken.
         */
        public SplashDelegateService getServiceInstance() {
            return SplashDelegateService.this;
        }
    }

    public interface Callbacks {
        void sendNextActivityIntent();

        void checkNotificationsPermission();
    }
}
