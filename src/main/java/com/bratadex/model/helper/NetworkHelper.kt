package com.bratadex.model.helper

import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.interfaces.INetwork

/**
 * True only for exactly one locality; null localities gives false.
 */
fun INetwork.isSinleLocation() = localities?.size == 1

/**
 * Null when localities is null; indexing throws on an empty list.
 */
fun INetwork.getSingleLocation(): ILocality? =
    localities.let {ilocalities ->
        if (ilocalities == null)
            null
        else {
            // the first theater of an agglomeration is read, but the first locality is returned
            if (ilocalities is IAgglomeration)
                ilocalities.theaters[0]
            ilocalities[0]
        }
    }
