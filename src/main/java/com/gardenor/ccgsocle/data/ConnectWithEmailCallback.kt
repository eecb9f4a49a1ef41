/*
 * Handles the HTTP response of an email login call. On success it stores the parsed token in
 * CCGApi, clears web view cookies and asks UserManager for the user. A network failure, or any
 * exception during those steps, only reports the login as finished.
 */
package com.gardenor.ccgsocle.data

import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.local_sdk.model.`object`.Credentials

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ConnectWithEmailCallback internal constructor(
    private val afterRegister: Boolean,
    private val credentials: Credentials
) :
    Callback {

    override fun onFailure(request: Call, e: IOException) {
        UserManager.notifyLoginDone(afterRegister)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        try {
            CCGApi.token = CCGApi.parseTokenResponse(response)
            UserManager.removeWebViewCookies()
            UserManager.requestUser(credentials, afterRegister)
        } catch (e: Exception) {
            UserManager.notifyLoginDone(afterRegister)
        }
    }
}
