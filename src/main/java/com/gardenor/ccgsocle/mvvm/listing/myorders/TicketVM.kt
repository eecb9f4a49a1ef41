package com.gardenor.ccgsocle.mvvm.listing.myorders

import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel

/**
 * A row of an order's receipt; its view type tells which layout shows it (0 header, 1 separator,
 * 2 price line, 3 footer).
 */
abstract class TicketVM(val viewType: Int) : BaseViewModel()
