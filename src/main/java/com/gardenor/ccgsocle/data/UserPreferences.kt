package com.gardenor.ccgsocle.data

import com.gardenor.local_sdk.model.`object`.Agglomeration

/**
 * The app's preferences: BaseUserPreferences with the SDK's agglomeration model.
 */
object UserPreferences : BaseUserPreferences() {

    override fun getAgglomerationClass(): Class<*> = Agglomeration::class.java
}
