/*
 * Sends fire-and-forget HTTP GET requests through one lazily built OkHttpClient with 15-second
 * connect and read timeouts. Each response is closed and its outcome is otherwise ignored.
 */
@file:JvmName("NetworkUtil")

package com.gardenor.util.network

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

private const val TAG = "NetworkUtil"

val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .readTimeout(15, TimeUnit.SECONDS)
        .connectTimeout(15, TimeUnit.SECONDS)
        .build()
}

fun hit(urls: Iterable<String>?) {
    urls?.forEach { hit(it) }
}

fun hit(vararg urls: String) {
    urls.forEach { hit(url = it) }
}

fun hit(url: String?) {
    // Null or empty URLs are skipped without making a request.
    if (url.isNullOrEmpty()) return

    // Request.Builder.url throws IllegalArgumentException for a malformed URL, and the catch below
    // swallows it.
    try {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                } else {
                    val message = response.message
                }
                // Closing the response releases its connection back to the client's pool.
                response.close()
            }
        })
    } catch (e: IllegalArgumentException) {
        //Failed to parse
    }
}
