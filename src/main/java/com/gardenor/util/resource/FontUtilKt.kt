@file:JvmName("FontUtilKt")

package com.gardenor.util.resource

import android.os.Handler
import android.os.HandlerThread

// Font requests are delivered on a dedicated background thread
internal val handler: Handler by lazy {
    // Started once on first use and never quit; every font request shares this thread.
    val handlerThread = HandlerThread("fonts").apply { start() }
    handlerThread.looper.let { Handler(it) }
}
