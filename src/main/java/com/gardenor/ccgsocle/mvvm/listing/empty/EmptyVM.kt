package com.gardenor.ccgsocle.mvvm.listing.empty

import android.content.Context
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

/**
 * The cell of a list that has nothing to show; each list's empty layout reads the text it needs.
 */
open class EmptyVM : BaseViewModel() {

    /**
     * These are the default texts. Lists with other wording override them, and a layout reads only
     * the one it shows.
     */
    open fun getMessage(context: Context): String {
        return context.getString(R.string.no_showtimes_programmed_yet)
    }

    open fun getLabel(context: Context): String {
        return context.getString(R.string.no_buy_available)
    }
}
