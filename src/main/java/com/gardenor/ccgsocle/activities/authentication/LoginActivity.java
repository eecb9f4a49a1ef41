/*
 * Login screen. The base toolbar activity places LoginFragment under a non-collapsing toolbar
 * titled with the log_in string. openMe starts it from any context using the intent from
 * getOpenIntent.
 */
package com.gardenor.ccgsocle.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.authentication.LoginFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Login with an email and a password; it closes itself once logged in.
 */
public class LoginActivity extends BaseToolbarActivity {

    public static void openMe(Context context) {
        context.startActivity(getOpenIntent(context));
    }

    public static Intent getOpenIntent(Context context) {
        // A plain intent with no extras or flags.
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, where the base activity sets up its toolbar delegate;
        // activateHomeAsUp does nothing while no support action bar is set.
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        // A new fragment is returned on each call.
        return LoginFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.log_in);
        params.isCollapsing = false;
        return params;
    }
}
