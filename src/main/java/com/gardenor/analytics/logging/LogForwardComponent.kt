/*
 * Sends each analytics hit asynchronously to a configurable host, wrapped as a one-element list,
 * through a lazily built Retrofit service. init must run first, because getHost reads context when
 * no host is set yet. The host field is filled by setHost in LogForwardUtil. isErrorLogged is
 * shared with setHost: failures clear it and every setHost call sets it back to true.
 */
package com.gardenor.analytics.logging

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.gardenor.analytics.TagConfig
import com.gardenor.analytics.components.LoggingComponent
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class LogForwardComponent : LoggingComponent {
    companion object {
        const val NAME = "LogForward"
        const val TAG = "Logging"

        private const val TIMEOUT_SECONDS = 15L
    }

    override val name = NAME

    /**
     * Holds the application context set in init; reading it before init throws, because it is
     * lateinit.
     */
    internal lateinit var context: Context
        private set

    /**
     * Target host passed to sendHits on each call; null until setHost parses a host, and null
     * again after a host fails to parse.
     */
    internal var host: HttpUrl? = null

    /**
     * Cleared by the first failure in log or setHost, so later failures skip their branch until
     * setHost resets it.
     */
    internal var isErrorLogged = true

    private val json: Json by lazy {
        Json {
            ignoreUnknownKeys = true
        }
    }

    private val service: Service by lazy {
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        val client = OkHttpClient
            .Builder()
            .addInterceptor(logging)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

        // Retrofit.Builder needs a base URL to build, but the real target is the host argument
        // given to sendHits.
        Retrofit
            .Builder()
            .baseUrl("http://www.example.com/")
            .client(client)
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .build()
            .create(Service::class.java)
    }

    override fun init(context: Context) {
        this.context = context.applicationContext

        // In debug builds only, a host saved under "analyticsServer" in the "analytics"
        // preferences replaces the default; getHost must run after context is assigned above.
        if (TagConfig.DEBUG) {
            val sharedPreferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
            val defaultHost = Logging.getHost()
            val host = sharedPreferences.getString("analyticsServer", defaultHost)
            if (host != null) {
                Logging.setHost(host)
            }
        }
    }

    override fun log(hit: Hit) {
        try {
            // With no host, requireNotNull throws IllegalArgumentException; the catch below
            // absorbs it, so the hit is dropped.
            service.sendHits(requireNotNull(host), listOf(hit)).enqueue(object : Callback<Unit> {
                override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                    if (!response.isSuccessful) {
                        if (isErrorLogged) {
                            isErrorLogged = false
                            response.message()
                        }
                    }
                }

                override fun onFailure(call: Call<Unit>, t: Throwable) {
                    if (isErrorLogged) {
                        isErrorLogged = false
                    }
                }
            })
        } catch (e: Exception) {
            if (isErrorLogged) {
                isErrorLogged = false
            }
        }
    }
}
