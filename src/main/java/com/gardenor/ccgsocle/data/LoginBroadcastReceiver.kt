/*
 * Turns broadcasts into subclass callbacks: login_action calls onLoginSuccess or onLoginError
 * depending on whether the user manager reports a login, and any other action calls onLogout.
 */
package com.gardenor.ccgsocle.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.bratadex.data.ILoginBroadcastReceiver
import com.bratadex.data.IUserManager

abstract class LoginBroadcastReceiver(
    val userManager: IUserManager
): BroadcastReceiver(),
    ILoginBroadcastReceiver {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action compares unequal here, so it is handled as a logout; after_register_extra
        // defaults to false.
        if (intent.action.equals("login_action")) {
            val afterRegister = intent.getBooleanExtra("after_register_extra", false)
            if (userManager.isLoggedIn()) {
                onLoginSuccess(afterRegister)
            } else {
                onLoginError()
            }
        } else {
            onLogout()
        }
    }

    override fun getBroadcastReceiver() = this
}
