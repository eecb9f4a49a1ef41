/*
 * Runs as an androidx.startup initializer with no dependencies. It fetches the rate helper from
 * HelperProvider and hands it to the shared EasyRateManager. Any exception thrown during that
 * lookup or init is swallowed, so app startup continues without rating.
 */
package com.gardenor.core.rate

import android.content.Context
import androidx.startup.Initializer
import com.gardenor.core.helper.HelperProvider
import com.gardenor.core.rate.manager.EasyRateHelper
import com.gardenor.core.rate.manager.EasyRateManager

private const val TAG = "RatingInitializer"

class RatingInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initRating(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private fun initRating(context: Context) {
        try {
            val rateHelper: EasyRateHelper = HelperProvider.get(context).getHelper(EasyRateHelper::class.java)
            val easyRateManager = EasyRateManager.get(context)
            easyRateManager.init(rateHelper)

        } catch (ignored: Exception) {
        }
    }

}
