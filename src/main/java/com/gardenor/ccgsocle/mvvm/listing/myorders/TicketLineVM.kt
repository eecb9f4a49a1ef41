/*
 * Holds one priced line of an order summary and formats its label, price and spoken description.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

class TicketLineVM(
    private val description: String,
    private val price: Float,
    val hasToFormat: Boolean,
    private val descriptionTalkBack: String = "",
) : TicketVM(2) {

    fun getLineLabel() = description

    fun getLinePrice(): String {
        // When hasToFormat is true, price is in cents, so 1250 becomes "$12.50". Otherwise 12.5
        // gives "$12.50". Formatting uses the default locale's decimal separator.
        return "$" + if (hasToFormat) String.format("%.2f", price.toDouble() / 100) else String.format("%.2f", price)
    }

    fun getContentDescription(): String {
        return descriptionTalkBack
    }
}
