package com.bratadex.data;

import android.content.BroadcastReceiver;

/**
 * Told of logins and logouts by IUserManager.
 */
public interface ILoginBroadcastReceiver {
    BroadcastReceiver getBroadcastReceiver();

    /**
     * afterRegister tells a login right after registering from a plain one.
     */
    void onLoginSuccess(boolean afterRegister);

    void onLoginError();

    void onLogout();
}
