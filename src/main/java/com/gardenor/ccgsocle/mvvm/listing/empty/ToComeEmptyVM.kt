/*
 * Gives the empty-state message for this listing, read from the no_upcoming_programmed_yet string
 * resource through the caller's Context.
 */
package com.gardenor.ccgsocle.mvvm.listing.empty

import android.content.Context

import com.gardenor.ccgsocle.R

class ToComeEmptyVM(): EmptyVM() {

    override fun getMessage(context: Context): String {
        return context.getString(R.string.no_upcoming_programmed_yet)
    }

}
