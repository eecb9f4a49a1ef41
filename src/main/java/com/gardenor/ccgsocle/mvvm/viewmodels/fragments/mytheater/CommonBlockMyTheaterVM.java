/*
 * View model for the shared theater details block. It formats the address, screen count and
 * equipment text, and decides which rows and buttons show from which theater fields are filled. It
 * also handles the route, dial, contact and alert actions. An alert click toggles the stored
 * preference, checks notification permission, enables special-event alerts, notifies the listener
 * and updates an analytics dimension, in that order. The two spacer visibilities are built from
 * the other visibility getters, so changes to those rules carry over to the spacers.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.mytheater;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bratadex.model.interfaces.ITheater;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder;
import com.gardenor.ccgsocle.data.UserPreferences;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.utils.Constants;
import com.gardenor.ccgsocle.utils.PermissionsManager;
import com.gardenor.ccgsocle.utils.ShareUtil;
import com.gardenor.ccgsocle.utils.map.GMapUtil;
import com.gardenor.ccgsocle.views.base.AlertButton;

public class CommonBlockMyTheaterVM extends BaseViewModel {

    /**
     * Fired only when a click turns the alert on and notification permission is already granted.
     */
    public interface OnAlertActivatedListener {
        void onAlertActivated();
    }

    private OnAlertActivatedListener mOnAlertActivatedListener;

    private final ITheater mTheater;

    public CommonBlockMyTheaterVM(ITheater currentTheater,
                                  OnAlertActivatedListener onAlertActivatedListener) {
        mTheater = currentTheater;
        mOnAlertActivatedListener = onAlertActivatedListener;
    }

    /**
     * Joins address, postal code and city through a three-placeholder string resource; returns an
     * empty string when there is no theater.
     */
    public String getAddressText(Context context) {
        return mTheater != null ? getString(context, R.string.X_coma_break_X_space_X,
                mTheater.getAddress(), mTheater.getPostalCode(), mTheater.getCity())
                : "";
    }

    /**
     * Replaces every occurrence of the state abbreviation in the formatted address with its full
     * name for the content description; requires a non-null theater.
     */
    public String getContentDescription(Context context) {
        return getAddressText(context).replace(mTheater.getState(),
                Constants.getStateFromAbbreviation(mTheater.getState()));
    }

    /**
     * Shown only when all three parts that getAddressText joins are non-empty.
     */
    public int getAddressVisibility() {
        return mTheater != null && !TextUtils.isEmpty(mTheater.getAddress())
                && !TextUtils.isEmpty(mTheater.getPostalCode())
                && !TextUtils.isEmpty(mTheater.getCity()) ? View.VISIBLE : View.GONE;
    }

    public int getPhoneVisibility() {
        return TextUtils.isEmpty(mTheater.getContactPhone()) ? View.GONE : View.VISIBLE;
    }

    public int getRouteButtonVisibility() {
        return (mTheater != null && mTheater.hasValidLocationForGMaps()) ? View.VISIBLE : View.GONE;
    }

    public String getScreenCountText(Context context) {
        if (mTheater == null) {
            return null;
        }

        return getString(context, R.string.X_rooms, mTheater.getScreenCount());
    }

    /**
     * Turns a null phone into an empty string.
     */
    public String getPhoneContact() {
        return TextUtils.isEmpty(mTheater.getContactPhone()) ? "" : mTheater.getContactPhone();
    }

    /**
     * A screen count of zero or less hides the row.
     */
    public int getScreenCountVisibility() {
        return (mTheater != null && mTheater.getScreenCount() > 0) ? View.VISIBLE :
                View.GONE;
    }

    public String getTechnicDetailsText(Context context) {
        if (mTheater == null) {
            return null;
        }

        return mTheater.getFitting();
    }

    public int getTechnicDetailsVisibility() {
        return (mTheater != null && !TextUtils.isEmpty(mTheater.getFitting()))
                ? View.VISIBLE : View.GONE;
    }

    /**
     * Because the fallback literal is never empty, the result depends only on whether a theater is
     * present.
     */
    public int getContactButtonVisibility() {
        // Falls back to a fixed contact address when the theater has no e-mail
        return mTheater != null && (!TextUtils.isEmpty(mTheater.getEmail())
                || !TextUtils.isEmpty("contact@theater.example"))
                ? View.VISIBLE : View.GONE;
    }

    /**
     * Reads the stored alert flag, which the alertInitialStatus binding adapter applies as the
     * button's starting state.
     */
    public boolean getAlertInitialStatus(Context context) {
        return UserPreferences.INSTANCE.isTheaterOnAlert(context, mTheater);
    }

    public void onRouteClick(View view) {

        // Without a theater the click does nothing.
        if (mTheater != null) {
            GMapUtil.INSTANCE.startIntentForDirections(mTheater.getLocationForGMaps(), view.getContext());
        }

    }

    /**
     * Opens the dialer prefilled with the number rather than placing the call; on a device with no
     * dialer, a short toast is shown instead of a crash.
     */
    public void dialPhoneNumber(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + mTheater.getContactPhone())));
        } catch (ActivityNotFoundException activityException) {
            Toast.makeText(context,
                    context.getString(R.string.cant_make_phonecall), Toast.LENGTH_SHORT).show();
        }
    }

    public AlertButton.OnClickListener getAlertClickListener(Context context) {
        return new AlertButton.OnClickListener() {

            @Override
            public void onClick() {
                // The toggle runs first, so the preference is switched even when the permission
                // check below returns early.
                boolean alertStatus = UserPreferences.INSTANCE
                        .toggleOnAlertTheater(context, mTheater);
                // Turning the alert on without notification permission shows a long toast and
                // returns, skipping the special-events flag, the listener and the analytics
                // update.
                if (alertStatus && !PermissionsManager.INSTANCE.isNotificationsPermissionGranted(context)) {
                    Toast.makeText(context, context.getString(R.string.notification_reminder_requires_permissions), Toast.LENGTH_LONG).show();
                    return;
                }

                // Turning an alert on also enables special-event alerts; turning it off leaves
                // that setting as it was.
                if (alertStatus) {
                    UserPreferences.INSTANCE.setAlertSpecialEvents(context, true);
                }

                if (alertStatus && mOnAlertActivatedListener != null) {
                    mOnAlertActivatedListener.onAlertActivated();
                }

                // Reached on every toggle that passes the permission check, whether the alert was
                // turned on or off.
                CustomDimGABuilder.updateSessionCustomDim(context, 13);
            }
        };
    }

    /**
     * Any exception from starting the contact intent, including having no app to handle it, is
     * reported with a toast.
     */
    public void onContactClick(View view) {
        Intent intent = ShareUtil.buildContactUsTheater(view.getContext(), mTheater);

        try {
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(view.getContext(), getString(view.getContext(),
                    R.string.unsupported_operation), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The attributes section hides only when both the screen count and the technical details are
     * hidden.
     */
    public int getCinemaAttributesVisibility() {
        return getScreenCountVisibility() == View.GONE && getTechnicDetailsVisibility() == View.GONE
                ? View.GONE : View.VISIBLE;
    }

    /**
     * The spacer shows only when both the route and contact buttons are visible.
     */
    public int getSpaceBetweenLocationAndContactButtonsVisibility() {
        return getRouteButtonVisibility() == View.GONE || getContactButtonVisibility() == View.GONE
                ? View.GONE : View.VISIBLE;
    }
}
