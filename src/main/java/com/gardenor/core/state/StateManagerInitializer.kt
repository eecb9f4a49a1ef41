/*
 * Lets androidx.startup create the EasyApplicationStateManager singleton at startup, with no other
 * initializers needed first.
 */
package com.gardenor.core.state

import android.content.Context
import androidx.startup.Initializer

class StateManagerInitializer : Initializer<EasyApplicationStateManager> {
    override fun create(context: Context): EasyApplicationStateManager =
        EasyApplicationStateManager.get(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
