/*
 * Drawer header for a signed-out user: it inflates a layout with two rounded buttons and wires
 * them to open the login screen or a sign-up flow. The sign-up target is chosen at click time,
 * between the web-view sign-in screen and the native sign-up activity.
 */
package com.gardenor.ccgsocle.views.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.authentication.LoginActivity;
import com.gardenor.ccgsocle.activities.authentication.SignupActivity;
import com.gardenor.ccgsocle.activities.webview.SignInWebViewActivity;
import com.gardenor.ccgsocle.views.base.CustomLayout;
import com.gardenor.ccgsocle.views.base.RoundedButton;

public class LogoutDrawerHeaderView extends CustomLayout {


    public LogoutDrawerHeaderView(Context context) {
        super(context);
    }

    public LogoutDrawerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LogoutDrawerHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        // The layout must be inflated into this view before the lookups below; otherwise
        // findViewById returns null and setting the listeners throws.
        View.inflate(getContext(), R.layout.view_drawer_header_logout, this);

        RoundedButton signUpButton = findViewById(R.id.signup_button);
        RoundedButton loginButton = findViewById(R.id.login_button);

        loginButton.setOnClickListener(v -> LoginActivity.openMe(getContext()));
        signUpButton.setOnClickListener(v -> {
            // The check runs on every click, not once in init, so a change in its answer takes
            // effect without rebuilding the header.
            if (SignInWebViewActivity.Companion.isSignInUrlFromApi())
                SignInWebViewActivity.openMe(getContext());
            else
                SignupActivity.openMe(getContext());
        });
    }
}
