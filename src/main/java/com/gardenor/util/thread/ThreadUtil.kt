/*
 * Main-thread checks and dispatch through one lazily created main-Looper Handler.
 */
@file:JvmName("ThreadUtil")

package com.gardenor.util.thread

import android.os.Handler
import android.os.Looper

val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun checkMainThread(lazyMsg: () -> Any = { "Current thread is not the main thread" }) {
    check(isInMainThread(), lazyMsg)
}

fun isInMainThread() = Looper.myLooper() == Looper.getMainLooper()

/**
 * Runs inline on the main thread and otherwise only queues the body, so it may not have run on
 * return.
 */
fun postInMainThread(body: () -> Any?) {
    if (isInMainThread())
        body()
    else
        mainHandler.post { body() }
}

fun postInMainThread(runnable: Runnable) {
    if (isInMainThread())
        runnable.run()
    else
        mainHandler.post(runnable)
}
