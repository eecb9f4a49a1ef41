package com.gardenor.analytics.components

import com.gardenor.analytics.logging.Hit

/**
 * A component that receives every debug hit given to Logging.
 */
interface LoggingComponent : Component {

    /**
     * Called by Logging.log for every hit it is given.
     */
    fun log(hit: Hit)
}
