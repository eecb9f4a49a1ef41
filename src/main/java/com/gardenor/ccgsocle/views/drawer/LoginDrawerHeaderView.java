/*
 * The drawer header for a signed-in user. init inflates its layout, hides the three reward point
 * views and makes the whole header open the personal infos screen. setData fills the name and
 * email from the user.
 */
package com.gardenor.ccgsocle.views.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratadex.model.interfaces.IUser;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.drawer.PersonalInfosActivity;
import com.gardenor.ccgsocle.views.base.CustomLayout;

/**
 * Drawer header shown to a signed-in user: name and email, opening the personal infos. The
 * account gives no reward points, so that block stays hidden.
 */
public class LoginDrawerHeaderView extends CustomLayout {

    public LoginDrawerHeaderView(Context context) {
        super(context);
    }

    public LoginDrawerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginDrawerHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        View.inflate(getContext(), R.layout.view_drawer_header_login, this);
        findViewById(R.id.tv_reward_points_title).setVisibility(GONE);
        findViewById(R.id.tv_point_count).setVisibility(GONE);
        findViewById(R.id.tv_points).setVisibility(GONE);
        setOnClickListener(v -> PersonalInfosActivity.openMe(getContext()));
    }

    public void setData(IUser user) {
        if (user == null) {
            // A null user leaves the previous name and email showing.
            return;
        }
        // Missing name parts become empty and the joined result is trimmed, so a user with only a
        // first name gets that name with no trailing space, and a user with neither gets an empty
        // name.
        String firstname = user.getFirstname() == null ? "" : user.getFirstname();
        String lastname = user.getLastname() == null ? "" : user.getLastname();
        ((TextView) findViewById(R.id.name)).setText((firstname + " " + lastname).trim());
        ((TextView) findViewById(R.id.email)).setText(user.getEmail());
    }
}
