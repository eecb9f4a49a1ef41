package com.gardenor.ccgsocle.utils.map

import android.content.Context
import android.content.Intent
import android.net.Uri

object GMapUtil {

    /**
     * Opens the route to the location ("latitude, longitude" or an address) in a maps app.
     */
    fun startIntentForDirections(location: String, context: Context) {
        // Encoding keeps commas, spaces and ampersands in the location from breaking the query
        // string.
        val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(location))
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
