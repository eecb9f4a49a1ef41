/*
 * Starts and binds SplashDelegateService in onCreate, and once the binder arrives, registers this
 * activity for the service's callbacks and starts the token work. The notifications permission is
 * either requested or reported to the service at once. Either way the service is then told through
 * notificationsPermissionHasBeenSet. A single step completes the splash delegate, and goToNext
 * picks the next screen. onCreate, onPostCreate and onResume are forwarded to the delegate, so it
 * must exist before the later two run.
 */
package com.gardenor.ccgsocle.activities.home;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gardenor.ccgsocle.activities.selector.LocalitySelectorActivity;
import com.gardenor.ccgsocle.data.DeepLinkResolver;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.services.SplashDelegateService;
import com.gardenor.core.ads.interfaces.EasyInterstitialArgs;
import com.gardenor.core.splash.delegates.EasySplashActivityDelegate;
import com.gardenor.core.splash.interfaces.IEasySplashActivity;

/**
 * The launcher: waits for the API token and the account (SplashDelegateService), asks for the
 * notifications permission, then opens the home, the deep link it was started with, or the
 * theater choice when none was ever made.
 */
public class SplashActivity extends AppCompatActivity implements IEasySplashActivity, SplashDelegateService.Callbacks {

    /**
     * Request code that onRequestPermissionsResult compares against, so it only reacts to the
     * answer for this request.
     */
    private static final int NOTIFICATIONS_PERMISSION_REQUEST = 1;

    private EasySplashActivityDelegate mSplashDelegate;
    /**
     * Null until the binder arrives and again after a disconnection, so each use checks it first.
     */
    private SplashDelegateService mService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds only because the service hands out its LocalBinder, which gives
            // direct access to the service object.
            mService = ((SplashDelegateService.LocalBinder) binder).getServiceInstance();
            // Callbacks are set before manageToken, so anything the token work reports already
            // reaches this activity.
            mService.setCallbacks(SplashActivity.this);
            mService.manageToken();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashDelegate = new EasySplashActivityDelegate(this);
        mSplashDelegate.onCreate(this, savedInstanceState);
        // The connection is bound here and unbound in onDestroy, so it lasts the activity's whole
        // life.
        SplashDelegateService.startAndBindMe(this, mConnection);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSplashDelegate.onPostCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSplashDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        unbindService(mConnection);
        super.onDestroy();
    }

    @Override
    public void checkNotificationsPermission() {
        // Below API 33 the permission need not be asked at runtime, and when it is already granted
        // there is nothing to ask, so both cases tell the service straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back in onRequestPermissionsResult with this request code.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATIONS_PERMISSION_REQUEST);
        } else if (mService != null) {
            mService.notificationsPermissionHasBeenSet();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read, so a refusal lets start-up go on just like a grant.
        if (requestCode == NOTIFICATIONS_PERMISSION_REQUEST && mService != null) {
            mService.notificationsPermissionHasBeenSet();
        }
    }

    /**
     * The start-up step is done.
     */
    @Override
    public void sendNextActivityIntent() {
        // getNbSplashSteps returns 1, so this one success completes the delegate's steps.
        mSplashDelegate.onStepSuccess();
    }

    @Override
    public int getNbSplashSteps() {
        return 1;
    }

    @Override
    public void goToNext(boolean interrupted, boolean fatalError) {
        // The locality test comes first, so a deep link is not followed until a theater has been
        // chosen; the interrupted and fatalError flags are not read and change nothing.
        if (LocalityManager.get().getCurrentLocality() == null) {
            LocalitySelectorActivity.openFirstTimeEver(this);
        } else if (getIntent().getData() != null) {
            DeepLinkResolver.openFromUri(this, getIntent().getData());
        } else {
            MainHomeActivity.openMe(this);
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public EasyInterstitialArgs getInterstitialArgs() {
        return null;
    }

    @Override
    public boolean canLaunchInterstitial() {
        // No interstitial is shown on the splash, which matches the null arguments above.
        return false;
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }
}
