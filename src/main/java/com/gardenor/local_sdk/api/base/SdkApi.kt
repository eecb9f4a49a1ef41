package com.gardenor.local_sdk.api.base

import android.content.Context
import com.bratadex.data.IUserManager
import com.gardenor.local_sdk.api.classic.allocine.AllocineApi
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.local_sdk.api.classic.gardenor.GardenorApi

/**
 * Starts the API clients of the SDK for one site (the app's theaters).
 */
object SdkApi {

    /**
     * Stays 0 until init runs. It is sent as the siteId of every localities request.
     */
    var siteId: Int = 0
        private set

    fun init(context: Context, siteId: Int, siteKey: String, userManager: IUserManager) {
        // Set before the clients start, so any request they make uses this site.
        this.siteId = siteId
        CCGApi.getInstance().init(context, context.packageName, userManager)
        GardenorApi.init(context)
        AllocineApi.init(context)
    }

    /**
     * True once the cinema API has given a token.
     */
    fun tokenReady() = !CCGApi.token.isNullOrEmpty()
}
