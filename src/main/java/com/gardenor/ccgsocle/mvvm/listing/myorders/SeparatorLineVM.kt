package com.gardenor.ccgsocle.mvvm.listing.myorders

/**
 * The line between the parts of a receipt.
 */
class SeparatorLineVM : TicketVM(1)
