/*
 * Sign-up screen, built the same way as the login screen: SignupFragment sits under a
 * non-collapsing toolbar titled with the signup string, and the up arrow closes it. openMe starts
 * it without extras or flags.
 */
package com.gardenor.ccgsocle.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity;
import com.gardenor.ccgsocle.fragments.authentication.SignupFragment;
import com.gardenor.core.coordinator.models.EasyToolbarParams;

/**
 * Creation of an account in the app.
 */
public class SignupActivity extends BaseToolbarActivity {

    public static void openMe(Context context) {
        context.startActivity(new Intent(context, SignupActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow goes through BaseToolbarActivity.onOptionsItemSelected, which calls
        // onBackPressed because this activity has no drawer.
        activateHomeAsUp();
    }

    @Override
    public Fragment getContentFragment() {
        return SignupFragment.getInstance();
    }

    @Override
    public EasyToolbarParams createToolbarParams() {
        EasyToolbarParams params = new EasyToolbarParams();
        params.title = getString(R.string.signup);
        params.isCollapsing = false;
        return params;
    }
}
