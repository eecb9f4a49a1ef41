package com.bratadex.model.interfaces

import android.os.Parcelable

/**
 * Links that add a ticket to a phone wallet.
 */
interface ITicketWalletUrls : Parcelable {
    /**
     * Either URL may be null.
     */
    val googleUrl: String?
    val samsungUrl: String?
}
