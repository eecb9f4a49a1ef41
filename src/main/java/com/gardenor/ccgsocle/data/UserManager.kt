package com.gardenor.ccgsocle.data

import com.bratadex.model.IApiResultUser
import com.bratadex.rx.subscriber.BaseSubscriber
import com.gardenor.local_sdk.api.classic.ApiObservable
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.local_sdk.model.`object`.Credentials

import okhttp3.OkHttpClient

/**
 * The app's user manager: logs in with an email and a password, then loads the account.
 */
object UserManager : BaseUserManager() {

    /**
     * Asks a token for these credentials; ConnectWithEmailCallback then loads the user, and every
     * outcome ends with notifyLoginDone.
     */
    fun connectWithEmail(email: String?, password: String?, siteId: Int, afterRegister: Boolean) {
        val credentials = Credentials(email, password)
        OkHttpClient().newCall(CCGApi.createTokenRequestWith(credentials))
            .enqueue(ConnectWithEmailCallback(afterRegister, credentials))
    }

    /**
     * Loads the account of the token just received; the credentials are stored only once the
     * account is known, so a failed login leaves the stored ones as they were.
     */
    fun requestUser(credentials: Credentials, afterRegister: Boolean) {
        ApiObservable.getUser().subscribe(object : BaseSubscriber<IApiResultUser>() {
            override fun next(data: IApiResultUser) {
                // The user is set before notifyLoginDone so listeners find the account loaded.
                setUser(data.feed.user)
                storeCredentials(credentials)
                notifyLoginDone(afterRegister)
                // Once signed in, orders of this account still unattached are sent again.
                OrderSynchManager.sendSynchFailedOrders()
            }

            override fun onFailure(t: Throwable) {
                // A failure still ends the login, so the screen does not wait, and it leaves the
                // user and stored credentials untouched.
                notifyLoginDone(afterRegister)
            }
        })
    }

    /**
     * The token of the account is dropped for the app's own one.
     */
    override fun doOnLogout() {
        // After logout the app goes back to its own token.
        CCGApi.requestToken(mContext, this)
    }
}
