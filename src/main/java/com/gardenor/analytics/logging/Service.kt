package com.gardenor.analytics.logging

import okhttp3.HttpUrl
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The hit log server: hits are posted as a JSON list to the host set for Logging.
 */
internal interface Service {

    @POST
    fun sendHits(@Url host: HttpUrl, @Body hits: List<Hit>): Call<Unit>
}
