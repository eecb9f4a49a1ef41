package com.gardenor.ccgsocle.mvvm.listing.myorders

/**
 * The end of a receipt: the total (in cents, as TicketLineVM prices) and the card it was paid
 * with.
 */
class TicketFooterVM(
    private val total: String,
    private val cardType: String,
    private val cardNumber: String
) : TicketVM(3) {

    /**
     * total must be numeric text in cents: "1250" gives "$12.50".
     */
    fun getPaymentTotal(): String = "$" + String.format("%.2f", total.toDouble() / 100)

    fun getPaymentDetails(): String = "$cardType $cardNumber"
}
