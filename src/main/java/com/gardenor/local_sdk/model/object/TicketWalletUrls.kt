/*
 * Gson maps the JSON "google" and "samsung" keys to googleUrl and samsungUrl. Parcelize generates
 * the parcel code for ITicketWalletUrls.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.model.interfaces.ITicketWalletUrls
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketWalletUrls(
    @SerializedName("google") override val googleUrl: String?,
    @SerializedName("samsung") override val samsungUrl: String?
) : ITicketWalletUrls
