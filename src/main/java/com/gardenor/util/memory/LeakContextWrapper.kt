/*
 * Wraps a Context so that audio-service lookups come from the application context and every other
 * service lookup comes from the wrapped base.
 */
package com.gardenor.util.memory

import android.content.Context
import android.content.ContextWrapper

class LeakContextWrapper(base: Context) : ContextWrapper(base) {

    override fun getSystemService(name: String): Any? {
        return when (name) {
            Context.AUDIO_SERVICE -> applicationContext.getSystemService(name)
            else -> super.getSystemService(name)
        }
    }
}
